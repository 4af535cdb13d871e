package web;

import org.selralio.joey.tapestry.page.EntityPageDictionary;

/**
 * The detail page of each entity class, found by the creation link in the container.
 */
public class PersonPages implements EntityPageDictionary {

    public String getPageName(Class entityClass) {
        return Person.class.equals(entityClass) ? "PersonEdit" : null;
    }
}
