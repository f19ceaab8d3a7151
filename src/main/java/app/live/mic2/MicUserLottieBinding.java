/*
 * Abstract data-binding base for a single Lottie animation view tied to mic user info through one
 * observable slot. MicVolumeLottieBinding implements its setters and drives the animation from
 * volume and mic state.
 */
package app.live.mic2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;

public abstract class MicUserLottieBinding extends ViewDataBinding {

    public final LottieAnimationView lottieView;

    public LiveMicUserInfo userInfo;

    public MicUserLottieBinding(Object dataBindingComponent, View root, LottieAnimationView lottieView) {
        super(dataBindingComponent, root, 1);
        this.lottieView = lottieView;
    }

    public abstract void setSource(TabAdapterBase source);

    public abstract void setUserInfo(LiveMicUserInfo userInfo);

    public abstract void setLevel(Integer level);
}
