/*
 * Updates a speaking animation on a Lottie view from a mic user's audio volume info, mic status
 * and sound status via GiftEffectHelper.updateSpeakingAnimation. User info is observed at slot 0,
 * so both replacing it and changing one of its watched properties set a dirty bit and request a
 * rebind. executeBindings clears the bits under the lock and calls the helper once if any tracked
 * bit was set.
 */
package app.live.mic2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import io.agora.rtc2.IRtcEngineEventHandler;

import app.adapter.TabAdapterBase;
import app.avatar.GiftEffectHelper;

public final class MicVolumeLottieBinding extends MicUserLottieBinding {
    public long dirtyFlags;

    /**
     * Id 0 (the whole object) sets bit 1, 13 sets 8, 8 sets 16 and 17 sets 32. Other ids return
     * false.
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
        if (n2 == 13) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (n2 == 8) {
            object = this;
            synchronized (object) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (n2 != 17) {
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
            this.setLevel((Integer)object);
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

    /**
     * The Integer is not stored; the call only sets bit 2 and requests a rebind. That rebind
     * re-runs updateSpeakingAnimation with the current user values.
     */
    @Override
    public final void setLevel(Integer n) {
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveMicUserInfo userInfo = this.userInfo;
        // 0x7b covers bits 1, 2, 8, 16, 32 and 64. A setLevel call alone gives 2, and 2 & 0x7b is
        // nonzero, so the helper runs. A null user sends null volume info and null statuses.
        long l1 = l & 0x7bL;
        IRtcEngineEventHandler.AudioVolumeInfo volumeInfo;
        String micStatus;
        String soundStatus;
        if (l1 != 0L && userInfo != null) {
            volumeInfo = userInfo.getVolumeInfo();
            micStatus = userInfo.getMicStatus();
            soundStatus = userInfo.getSoundStatus();
        } else {
            volumeInfo = null;
            micStatus = null;
            soundStatus = null;
        }
        if (l1 != 0L) {
            GiftEffectHelper.updateSpeakingAnimation(this.lottieView, soundStatus, volumeInfo, micStatus);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        MicVolumeLottieBinding micVolumeLottieBinding = this;
        synchronized (micVolumeLottieBinding) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    /**
     * 64 lies inside 0x7b, so a full invalidation always reaches the helper on the next pass.
     */
    @Override
    public final void invalidateAll() {
        MicVolumeLottieBinding micVolumeLottieBinding = this;
        synchronized (micVolumeLottieBinding) {
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    public MicVolumeLottieBinding(Object object, View view, LottieAnimationView lottieAnimationView) {
        super(object, view, lottieAnimationView);
    }
}
