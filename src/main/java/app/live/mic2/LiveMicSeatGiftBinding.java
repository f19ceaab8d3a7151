/*
 * Binds one mic seat in the gift-style layout. Setters store the user info, seat index and mic
 * status and set dirty bits, and observed property changes on the user info set further bits.
 * executeBindings then turns the accumulated bits into calls on GiftEffectHelper and on the three
 * included children. The user info uses 0x2 for a whole-object change and 0x40 to 0x2000 for
 * single properties, the seat index and mic status use 0x10 and 0x20, and invalidateAll uses
 * 0x4000. Each call is guarded by a mask of only the bits whose values it reads, so unrelated
 * changes skip it.
 */
package app.live.mic2;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.MicRewardClickAction;
import app.adapter.MicUserClickAction;
import app.adapter.TabAdapterBase;
import app.avatar.GiftEffectHelper;
import app.image4.ViewClickHolder;
import app.live.model2.EmojiInfo;
import app.live.model2.RankEntry2;
import app.live.model2.UserAvatarInfo2;

public final class LiveMicSeatGiftBinding extends LiveMicSeatBindingBase {

    /**
     * Pending-change bits; every access in this class is inside synchronized(this).
     */
    public long dirtyFlags;

    public LiveMicSeatGiftBinding(Object _bindingComponent, View root, ConstraintLayout rootLayout, AvatarImageView avatarView, ImageMicItemBinding micItemBinding, MicUserLottieBinding giftItemBinding, AnimEffectView effectView, TextView nameText, MicUserTextBinding badgeBinding, TextView levelText) {
        super(_bindingComponent, root, rootLayout, avatarView, micItemBinding, giftItemBinding, effectView, nameText, badgeBinding, levelText);
    }
    /**
     * Lists the three layouts included under root index 0 at view indexes 5, 6 and 7, which the
     * data binding library uses when it creates the child bindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includeBindings = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    static {
        includeBindings.layouts[0] = new String[]{StringDecoder.decode("eii_4xcmt6_e_8uc5ni0daamt_rel71t_s1tc5e8"),StringDecoder.decode("eii_3xcmt2_e_0uc7ni7daamt_rel41t_s1tc8e9"),StringDecoder.decode("eii_2xcmt5_e_3uc8ni9daamt_rel71t_s9tc4e1")};
        includeBindings.indexes[0] = new int[]{5,6,7};
        includeBindings.layoutIds[0] = new int[]{R.layout.ggm,R.layout.ggr,R.layout.ggt};
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered in, and fieldId 0 means all of its
        // properties changed. Slots 0, 2 and 3 react only to fieldId 0. Slot 1, the user info,
        // also maps single property ids to bits.
        switch(localFieldId) {
            case 0:
            MicUserTextBinding micUserTextField = (MicUserTextBinding) object;
            return flagAvatarField(fieldId);
            case 1:
            LiveMicUserInfo userInfoField = (LiveMicUserInfo) object;
            return flagUserInfoField(fieldId);
            case 2:
            MicUserLottieBinding micUserLottieField = (MicUserLottieBinding) object;
            return flagLottieField(fieldId);
            case 3:
            ImageMicItemBinding imageMicItemField = (ImageMicItemBinding) object;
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
        // Included children keep their own owner, so the same owner is handed to each of them.
        super.setLifecycleOwner(owner);
        MicUserLottieBinding micUserLottieBinding = (MicUserLottieBinding) giftItemBinding;
        micUserLottieBinding.setLifecycleOwner(owner);
        MicUserTextBinding micUserTextBinding = (MicUserTextBinding) badgeBinding;
        micUserTextBinding.setLifecycleOwner(owner);
        ImageMicItemBinding imageMicItemBinding = (ImageMicItemBinding) micItemBinding;
        imageMicItemBinding.setLifecycleOwner(owner);
    }

    /**
     * Gives each user-info property id its own bit. For example, id 8 sets 0x400, which matches
     * 0x4fc2, 0x5fc2 and 0x5402 but not 0x4342, so bindAvatarState and bindEffectView rerun while
     * bindLabelText does not. Ids not listed return false and request no rebind.
     */
    public final boolean flagUserInfoField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        if (fieldId == 7) {
            synchronized(this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        if (fieldId == 3) {
            synchronized(this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        if (fieldId == 5) {
            synchronized(this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        if (fieldId == 10) {
            synchronized(this) {
                dirtyFlags |= 0x200;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized(this) {
                dirtyFlags |= 0x400;
            }
            return true;
        }
        if (fieldId == 15) {
            synchronized(this) {
                dirtyFlags |= 0x800;
            }
            return true;
        }
        if (fieldId == 2) {
            synchronized(this) {
                dirtyFlags |= 0x1000;
            }
            return true;
        }
        if (fieldId == 6) {
            synchronized(this) {
                dirtyFlags |= 0x2000;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 2, the included Lottie child; only a whole-object change counts, giving
     * bit 0x4.
     */
    public final boolean flagLottieField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from slot 0, which holds the included text child; a whole-object change sets bit
     * 0x1.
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
            // Moves the observer from the old user info to the new one, so only the current
            // object's property changes reach onFieldChange as slot 1.
            updateRegistration(1, info);
            this.userInfo = info;
            synchronized(this) {
                dirtyFlags |= 0x2;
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
     * Bit 0x10 appears only in the 0x4010 mask, so a new index reaches the three children and
     * nothing else.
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
     * Bit 0x20 rebuilds both click listeners (0x4022) and forwards the status to the children
     * (0x4020).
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
        // Copy and clear under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass instead of being wiped when this one ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveMicUserInfo userInfo = this.userInfo;
        Integer seatIndex = this.seatIndex;
        TabAdapterBase micStatus = this.micStatus;
        // These keep their null or 0 defaults when userInfo is null, and the helpers below then
        // receive those defaults.
        String nameTextUserInfoGetMicStatus = null;
        int levelTextUserInfoGetMicId = 0;
        String nameTextUserInfoGetRole = null;
        ViewClickHolder avatarListener = null;
        EmojiInfo userInfoGetBigEmojiInfo = null;
        String userInfoGetUid = null;
        UserAvatarInfo2 levelTextUserInfoGetMicSeatUserInfo = null;
        String levelTextUserInfoGetUType = null;
        ViewClickHolder nameTextMicStatusAvatarListener = null;
        int levelTextUserInfoGetDisplayLevel = 0;
        RankEntry2 userInfoGetMicIncomeInfo = null;
        // Each getter group runs under a mask that covers every later call using its values. For
        // example, 0x5fc2 contains every bit of 0x4fc2 and 0x5402, so the mic status string is
        // current whenever bindAvatarState or bindEffectView runs.
        if ((dirtyFlags & 0x7fe2L) != 0) {
            if ((dirtyFlags & 0x4fc2L) != 0) {
                if (userInfo != null) {
                    levelTextUserInfoGetMicId = userInfo.getMicId();
                    nameTextUserInfoGetRole = userInfo.getRole();
                    levelTextUserInfoGetDisplayLevel = userInfo.getDisplayLevel();
                    levelTextUserInfoGetMicSeatUserInfo = userInfo.getMicSeatUserInfo();
                    levelTextUserInfoGetUType = userInfo.getUType();
                }
            }
            if ((dirtyFlags & 0x5fc2L) != 0) {
                if (userInfo != null) {
                    nameTextUserInfoGetMicStatus = userInfo.getMicStatus();
                }
            }
            if ((dirtyFlags & 0x5402L) != 0) {
                if (userInfo != null) {
                    userInfoGetUid = userInfo.getUid();
                    userInfoGetBigEmojiInfo = userInfo.getBigEmojiInfo();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                if (userInfo != null) {
                    userInfoGetMicIncomeInfo = userInfo.getMicIncomeInfo();
                }
            }
        }

        // Both listeners capture the current mic status and user info, so either one changing
        // rebuilds them. A null mic status leaves them null for bindBackground.
        if ((dirtyFlags & 0x4022L) != 0) {
            if (micStatus != null) {
                nameTextMicStatusAvatarListener = new ViewClickHolder(new MicRewardClickAction(micStatus, userInfo));
                avatarListener = new ViewClickHolder(new MicUserClickAction(micStatus, userInfo));
            }
        }

        if ((dirtyFlags & 0x4022L) != 0) {
            GiftEffectHelper.bindBackground(this.avatarView, avatarListener);
            GiftEffectHelper.bindBackground(this.nameText, nameTextMicStatusAvatarListener);
        }
        if ((dirtyFlags & 0x4fc2L) != 0) {
            GiftEffectHelper.bindAvatarState(this.avatarView, levelTextUserInfoGetMicId, levelTextUserInfoGetMicSeatUserInfo, nameTextUserInfoGetMicStatus, nameTextUserInfoGetRole, levelTextUserInfoGetDisplayLevel, levelTextUserInfoGetUType);
        }

        // Children receive only the values whose bits are set; the executePendingBindings calls at
        // the end apply them in this same pass.
        if ((dirtyFlags & 0x4020L) != 0) {

            ((ImageMicItemBinding) this.micItemBinding).setMicStatus(micStatus);

            ((MicUserLottieBinding) this.giftItemBinding).setSource(micStatus);

            ((MicUserTextBinding) this.badgeBinding).setSource(micStatus);

        }

        if ((dirtyFlags & 0x4002L) != 0) {

            ((ImageMicItemBinding) this.micItemBinding).setUserInfo(userInfo);

            ((MicUserLottieBinding) this.giftItemBinding).setUserInfo(userInfo);

            ((MicUserTextBinding) this.badgeBinding).setUserInfo(userInfo);

        }
        // The image child gets the index through setSeatIndex, the other two children through
        // setLevel.
        if ((dirtyFlags & 0x4010L) != 0) {

            ((ImageMicItemBinding) this.micItemBinding).setSeatIndex(seatIndex);

            ((MicUserLottieBinding) this.giftItemBinding).setLevel(seatIndex);

            ((MicUserTextBinding) this.badgeBinding).setLevel(seatIndex);

        }
        // Runs on a new user info or on property ids 8 and 2 (bits 0x400 and 0x1000).
        if ((dirtyFlags & 0x5402L) != 0) {
            GiftEffectHelper.bindEffectView(this.effectView, nameTextUserInfoGetMicStatus, userInfoGetBigEmojiInfo, userInfoGetUid);
        }
        // Property id 6 sets bit 0x2000.
        if ((dirtyFlags & 0x6002L) != 0) {
            GiftEffectHelper.bindCurrencyLabel(this.nameText, userInfoGetMicIncomeInfo);
        }
        // Property ids 7, 5 and 10 (bits 0x40, 0x100 and 0x200) are a subset of 0x4fc2, so these
        // arguments were read above.
        if ((dirtyFlags & 0x4342L) != 0) {
            GiftEffectHelper.bindLabelText(this.levelText, levelTextUserInfoGetMicSeatUserInfo, nameTextUserInfoGetRole, levelTextUserInfoGetMicId);
        }

        ((MicUserLottieBinding) this.giftItemBinding).executePendingBindings();
        ((MicUserTextBinding) this.badgeBinding).executePendingBindings();
        ((ImageMicItemBinding) this.micItemBinding).executePendingBindings();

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
        if (((MicUserLottieBinding) this.giftItemBinding).hasPendingBindings()) {
            return true;
        }
        if (((MicUserTextBinding) this.badgeBinding).hasPendingBindings()) {
            return true;
        }
        if (((ImageMicItemBinding) this.micItemBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigning 0x4000 suffices because every mask in executeBindings contains it, so the next
     * pass rereads and rebinds everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4000;
        }
        ((MicUserLottieBinding) this.giftItemBinding).invalidateAll();
        ((MicUserTextBinding) this.badgeBinding).invalidateAll();
        ((ImageMicItemBinding) this.micItemBinding).invalidateAll();
        requestRebind();
    }
}
