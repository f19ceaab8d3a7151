package compose.host;

import app.dispatch2.ActivityHost;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.aWy;
import androidx.lifecycle.aZ5_2;

import content.ComposeContent;

import viewtree.ViewTreeOwnerRegistry;

/**
 * Sets Compose content as the content view of an activity.
 */
public final class ComposeHost {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    /**
     * Reuses the root ComposeView if there is one; otherwise creates one, registers the
     * view tree owners on the decor view where missing and sets it as content view.
     */
    public static void setContent(ActivityHost activity, ComposeContent content) {
        Window window = activity.getWindow();
        ViewGroup root = window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        // Only the first child of the content frame is checked for an existing ComposeView.
        View firstChild = root.getChildAt(0);
        ComposeView composeView = firstChild instanceof ComposeView ? (ComposeView) firstChild : null;
        if (composeView != null) {
            // A null parent context means the composition is not tied to an outer composition.
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView composeView2 = new ComposeView(activity, null, 6);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(content);

            // Owners already on the decor view are kept; only missing ones are set to the
            // activity. This must happen before setContentView attaches the view, because
            // ComposeView looks them up in the view tree.
            View decorView = activity.getWindow().getDecorView();
            if (aZ5_2.h1(decorView) == null) {
                aZ5_2.cv(decorView, activity);
            }
            if (aWy.h1(decorView) == null) {
                aWy.cv(decorView, activity);
            }
            if (ViewTreeOwnerRegistry.get(decorView) == null) {
                ViewTreeOwnerRegistry.set(decorView, activity);
            }

            activity.setContentView(composeView2, WRAP_CONTENT_PARAMS);
        }
    }
}
