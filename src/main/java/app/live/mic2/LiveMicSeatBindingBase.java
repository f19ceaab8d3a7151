/*
 * Shared base for the two mic seat bindings, holding the seat's views, its three included child
 * bindings, and the user info, seat index and mic status that subclass setters store. Each
 * constructor matches one seat layout. The first takes a separate level text and takes the
 * speaking animation from the included Lottie child. The second takes the animation view directly
 * and takes the level text from the included source child. Both reserve four observable local
 * fields, matching the four slots each subclass's onFieldChange handles.
 */
package app.live.mic2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;

public abstract class LiveMicSeatBindingBase extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AvatarImageView avatarView;
    /**
     * Typed as the generic binding so either layout's child fits; subclasses cast these back to
     * their concrete child type before every call.
     */
    public final androidx.databinding.ViewDataBinding micItemBinding;
    public final androidx.databinding.ViewDataBinding giftItemBinding;
    public final AnimEffectView effectView;
    public final TextView nameText;
    public final androidx.databinding.ViewDataBinding badgeBinding;
    public final TextView levelText;
    public final LottieAnimationView speakingAnimView;
    public LiveMicUserInfo userInfo;
    public Integer seatIndex;
    public TabAdapterBase micStatus;

    public LiveMicSeatBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AvatarImageView avatarView, ImageMicItemBinding micItemBinding, MicUserLottieBinding giftItemBinding, AnimEffectView effectView, TextView nameText, MicUserTextBinding badgeBinding, TextView levelText) {
        // Four slots: in both subclasses three hold the included children and one holds the user
        // info.
        super(_bindingComponent, _root, 4);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.micItemBinding = micItemBinding;
        this.giftItemBinding = giftItemBinding;
        this.effectView = effectView;
        this.nameText = nameText;
        this.badgeBinding = badgeBinding;
        this.levelText = levelText;
        ImageView micImage = micItemBinding.imageView;
        // In this layout the speaking animation sits inside the included Lottie child, so the
        // field aliases that child's view.
        this.speakingAnimView = giftItemBinding.lottieView;
        TextView badgeText = badgeBinding.textView;
    }

    public LiveMicSeatBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AvatarImageView avatarView, MicImageBinding micItemBinding, LottieAnimationView speakingAnimView, AnimEffectView effectView, MicSourceBinding giftItemBinding, TextView nameText, MicLabelBinding badgeBinding) {
        super(_bindingComponent, _root, 4);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.micItemBinding = micItemBinding;
        this.speakingAnimView = speakingAnimView;
        this.effectView = effectView;
        this.giftItemBinding = giftItemBinding;
        this.nameText = nameText;
        this.badgeBinding = badgeBinding;
        ImageView micImage = micItemBinding.imageView;
        // Here the level text is the included source child's text view rather than a view of the
        // seat layout itself.
        this.levelText = giftItemBinding.textView;
        TextView badgeText = badgeBinding.textView;
    }

}
