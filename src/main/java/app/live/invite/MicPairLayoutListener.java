/*
 * Layout listener that acts on the first layout where the view is a ViewGroup with at least one
 * child. It marks the helper as attached, shows each queued mic pair relation that maps to a pair
 * key, and then empties the queue.
 */
package app.live.invite;

import android.view.View;
import android.view.ViewGroup;

import com.prirerex.lite.vibe.app.live.data.MicPairRelation;

import java.util.ArrayList;

public final class MicPairLayoutListener implements View.OnLayoutChangeListener {
    public final MicPairLayoutHelper helper;

    public MicPairLayoutListener(MicPairLayoutHelper micPairLayoutHelper) {
        this.helper = micPairLayoutHelper;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        if (view instanceof ViewGroup) {
            MicPairLayoutHelper micPairLayoutHelper = this.helper;
            // isAttached makes this a one-time flush. Relations queued after it is set are not
            // handled by this listener.
            if (!micPairLayoutHelper.isAttached && ((ViewGroup) view).getChildCount() != 0) {
                micPairLayoutHelper.isAttached = true;
                ArrayList<MicPairRelation> arrayList = micPairLayoutHelper.pendingRelations;
                for (MicPairRelation micPairRelation : arrayList) {
                    MicPairLayoutHelper.PairKey pairKey = micPairLayoutHelper.toPairKey(micPairRelation);
                    // Relations with no pair key are skipped, but they are still removed by the
                    // clear below.
                    if (pairKey != null) {
                        micPairLayoutHelper.showPair(pairKey, micPairRelation);
                    }
                }
                // The queue is cleared after the loop, not during it, so iteration over the list
                // is never disturbed.
                arrayList.clear();
            }
        }
    }
}
