/*
 * Base for view states with bind, unbind and recycle steps and a layout id. The constructor starts
 * every instance disabled with layoutId 1, and subclasses' getLayoutId need not return that field.
 */
package app.ui2;

public abstract class ViewState {

    public int layoutId;
    public boolean enabled;

    public ViewState() {
        enabled = false;
        layoutId = 1;
    }

    public abstract void bind();

    public abstract void recycle();

    public abstract int getLayoutId();

    public abstract void unbind();
}
