/*
 * Abstract data-binding base for an item that holds one image view and the mic user info. The
 * count 1 passed to ViewDataBinding reserves a single observable slot, and subclasses supply the
 * source, user info and level setters.
 */
package app.live.mic2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;

public abstract class MicImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public LiveMicUserInfo userInfo;

    public MicImageBinding(Object dataBindingComponent, View root, ImageView imageView) {
        super(dataBindingComponent, root, 1);
        this.imageView = imageView;
    }

    public abstract void setSource(TabAdapterBase source);

    public abstract void setUserInfo(LiveMicUserInfo userInfo);

    public abstract void setLevel(Integer level);
}
