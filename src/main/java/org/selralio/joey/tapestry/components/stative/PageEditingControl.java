package org.selralio.joey.tapestry.components.stative;

import java.util.HashMap;
import java.util.Map;

import org.apache.tapestry.AbstractComponent;
import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IComponent;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.IScript;
import org.apache.tapestry.html.Body;
import org.selralio.brownie.tapestry.script.ScriptUtils;
import org.selralio.brownie.tapestry.util.ComponentUtils;

/**
 * The control registers a script for the page to the Body of the page.
 * <p>
 * Sequence of processing is below: 
 * <ol>
 * <li>Does nothing unless the page is a BaseEditPage and BaseEditPage#isEditing() is false.</li>
 * <li>Finds the Body component of the page; it is an error if there is none.</li>
 * <li>Executes the script.</li>
 * </ol>
 * </p>
 */
public class PageEditingControl extends AbstractComponent {
    /** スクリプト名。<br> */
    private static final String SCRIPT_NAME = "PageEditingControl.script";

    /**
     * ページが編集中でなければ、スクリプトを<code>Body</code>に登録します。
     */
    @Override
    protected void renderComponent(IMarkupWriter writer, IRequestCycle cycle) {
        // The conditions match FormEditingControl, but no form is needed, so this class extends
        // AbstractComponent.
        IPage page = getPage();
        if (page instanceof BaseEditPage && !((BaseEditPage)page).isEditing()) {
            Body body = getBodyComponent(page);
            IScript loadedScript = loadScript(this);
            addScript(cycle, loadedScript, body);
        }
    }

    /**
     * Gets 「org.apache.tapestry.html.Body」component from the page.
     *
     * @param page The page has a Body component to get required.
     * @return A got Body component.
     */
    protected Body getBodyComponent(IPage page) {
        // This static bodyClass cache is separate from FormEditingControl's. The class is looked
        // up by name once and shared by all instances.
        Class c = bodyClass;
        if (c == null) {
            try {
                c = Class.forName("org.apache.tapestry.html.Body");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            bodyClass = c;
        }
        // A result that is not a Body, including no match, ends in the exception below.
        IComponent component = ComponentUtils.searchBottomByClass(page, c);
        if (component instanceof Body) {
            return (Body) component;
        }
        throw new ApplicationRuntimeException("must-have-Body-component", this, null, null);
    }

    /**
     * スクリプトを実行します。
     * 
     * @param cycle
     * @param targetScript
     * @param body
     */
    protected void addScript(IRequestCycle cycle, IScript targetScript, Body body) {
        // The symbol map is empty. Unlike the form variant, this script gets no targetFormName.
        Map symbols = new HashMap();
        targetScript.execute(cycle, body, symbols);
    }

    /** スクリプト。<br> */
    private IScript script = null;

    /**
     * スクリプトをロードします。<br>
     * 一度ロードしたスクリプトは保持されます。<br>
     * 
     * @return スクリプト。
     */
    protected IScript loadScript(IComponent component) {
        // The script is cached per instance. After the first load the argument is ignored.
        if (script == null) {
            script = ScriptUtils.loadScript(component, SCRIPT_NAME);
        }
        return script;
    }

    /** <code>org.apache.tapestry.html.Body</code>クラス。 */
    static Class bodyClass;
}
