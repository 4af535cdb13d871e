package web;

import org.apache.tapestry.IRequestCycle;
import org.selralio.brownie.seasar.tapestry.S2ContainerStrategyImpl;
import org.selralio.brownie.tapestry.page.ReloadablePage;
import org.selralio.joey.tapestry.components.stative.BaseSelectPage;
import org.selralio.joey.tapestry.components.stative.BaseVisit;

/**
 * Lists the persons found by the condition; each search is remembered in the visit, so the edit
 * page's back link comes back to it.
 */
public abstract class PersonList extends BaseSelectPage implements ReloadablePage {

    public abstract String getName();

    /** The search form's listener. */
    public void find(IRequestCycle cycle) {
        setWayToSearch(new PersonCondition(getName()));
        search(cycle);
    }

    public void search(IRequestCycle cycle) {
        reload();
        ((BaseVisit) getVisit()).saveLastAccessPage(this);
    }

    public void reload() {
        PersonService service = (PersonService) new S2ContainerStrategyImpl(this).getS2Container()
                .getComponent(PersonService.class);
        getObjects().clear();
        getObjects().addAll(service.select(getWayToSearch()));
    }
}
