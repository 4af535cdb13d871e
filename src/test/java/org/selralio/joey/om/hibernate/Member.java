/*
 * Minimal entity for the Hibernate search tests, holding five fields.
 */
package org.selralio.joey.om.hibernate;

import java.sql.Timestamp;
import java.util.Date;

/** Test entity mapped by Member.hbm.xml (field access). */
public class Member {
    Integer id;
    String name;
    Integer age;
    Long points;
    Date born;

    /**
     * Hibernate builds instances through this no-argument constructor.
     */
    Member() {
    }

    Member(int id, String name, int age, long points, String born) {
        this.id = new Integer(id);
        this.name = name;
        this.age = new Integer(age);
        this.points = new Long(points);
        // Timestamp.valueOf needs a time part, so dates such as "2000-01-01" get midnight added.
        this.born = Timestamp.valueOf(born + " 00:00:00");
    }
}
