/*
 * Wraps the Torque inheritance model so a visitor can reach it; toString gives identity text and
 * clone is the superclass copy.
 */
package org.selralio.joey.gen.model;

import org.apache.commons.lang.ObjectUtils;
import org.apache.torque.engine.database.model.Inheritance;

public class WmInheritance extends Inheritance implements Cloneable, IElement {

    public void accept(IVisitor visitor) {
        visitor.visit(this);
    }

    public String toString() {
        return ObjectUtils.identityToString(this);
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void finishLoad() {
    }
}
