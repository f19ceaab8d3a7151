/*
 * Frees the drawables of image views that Glide has loaded when memory runs short, and flags those
 * views as recycled. All state is static and shared: weak lists of registered groups and of
 * detached image views waiting to be recycled, a trim level, enable switches and a counter.
 * addGroup and removeGroup register and forget groups, posting ViewTagSetTask (under low memory)
 * or ViewTagResetTask to the main handler to flag and recycle, or unflag and recover, a whole view
 * tree. ViewAttachListener fills pendingViews on detach, and onTrimMemory drains it at certain
 * levels through recycleAllPending. Only views tagged with a LoadedImageTag are ever recycled.
 */
package app.image.recycle;

import StringDecoder.StringDecoder;

import app.memory.MemoryCallbacks;

import attribution.Helpers;

import GlideHelpers.ViewRequests;

import com.bumptech.glide.RequestManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageRecycler {
    public static ViewAttachListener attachListener;

    /**
     * Checked by ViewAttachListener; while false, attach and detach events are ignored.
     */
    public static boolean enabled = false;

    /**
     * While false, addGroup and removeGroup return at once.
     */
    public static boolean initialized = false;

    /**
     * Weak references, so being listed here never keeps a group alive; not final because pruning
     * swaps in a new list.
     */
    public static ArrayList<WeakReference<ViewGroup>> pendingGroups = new ArrayList<>();
    /**
     * Filled by ViewAttachListener on detach; emptied by recycleAllPending, and an entry is
     * dropped when its view reattaches.
     */
    public static final ArrayList<WeakReference<ImageView>> pendingViews = new ArrayList<>();

    public static int recycledCount = 0;
    public static final String logTag = StringDecoder.decode("RtlyccUsleei");

    /**
     * Read by ViewAttachListener on detach: 3 recycles at once, 1 or 2 may defer, and the initial
     * -1 or any other value does nothing.
     */
    public static int trimLevel = -1;

    /**
     * Under low memory the group is not stored; a ViewTagSetTask is posted instead, so the tree is
     * flagged and recycled on the main thread. Synchronized with removeGroup because both change
     * pendingGroups.
     */
    public static synchronized void addGroup(ViewGroup viewGroup) {
        if (!initialized) {
            return;
        }
        if (MemoryCallbacks.isDebugEnabled()) {
            Log.d(logTag, StringDecoder.decode("odgnne:aiHPde") + viewGroup);
        }
        if (MemoryCallbacks.lowMemory) {
            ((Handler) MemoryCallbacks.mainHandler.getValue()).post(new ViewTagSetTask(viewGroup));
            return;
        }
        // An identity match means the group is already stored, so it is never added twice.
        Iterator it = pendingGroups.iterator();
        while (it.hasNext()) {
            if (((WeakReference) it.next()).get() == viewGroup) {
                return;
            }
        }
        pendingGroups.add(new WeakReference(viewGroup));
        // Drop cleared references once the list grows past 100 entries
        if (pendingGroups.size() > 100) {
            // Pruning repeats on every add while the size exceeds 100; if 150 entries are all
            // live, the copy still holds 150 and the next add prunes again.
            ArrayList arrayList = new ArrayList();
            Iterator it2 = pendingGroups.iterator();
            while (it2.hasNext()) {
                Reference reference = (WeakReference) it2.next();
                if (reference.get() != null) {
                    arrayList.add(reference);
                }
            }
            pendingGroups = arrayList;
        }
    }

    /**
     * Level 5 clears the shared low-memory flag; levels 15, 60 and 80 recycle every pending view;
     * any other level is only logged when debug is on.
     */
    public static void onTrimMemory(int i) {
        if (MemoryCallbacks.isDebugEnabled()) {
            Log.d(logTag, Helpers.appendTagged("ominyr:reMTom", new StringBuilder(), i));
        }
        if (i == 5) {
            MemoryCallbacks.lowMemory = false;
        } else if (i == 80 || i == 15 || i == 60) {
            recycleAllPending();
        }
    }

    /**
     * The ViewTagResetTask is posted before searching, so a group that addGroup handed straight to
     * a ViewTagSetTask, and never stored, is still recovered.
     */
    public static synchronized void removeGroup(ViewGroup viewGroup) {
        if (!initialized) {
            return;
        }
        if (MemoryCallbacks.isDebugEnabled()) {
            Log.d(logTag, StringDecoder.decode("ooeaPgh:nSnw") + viewGroup);
        }
        ((Handler) MemoryCallbacks.mainHandler.getValue()).post(new ViewTagResetTask(viewGroup));
        Iterator it = pendingGroups.iterator();
        while (it.hasNext()) {
            Reference reference = (WeakReference) it.next();
            if (reference.get() == viewGroup) {
                // Returning right after remove stops the iterator from advancing over a changed
                // list, which would throw ConcurrentModificationException.
                pendingGroups.remove(reference);
                return;
            }
        }
    }

    /**
     * Reads the load tag and the recycled flag that recycleView sets, logging them when debug is
     * on.
     */
    public static void recoverView(ImageView imageView) {
        Object tag = imageView.getTag(R.id.ouv);
        if (MemoryCallbacks.isDebugEnabled()) {
            Log.i(StringDecoder.decode("IyscaUeglimReletc"), "recovery data:" + tag + ", view:" + imageView);
        }
        if (tag != null && tag instanceof LoadedImageTag) {
            Object recycled = imageView.getTag(R.id.ous);
            if (recycled != null && recycled instanceof Boolean && (Boolean) recycled) {
                LoadedImageTag loadedTag = (LoadedImageTag) tag;
            }
        } else if (tag != null && tag instanceof PlaceholderImageTag) {
            PlaceholderImageTag placeholderTag = (PlaceholderImageTag) tag;
        }
    }

    /**
     * Recycles only a view that still holds a drawable and is tagged with a LoadedImageTag,
     * returning true; every other view returns false and is left untouched.
     */
    public static boolean recycleView(ImageView imageView) {
        Activity activity;
        boolean z = false;
        if (imageView.getDrawable() != null) {
            Object tag = imageView.getTag(R.id.ouv);
            if (tag != null && tag instanceof PlaceholderImageTag) {
                PlaceholderImageTag placeholderTag = (PlaceholderImageTag) tag;
            }
            if (tag != null && tag instanceof LoadedImageTag) {
                LoadedImageTag loadedTag = (LoadedImageTag) tag;
                if (MemoryCallbacks.isDebugEnabled()) {
                    Log.i(StringDecoder.decode("IyscaUeglimReletc"), "recycle data:" + tag);
                }
                // The request is cleared through the view's own manager if it has one, otherwise
                // through Glide for the activity found through context wrappers, otherwise through
                // the application context.
                RequestManager manager = ViewRequests.managerFor(imageView);
                if (manager != null) {
                    manager.clear(imageView);
                } else {
                    Context context = imageView.getContext();
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = null;
                    }
                    if (activity == null) {
                        // Unwrap context wrappers until an activity is found
                        Context context2 = imageView.getContext();
                        while (context2 instanceof ContextWrapper && !(context2 instanceof Activity)) {
                            context2 = ((ContextWrapper) context2).getBaseContext();
                        }
                        if (context2 instanceof Activity) {
                            activity = (Activity) context2;
                        } else {
                            activity = null;
                        }
                    }
                    // A destroyed activity gets no clear call, but the drawable is still dropped
                    // and the view flagged below.
                    if (activity != null) {
                        if (!activity.isDestroyed()) {
                            RequestManager activityManager = com.bumptech.glide.Glide.with(activity.getApplicationContext());
                            activityManager.clear(imageView);
                        }
                    } else {
                        Context context3 = imageView.getContext();
                        if (context3 != null) {
                            Context applicationContext = context3.getApplicationContext();
                            if (applicationContext != null) {
                                RequestManager appManager = com.bumptech.glide.Glide.with(applicationContext);
                                appManager.clear(imageView);
                            }
                        }
                    }
                }
                // Runs after whichever clear path was taken, or none, so a recycled view always
                // ends without a drawable and with the recycled flag set to TRUE.
                imageView.setImageDrawable(null);
                imageView.setTag(R.id.ous, Boolean.TRUE);
                z = true;
            } else if (MemoryCallbacks.isDebugEnabled()) {
                Log.i(StringDecoder.decode("IyscaUeglimReletc"), "recycle data:" + tag + ", return");
            }
        }
        if (z) {
            int i = recycledCount + 1;
            recycledCount = i;
            if (MemoryCallbacks.isDebugEnabled()) {
                Log.d(logTag, StringDecoder.decode("reyelc:c") + recycledCount + StringDecoder.decode(", ") + imageView.toString());
            }
        }
        return z;
    }

    /**
     * Recycles each view still reachable in pendingViews and counts the successes for the debug
     * log, then empties the list, so collected or unrecyclable entries are dropped as well.
     */
    public static void recycleAllPending() {
        ArrayList arrayList = pendingViews;
        if (!arrayList.isEmpty()) {
            if (MemoryCallbacks.isDebugEnabled()) {
                Log.d(logTag, StringDecoder.decode("rlIwehslgyceacaAeetemilcVD!"));
            }
            Iterator it = arrayList.iterator();
            int i = 0;
            while (it.hasNext()) {
                ImageView imageView = (ImageView) ((WeakReference) it.next()).get();
                if (imageView != null && recycleView(imageView)) {
                    i++;
                }
            }
            if (MemoryCallbacks.isDebugEnabled()) {
                Log.d(logTag, StringDecoder.decode("rlIwceedlg:telaymciDnshcVeAe ae") + i);
            }
            arrayList.clear();
        }
    }

    /**
     * Depth-first walk: nested groups are descended into and only image views attached to a window
     * reach recoverView; a null group is ignored.
     */
    public static void recoverViews(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt != null) {
                if (childAt instanceof ViewGroup) {
                    recoverViews((ViewGroup) childAt);
                } else if ((childAt instanceof ImageView) && childAt.isAttachedToWindow()) {
                    recoverView((ImageView) childAt);
                }
            }
        }
    }

    /**
     * Same walk as recoverViews, calling recycleView on each attached image view and ignoring its
     * result.
     */
    public static void recycleViews(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt != null) {
                if (childAt instanceof ViewGroup) {
                    recycleViews((ViewGroup) childAt);
                } else if ((childAt instanceof ImageView) && childAt.isAttachedToWindow()) {
                    recycleView((ImageView) childAt);
                }
            }
        }
    }
}
