/*
 * Lets callers read the ValidationContext from either validation exception type.
 */
package org.selralio.joey.exception;

import org.selralio.brownie.validator.ValidationContext;

public interface ValidationNotification {

	ValidationContext getContext() ;
}
