/*
 * Binds one mic seat in the speaking-animation layout, with the same setter, dirty-bit and
 * executeBindings flow as the gift-style seat. Here the user info sits in slot 2, with
 * whole-object bit 0x4. Its property ids map to bits 0x40 through 0x4000, and invalidateAll uses
 * 0x8000. In place of a reward listener and income label, this seat drives the speaking animation
 * from the sound status and volume info. It styles the name text through updateOwnerLabel.
 */
package app.live.mic2;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import io.agora.rtc2.IRtcEngineEventHandler;

import app.adapter.MicUserClickAction;
import app.adapter.TabAdapterBase;
import app.avatar.GiftEffectHelper;
import app.image4.ViewClickHolder;
import app.live.model2.EmojiInfo;
import app.live.model2.UserAvatarInfo2;

public final class LiveMicSeatLottieBinding extends LiveMicSeatBindingBase {

    /**
     * Pending-change bits; every access in this class is inside synchronized(this).
     */
    public long dirtyFlags;

    public LiveMicSeatLottieBinding(Object _bindingComponent, View root, ConstraintLayout rootLayout, AvatarImageView avatarView, MicImageBinding micItemBinding, LottieAnimationView speakingAnimView, AnimEffectView effectView, MicSourceBinding giftItemBinding, TextView nameText, MicLabelBinding badgeBinding) {
        super(_bindingComponent, root, rootLayout, avatarView, micItemBinding, speakingAnimView, effectView, giftItemBinding, nameText, badgeBinding);
    }
    /**
     * Three layouts included under root index 0 at view indexes 5, 6 and 7, used when the child
     * bindings are created.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeBindings = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    static {
        includeBindings.layouts[0] = new String[]{StringDecoder.decode("eii_a5adim8tta9r_t6nm_c_9ce3m0e4s_l_eucltxsl6"),StringDecoder.decode("eii_a7rums1aes_5lc1tt_2dt8el_acetl_81i_m8cn4mx"),StringDecoder.decode("eii_a2adim1tta7r_t1nm_c_3ce6m9e1s_l_eucltxsl3")};
        includeBindings.indexes[0] = new int[]{5,6,7};
        includeBindings.layoutIds[0] = new int[]{R.layout.ggq,R.layout.ggk,R.layout.ggx};
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the label child, 1 the source child, 2 the user info and 3 the image child.
        // Only the user info maps single property ids.
        switch(localFieldId) {
            case 0:
            MicLabelBinding micLabelField = (MicLabelBinding) object;
            return flagAvatarField(fieldId);
            case 1:
            MicSourceBinding micSourceField = (MicSourceBinding) object;
            return flagLottieField(fieldId);
            case 2:
            LiveMicUserInfo userInfoField = (LiveMicUserInfo) object;
            return flagUserInfoField(fieldId);
            case 3:
            MicImageBinding micImageField = (MicImageBinding) object;
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the owner on to each included child so they share this seat's lifecycle.
        super.setLifecycleOwner(owner);
        MicImageBinding micImageBinding = (MicImageBinding) micItemBinding;
        micImageBinding.setLifecycleOwner(owner);
        MicLabelBinding micLabelBinding = (MicLabelBinding) badgeBinding;
        micLabelBinding.setLifecycleOwner(owner);
        MicSourceBinding micSourceBinding = (MicSourceBinding) giftItemBinding;
        micSourceBinding.setLifecycleOwner(owner);
    }

    /**
     * Property id 8 sets 0x80, which matches 0xbe84, 0xffd4, 0xc084, 0x81d4 and 0x9084. One change
     * to it therefore reruns bindAvatarState, updateSpeakingAnimation, bindEffectView and
     * updateOwnerLabel. Ids not listed return false.
     */
    public final boolean flagUserInfoField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized(this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized(this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized(this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        if (fieldId == 7) {
            synchronized(this) {
                dirtyFlags |= 0x200;
            }
            return true;
        }
        if (fieldId == 3) {
            synchronized(this) {
                dirtyFlags |= 0x400;
            }
            return true;
        }
        if (fieldId == 5) {
            synchronized(this) {
                dirtyFlags |= 0x800;
            }
            return true;
        }
        if (fieldId == 10) {
            synchronized(this) {
                dirtyFlags |= 0x1000;
            }
            return true;
        }
        if (fieldId == 15) {
            synchronized(this) {
                dirtyFlags |= 0x2000;
            }
            return true;
        }
        if (fieldId == 2) {
            synchronized(this) {
                dirtyFlags |= 0x4000;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 1, the source child; whole-object change only, bit 0x2.
     */
    public final boolean flagLottieField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 0, the label child; whole-object change only, bit 0x1.
     */
    public final boolean flagAvatarField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            LiveMicUserInfo info = (LiveMicUserInfo) variable;
            updateRegistration(2, info);
            this.userInfo = info;
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else if (9 == variableId) {
            setSeatIndex((Integer) variable);
        }
        else if (1 == variableId) {
            setMicStatus((TabAdapterBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in 0xffd4 and 0x81d4 as well as 0x8010. A new index therefore also rereads mic
     * status, sound status and volume and reruns updateSpeakingAnimation, on top of the children's
     * setLevel.
     */
    public final void setSeatIndex(Integer seatIndex) {
        this.seatIndex = seatIndex;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    /**
     * Bit 0x20 rebuilds the avatar click listener (0x8024) and forwards the status to all three
     * children (0x8020).
     */
    public final void setMicStatus(TabAdapterBase micStatus) {
        this.micStatus = micStatus;
        synchronized(this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copy and clear under the lock so changes arriving during this pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveMicUserInfo userInfo = this.userInfo;
        Integer seatIndex = this.seatIndex;
        TabAdapterBase micStatus = this.micStatus;
        String nameTextUserInfoGetMicStatus = null;
        int levelTextUserInfoGetMicId = 0;
        ViewClickHolder levelTextMicStatusAvatarListener = null;
        EmojiInfo userInfoGetBigEmojiInfo = null;
        String userInfoGetUid = null;
        UserAvatarInfo2 levelTextUserInfoGetMicSeatUserInfo = null;
        String levelTextUserInfoGetUType = null;
        int levelTextUserInfoGetDisplayLevel = 0;
        IRtcEngineEventHandler.AudioVolumeInfo userInfoGetVolumeInfo = null;
        String userInfoGetSoundStatus = null;
        String nameTextUserInfoGetRole = null;
        // Avatar fields are read under 0xbe84 and uid and emoji under 0xc084. The mic status
        // string is read under 0xffd4, which contains every bit of each later mask that uses it.
        if ((dirtyFlags & 0xfff4L) != 0) {
            if ((dirtyFlags & 0xbe84L) != 0) {
                if (userInfo != null) {
                    levelTextUserInfoGetMicId = userInfo.getMicId();
                    nameTextUserInfoGetRole = userInfo.getRole();
                    levelTextUserInfoGetDisplayLevel = userInfo.getDisplayLevel();
                    levelTextUserInfoGetMicSeatUserInfo = userInfo.getMicSeatUserInfo();
                    levelTextUserInfoGetUType = userInfo.getUType();
                }
            }
            if ((dirtyFlags & 0xffd4L) != 0) {
                if (userInfo != null) {
                    nameTextUserInfoGetMicStatus = userInfo.getMicStatus();
                }
            }
            if ((dirtyFlags & 0xc084L) != 0) {
                if (userInfo != null) {
                    userInfoGetUid = userInfo.getUid();
                    userInfoGetBigEmojiInfo = userInfo.getBigEmojiInfo();
                }
            }
            // Example: property id 17 sets only 0x100, which passes 0xffd4 and 0x81d4 but not
            // 0xbe84 or 0xc084. A volume update therefore refreshes just the speaking animation.
            if ((dirtyFlags & 0x81d4L) != 0) {
                if (userInfo != null) {
                    userInfoGetVolumeInfo = userInfo.getVolumeInfo();
                    userInfoGetSoundStatus = userInfo.getSoundStatus();
                }
            }
        }

        // The listener captures mic status and user info; it stays null when micStatus is null.
        if ((dirtyFlags & 0x8024L) != 0) {
            if (micStatus != null) {
                levelTextMicStatusAvatarListener = new ViewClickHolder(new MicUserClickAction(micStatus, userInfo));
            }
        }

        if ((dirtyFlags & 0x8024L) != 0) {
            GiftEffectHelper.bindBackground(this.avatarView, levelTextMicStatusAvatarListener);
        }
        if ((dirtyFlags & 0xbe84L) != 0) {
            GiftEffectHelper.bindAvatarState(this.avatarView, levelTextUserInfoGetMicId, levelTextUserInfoGetMicSeatUserInfo, nameTextUserInfoGetMicStatus, nameTextUserInfoGetRole, levelTextUserInfoGetDisplayLevel, levelTextUserInfoGetUType);
        }

        if ((dirtyFlags & 0x8020L) != 0) {

            ((MicImageBinding) this.micItemBinding).setSource(micStatus);

            ((MicSourceBinding) this.giftItemBinding).setSource(micStatus);

            ((MicLabelBinding) this.badgeBinding).setSource(micStatus);

        }

        if ((dirtyFlags & 0x8004L) != 0) {

            ((MicImageBinding) this.micItemBinding).setUserInfo(userInfo);

            ((MicSourceBinding) this.giftItemBinding).setUserInfo(userInfo);

            ((MicLabelBinding) this.badgeBinding).setUserInfo(userInfo);

        }

        // All three children receive the seat index through setLevel.
        if ((dirtyFlags & 0x8010L) != 0) {
            ((MicImageBinding) this.micItemBinding).setLevel(seatIndex);

            ((MicSourceBinding) this.giftItemBinding).setLevel(seatIndex);

            ((MicLabelBinding) this.badgeBinding).setLevel(seatIndex);

        }
        // Uses the animation view passed to the second base constructor directly, not a child's
        // view.
        if ((dirtyFlags & 0x81d4L) != 0) {
           GiftEffectHelper.updateSpeakingAnimation(this.speakingAnimView, userInfoGetSoundStatus, userInfoGetVolumeInfo, nameTextUserInfoGetMicStatus);
        }
        if ((dirtyFlags & 0xc084L) != 0) {
            GiftEffectHelper.bindEffectView(this.effectView, nameTextUserInfoGetMicStatus, userInfoGetBigEmojiInfo, userInfoGetUid);
        }
        // Runs on a new user info or on property ids 10 and 8 (bits 0x1000 and 0x80); the role was
        // read under 0xbe84, which covers those bits.
        if ((dirtyFlags & 0x9084L) != 0) {
            GiftEffectHelper.updateOwnerLabel(this.nameText, nameTextUserInfoGetRole, nameTextUserInfoGetMicStatus);
        }

        ((MicImageBinding) this.micItemBinding).executePendingBindings();
        ((MicLabelBinding) this.badgeBinding).executePendingBindings();
        ((MicSourceBinding) this.giftItemBinding).executePendingBindings();

    }
    /**
     * Reports pending work if this seat or any included child has unapplied changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (((MicImageBinding) this.micItemBinding).hasPendingBindings()) {
            return true;
        }
        if (((MicLabelBinding) this.badgeBinding).hasPendingBindings()) {
            return true;
        }
        if (((MicSourceBinding) this.giftItemBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every mask in executeBindings contains 0x8000, so assigning it forces a full rebind on the
     * next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8000;
        }
        ((MicImageBinding) this.micItemBinding).invalidateAll();
        ((MicLabelBinding) this.badgeBinding).invalidateAll();
        ((MicSourceBinding) this.giftItemBinding).invalidateAll();
        requestRebind();
    }
}
