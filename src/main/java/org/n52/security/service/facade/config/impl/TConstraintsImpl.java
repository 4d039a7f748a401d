package org.n52.security.service.facade.config.impl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.n52.security.service.facade.config.TConstraints;
import org.n52.security.service.facade.config.TExpirationConstraint;
import org.n52.security.service.facade.config.TIPAccessConstraint;
import org.n52.security.service.facade.config.TReferrerConstraint;

/**
 * An XML Constraints(@http://config.facade.service.security.n52.org)
 * <p>
 * This is a complex type
 * </p>
 */
public class TConstraintsImpl extends XmlComplexContentImpl implements
    TConstraints
{

    private static final long serialVersionUID = 1L;

    /**
     * Both repeating lists and the single optional ExpirationConstraint are looked up by these
     * names in the config namespace.
     */
    private static final QName IPACCESSCONSTRAINT$0 =
        new QName("http://config.facade.service.security.n52.org",
                  "IPAccessConstraint");

    private static final QName REFERRERCONSTRAINT$2 =
        new QName("http://config.facade.service.security.n52.org",
                  "ReferrerConstraint");

    private static final QName EXPIRATIONCONSTRAINT$4 =
        new QName("http://config.facade.service.security.n52.org",
                  "ExpirationConstraint");

    public TConstraintsImpl(final SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets array of all "IPAccessConstraint" elements.
     * 
     * @return the array of all "IPAccessConstraint" elements.
     */
    public TIPAccessConstraint[] getIPAccessConstraintArray()
    {
        // The snapshot array is built under the lock, so it is a consistent view but does not
        // track later changes.
        synchronized (this.monitor())
        {
            this.check_orphaned();
            final List<TIPAccessConstraint> targetList =
                new ArrayList<TIPAccessConstraint>();
            this.get_store().find_all_element_users(
                                                    TConstraintsImpl.IPACCESSCONSTRAINT$0,
                                                    targetList);
            // Sizing the array to the list avoids a second allocation in toArray.
            final TIPAccessConstraint[] result =
                new TIPAccessConstraint[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets i-th "IPAccessConstraint" element.
     * 
     * @param i
     *        the index of the "IPAccessConstraint" element to get
     * @return the i-th "IPAccessConstraint" element
     */
    public TIPAccessConstraint getIPAccessConstraintArray(final int i)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TIPAccessConstraint target = null;
            // i is zero-based among IPAccessConstraint children only, not among all children.
            target =
                (TIPAccessConstraint) this.get_store().find_element_user(
                                                                         TConstraintsImpl.IPACCESSCONSTRAINT$0,
                                                                         i);
            // A missing index, including a negative index or one at or past the count, is reported
            // as IndexOutOfBoundsException, not as null.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns the number of "IPAccessConstraint" elements.
     * 
     * @return the count of "IPAccessConstraint" elements
     */
    public int sizeOfIPAccessConstraintArray()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            // Counts only IPAccessConstraint children; for example, two of them plus one
            // ReferrerConstraint gives 2.
            return this.get_store().count_elements(
                                                   TConstraintsImpl.IPACCESSCONSTRAINT$0);
        }
    }

    /**
     * Sets array of all "IPAccessConstraint" elements
     * 
     * @param ipAccessConstraintArray
     *        the array of "IPAccessConstraint" elements.
     */
    public void setIPAccessConstraintArray(
            final TIPAccessConstraint[] ipAccessConstraintArray)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            // Replaces the whole list to match the array's length and contents; an empty array
            // removes every IPAccessConstraint.
            this.arraySetterHelper(ipAccessConstraintArray,
                                   TConstraintsImpl.IPACCESSCONSTRAINT$0);
        }
    }

    /**
     * Sets i-th "IPAccessConstraint" element
     * 
     * @param i
     *        the index of the "IPAccessConstraint" element to set
     * @param ipAccessConstraint
     *        the i-th "IPAccessConstraint element
     */
    public void setIPAccessConstraintArray(
            final int i,
            final TIPAccessConstraint ipAccessConstraint)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TIPAccessConstraint target = null;
            target =
                (TIPAccessConstraint) this.get_store().find_element_user(
                                                                         TConstraintsImpl.IPACCESSCONSTRAINT$0,
                                                                         i);
            // Setting by index never grows the list; use insertNewIPAccessConstraint or
            // addNewIPAccessConstraint first.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(ipAccessConstraint);
        }
    }

    /**
     * Inserts a new "IPAccessConstraint" element.
     * 
     * @param i
     *        the index of the "IPAccessConstraint" element to insert
     * @return the new "IPAccessConstraint" element.
     */
    public TIPAccessConstraint insertNewIPAccessConstraint(final int i)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TIPAccessConstraint target = null;
            // Inserts before the current i-th element and shifts the later ones up by one.
            target =
                (TIPAccessConstraint) this.get_store().insert_element_user(
                                                                           TConstraintsImpl.IPACCESSCONSTRAINT$0,
                                                                           i);
            return target;
        }
    }

    /**
     * Adds a blank new "IPAccessConstraint" element to the array.
     * 
     * @return the new "IPAccessConstraint" element.
     */
    public TIPAccessConstraint addNewIPAccessConstraint()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TIPAccessConstraint target = null;
            // Appends after the last existing IPAccessConstraint.
            target =
                (TIPAccessConstraint) this.get_store().add_element_user(
                                                                        TConstraintsImpl.IPACCESSCONSTRAINT$0);
            return target;
        }
    }

    /**
     * Removes the i-th "IPAccessConstraint" element.
     * 
     * @param i
     *        the index of "IPAccessConstraint" element to remove.
     */
    public void removeIPAccessConstraint(final int i)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            // Later elements shift down, so removing in a forward loop skips elements; remove from
            // the highest index down.
            this.get_store().remove_element(
                                            TConstraintsImpl.IPACCESSCONSTRAINT$0,
                                            i);
        }
    }

    /**
     * Gets array of all "ReferrerConstraint" elements.
     * 
     * @return the array of all "ReferrerConstraint" elements.
     */
    public TReferrerConstraint[] getReferrerConstraintArray()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            final List<TReferrerConstraint> targetList =
                new ArrayList<TReferrerConstraint>();
            this.get_store().find_all_element_users(
                                                    TConstraintsImpl.REFERRERCONSTRAINT$2,
                                                    targetList);
            final TReferrerConstraint[] result =
                new TReferrerConstraint[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets i-th "ReferrerConstraint" element.
     * 
     * @param i
     *        the index of the "ReferrerConstraint" element to get
     * @return the i-th "ReferrerConstraint" element.
     */
    public TReferrerConstraint getReferrerConstraintArray(final int i)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TReferrerConstraint target = null;
            // Index counts ReferrerConstraint children only, starting at zero.
            target =
                (TReferrerConstraint) this.get_store().find_element_user(
                                                                         TConstraintsImpl.REFERRERCONSTRAINT$2,
                                                                         i);
            // An out-of-range index throws instead of returning null.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Gets the number of "ReferrerConstraint" elements.
     * 
     * @return the count of "ReferrerConstraint" elements
     */
    public int sizeOfReferrerConstraintArray()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            return this.get_store().count_elements(
                                                   TConstraintsImpl.REFERRERCONSTRAINT$2);
        }
    }

    /**
     * Sets array of all "ReferrerConstraint" elements.
     * 
     * @param referrerConstraintArray
     *        the array of all "ReferrerConstraint" elements.
     */
    public void setReferrerConstraintArray(
            final TReferrerConstraint[] referrerConstraintArray)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            // Replaces every existing ReferrerConstraint with the given array.
            this.arraySetterHelper(referrerConstraintArray,
                                   TConstraintsImpl.REFERRERCONSTRAINT$2);
        }
    }

    /**
     * Sets i-th "ReferrerConstraint" element.
     * 
     * @param i
     *        the index of the "ReferrerConstraint" element to set
     * @param referrerConstraint
     *        the i-th "ReferrerConstraint" element to set
     */
    public void setReferrerConstraintArray(
            final int i,
            final TReferrerConstraint referrerConstraint)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TReferrerConstraint target = null;
            target =
                (TReferrerConstraint) this.get_store().find_element_user(
                                                                         TConstraintsImpl.REFERRERCONSTRAINT$2,
                                                                         i);
            // Only an existing position can be set; the list is not extended.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(referrerConstraint);
        }
    }

    /**
     * Inserts a new "ReferrerConstraint" element to the array.
     * 
     * @param i
     *        the index of "ReferrerConstraint" element to add
     * @return the new i-th "ReferrerConstraint" element
     */
    public TReferrerConstraint insertNewReferrerConstraint(final int i)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TReferrerConstraint target = null;
            // Inserts at position i, shifting existing elements at i and after.
            target =
                (TReferrerConstraint) this.get_store().insert_element_user(
                                                                           TConstraintsImpl.REFERRERCONSTRAINT$2,
                                                                           i);
            return target;
        }
    }

    /**
     * Adds the new, blank "ReferrerConstraint" element to the array
     * 
     * @return the new blank "ReferrerConstraint" element.
     */
    public TReferrerConstraint addNewReferrerConstraint()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TReferrerConstraint target = null;
            target =
                (TReferrerConstraint) this.get_store().add_element_user(
                                                                        TConstraintsImpl.REFERRERCONSTRAINT$2);
            return target;
        }
    }

    /**
     * Removes the i-th "ReferrerConstraint" element.
     * 
     * @param i
     *        the index of the "ReferrerConstraint" element to remove.
     */
    public void removeReferrerConstraint(final int i)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            this.get_store().remove_element(
                                            TConstraintsImpl.REFERRERCONSTRAINT$2,
                                            i);
        }
    }

    /**
     * Gets the "ExpirationConstraint" element.
     * 
     * @return the "ExpirationConstraint" element.
     */
    public TExpirationConstraint getExpirationConstraint()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TExpirationConstraint target = null;
            target =
                (TExpirationConstraint) this.get_store().find_element_user(
                                                                           TConstraintsImpl.EXPIRATIONCONSTRAINT$4,
                                                                           0);
            // An unset ExpirationConstraint reads as null.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Gets a flag indicating if the "ExpirationConstraint" element is set.
     * 
     * @return true if the "ExpirationConstraint" element is set; false
     *         otherwise.
     */
    public boolean isSetExpirationConstraint()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            // The element is optional, so presence means a count of one or more.
            return this.get_store().count_elements(
                                                   TConstraintsImpl.EXPIRATIONCONSTRAINT$4) != 0;
        }
    }

    /**
     * Sets the "ExpirationConstraint" element.
     * 
     * @param expirationConstraint
     *        the "ExpirationConstraint" element to set.
     */
    public void setExpirationConstraint(
            final TExpirationConstraint expirationConstraint)
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TExpirationConstraint target = null;
            target =
                (TExpirationConstraint) this.get_store().find_element_user(
                                                                           TConstraintsImpl.EXPIRATIONCONSTRAINT$4,
                                                                           0);
            // Reuses the existing element if there is one, so set never creates a second.
            if (target == null)
            {
                target =
                    (TExpirationConstraint) this.get_store()
                            .add_element_user(
                                              TConstraintsImpl.EXPIRATIONCONSTRAINT$4);
            }
            target.set(expirationConstraint);
        }
    }

    /**
     * Adds the new blank "ExpirationConstraint" element.
     * 
     * @return the new blank "ExpirationConstraint" element.
     */
    public TExpirationConstraint addNewExpirationConstraint()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            TExpirationConstraint target = null;
            // Appends unconditionally; call only when isSetExpirationConstraint is false to keep a
            // single element.
            target =
                (TExpirationConstraint) this.get_store().add_element_user(
                                                                          TConstraintsImpl.EXPIRATIONCONSTRAINT$4);
            return target;
        }
    }

    /**
     * Unsets the "ExpirationConstraint" element.
     */
    public void unsetExpirationConstraint()
    {
        synchronized (this.monitor())
        {
            this.check_orphaned();
            // Removes only the first ExpirationConstraint.
            this.get_store().remove_element(
                                            TConstraintsImpl.EXPIRATIONCONSTRAINT$4,
                                            0);
        }
    }
}
