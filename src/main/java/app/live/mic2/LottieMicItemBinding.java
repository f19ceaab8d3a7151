/*
 * Abstract binding for an item whose root is a Lottie animation view; it holds the user info, and
 * LottieMicItemBindingImpl supplies the setters.
 */
package app.live.mic2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;

public abstract class LottieMicItemBinding extends androidx.databinding.ViewDataBinding {

    public final LottieAnimationView rootView;
    public LiveMicUserInfo userInfo;

    public LottieMicItemBinding(Object _bindingComponent, View _root, LottieAnimationView rootView) {
        // One observable slot, which the implementation fills with the user info.
        super(_bindingComponent, _root, 1);
        this.rootView = rootView;
    }

    public abstract void setUserInfo(LiveMicUserInfo userInfo);

    public abstract void setSeatIndex(Integer seatIndex);

    public abstract void setMicStatus(TabAdapterBase micStatus);

}
