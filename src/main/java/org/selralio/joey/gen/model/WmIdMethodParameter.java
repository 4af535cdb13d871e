/*
 * Adapts Torque's id-method parameter to the model: it accepts visitors, prints as class name plus
 * identity hash, needs no post-load work, and clones with Object's shallow copy.
 */
package org.selralio.joey.gen.model;

import org.apache.commons.lang.ObjectUtils;
import org.apache.torque.engine.database.model.IdMethodParameter;

/**
 * IDメソッドのパラメータ情報を保持します。
 */
public class WmIdMethodParameter extends IdMethodParameter implements Cloneable, IElement {
    public void accept(final IVisitor visitor) {
        visitor.visit(this);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return ObjectUtils.identityToString(this);
    }

    
    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IElement#finishLoad()
     */
    public void finishLoad() {
    }


    /* (非 Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
