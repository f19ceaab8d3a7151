/*
 * Drives an avatar view for one mic seat. It attaches a click handler built from the adapter and
 * the user, and it pushes six user fields into GiftEffectHelper.bindAvatarState. Changes arrive
 * through the setters or through property notifications on the registered user info; each one ORs
 * a bit into dirtyFlags and requests a rebind. executeBindings then splits the captured bits with
 * masks, so the click handler and the avatar state are each rebuilt only when their own inputs
 * changed.
 */
package app.live.mic2;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.MicUserClickAction;
import app.adapter.TabAdapterBase;
import app.avatar.GiftEffectHelper;
import app.image4.ViewClickHolder;
import app.live.model2.UserAvatarInfo2;

public final class MicUserAvatarBinding extends AvatarMicItemBinding {
    /**
     * Bits: 1 is user info, 4 is micStatus, 8 to 256 are the six observed properties and 512 is a
     * full invalidation. No method here sets bit 2.
     */
    public long dirtyFlags;

    /**
     * Property ids 7, 3, 5, 10, 8 and 15 map to bits 8, 16, 32, 64, 128 and 256. Id 0 marks the
     * whole object, and unlisted ids return false.
     */
    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        if (n != 0) {
            return false;
        }
        LiveMicUserInfo liveMicUserInfo = (LiveMicUserInfo)object;
        if (n2 == 0) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (n2 == 7) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (n2 == 3) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (n2 == 5) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        if (n2 == 10) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        if (n2 == 8) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        if (n2 != 15) {
            return false;
        }
        object = this;
        synchronized (object) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Stores the adapter that is later handed to MicUserClickAction. It is a plain variable, not
     * an observed one, so only this call sets bit 4.
     */
    @Override
    public final void setMicStatus(TabAdapterBase tabAdapterBase) {
        this.micStatus = tabAdapterBase;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        if (4 == n) {
            this.setUserInfo((LiveMicUserInfo)object);
        } else if (9 == n) {
            Integer n2 = (Integer)object;
        } else if (1 == n) {
            this.setMicStatus((TabAdapterBase)object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setUserInfo(LiveMicUserInfo liveMicUserInfo) {
        this.updateRegistration(0, liveMicUserInfo);
        this.userInfo = liveMicUserInfo;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void setSeatIndex(Integer n) {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty bits and clear them in one step.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveMicUserInfo userInfo = this.userInfo;
        TabAdapterBase micStatus = this.micStatus;
        ViewClickHolder clickHolder = null;
        int micId;
        int displayLevel;
        UserAvatarInfo2 seatUserInfo;
        String micStatusText;
        String role;
        String uType;
        // 0x3fd is every bit except 2, and 0x3f9 is every bit except 2 and 4, so the first test
        // adds nothing once the second holds. All six values are read together, even when only one
        // property changed.
        if ((dirtyFlags & 0x3fdL) != 0L && (dirtyFlags & 0x3f9L) != 0L && userInfo != null) {
            micId = userInfo.getMicId();
            role = userInfo.getRole();
            micStatusText = userInfo.getMicStatus();
            displayLevel = userInfo.getDisplayLevel();
            seatUserInfo = userInfo.getMicSeatUserInfo();
            uType = userInfo.getUType();
        } else {
            micId = 0;
            displayLevel = 0;
            seatUserInfo = null;
            micStatusText = null;
            role = null;
            uType = null;
        }
        // 0x205 covers bits 1, 4 and 512. A property 15 change gives 256, which fails this test
        // and leaves the click handler alone, but passes 0x3f9 and redraws the avatar state. With
        // a null micStatus, bindBackground receives null.
        long clickFlags = dirtyFlags & 0x205L;
        if (clickFlags != 0L && micStatus != null) {
            MicUserClickAction clickAction = new MicUserClickAction(micStatus, userInfo);
            clickHolder = new ViewClickHolder(clickAction);
        }
        if (clickFlags != 0L) {
            GiftEffectHelper.bindBackground(this.avatarView, clickHolder);
        }
        if ((dirtyFlags & 0x3f9L) != 0L) {
            GiftEffectHelper.bindAvatarState(this.avatarView, micId, seatUserInfo, micStatusText, role, displayLevel, uType);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        MicUserAvatarBinding micUserAvatarBinding = this;
        synchronized (micUserAvatarBinding) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        MicUserAvatarBinding micUserAvatarBinding = this;
        synchronized (micUserAvatarBinding) {
            this.dirtyFlags = 512L;
        }
        this.requestRebind();
    }

    public MicUserAvatarBinding(Object object, View view, AvatarImageView avatarImageView) {
        super(object, view, avatarImageView);
    }
}
