/*
 * Fills a text view from a mic user's seat info, role and mic id via
 * GiftEffectHelper.bindLabelText. User info is observed at slot 0: setUserInfo registers it and
 * sets bit 1, and property changes reach onFieldChange as further bits. executeBindings clears the
 * bits under the lock before drawing. The source and level setters do nothing.
 */
package app.live.mic2;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.TabAdapterBase;
import app.avatar.GiftEffectHelper;
import app.live.model2.UserAvatarInfo2;

public final class MicRoleBinding extends MicLabelBinding {
    public long dirtyFlags;

    /**
     * Maps property ids to bits: 0 (the whole object) to 1, 5 to 8, 10 to 16 and 7 to 32. Any
     * other id returns false and schedules nothing.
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
        if (n2 == 5) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (n2 == 10) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (n2 != 7) {
            return false;
        }
        object = this;
        synchronized (object) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    public final void setSource(TabAdapterBase tabAdapterBase) {
    }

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

    /**
     * updateRegistration moves the slot-0 listener to the new object, so property changes on the
     * replaced object stop dirtying this binding. notifyPropertyChanged(4) uses the same id that
     * setVariable accepts for user info.
     */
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
        // 0x79 covers bits 1, 8, 16, 32 and 64, which is every bit this class sets. With a null
        // user, the helper gets null seat info, a null role and mic id 0.
        long l1 = l & 0x79L;
        UserAvatarInfo2 seatUserInfo;
        int micId;
        String role;
        if (l1 != 0L && userInfo != null) {
            seatUserInfo = userInfo.getMicSeatUserInfo();
            micId = userInfo.getMicId();
            role = userInfo.getRole();
        } else {
            seatUserInfo = null;
            micId = 0;
            role = null;
        }
        if (l1 != 0L) {
            GiftEffectHelper.bindLabelText(this.textView, seatUserInfo, role, micId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        MicRoleBinding micRoleBinding = this;
        synchronized (micRoleBinding) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    /**
     * 64 is the only bit not tied to an input, so a forced rebind still passes the 0x79 test.
     */
    @Override
    public final void invalidateAll() {
        MicRoleBinding micRoleBinding = this;
        synchronized (micRoleBinding) {
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    public MicRoleBinding(Object object, View view, TextView textView) {
        super(object, view, textView);
    }
}
