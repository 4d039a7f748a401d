/*
 * Binds the PathInfo element of the facade config namespace to a Java string through Apache
 * XmlBeans. Every accessor first locks the shared document monitor. It then rejects a detached
 * object through check_orphaned and looks up the first PathInfo child in the backing store.
 * Getters return what they find, or null. Setters create the element when it is missing before
 * writing, so a set works on an empty document.
 */
package org.n52.security.service.facade.config.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.facade.config.PathInfoDocument;

/**
 * An XML PathInfo(@http://config.facade.service.security.n52.org).
 * <p>
 * This is a complex type.
 * </p>
 */
public class PathInfoDocumentImpl extends XmlComplexContentImpl
    implements PathInfoDocument
{
    private static final long serialVersionUID = 1L;
    /**
     * Qualified name that all four accessors pass to the store, so the element is found and
     * created under the same namespace and local name.
     */
    private static final QName PATHINFO$0 =
        new QName("http://config.facade.service.security.n52.org", "PathInfo");

    public PathInfoDocumentImpl(final SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "PathInfo" element.
     * 
     * @return the value of the "PathInfo" element
     */
    public String getPathInfo()
    {
        // Locking on monitor() rather than on this shares one lock across the whole XML document,
        // so edits made through sibling objects of the same document are serialized.
        synchronized (this.monitor())
        {
            // Throws if this object has been removed from its document, before the store is
            // touched.
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                                                                      PathInfoDocumentImpl.PATHINFO$0,
                                                                      0);
            // No PathInfo child exists yet; null reports that absence, which callers can tell
            // apart from an empty string value.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "PathInfo" element.
     * 
     * @return the (string) "PathInfo" element
     */
    public XmlString xgetPathInfo()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(
                                                                    PathInfoDocumentImpl.PATHINFO$0,
                                                                    0);
            // Returns the live element object, or null when absent; changes made to it go straight
            // into the document.
            return target;
        }
    }

    /**
     * Sets the "PathInfo" element.
     * 
     * @param pathInfo
     *        the value to set for the "PathInfo" element
     */
    public void setPathInfo(final String pathInfo)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                                                                      PathInfoDocumentImpl.PATHINFO$0,
                                                                      0);
            // The element is created only when missing, so these setters keep a single PathInfo
            // child; setting "a" and then "b" leaves one element holding "b".
            if (target == null)
            {
                target = (SimpleValue) this.get_store()
                        .add_element_user(PathInfoDocumentImpl.PATHINFO$0);
            }
            target.setStringValue(pathInfo);
        }
    }

    /**
     * Sets (as xml) the "PathInfo" element.
     * 
     * @param pathInfo
     *        the value (as xml) to set for the "PathInfo" element
     */
    public void xsetPathInfo(final XmlString pathInfo)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(
                                                                    PathInfoDocumentImpl.PATHINFO$0,
                                                                    0);
            if (target == null)
            {
                target = (XmlString) this.get_store()
                        .add_element_user(PathInfoDocumentImpl.PATHINFO$0);
            }
            // set gives the found or new child the value of the argument instead of placing the
            // argument object itself into the document.
            target.set(pathInfo);
        }
    }
}
