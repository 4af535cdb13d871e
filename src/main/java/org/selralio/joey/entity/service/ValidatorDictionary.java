/*
 * Looks up the Validator that applies to a given entity class.
 */
package org.selralio.joey.entity.service;

import org.selralio.brownie.validator.Validator;

public interface ValidatorDictionary {

	public Validator getValidator(Class entityClass);

}
