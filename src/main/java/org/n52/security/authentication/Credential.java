package org.n52.security.authentication;

/**
 * A credential that identifies a user at a security service.
 */
public interface Credential {
}
