package org.n52.security.service.facade.config.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;
import org.n52.security.service.facade.config.TCredentials;

/**
 * An XML Credentials(@http://config.facade.service.security.n52.org)
 * <p>
 * This is an atomic type with a string value.
 * </p>
 */
public class TCredentialsImpl extends JavaStringHolderEx implements TCredentials
{

    /**
     * A string-valued simple type that also carries an attribute, hence the string holder base
     * rather than a complex content base.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unqualified attribute name in the empty namespace.
     */
    private static final QName AUTHNMETHOD$0 = new QName("", "authnMethod");

    public TCredentialsImpl(final SchemaType sType)
    {
        // Passes true as the second base constructor argument; subclasses choose it through the
        // protected constructor.
        super(sType, true);
    }

    /**
     * For subclasses that need to pass a different second argument to the base.
     */
    protected TCredentialsImpl(final SchemaType sType,
                               final boolean b)
    {
        super(sType, b);
    }

    /**
     * Gets the "authnMethod" attribute.
     * 
     * @return the value of the "authnMethod" attribute
     */
    public String getAuthnMethod()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = null;
            target =
                (SimpleValue) this.get_store().find_attribute_user(
                                                                   TCredentialsImpl.AUTHNMETHOD$0);
            // A missing authnMethod attribute reads as null.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "authnMethod" attribute.
     * 
     * @return the (string) "authnMethod" attribute
     */
    public XmlString xgetAuthnMethod()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlString target = null;
            target =
                (XmlString) this.get_store().find_attribute_user(
                                                                 TCredentialsImpl.AUTHNMETHOD$0);
            // Returns null when the attribute is absent and never creates it.
            return target;
        }
    }

    /**
     * Sets the "authnMethod" attribute.
     * 
     * @param authnMethod
     *        the value set for the "authnMethod" attribute
     */
    public void setAuthnMethod(final String authnMethod)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = null;
            target =
                (SimpleValue) this.get_store().find_attribute_user(
                                                                   TCredentialsImpl.AUTHNMETHOD$0);
            // Adds the attribute on the first set; the element's own string value is left
            // unchanged.
            if (target == null)
            {
                target =
                    (SimpleValue) this.get_store()
                            .add_attribute_user(TCredentialsImpl.AUTHNMETHOD$0);
            }
            target.setStringValue(authnMethod);
        }
    }

    /**
     * Sets (as xml) the "authnMethod" attribute.
     * 
     * @param authnMethod
     *        the value (as xml) to set for the "authnMethod" attribute
     */
    public void xsetAuthnMethod(final XmlString authnMethod)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            XmlString target = null;
            target =
                (XmlString) this.get_store().find_attribute_user(
                                                                 TCredentialsImpl.AUTHNMETHOD$0);
            if (target == null)
            {
                target =
                    (XmlString) this.get_store()
                            .add_attribute_user(TCredentialsImpl.AUTHNMETHOD$0);
            }
            // Copies the given XML value into the attribute.
            target.set(authnMethod);
        }
    }
}
