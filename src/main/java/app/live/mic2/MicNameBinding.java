/*
 * Shows a mic user's role and mic status in a text view through GiftEffectHelper.updateOwnerLabel,
 * and redraws whenever the observed user info changes. setUserInfo registers the object at slot 0,
 * so its later property changes reach onFieldChange, which ORs a bit into dirtyFlags.
 * executeBindings then consumes those bits under the lock. The source and level are accepted but
 * ignored.
 */
package app.live.mic2;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;
import app.avatar.GiftEffectHelper;

public final class MicNameBinding extends MicUserTextBinding {
    public long dirtyFlags;

    /**
     * Bit 1 marks the whole user object, 8 marks property 10 and 16 marks property 8. Other ids
     * return false, so the framework knows this binding does not depend on them.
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
        if (n2 == 10) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (n2 != 8) {
            return false;
        }
        object = this;
        synchronized (object) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public final void setSource(TabAdapterBase tabAdapterBase) {
    }

    /**
     * Ids 4, 9 and 1 all return true, although only 4 is applied. An unknown id returns false,
     * which data binding reads as the variable not being used here.
     */
    @Override
    public final boolean setVariable(int n, Object object) {
        if (4 == n) {
            this.setUserInfo((LiveMicUserInfo)object);
        } else if (9 == n) {
            Integer n2 = (Integer)object;
        } else if (1 == n) {
            TabAdapterBase tabAdapterBase = (TabAdapterBase)object;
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
    public final void setLevel(Integer n) {
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveMicUserInfo userInfo = this.userInfo;
        // 0x39 covers bits 1, 8, 16 and 32. Any one of them, for example 16 from property 8,
        // re-reads both role and status. A null user passes two nulls to the label helper.
        long l1 = l & 0x39L;
        String role;
        String micStatus;
        if (l1 != 0L && userInfo != null) {
            role = userInfo.getRole();
            micStatus = userInfo.getMicStatus();
        } else {
            role = null;
            micStatus = null;
        }
        if (l1 != 0L) {
            GiftEffectHelper.updateOwnerLabel(this.textView, role, micStatus);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        MicNameBinding micNameBinding = this;
        synchronized (micNameBinding) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    /**
     * Assigns 32 rather than OR-ing it in; that bit alone sits inside the 0x39 mask and forces a
     * full redraw.
     */
    @Override
    public final void invalidateAll() {
        MicNameBinding micNameBinding = this;
        synchronized (micNameBinding) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    public MicNameBinding(Object object, View view, TextView textView) {
        super(object, view, textView);
    }
}
