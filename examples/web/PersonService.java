package web;

import java.io.Serializable;
import java.util.List;

import org.selralio.joey.om.SearchCondition;

/**
 * The service of Person: the dispatcher calls load, save and delete on it, the list page select.
 */
public class PersonService {

    private final PersonDao dao;

    public PersonService(PersonDao dao) {
        this.dao = dao;
    }

    public Object load(Serializable id) {
        return dao.load(id);
    }

    public List select(SearchCondition condition) {
        return dao.select(condition);
    }

    public void save(Object person) {
        dao.save(person);
    }

    public void delete(Object person) {
        dao.delete(person);
    }
}
