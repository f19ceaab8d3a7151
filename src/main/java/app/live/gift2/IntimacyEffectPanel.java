/*
 * Plays an intimacy score effect. bindView finds the AnimEffectView. Each LevelBonusCmd event,
 * received on the main thread, installs a listener that shows the view when the animation is ready
 * and hides it when the animation clears. It then loads an animation with a single text item
 * reading "+score". onError and onLoadStart leave visibility unchanged.
 */
package app.live.gift2;

import android.text.Layout;
import android.text.TextPaint;
import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

import app.event2.BindEventBus;
import app.live.notice.LevelBonusCmd;
import app.live.base.RoomPresenter;
import StringDecoder.StringDecoder;
import app.core4.DensityUtils;

@BindEventBus
public final class IntimacyEffectPanel extends RoomPresenter {
    public AnimEffectView effectView;

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo info) {}

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onIntimacyUpdate(LevelBonusCmd cmd) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Color -1 is opaque white, and the size is 10 dp
        // converted to pixels for the host.
        TextPaint paint = new TextPaint(1);
        paint.setColor(-1);
        paint.setTextSize(DensityUtils.dpToPx(host, 10.0F));
        AnimEffectView view = effectView;
        if (view != null) {
            // The listener is replaced on every event. It reads effectView when called back, so a
            // null view at that point is skipped.
            view.setListener(new AnimEffectView.AnimListener() {
                @Override
                public final void onClear() {
                    View view = IntimacyEffectPanel.this.effectView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }

                @Override
                public final void onError() {}

                @Override
                public final void onLoadStart() {}

                @Override
                public final void onLoadReady() {
                    View view = IntimacyEffectPanel.this.effectView;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                }
            });
        }
        AnimEffectView view1 = effectView;
        if (view1 != null) {
            // The same decoded name is passed both as is and through PathUtils.withPrefix.
            String path = StringDecoder.decode("smc_giyigtraneaa.iv_emvo_naicvss/l");
            String fullPath = AnimEffectView.PathUtils.withPrefix(StringDecoder.decode("smc_giyigtraneaa.iv_emvo_naicvss/l"));
            AnimEffectView.ImageSource[] sources = new AnimEffectView.ImageSource[1];
            String key = StringDecoder.decode("suhhiz");
            // Example: getAddScore() of 20 renders as "+20".
            String text = "+" + cmd.getAddScore();
            Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
            // The single text item is keyed by the decoded key and drawn centred with the white 10
            // dp paint; the final 1 is passed through as given.
            sources[0] = new AnimEffectView.TextItem(key, text, paint, alignment, 1);
            view1.loadAnimation(1, path, fullPath, true, sources);
        }
    }

    @Override
    public final void bindView(View view) {
        effectView = (AnimEffectView) view.findViewById(com.prirerex.lite.vibe.app.R.id.d76);
    }

    public IntimacyEffectPanel(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
}
