package org.selralio.joey.gen.model;

/**
 * アスペクト定義のアクションを保持します。
 */
public abstract class WmAspectAction implements IElement {

    /**
     * Subclasses inherit this accept, so they all reach visit(WmAspectAction) unless they override
     * it.
     */
    public void accept(final IVisitor visitor) {
        visitor.visit(this);
    }

    
    /* (非 Javadoc)
     * @see org.selralio.joey.gen.model.IElement#finishLoad()
     */
    public void finishLoad() {
    }

    /**
     * アスペクト
     */
    private WmAspect aspect = null;

    /**
     * @return アスペクト
     */
    public WmAspect getAspect() {
        return aspect;
    }

    /**
     * @param aspect 設定する アスペクト
     */
    public void setAspect(WmAspect aspect) {
        this.aspect = aspect;
    }

}
