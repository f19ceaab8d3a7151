/*
 * Shows or hides a full-width image and its background view from a flag and the current user's
 * repurchase state. updateBadge gets the image view, background view and context from the supplier
 * functions given at construction, so each call works on whatever views those suppliers return at
 * that moment. Only the image, background and context suppliers are read here; the layout, refresh
 * and two action suppliers and the host activity are kept as public fields.
 */
package app.live4;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.core4.CodeMatcher;
import app.dialog.internal.ViewUtils;
import app.image5.ImageLoader;
import app.ui10.DisplayInfo;
import app.user3.UserManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 非复购用户显示福利图片，否则隐藏 */
public final class BadgeViewUpdater {
    public final Function0<ConstraintLayout> layoutProvider;
    public final Function0<SwipeRefreshLayout> refreshProvider;
    public final Function0<View> backgroundProvider;
    public final Function0<ImageView> imageProvider;
    public final Function0<Context> contextProvider;
    public final Function0<Unit> firstProvider;
    public final Function0<Unit> secondProvider;
    public final FragmentActivity host;

    /**
     * Each concrete provider and action is stored in a Function0 field, so each of those types has
     * to implement Function0 with the matching result type; the two lock actions become
     * firstProvider and secondProvider, in that order.
     */
    public BadgeViewUpdater(FragmentActivity context, RootLayoutProvider layoutProvider, RefreshLayoutProvider refreshProvider, BackgroundViewProvider backgroundProvider, BadgeImageProvider imageProvider, ContextProvider contextProvider, LiveWallFunLockAction liveWallFunLockAction, LiveWallLockAction liveWallLockAction) {
        this.host = context;
        this.layoutProvider = layoutProvider;
        this.refreshProvider = refreshProvider;
        this.backgroundProvider = backgroundProvider;
        this.imageProvider = imageProvider;
        this.contextProvider = contextProvider;
        this.firstProvider = liveWallFunLockAction;
        this.secondProvider = liveWallLockAction;
    }

    /**
     * A null image view makes the whole call a no-op: no sizing, no show or hide, and no clearing.
     */
    public final void updateBadge(boolean z) {
        ImageView imageView = imageProvider.invoke();
        if (imageView != null) {
            Function0<View> function0 = backgroundProvider;
            if (z) {
                UserManager userManager = UserManager.instance;
                UserInfo currentUser = UserManager.getCurrentUser();
                // The show path needs z true, a non-null current user and isRepurchase() false;
                // any other combination falls to the hide path below.
                if (!(currentUser == null || currentUser.isRepurchase())) {
                    // Width fills the screen and height keeps a fixed ratio to it. For example, a
                    // screen width of 1080 gives a height of (int)(1080 * 2.1305556f) = 2301.
                    ViewUtils.setSize(imageView, DisplayInfo.screenWidth, (int) (((float) DisplayInfo.screenWidth) * 2.1305556f));
                    if (CodeMatcher.INSTANCE.isSupported()) {
                        View background = function0.invoke();
                        if (background != null) {
                            background.setBackgroundColor(imageView.getResources().getColor(R.color.cgg, null));
                        }
                    }
                    View shownBackground = function0.invoke();
                    if (shownBackground != null) {
                        ViewUtils.show(shownBackground);
                    }
                    // Without a context the view is still sized and its background shown, but no
                    // picture is loaded, so the view keeps whatever drawable it already had.
                    Context context = contextProvider.invoke();
                    if (context != null) {
                        ImageLoader.loadResourceScaled(context, imageView, R.mipmap.skz, 0, 52);
                        return;
                    }
                    return;
                }
            }
            View hiddenBackground = function0.invoke();
            if (hiddenBackground != null) {
                ViewUtils.hide(hiddenBackground);
            }
            imageView.setImageDrawable(null);
        }
    }
}
