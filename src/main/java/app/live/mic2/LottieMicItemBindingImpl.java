/*
 * Drives the speaking animation of a standalone Lottie mic item. The user info is observed in slot
 * 0, and its property changes and the seat index set dirty bits. executeBindings then reads the
 * sound status, volume info and mic status and passes them to updateSpeakingAnimation.
 */
package app.live.mic2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import io.agora.rtc2.IRtcEngineEventHandler;

import app.adapter.TabAdapterBase;
import app.avatar.GiftEffectHelper;

public final class LottieMicItemBindingImpl extends LottieMicItemBinding {

    public long dirtyFlags;

    public LottieMicItemBindingImpl(Object _bindingComponent, View rootView, LottieAnimationView rootView2) {
        super(_bindingComponent, rootView, rootView2);
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Property ids 13, 8 and 17 set 0x8, 0x10 and 0x20. With 0x1 for a whole-object change or
        // new user info, 0x2 for the seat index and 0x40 for invalidateAll, these bits form the
        // 0x7b mask, so any of them reruns the animation update. Other ids return false.
        switch(localFieldId) {
            case 0:
            LiveMicUserInfo userInfoField = (LiveMicUserInfo) object;
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            else if (fieldId == 13) {
                synchronized(this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            }
            else if (fieldId == 8) {
                synchronized(this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            }
            else if (fieldId == 17) {
                synchronized(this) {
                    dirtyFlags |= 0x20;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 4, 9 and 1 route to the setters; any other id returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setUserInfo((LiveMicUserInfo) variable);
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

    @Override
    public final void setUserInfo(LiveMicUserInfo userInfo) {
        // Moves the observer from any previous user info to this one, so only the current object's
        // changes mark the item dirty.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    // The seat index only marks the binding dirty; this layout does not keep it
    @Override
    public final void setSeatIndex(Integer seatIndex) {
        synchronized(this) {
            // Bit 0x2 lies inside 0x7b, so a new index still reruns the animation update.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setMicStatus(TabAdapterBase micStatus) {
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
        String userInfoGetMicStatus = null;
        IRtcEngineEventHandler.AudioVolumeInfo userInfoGetVolumeInfo = null;
        String userInfoGetSoundStatus = null;

        if ((dirtyFlags & 0x7bL) != 0) {
            // With a null user info all three values stay null, and updateSpeakingAnimation is
            // still called with them.
            if (userInfo != null) {
                userInfoGetVolumeInfo = userInfo.getVolumeInfo();
                userInfoGetMicStatus = userInfo.getMicStatus();
                userInfoGetSoundStatus = userInfo.getSoundStatus();
            }
        }
        if ((dirtyFlags & 0x7bL) != 0) {
            GiftEffectHelper.updateSpeakingAnimation(this.rootView, userInfoGetSoundStatus, userInfoGetVolumeInfo, userInfoGetMicStatus);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // There are no included children, so only this item's own bits count.
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 lies inside 0x7b, so the next pass reruns the update.
            dirtyFlags = 0x40;
        }
        requestRebind();
    }
}
