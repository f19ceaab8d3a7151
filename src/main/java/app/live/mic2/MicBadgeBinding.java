/*
 * Binds one text view to a mic user's income entry and to a click handler built from the adapter
 * source, redrawing only what changed. Setters and observed property changes OR bits into
 * dirtyFlags and request a rebind, and executeBindings takes and clears those bits under the lock
 * before testing them with masks. Bit 1 marks user info, 4 the source, 8 user property 6 and 16 a
 * full invalidation.
 */
package app.live.mic2;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.adapter.MicRewardClickAction;
import app.adapter.TabAdapterBase;
import app.avatar.GiftEffectHelper;
import app.image4.ViewClickHolder;
import app.live.model2.RankEntry2;

public final class MicBadgeBinding extends MicSourceBinding {
    /**
     * Every read or write of this field holds this object's lock, so a change that arrives while a
     * bind is running lands in the next pass.
     */
    public long dirtyFlags;

    /**
     * Only slot 0, the registered user info, is handled here: id 0 (the whole object) sets bit 1,
     * id 6 sets bit 8, and any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LiveMicUserInfo liveMicUserInfo = (LiveMicUserInfo) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 6) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final void setSource(TabAdapterBase source) {
        this.source = source;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setUserInfo(LiveMicUserInfo userInfo) {
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setLevel(Integer level) {
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (4 == variableId) {
            setUserInfo((LiveMicUserInfo) obj);
        } else if (9 == variableId) {
            Integer level = (Integer) obj;
        } else if (1 != variableId) {
            return false;
        } else {
            setSource((TabAdapterBase) obj);
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveMicUserInfo liveMicUserInfo = this.userInfo;
        TabAdapterBase tabAdapterBase = this.source;
        ViewClickHolder liveBackgroundHolder = null;
        // Masks 25 (bits 1, 8, 16) and 21 (bits 1, 4, 16) split the work. A setSource call alone
        // gives 4, so the label is skipped and only the click handler is rebuilt. A property 6
        // change gives 8, which updates only the label. Without a source, bindBackground still
        // receives null.
        RankEntry2 rankEntry2 = (dirtyFlags & 29) != 0 && (dirtyFlags & 25) != 0 && liveMicUserInfo != null
                ? liveMicUserInfo.getMicIncomeInfo() : null;
        long i = (dirtyFlags & 21);
        if (i != 0 && tabAdapterBase != null) {
            MicRewardClickAction clickAction = new MicRewardClickAction(tabAdapterBase, liveMicUserInfo);
            liveBackgroundHolder = new ViewClickHolder(clickAction);
        }
        if ((dirtyFlags & 25) != 0) {
            GiftEffectHelper.bindCurrencyLabel(this.textView, rankEntry2);
        }
        if (i != 0) {
            GiftEffectHelper.bindBackground(this.textView, liveBackgroundHolder);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }

    public MicBadgeBinding(Object bindingComponent, View transitionView, TextView textView) {
        super(bindingComponent, transitionView, textView);
    }
}
