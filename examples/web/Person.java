package web;

import java.io.Serializable;

import org.selralio.joey.om.Entity;

/**
 * The example's entity, mapped by Person.hbm.xml.
 */
public class Person implements Entity, Serializable {

    private Integer id;

    private String name;

    public Serializable getPrimaryKey() {
        return id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The id of another person, picked in the edit page's pop-up. */
    private Integer bossId;

    public Integer getBossId() {
        return bossId;
    }

    public void setBossId(Integer bossId) {
        this.bossId = bossId;
    }
}
