package web;

import org.selralio.joey.om.AbstractSearchCondition;

/**
 * Persons by name; "b*" matches every name starting with b, an empty name all persons.
 */
public class PersonCondition extends AbstractSearchCondition {

    private final String name;

    public PersonCondition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    protected void prepare() {
        addString("name", name);
    }
}
