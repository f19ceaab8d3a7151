/*
 * Keeps a party-anchor flag in the key-value store and mirrors changes into a MutableStateFlow;
 * setPartyAnchorFlag updates both.
 */
package app.banner3;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import StringDecoder.StringDecoder;
import app.ui12.KvStore;
import app.user3.UserManager;

public final class PartyAnchorFlag {
    public final MutableStateFlow<Boolean> flow;

    public PartyAnchorFlag() {
        KvStore kvStore = KvStore.instance;
        String key = StringDecoder.decode("k_ebctillai_ylay");
        UserManager.instance.getClass();
        UserProperties user = UserManager.getCurrentUser();
        kvStore.getClass();
        // stored flag is true unless the current user is a party anchor
        KvStore.putBoolean2(key, !(user != null && user.isPartyAnchor()));
        // The flow always starts true, even when the stored value just written is false; the two
        // match only after setPartyAnchorFlag runs.
        this.flow = StateFlowKt.MutableStateFlow(true);
    }

    public final void setPartyAnchorFlag(boolean b) {
        KvStore kvStore = KvStore.instance;
        String key = StringDecoder.decode("k_ebctillai_ylay");
        kvStore.getClass();
        KvStore.putBoolean2(key, b);
        this.flow.setValue(Boolean.valueOf(b));
    }
}
