/*
 * Click listener that serves two kinds of views, chosen by an integer kind. Kind 0 reports a fans
 * rank header user's uid to the header's item listener. Any other kind sends a marquee view's
 * subtitle to a callback held in the payload.
 */
package app.banner4;

import android.view.View;

import com.prirerex.lite.vibe.app.live.view.FansRankHeaderView;
import com.prirerex.lite.vibe.app.live.view.VerticalMarqueeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.live.model2.UserDetail;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Decides how target and payload are cast in onClick. A mismatched pair throws
     * ClassCastException on click.
     */
    public final int kind;
    /**
     * A UserDetail for kind 0, otherwise a Function1 that takes a String.
     */
    public final Object payload;
    public final View target;

    public ClickHandler(View target, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        View targetView = this.target;
        Object data = this.payload;
        // kind 0: fans rank header entry; otherwise: marquee click callback
        switch (kind) {
            case 0:
                UserDetail userDetail = (UserDetail) data;
                FansRankHeaderView headerView = (FansRankHeaderView) targetView;
                // A null uid or a missing header listener ends the click silently without
                // reporting anything.
                String uid = userDetail.getUid();
                if (uid != null) {
                    Function1<String, Unit> listener = headerView.getOnHeaderItemClickListener();

                    if (listener != null) {
                        listener.invoke(uid);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((Function1<? super String, Unit>) data).invoke(((VerticalMarqueeView) targetView).subtitle);
                return;
        }
    }
}
