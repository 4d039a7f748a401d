/*
 * Wraps a single ReferrerConstraint element of the facade config namespace, whose content is the
 * complex TReferrerConstraint type, using Apache XmlBeans. Each method holds the document monitor
 * and checks that the object is still attached before reaching the store. Reading returns the
 * first matching child or null. Setting fills that first child and creates it if needed.
 * addNewReferrerConstraint appends a blank child for the caller to fill in.
 */
package org.n52.security.service.facade.config.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.facade.config.ReferrerConstraintDocument;
import org.n52.security.service.facade.config.TReferrerConstraint;

/**
 * An XML ReferrerConstraint(@http://config.facade.service.security.n52.org).
 * 
 * This is a complex type.
 */
public class ReferrerConstraintDocumentImpl extends XmlComplexContentImpl
    implements ReferrerConstraintDocument
{
    private static final long serialVersionUID = 1L;
    private static final QName REFERRERCONSTRAINT$0 =
        new QName("http://config.facade.service.security.n52.org",
                  "ReferrerConstraint");

    public ReferrerConstraintDocumentImpl(final SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "ReferrerConstraint" element.
     * 
     * @return the value of the "ReferrerConstraint" element.
     */
    public TReferrerConstraint getReferrerConstraint()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TReferrerConstraint target = null;
            // Index 0 selects the first ReferrerConstraint child; the store returns null when
            // there is none.
            target = (TReferrerConstraint) this.get_store().find_element_user(
                                                                              ReferrerConstraintDocumentImpl.REFERRERCONSTRAINT$0,
                                                                              0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "ReferrerConstraint" element.
     * 
     * @param referrerConstraint
     *        the new value of the "ReferrerConstraint" element.
     */
    public void setReferrerConstraint(final TReferrerConstraint referrerConstraint)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TReferrerConstraint target = null;
            target = (TReferrerConstraint) this.get_store().find_element_user(
                                                                              ReferrerConstraintDocumentImpl.REFERRERCONSTRAINT$0,
                                                                              0);
            // A missing element is appended first, so the following set always has a target.
            if (target == null)
            {
                target =
                    (TReferrerConstraint) this.get_store()
                            .add_element_user(
                                              ReferrerConstraintDocumentImpl.REFERRERCONSTRAINT$0);
            }
            // The found or new child takes on the content of the argument; the caller's object is
            // not itself inserted into the document.
            target.set(referrerConstraint);
        }
    }

    /**
     * Appends and returns a new empty "ReferrerConstraint" element.
     * 
     * @return the new "ReferrerConstraint" element.
     */
    public TReferrerConstraint addNewReferrerConstraint()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TReferrerConstraint target = null;
            // No lookup comes first, so calling this while a ReferrerConstraint already exists
            // appends a second one, while getReferrerConstraint and setReferrerConstraint keep
            // using the first. The returned element is empty and is filled through its own
            // setters.
            target =
                (TReferrerConstraint) this.get_store().add_element_user(
                                                                        ReferrerConstraintDocumentImpl.REFERRERCONSTRAINT$0);
            return target;
        }
    }
}
