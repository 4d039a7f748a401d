/*
 * Binds an authentication-method entry of the facade config namespace to Java through Apache
 * XmlBeans. The entry has three child elements, a service name, a service URL and an
 * anonymous-login flag, plus an unqualified id attribute. Each property has a plain getter and
 * setter using String or boolean, and an x-prefixed pair using the XmlBeans value objects. Every
 * accessor locks the document monitor, rejects a detached object, then looks up the first matching
 * child or the attribute in the backing store. Getters report absence as null, or false for the
 * flag. Setters create the missing node before writing, so repeated sets overwrite one node.
 */
package org.n52.security.service.facade.config.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.facade.config.TAuthnMethod;

/**
 * An XML AuthnMethod(@http://config.facade.service.security.n52.org)
 * <p>
 * This is a complex type
 * <p>
 */
public class TAuthnMethodImpl extends XmlComplexContentImpl implements
    TAuthnMethod
{
    private static final long serialVersionUID = 1L;

    /**
     * The three element names share the config namespace; the store matches on both namespace and
     * local name.
     */
    private static final QName AUTHNSERVICENAME$0 =
        new QName("http://config.facade.service.security.n52.org",
                  "AuthnServiceName");

    private static final QName AUTHNSERVICEURL$2 =
        new QName("http://config.facade.service.security.n52.org",
                  "AuthnServiceUrl");

    private static final QName AUTHNANONYMOUSLOGIN$4 =
        new QName("http://config.facade.service.security.n52.org",
                  "AuthnAnonymousLogin");

    /**
     * An empty namespace URI means id is looked up and written as an unqualified attribute.
     */
    private static final QName ID$6 = new QName("", "id");

    /**
     * The schema type handed to the base class fixes the XML type this instance represents.
     */
    public TAuthnMethodImpl(final SchemaType sType)
    {
        super(sType);
    }

    /**
     * Get the "AuthnServiceName" element.
     * 
     * @return the value of the "AuthnServiceName" element
     */
    public String getAuthnServiceName()
    {
        // Holding the monitor keeps the lookup and the read together against other threads editing
        // the same document.
        synchronized (this.monitor())
        {
            // Throws if this object has been detached from its document, before any store access.
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                                                                      TAuthnMethodImpl.AUTHNSERVICENAME$0,
                                                                      0);
            // An absent element yields null, so callers can tell an unset name from an empty one.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "AuthnServiceName" element.
     * 
     * @return the (string) "AuthnServiceName" element
     */
    public XmlString xgetAuthnServiceName()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(
                                                                    TAuthnMethodImpl.AUTHNSERVICENAME$0,
                                                                    0);
            // Returns the live XmlString or null; unlike getAuthnServiceName it exposes the node
            // itself, so it can be validated or changed in place.
            return target;
        }
    }

    /**
     * Sets the "AuthnServiceName" element.
     * 
     * @param authnServiceName
     *        the value to set for the "AuthnServiceName" element
     */
    public void setAuthnServiceName(final String authnServiceName)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                                                                      TAuthnMethodImpl.AUTHNSERVICENAME$0,
                                                                      0);
            // Creating the element only on demand keeps a single AuthnServiceName child. The first
            // call adds it and later calls overwrite its text; setting "a" and then "b" leaves one
            // element holding "b".
            if (target == null)
            {
                target =
                    (SimpleValue) this.get_store()
                            .add_element_user(TAuthnMethodImpl.AUTHNSERVICENAME$0);
            }
            target.setStringValue(authnServiceName);
        }
    }

    /**
     * Sets (as xml) the "AuthnServiceName" element.
     * 
     * @param authnServiceName
     *        the value (as xml) to set for the "AuthnServiceName" element
     */
    public void xsetAuthnServiceName(final XmlString authnServiceName)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(
                                                                    TAuthnMethodImpl.AUTHNSERVICENAME$0,
                                                                    0);
            if (target == null)
            {
                target =
                    (XmlString) this.get_store()
                            .add_element_user(TAuthnMethodImpl.AUTHNSERVICENAME$0);
            }
            // set gives the existing or new node the value of the argument; the argument object is
            // not inserted into the document.
            target.set(authnServiceName);

        }
    }

    /**
     * Gets the "AuthnServiceUrl" element.
     * 
     * @return the value of the "AuthnServiceUrl" element
     */
    public String getAuthnServiceUrl()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = null;
            // Same lookup as for the name, keyed on the URL element; the text is returned as it
            // stands, without any URL parsing.
            target = (SimpleValue) this.get_store().find_element_user(
                                                                      TAuthnMethodImpl.AUTHNSERVICEURL$2,
                                                                      0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "AuthnServiceUrl" element.
     * 
     * @return the (string) "AuthnServiceUrl" element
     */
    public XmlString xgetAuthnServiceUrl()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(
                                                                    TAuthnMethodImpl.AUTHNSERVICEURL$2,
                                                                    0);
            // Null here means no AuthnServiceUrl child is present.
            return target;
        }
    }

    /**
     * Sets the "AuthnServiceUrl" element.
     * 
     * @param authnServiceUrl
     *        the value to set for the "AuthnServiceUrl" element
     */
    public void setAuthnServiceUrl(final String authnServiceUrl)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                                                                      TAuthnMethodImpl.AUTHNSERVICEURL$2,
                                                                      0);
            // A missing URL element is added before the write, so setting a value on an empty
            // entry works.
            if (target == null)
            {
                target =
                    (SimpleValue) this.get_store()
                            .add_element_user(TAuthnMethodImpl.AUTHNSERVICEURL$2);
            }
            target.setStringValue(authnServiceUrl);
        }
    }

    /**
     * Sets (as xml) the "AuthnServiceUrl" element.
     * 
     * @param authnServiceUrl
     *        the value (as xml) to set for the "AuthnServiceUrl" element.
     */
    public void xsetAuthnServiceUrl(final XmlString authnServiceUrl)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(
                                                                    TAuthnMethodImpl.AUTHNSERVICEURL$2,
                                                                    0);
            if (target == null)
            {
                target =
                    (XmlString) this.get_store()
                            .add_element_user(TAuthnMethodImpl.AUTHNSERVICEURL$2);
            }
            // The existing or new URL node takes on the value of the given XmlString.
            target.set(authnServiceUrl);
        }
    }

    /**
     * Gets the "AuthnAnonymousLogin" element.
     * 
     * @return the value of the "AuthnAnonymousLogin" element
     */
    public boolean getAuthnAnonymousLogin()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                                                                      TAuthnMethodImpl.AUTHNANONYMOUSLOGIN$4,
                                                                      0);
            // A missing flag reads as false, the same as an explicit false.
            // xgetAuthnAnonymousLogin returns null when the element is absent and can tell the two
            // cases apart.
            if (target == null)
            {
                return false;
            }
            // getBooleanValue converts the lexical form under XML Schema boolean rules, so both
            // "true" and "1" give true.
            return target.getBooleanValue();
        }
    }

    /**
     * Gets (as xml) the "AuthnAnonymousLogin" element.
     * 
     * @return the (boolean) "AuthnAnonymousLogin" element.
     */
    public XmlBoolean xgetAuthnAnonymousLogin()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean) this.get_store().find_element_user(
                                                                     TAuthnMethodImpl.AUTHNANONYMOUSLOGIN$4,
                                                                     0);
            // Null means the flag element is absent, which the plain getter reports as false.
            return target;
        }
    }

    /**
     * Sets the "AuthnAnonymousLogin" element.
     * 
     * @param authnAnonymousLogin
     *        the value to set for the "AuthnAnonymousLogin" element.
     */
    public void setAuthnAnonymousLogin(final boolean authnAnonymousLogin)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(
                                                                      TAuthnMethodImpl.AUTHNANONYMOUSLOGIN$4,
                                                                      0);
            // The flag element is created when missing, so passing false still writes an element
            // holding false rather than leaving it absent.
            if (target == null)
            {
                target =
                    (SimpleValue) this.get_store()
                            .add_element_user(TAuthnMethodImpl.AUTHNANONYMOUSLOGIN$4);
            }
            target.setBooleanValue(authnAnonymousLogin);
        }
    }

    /**
     * Sets (as xml) the "AuthnAnonymousLogin" element.
     * 
     * @param authnAnonymousLogin
     *        the value (as xml) to set for the "AuthnAnonymousLogin" element.
     */
    public void xsetAuthnAnonymousLogin(final XmlBoolean authnAnonymousLogin)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean) this.get_store().find_element_user(
                                                                     TAuthnMethodImpl.AUTHNANONYMOUSLOGIN$4,
                                                                     0);
            if (target == null)
            {
                target =
                    (XmlBoolean) this.get_store()
                            .add_element_user(TAuthnMethodImpl.AUTHNANONYMOUSLOGIN$4);
            }
            // The existing or new flag node takes on the value of the given XmlBoolean.
            target.set(authnAnonymousLogin);
        }
    }

    /**
     * Gets the "id" attribute.
     * 
     * @return the value of the "id" attribute
     */
    public String getId()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = null;
            // Attributes are found by name alone, with no index, because an element carries at
            // most one attribute of a given name.
            target =
                (SimpleValue) this.get_store().find_attribute_user(
                                                                   TAuthnMethodImpl.ID$6);
            if (target == null)
            {
                // No id attribute is present, so null is returned rather than an empty string.
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "id" attribute.
     * 
     * @return the (string) "id" attribute
     */
    public XmlString xgetId()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlString target = null;
            target =
                (XmlString) this.get_store().find_attribute_user(
                                                                 TAuthnMethodImpl.ID$6);
            // Returns the live attribute value or null when the id is not set.
            return target;
        }
    }

    /**
     * Sets the "id" attribute.
     * 
     * @param id
     *        the value set for the "id" attribute.
     */
    public void setId(final String id)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = null;
            target =
                (SimpleValue) this.get_store().find_attribute_user(
                                                                   TAuthnMethodImpl.ID$6);
            // add_attribute_user, not add_element_user, is called so the id lands as an attribute
            // of this element rather than as a child.
            if (target == null)
            {
                target =
                    (SimpleValue) this.get_store()
                            .add_attribute_user(TAuthnMethodImpl.ID$6);
            }
            target.setStringValue(id);
        }
    }

    /**
     * Sets (as xml) the "id" attribute.
     * 
     * @param id
     *        the value (as xml) to set for the "id" attribute
     */
    public void xsetId(final XmlString id)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlString target = null;
            target =
                (XmlString) this.get_store().find_attribute_user(
                                                                 TAuthnMethodImpl.ID$6);
            if (target == null)
            {
                target =
                    (XmlString) this.get_store()
                            .add_attribute_user(TAuthnMethodImpl.ID$6);
            }
            // The existing or new attribute takes on the value of the given XmlString.
            target.set(id);
        }
    }
}
