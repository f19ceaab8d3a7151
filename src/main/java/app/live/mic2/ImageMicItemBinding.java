/*
 * Abstract data binding for an image mic item that holds the image view and user info;
 * LiveMicSeatGiftBinding drives it through these three setters from its own executeBindings.
 */
package app.live.mic2;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;

public abstract class ImageMicItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;
    public LiveMicUserInfo userInfo;

    public ImageMicItemBinding(Object _bindingComponent, View _root, ImageView imageView) {
        // One observable local-field slot.
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
    }

    public abstract void setUserInfo(LiveMicUserInfo userInfo);

    public abstract void setSeatIndex(Integer seatIndex);

    public abstract void setMicStatus(TabAdapterBase micStatus);

}
