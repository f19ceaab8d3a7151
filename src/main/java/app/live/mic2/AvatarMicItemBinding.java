/*
 * Abstract data binding for an avatar mic item. It holds the avatar view along with the user info
 * and mic status values, and leaves the three setters to a concrete binding.
 */
package app.live.mic2;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;

public abstract class AvatarMicItemBinding extends androidx.databinding.ViewDataBinding {

    public final AvatarImageView avatarView;
    public LiveMicUserInfo userInfo;
    public TabAdapterBase micStatus;

    public AvatarMicItemBinding(Object _bindingComponent, View _root, AvatarImageView avatarView) {
        // Reserves one observable local-field slot in the base binding.
        super(_bindingComponent, _root, 1);
        this.avatarView = avatarView;
    }

    public abstract void setUserInfo(LiveMicUserInfo userInfo);

    public abstract void setSeatIndex(Integer seatIndex);

    public abstract void setMicStatus(TabAdapterBase micStatus);

}
