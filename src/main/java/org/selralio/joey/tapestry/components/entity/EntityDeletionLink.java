/*
 * Deletes the entity carried by the link and redisplays the same page. An Orphanable entity is
 * detached first, then the dispatcher deletes it. The page is reloaded if it is a ReloadablePage
 * and then activated again. While rendering, a request-cycle attribute gives renderScript true
 * only to the first deletion link rendered in a request; every later one sees false.
 */
package org.selralio.joey.tapestry.components.entity;

import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.selralio.brownie.tapestry.page.ReloadablePage;
import org.selralio.joey.entity.Orphanable;

/**
 * 特定のエンティティを削除するためのLinkを表すコンポーネントです。
 * 
 * 
 */
public abstract class EntityDeletionLink extends AbstractEntityInstanceActionLink {

    /**
     * @see org.selralio.joey.tapestry.components.entity.AbstractEntityActionLink#doAction(org.apache.tapestry.IRequestCycle)
     */
    @Override
    protected void doAction(IRequestCycle cycle) {
        Object entity = deserialize(cycle);
        if (entity instanceof Orphanable) {
            Orphanable orphanable = (Orphanable) entity;
            // Detaching runs before the delete call, so the entity is already orphaned when the
            // dispatcher receives it.
            orphanable.beOrphaned();
        }

        try {
            getDispatcher().delete(entity);
        } catch (Throwable e) {
            throw new ApplicationRuntimeException(e);
        }

        IPage page = cycle.getPage();
        if (page instanceof ReloadablePage) {
            ReloadablePage reloadablePage = (ReloadablePage) page;
            reloadablePage.reload();
        }
        // The current page is activated again, so the user stays where the link was clicked and
        // sees reloaded data if the page supports it.
        cycle.activate(page);
    }

    protected void renderComponent(IMarkupWriter writer, IRequestCycle cycle) {
        // The flag is read before rendering and set to false after it, so the first link in a
        // cycle gets true and the rest get false.
        renderScript = getRenderScriptFlag(cycle);
        super.renderComponent(writer, cycle);
        cycle.setAttribute(KEY_RENDERED_SCRIPT, new Boolean(false));
    }

    private boolean getRenderScriptFlag(IRequestCycle cycle) {
        Object renderScriptObj = cycle.getAttribute(KEY_RENDERED_SCRIPT);
        // A missing attribute or a non-Boolean value both count as true.
        return renderScriptObj == null ? new Boolean(true)
                : (renderScriptObj instanceof Boolean ? (Boolean) renderScriptObj
                    : new Boolean(true));
    }

    private boolean renderScript = true;

    public boolean isRenderScript() {
        return renderScript;
    }

    private static final String KEY_RENDERED_SCRIPT = EntityDeletionLink.class.getName()
        + ".renderedScript";
}
