package app.contacts.list;

import android.content.Context;
import android.content.Intent;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import StringDecoder.StringDecoder;
import app.profile3.ProfileActivity;
import app.svga.PlaybackCallback;

/**
 * SwipeCardAdapter's card animation callback, as the sibling UserGridAdapter's overlay callback: when
 * the (once-played) click animation finishes, the profile screen opens for the card's user; the other
 * callbacks do nothing.
 */
public final class AlphaRequest implements PlaybackCallback {
    public final SwipeCardAdapter.CardViewHolder holder;
    public final SwipeCardAdapter adapter;

    public AlphaRequest(SwipeCardAdapter.CardViewHolder holder, SwipeCardAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onFinished() {
        Object tag = holder.root.getTag();
        if (!(tag instanceof UserInfo)) {
            return;
        }
        Context context = adapter.context;
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(StringDecoder.decode("tdagUtrie"), ((UserInfo) tag).getUid());
        context.startActivity(intent);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep() {
    }
}
