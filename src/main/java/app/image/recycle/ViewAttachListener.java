/*
 * Reacts to image views entering and leaving a window while ImageRecycler.enabled is true, and
 * ignores all other views. On detach, ImageRecycler.trimLevel decides whether the view is recycled
 * at once, queued in pendingViews or left alone. On attach, the view goes to recoverView and its
 * queue entry, if any, is removed so a later recycleAllPending skips it. Exceptions are logged,
 * not thrown back to the view system.
 */
package app.image.recycle;

import StringDecoder.StringDecoder;

import app.memory.MemoryCallbacks;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAttachListener
    implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        try {
            if (Boolean.valueOf(ImageRecycler.enabled).booleanValue()) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    ImageRecycler.recoverView(imageView);
                    ArrayList arrayList = ImageRecycler.pendingViews;
                    if (!arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Reference next = (WeakReference) it.next();
                            // Only the first matching entry is removed, and breaking right after
                            // the removal keeps the iterator from touching the changed list.
                            if (next.get() == imageView) {
                                ImageRecycler.pendingViews.remove(next);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(ImageRecycler.logTag, StringDecoder.decode("otWetinhwAdwoc:oeeiaT ,dVn") + e.getMessage(), e);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        try {
            if (Boolean.valueOf(ImageRecycler.enabled).booleanValue()) {
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    // Example: at level 1 with lowMemory true the view is recycled now; with it
                    // false, or at level 2, a weak reference is queued instead.
                    int i = ImageRecycler.trimLevel;
                    if (i == 3) {
                        ImageRecycler.recycleView(imageView);
                    } else if (i == 1 || i == 2) {
                        if (MemoryCallbacks.lowMemory && ImageRecycler.trimLevel == 1) {
                            ImageRecycler.recycleView(imageView);
                        } else {
                            ImageRecycler.pendingViews.add(new WeakReference(imageView));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(ImageRecycler.logTag, StringDecoder.decode("oto,wFwDm:hoadcerenni ideVWe") + e.getMessage(), e);
        }
    }
}
