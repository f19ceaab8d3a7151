/*
 * A lighter room fragment with its own layout that hosts only PK-related components. onLayoutReady
 * builds the effect, rank, PK, seat and mask components on the root view, and room info updates
 * are only logged. bindViews and findViews are empty, because each component receives the root
 * view directly.
 */
package app.live.room5;

import android.util.Log;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import StringDecoder.StringDecoder;
import app.live.pk.LiveRoomEffectFragment;
import app.live.pk.PKFragment;
import app.live.pk.PkMaskPresenter;
import app.live.pk.PkRankPanel;
import app.live.pk.PkSeatHolder;
import roombase.BaseRoomFragment;

public final class LiveRoomLiteFragment extends BaseRoomFragment {
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    @Override
    public final void bindViews() {
    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo info) {
        Log.d(StringDecoder.decode("RdnotFmmrMKegooaPe"), StringDecoder.decode("ofdn=CoghImonRnaoe") + info);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_live_room_lite;
    }

    @Override
    public final void onLayoutReady() {
        new LiveRoomEffectFragment(rootView, this);
        new PkRankPanel(rootView, this);
        new PKFragment(rootView, this);
        new PkSeatHolder(rootView, this);
        // Only the mask presenter gets an explicit attach call; the others are only constructed.
        new PkMaskPresenter(rootView, this).attach();
    }

    @Override
    public final void findViews() {
    }
}
