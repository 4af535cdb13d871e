package web;

import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.valid.IValidationDelegate;
import org.selralio.brownie.seasar.tapestry.S2ContainerStrategyImpl;
import org.selralio.joey.entity.service.EntityServiceDispatcher;
import org.selralio.joey.tapestry.components.stative.BaseEditPage;
import org.selralio.joey.tapestry.components.stative.BaseVisit;

/**
 * Shows one person, read-only until the edit link is followed; saves through the dispatcher.
 */
public class PersonEdit extends BaseEditPage {

    /** Kept in the session, so the form's request finds the person again. */
    public void setEditObject(Object object) {
        super.setEditObject(object);
        fireObservedChange("editObject", object);
    }

    public void edit(IRequestCycle cycle) {
        setEditing(true);
    }

    public void save(IRequestCycle cycle) {
        // a refused field (the boss id) keeps the form on the page with its message, still editing
        if (((IValidationDelegate) getBeans().getBean("delegate")).getHasErrors()) {
            setEditing(true);
            return;
        }
        dispatcher().save(getEditObject());
        back(cycle);
    }

    /** The edited person's boss, for the caption of the reference. */
    public Object getBoss() {
        Integer bossId = ((Person) getEditObject()).getBossId();
        return bossId == null ? null : dispatcher().load(Person.class, bossId);
    }

    private EntityServiceDispatcher dispatcher() {
        return (EntityServiceDispatcher) new S2ContainerStrategyImpl(this).getS2Container()
                .getComponent(EntityServiceDispatcher.class);
    }

    public void back(IRequestCycle cycle) {
        ((BaseVisit) getVisit()).goBackToLastAccessPage(cycle);
    }
}
