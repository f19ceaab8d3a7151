/*
 * Observer that turns each list of AnchorPunishTip values into pages of the fragment's
 * ViewFlipper. It clears the flipper, inflates one page per tip showing the avatar image and
 * message text, and starts flipping. It then launches PhotoWallFragment3.DelayedRefreshCoroutine
 * with the same list in the fragment's lifecycle scope. A null value does nothing.
 */
package app.photowall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.Observer;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorPunishTip;

import coroutines.CoroutineLauncher;
import app.image5.ImageLoader;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Iterator;

public final class PunishTipObserver implements Observer {

    public final PhotoWallFragment3 fragment;

    public PunishTipObserver(PhotoWallFragment3 photoWallFragment3) {
        this.fragment = photoWallFragment3;
    }

    @Override
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        if (arrayList != null) {
            PhotoWallFragment3 photoWallFragment3 = this.fragment;
            ViewFlipper viewFlipper = photoWallFragment3.viewFlipper;
            if (viewFlipper != null) {
                // Old pages are removed first, so each new list replaces the shown tips instead of
                // adding to them; an empty list leaves no pages, and startFlipping is still
                // called.
                viewFlipper.removeAllViews();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    AnchorPunishTip anchorPunishTip = (AnchorPunishTip) it.next();

                    View inflate = photoWallFragment3.getLayoutInflater().inflate(R.layout.sdo, (ViewGroup) null);
                    viewFlipper.addView(inflate);
                    viewFlipper.setAutoStart(true);

                    ImageView imageView = (ImageView) inflate.findViewById(R.id.ivAvatar);
                    TextView textView = (TextView) inflate.findViewById(R.id.hkk);
                    // The image view, text view and context are each null-checked, so a page whose
                    // layout lacks one view is still added and its other view still filled.
                    if (imageView != null) {
                        Context context = viewFlipper.getContext();
                        if (context != null) {
                            Lazy imageLoader = ImageLoader.lazyInstance;
                            ImageLoader.loadWithPlaceholder(context, imageView, anchorPunishTip.getAvatar(), 0.0f, 0, 0, false, false, 248);
                        }
                    }
                    if (textView != null) {
                        textView.setText(anchorPunishTip.getMsg());
                    }
                }
                viewFlipper.startFlipping();
            }
            // Launched even when the flipper is null, so the coroutine starts for every non-null
            // list; it is tied to the fragment's lifecycle scope.
            CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(photoWallFragment3.getLifecycle()), null, null, new PhotoWallFragment3.DelayedRefreshCoroutine(arrayList, photoWallFragment3, null), 3);
        } else {
            int i = PhotoWallFragment3.NO_POSITION;
        }
    }
}
