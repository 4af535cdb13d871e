package org.selralio.joey.tapestry.components.stative;

import java.util.HashMap;
import java.util.Map;

import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IComponent;
import org.apache.tapestry.IForm;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.IScript;
import org.apache.tapestry.form.AbstractFormComponent;
import org.apache.tapestry.html.Body;
import org.selralio.brownie.tapestry.script.ScriptUtils;
import org.selralio.brownie.tapestry.util.ComponentUtils;

/**
 * The control registers a script for the form to the Body of the page.
 * <p>
 * Sequence of processing is below: 
 * <ol>
 * <li>Does nothing unless the page is a BaseEditPage and BaseEditPage#isEditing() is false, nor
 * while the form rewinds (the Body does not render then, so it would keep the script).</li>
 * <li>Finds the Body component of the page; it is an error if there is none.</li>
 * <li>Executes the script with the name of the form.</li>
 * </ol>
 * </p>
 */
public class FormEditingControl extends AbstractFormComponent {
    /** パラメータ。<br> */
    public static final String SYM_TARGET_FORM_NAME = "targetFormName";
    /** スクリプト名。<br> */
    private static final String SCRIPT_NAME = "FormEditingControl.script";

    /**
     * ページが編集中でなければ、スクリプトを<code>Body</code>に登録します。
     */
    @Override
    protected void renderComponent(IMarkupWriter writer, IRequestCycle cycle) {
        // The form is stored before the check below because addScript reads its name from this
        // field.
        form = getForm(cycle);

        IPage page = getPage();
        // The script is registered only on a BaseEditPage that is not being edited, and not in a
        // rewind. Nothing is ever written to the writer.
        if (!cycle.isRewinding() && page instanceof BaseEditPage && !((BaseEditPage)page).isEditing()) {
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
        // The Body class is looked up once by name and cached in a static field shared by all
        // instances.
        Class c = bodyClass;
        if (c == null) {
            try {
                c = Class.forName("org.apache.tapestry.html.Body");
            } catch (ClassNotFoundException e) {
                // A missing Body class surfaces as an Error, not as the runtime exception below.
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
     * フォーム名を渡してスクリプトを実行します。
     * 
     * @param cycle
     * @param targetScript
     * @param body
     */
    protected void addScript(IRequestCycle cycle, IScript targetScript, Body body) {
        Map symbols = new HashMap();
        // The script receives the form name under targetFormName. The form must be set first, as
        // renderComponent does.
        symbols.put(SYM_TARGET_FORM_NAME, form.getName());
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
        // The script is cached per component. After the first load the argument is ignored.
        if (script == null) {
            script = ScriptUtils.loadScript(component, SCRIPT_NAME);
        }
        return script;
    }

    private String name = null;

    public String getName() {
        return name;
    }

    /**
     * @see org.apache.tapestry.form.IFormComponent#setName(java.lang.String)
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @see org.apache.tapestry.form.IFormComponent#isDisabled()
     */
    public boolean isDisabled() {
        // This control always reports itself enabled.
        return false;
    }

    /** <code>IForm</code>。<br> */
    private IForm form = null;

    /**
     * 属性<code>form</code>を返します。<br>
     * 
     * @return 属性<code>form</code>。
     */
    public IForm getForm() {
        return form;
    }

    /**
     * 属性<code>form</code>を設定します。<br>
     * 
     * @param form
     *            属性<code>form</code>。
     */
    public void setForm(IForm form) {
        this.form = form;
    }

    /** <code>org.apache.tapestry.html.Body</code>クラス。 */
    static Class bodyClass;

}
