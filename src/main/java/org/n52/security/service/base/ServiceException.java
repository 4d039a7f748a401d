package org.n52.security.service.base;

/**
 * Signals a failure of a security service or of the communication with it.
 * Besides its message it carries an error code such as "ServiceError".
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	/** The error code. */
	private String m_errorCode;

	/**
	 * @param pMessage the message
	 * @param pErrorCode the error code
	 */
	public ServiceException(String pMessage, String pErrorCode) {
		super(pMessage);
		// The code lets callers tell failures apart, for example "ServiceError" from
		// "InvalidFormat".
		m_errorCode = pErrorCode;
	}

	/**
	 * @param pMessage the message
	 * @param pErrorCode the error code
	 * @param pCause the cause
	 */
	public ServiceException(String pMessage, String pErrorCode, Throwable pCause) {
		super(pMessage, pCause);
		m_errorCode = pErrorCode;
	}

	/**
	 * @return Returns the error code.
	 */
	public String getErrorCode() {
		return m_errorCode;
	}
}
