/*
 * Pass-through validator for String IDs. Input is returned unchanged, it is never required, it
 * adds no client script, and values are turned back into text with toString.
 */
package org.selralio.joey.tapestry.components.entity.subwindow;

import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.form.IFormComponent;
import org.apache.tapestry.valid.IValidator;

/**
 * 妥当性の評価を行わないValidatorです。
 * 
 * 
 */
class StringValidator implements IValidator {

    /**
     * @see org.apache.tapestry.valid.IValidator#isRequired()
     */
    public boolean isRequired() {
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
    public Object toObject(IFormComponent field, String input) {
        // Unlike NumberValidator, empty input stays as "" instead of becoming null, and nothing is
        // ever refused.
        return input;
    }

    /**
     * @see org.apache.tapestry.valid.IValidator#toString(org.apache.tapestry.form.IFormComponent,
     *      java.lang.Object)
     */
    public String toString(IFormComponent field, Object value) {
        // A null value gives null text rather than the string "null".
        return value == null ? null : value.toString();
    }

}
