package app.contacts.list;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.calltask.ListType;
import app.serialize.AppHelper;

/**
 * SwipeCardAdapter's avatar click: opens the card's user the way the sibling UserGridAdapter's avatar,
 * nickname, address and backdrop clicks do (launchTask with ListType.FakeMatch), throttled for 600 ms.
 * The card's nickname, address and backdrop clicks (NicknameClickListener, UserRelationType,
 * RoomOverlayHost) are this same click on their own view.
 */
public class AvatarClickListener implements View.OnClickListener {
    public final View view;
    public final SwipeCardAdapter.CardViewHolder holder;
    public final SwipeCardAdapter adapter;

    public AvatarClickListener(View view, SwipeCardAdapter.CardViewHolder holder, SwipeCardAdapter adapter) {
        this.view = view;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);
        // The root carries the bound user (onBindView tags it); an unbound card opens nothing.
        Object tag = holder.root.getTag();
        if (tag instanceof UserInfo) {
            AppHelper.launchTask(adapter.context, ((UserInfo) tag).getUid(), ListType.FakeMatch, null, null, null, 56);
        }
        view.postDelayed(() -> view.setClickable(true), 600L);
    }
}
