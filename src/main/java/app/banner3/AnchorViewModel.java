/*
 * Holds the nickname and avatar URL of a PK target anchor in two observable string holders for the
 * UI. updateAnchor copies both fields from a PKTargetAnchorInfo, and the getters read them back;
 * on both paths a null is swapped for a decoded fallback value.
 */
package app.banner3;

import androidx.lifecycle.ViewModel;

import com.prirerex.lite.vibe.app.lib_commons.model.live.PKTargetAnchorInfo;

import StringDecoder.StringDecoder;
import app.callbacks2.StringHolder;

public final class AnchorViewModel extends ViewModel {
    public final StringHolder nickname = new StringHolder(null);
    public final StringHolder avatarUrl = new StringHolder(null);

    public final String getNickname() {
        String s = nickname.getValue();
        if (s == null) {
            s = StringDecoder.decode("");
        }
        return s;
    }

    public final String getAvatarUrl() {
        String s = avatarUrl.getValue();
        if (s == null) {
            s = StringDecoder.decode("");
        }
        return s;
    }

    /**
     * A null anchor leaves both holders unchanged, so the previous anchor's data stays visible.
     */
    public final void updateAnchor(PKTargetAnchorInfo anchor) {
        if (anchor == null) {
            return;
        }
        String nickname = anchor.getNickname();
        if (nickname == null) nickname = StringDecoder.decode("");
        this.nickname.setValue(nickname);
        String avatarUrl = anchor.getAvatarUrl();
        if (avatarUrl == null) avatarUrl = StringDecoder.decode("");
        this.avatarUrl.setValue(avatarUrl);
    }
}
