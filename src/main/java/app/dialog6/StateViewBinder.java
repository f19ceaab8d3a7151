/*
 * Resets a sheet fragment's views when its lifecycle reaches destroy. The media, icon and
 * animation views are hidden, and the background and cover are shown. Then the empty placeholder
 * or the list is shown, depending on the adapter's items. The view fields are read from the
 * fragment at call time, so any of them may be null when passed to the hide and show helpers.
 */
package app.dialog6;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.Collection;

import app.dialog.internal.ViewUtils;
import app.list.ItemListAdapter;
import app.svga.LifecycleListener;

public final class StateViewBinder implements LifecycleListener {
    public final SvgaSheetFragment pageState;

    public StateViewBinder(SvgaSheetFragment pageState) { this.pageState = pageState; }

    @Override
    public final void onDestroy() {
        ImageView badgeView = this.pageState.vMedia;
        ViewUtils.hide(badgeView != null ? badgeView : null);
        ImageView iconView = this.pageState.vIcon;
        ViewUtils.hide(iconView != null ? iconView : null);
        SVGAImageView animationView = this.pageState.svgaImg;
        ViewUtils.hide(animationView != null ? animationView : null);
        ImageView bgView = this.pageState.vBg;
        ViewUtils.show(bgView != null ? bgView : null);
        ImageView coverView = this.pageState.vCover;
        ViewUtils.show(coverView != null ? coverView : null);
        // A null item collection counts the same as an empty one. Either case shows the
        // placeholder, and any other case shows the list.
        Collection list = (Collection) ((ItemListAdapter) this.pageState.getAdapter5()).items;
        if (list == null || list.isEmpty()) {
            View emptyView = this.pageState.vEmpty;
            ViewUtils.show(emptyView != null ? emptyView : null);
        } else {
            RecyclerView listView = this.pageState.rv;
            ViewUtils.show(listView != null ? listView : null);
        }
    }

    /**
     * The other lifecycle callbacks do nothing; only destroy changes the views.
     */
    @Override
    public final void onPause() {}

    @Override
    public final void onResume() {}

    @Override
    public final void onStop() {}
}
