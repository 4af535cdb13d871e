package web;

import java.util.List;

import org.apache.tapestry.html.BasePage;
import org.selralio.brownie.seasar.tapestry.S2ContainerStrategyImpl;

/**
 * The pop-up of the edit page's boss reference: lists all persons to pick one.
 */
public class PersonSelect extends BasePage {

    public List getPersons() {
        PersonService service = (PersonService) new S2ContainerStrategyImpl(this).getS2Container()
                .getComponent(PersonService.class);
        return service.select(new PersonCondition(""));
    }
}
