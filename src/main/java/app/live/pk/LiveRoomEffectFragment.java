/*
 * Plays a PK match-up animation that puts the room's own anchor and the PK anchor side by side.
 * bindView gets the AnchorViewModel shared through the host, finds the AnimEffectView and tries
 * the effect once from values already held. onRoomInfoUpdated writes a new PK anchor's nickname
 * and avatar into that view model and replays the effect. A failure notification with code 8205,
 * delivered on the main thread, replays it from the view model. showEffect reads animView, so
 * bindView must run before any other path reaches it.
 */
package app.live.pk;

import StringDecoder.StringDecoder;

import StringUtils.StringSplitter;

import app.text.LogChain;

import app.banner3.AnchorViewModel;

import app.core4.DensityUtils;

import app.core.Logger;

import app.event2.BindEventBus;

import app.liveroom.model.NotificationCmdFailure;

import app.live.base.RoomPresenter;

import org.greenrobot.eventbus.Subscribe;

import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.data.RoomAnchorInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public final class LiveRoomEffectFragment extends RoomPresenter {

    public AnchorViewModel anchorViewModel;

    public AnimEffectView animView;

    /**
     * Returns without playing when the nickname is null or blank; otherwise fills four slots in
     * order: own anchor image, own anchor text, PK anchor image, PK anchor text.
     */
    public final void showEffect(String nickname, String avatarUrl) {
        String tag = StringDecoder.decode("RaoPnoomrtrlCtteSKlro");
        // Logging happens before the blank check, so null and blank calls are logged too.
        LogChain.appendAndLog("ptroaiAeAt=mhteygScnmratnaraN l", new StringBuilder(), nickname, null, tag);
        if (nickname != null && !StringSplitter.isBlank(nickname)) {
            // One paint serves both text slots: flag 1 is Paint.ANTI_ALIAS_FLAG, color -1 is
            // opaque white (0xFFFFFFFF), and the size is 11 converted through DensityUtils.toPx.
            TextPaint paint = new TextPaint(1);
            paint.setColor(-1);
            paint.setTextSize(DensityUtils.toPx(getContext(), 11.0F));
            AnimEffectView view = animView;
            // The key is the decimal text of the asset name's hashCode, so the same asset name
            // always yields the same key; the path is that name with a prefix added.
            String animKey = String.valueOf(StringDecoder.decode("smmsao.n_akt_rpgo/vatvar_gsi").hashCode());
            String animPath = AnimEffectView.PathUtils.withPrefix(StringDecoder.decode("smmsao.n_akt_rpgo/vatvar_gsi"));
            AnimEffectView.ImageSource[] sources = new AnimEffectView.ImageSource[4];
            String anchorImageKey = StringDecoder.decode("t1oxnaugi");
            BaseRoomParams params = roomParams;
            RoomAnchorInfo anchorInfo;
            String anchorAvatar;
            // Either roomParams or its anchor info may be null; both cases leave no avatar, and
            // the decoded fallback string is used instead.
            if (params != null && (anchorInfo = params.getAnchorInfo()) != null) {
                anchorAvatar = anchorInfo.getAvatarUrl();
            } else {
                anchorAvatar = null;
            }
            sources[0] = AnimEffectView.ImageSource.create(anchorImageKey, anchorAvatar == null ? StringDecoder.decode("") : anchorAvatar);
            String anchorTextKey = StringDecoder.decode("ttx1e");
            String anchorName = null;
            BaseRoomParams currentParams = roomParams;
            if (currentParams != null) {
                RoomAnchorInfo currentAnchor = currentParams.getAnchorInfo();
                if (currentAnchor != null) {
                    anchorName = currentAnchor.getNickname();
                }
            }
            String anchorText = anchorName == null ? StringDecoder.decode("") : anchorName;
            Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
            sources[1] = new AnimEffectView.TextItem(anchorTextKey, anchorText, paint, alignment, 1);
            sources[2] = AnimEffectView.ImageSource.create(StringDecoder.decode("t2oxnaugi"), avatarUrl == null ? StringDecoder.decode("") : avatarUrl);
            String rivalTextKey = StringDecoder.decode("ttx2e");
            // The nickname argument goes in unchanged; the check above guarantees it is non-null
            // and non-blank here.
            sources[3] = new AnimEffectView.TextItem(rivalTextKey, nickname, paint, alignment, 1);
            view.loadAnimation(1, animKey, animPath, true, sources);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPKRoomEvent(NotificationCmdFailure event) {
        // Only code 8205 triggers a replay; any other failure code is ignored.
        if (event.getCode() == 8205) {
            Logger.log(StringDecoder.decode("RaoPnoomrtrlCtteSKlro"), StringDecoder.decode("E_UG__APCNT_MSAISTVSEANHCECK"));
            String nickname = anchorViewModel.getNickname();
            this.showEffect(nickname, anchorViewModel.getAvatarUrl());
        }

    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo info) {
        // Runs only for a PK live in a room isSameRoom rejects. Null values are not written into
        // the view model, but showEffect still receives the raw values and its blank check stops a
        // null nickname.
        if (!this.isSameRoom() && info.isPkLive()) {
            String nickname = info.getPkAnchorNickname();
            if (nickname != null) {
                anchorViewModel.nickname.p3(nickname);
            }

            String avatarUrl = info.getPkAnchorAvatarUrl();
            if (avatarUrl != null) {
                anchorViewModel.avatarUrl.p3(avatarUrl);
            }

            this.showEffect(info.getPkAnchorNickname(), info.getPkAnchorAvatarUrl());
        }

    }

    @Override
    public final void bindView(View view) {
        // ViewModelProvider returns the same AnchorViewModel instance for the same host, so values
        // written elsewhere through that host are seen here.
        this.anchorViewModel = new ViewModelProvider(this.host).get(AnchorViewModel.class);
        // Assigned before the showEffect call below, which uses animView without a null check.
        this.animView = (AnimEffectView) view.findViewById(com.prirerex.lite.vibe.app.R.id.ova);
        this.animView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String nickname = anchorViewModel.getNickname();
        // If the view model has no non-blank nickname yet, showEffect returns without playing
        // anything.
        this.showEffect(nickname, anchorViewModel.getAvatarUrl());
    }

    public LiveRoomEffectFragment(View view, LifecycleOwner owner) {
        super(view, owner);
    }

}
