/*
 * View state whose lifecycle methods do nothing and whose layout is a fixed resource.
 */
package app.ui2;

import com.prirerex.lite.vibe.app.R;

public final class DefaultViewState extends ViewState {
    @Override // app.ui2.ViewState
    public final void bind() {}

    @Override // app.ui2.ViewState
    public final void unbind() {}

    @Override // app.ui2.ViewState
    public final void recycle() {}

    @Override // app.ui2.ViewState
    public final int getLayoutId() {
        // Returns the resource id rather than the inherited layoutId field, which stays at the 1
        // set by ViewState.
        return R.layout.m6_;
    }
}
