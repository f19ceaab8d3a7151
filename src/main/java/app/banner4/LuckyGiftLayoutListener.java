/*
 * Waits for the next layout change of the view it is added to, then shows the LuckyGiftCmd in the
 * owner's luckyGiftView with isFromSelf() and the room's live id.
 */
package app.banner4;

import android.view.View;

import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.view.LuckyGiftFloatAnimView;

import app.live.notice.LuckyGiftCmd;

public final class LuckyGiftLayoutListener implements View.OnLayoutChangeListener {
    public final GiftFloatManager owner;
    public final Object data;
    public LuckyGiftLayoutListener(GiftFloatManager owner, Object data) { this.owner = owner; this.data = data; }
    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        // Removed before anything else, so it fires once and later layouts do not show the gift
        // again.
        v.removeOnLayoutChangeListener(this);
        GiftFloatManager mgr = this.owner;
        LuckyGiftFloatAnimView luckyGiftView = mgr.luckyGiftView;
        LuckyGiftCmd gift = (LuckyGiftCmd) this.data;
        boolean fromSelf = mgr.isFromSelf();
        BaseRoomParams roomParams = mgr.roomParams;
        String liveId = roomParams == null ? null : roomParams.getLiveId();
        // A missing roomParams or live id falls back to a fixed string, so showGift never gets
        // null.
        String safeLiveId = liveId != null ? liveId : StringDecoder.StringDecoder.decode("");
        luckyGiftView.showGift(gift, fromSelf, safeLiveId);
    }
}
