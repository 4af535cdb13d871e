/*
 * Converts form input into a number of the class given at construction. Empty input becomes null
 * rather than an error, and non-numeric input raises a ValidatorException with NUMBER_FORMAT. It
 * is never required, renders no client-side validation, and turns a value back into text with
 * toString.
 */
package org.selralio.joey.tapestry.components.entity.subwindow;

import org.apache.commons.lang.StringUtils;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.form.IFormComponent;
import org.apache.tapestry.valid.IValidator;
import org.apache.tapestry.valid.ValidationConstraint;
import org.apache.tapestry.valid.ValidatorException;
import org.selralio.brownie.core.lang.NumberUtils;

/**
 * 入力値を数値に変換するValidatorです。
 * 
 * 
 */
class NumberValidator implements IValidator {

    /**
     * 変換先の数値クラスを指定して構築します。
     * 
     * @param numberClass
     */
    public NumberValidator(Class numberClass) {
        this.numberClass = numberClass;
    }

    /**
     * @see org.apache.tapestry.valid.IValidator#isRequired()
     */
    public boolean isRequired() {
        // Because the field is never required, an empty entry simply clears the ID.
        return false;
    }

    /**
     * @see org.apache.tapestry.valid.IValidator#renderValidatorContribution(org.apache.tapestry.form.IFormComponent,
     *      org.apache.tapestry.IMarkupWriter, org.apache.tapestry.IRequestCycle)
     */
    public void renderValidatorContribution(IFormComponent field, IMarkupWriter writer,
            IRequestCycle cycle) {
        // nop
    }

    /**
     * @see org.apache.tapestry.valid.IValidator#toObject(org.apache.tapestry.form.IFormComponent,
     *      java.lang.String)
     */
    public Object toObject(IFormComponent field, String input) throws ValidatorException {
        // Both null and "" return null. Text made only of spaces is not empty and goes on to the
        // conversion.
        if (StringUtils.isEmpty(input)) {
            return null;
        }
        // Non-numeric text is refused with the conversion's message, which the form's delegate
        // records for the field.
        try {
            // Only NumberFormatException is mapped to a validation error; other exceptions from
            // the conversion propagate.
            return NumberUtils.toNumber(input, numberClass);
        } catch (NumberFormatException e) {
            throw new ValidatorException(e.getMessage(), ValidationConstraint.NUMBER_FORMAT);
        }
    }

    /**
     * @see org.apache.tapestry.valid.IValidator#toString(org.apache.tapestry.form.IFormComponent,
     *      java.lang.Object)
     */
    public String toString(IFormComponent field, Object value) {
        // A null value gives null, so a cleared ID renders as an empty field.
        return value == null ? null : value.toString();
    }

    /**
     * In the code shown, EntityReference supplies a wrapper class from its type2Class table.
     */
    private final Class numberClass;

}
