/*
 * Per-entity-class service contract covering uniqueness checks, validation and an exception level.
 * validate(Object) reports failure by throwing AppValidationException. The overloads that take a
 * ValidationContext return nothing, and validateByValidator and validateUnique split validation
 * into its validator part and its uniqueness part.
 */
package org.selralio.joey.entity.service;

import org.selralio.brownie.validator.MessageLevel;
import org.selralio.brownie.validator.ValidationContext;
import org.selralio.joey.exception.AppValidationException;

public interface EntityService {

	public Class getEntityClass();

	public boolean checkUnique(Object entity);

	public void validate(Object entity) throws AppValidationException;

	public void validate(Object entity, ValidationContext ctx);

	public void validateByValidator(ValidationContext ctx, Object entity);

	public void validateUnique(ValidationContext ctx, Object entity);

	public boolean isValidateBeforeSave();

	public void setValidateBeforeSave(boolean validateBeforeSave);

	public MessageLevel getExceptionLevel();

	/**
	 * サービスの例外処理レベルを設定します。
	 * 
	 * @param level
	 *            このサービスの例外処理レベル
	 */
	public void setExceptionLevel(MessageLevel level);

}
