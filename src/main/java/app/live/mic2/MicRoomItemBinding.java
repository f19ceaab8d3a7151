/*
 * Abstract data-binding base for a mic room item. It holds the item's layout views and two
 * included child bindings, one for the avatar and one for the Lottie animation. It also keeps the
 * level, source and user info variables. The count 3 given to ViewDataBinding reserves three
 * observable slots.
 */
package app.live.mic2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;

public abstract class MicRoomItemBinding extends ViewDataBinding {

    public final AvatarMicItemBinding avatarBinding;

    public final LottieMicItemBinding lottieBinding;

    public final AnimEffectView effectView;

    public final ImageView imageView;

    public final TextView nameView;

    public final ConstraintLayout rootLayout;

    public Integer level;

    public TabAdapterBase source;

    public LiveMicUserInfo userInfo;

    public MicRoomItemBinding(Object dataBindingComponent, View root, ConstraintLayout rootLayout, AvatarMicItemBinding avatarBinding, ImageView imageView, LottieMicItemBinding lottieBinding, AnimEffectView effectView, TextView nameView) {
        super(dataBindingComponent, root, 3);
        this.rootLayout = rootLayout;
        this.avatarBinding = avatarBinding;
        this.imageView = imageView;
        this.lottieBinding = lottieBinding;
        this.effectView = effectView;
        this.nameView = nameView;
        // Dereferences both child bindings, so the constructor throws a NullPointerException if
        // either one is null.
        AvatarImageView avatarImageView = avatarBinding.avatarView;
        LottieAnimationView lottieAnimationView = lottieBinding.rootView;
    }
}
