package app.contacts.list;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import StringDecoder.StringDecoder;

/**
 * SwipeCardAdapter's animation click, in the shape of the sibling UserGridAdapter's: only the first
 * tap after a bind (tag false) plays the click animation, shows the like overlay and hands the card's
 * user to the adapter's onAction; every tap is throttled for 600 ms.
 */
public final class ShareDialogController implements View.OnClickListener {
    public final SVGAImageView view;
    public final SwipeCardAdapter.CardViewHolder holder;
    public final SwipeCardAdapter adapter;

    public ShareDialogController(SVGAImageView view, SwipeCardAdapter.CardViewHolder holder, SwipeCardAdapter adapter) {
        this.view = view;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        SVGAImageView view = this.view;
        view.setClickable(false);
        if (!Boolean.TRUE.equals(view.getTag())) {
            view.setTag(true);
            com.opensource.svgaplayer.fI.h1(adapter.svgaLoader, StringDecoder.decode("amaria_g_hakaacmt/efvtm_hsin.en"), new UserGridAdapter.SvgaPlaybackCallback(view));
            holder.likeOverlay.setVisibility(View.VISIBLE);
            Object tag = holder.root.getTag();
            if (tag instanceof UserInfo) {
                adapter.onAction.invoke(StringDecoder.decode("floowl"), (UserInfo) tag);
            }
        }
        view.postDelayed(() -> view.setClickable(true), 600L);
    }
}
