package org.n52.security.service.facade;

/**
 * A constraint on the use of a facade.
 */
public interface FacadeConstraint {
}
