/*
 * Reacts to login status changes from the messaging SDK. Each status is stored in
 * CallStateTransferChain.preState and logged before any branching. Once the KvStore flag is true,
 * each event only sends one tracking event. While it is false, a status that won't auto-login
 * outside the review version sets the flag, tracks the current uid, launches an AppSession task
 * and runs onKick; any other status is tracked with its text.
 */
package app.call;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;
import app.call.message.AppSession;
import app.calltask.CallStateTransferChain;
import app.core4.Logger;
import app.ui12.KvStore;
import app.user3.UserManager;
import app.util8.AppUtils;
import util.log.LogUtils;
import log.api.Analytics;

public final class LoginStateObserver implements Observer<StatusCode> {
    public static final int $stable = 0;
    private static final String TAG = "LoginStateObserver";
    public static final Companion Companion = new Companion();
    /**
     * Caller-supplied action. It runs only on the branch that also sets the flag, so it does not
     * run again while that flag stays true.
     */
    private final Function0<Unit> onKick;

    public LoginStateObserver(Function0<Unit> onKick) {
        this.onKick = onKick;
    }

    @Override
    public final void onEvent(StatusCode status) {
        // Stored first, so every status is recorded, including those that arrive after the flag is
        // set.
        CallStateTransferChain.preState = status.getValue();
        Logger.log(StringDecoder.decode("LtearOirbtSeegosnv"), StringDecoder.decode("LteoOcSvirn e=oesreatdbg") + status);
        // When this stored flag is true it bypasses all other handling; the default false applies
        // when it was never written.
        if (KvStore.getBoolean2(StringDecoder.decode("nnk_adsetm_ilkcigetoi_"), false)) {
            EventBuilder $this$trace$iv = new EventBuilder(StringDecoder.decode("nk_eisa_kmichd"));
            Analytics.EventDispatcher.track($this$trace$iv, false, 3);
        } else {
            boolean wontAutoLogin = status.wontAutoLogin();
            boolean isReviewVersion = AppUtils.isReviewVersionEnabled();
            Logger.log(StringDecoder.decode("LtearOirbtSeegosnv"), LogUtils.appendFlags("wLtnotuoinogA=", new StringBuilder(), wontAutoLogin, ",eeiwv=nresrioV", isReviewVersion));
            // Both conditions are needed. Example: wontAutoLogin true with the review version on
            // falls to the else branch and is only tracked.
            if (wontAutoLogin && !isReviewVersion) {
                // The flag is written before onKick runs, so any later status takes the short
                // first branch.
                KvStore.putBoolean2(StringDecoder.decode("nnk_adsetm_ilkcigetoi_"), true);
                EventBuilder $this$trace$iv3 = new EventBuilder(StringDecoder.decode("n_gnotntwil_i_uamoo"));
                $this$trace$iv3.putParam(StringDecoder.decode("fromuid"), UserManager.getUid());
                $this$trace$iv3.putParam(StringDecoder.decode("ex0t"), StringDecoder.decode("mani"));
                Analytics.EventDispatcher.track($this$trace$iv3, false, 3);
                Logger.log(StringDecoder.decode("LtearOirbtSeegosnv"), StringDecoder.decode("dtt -solraqgerotu"));
                AppSession.launchTask(AppSession.INSTANCE, StringDecoder.decode("nlniign__tmoo"));
                // Runs last, after the flag, the tracking event and the session task.
                this.onKick.invoke();
            } else {
                Logger.log(StringDecoder.decode("LtearOirbtSeegosnv"), StringDecoder.decode("dtd -nolerqggioou"));
                EventBuilder $this$trace$iv4 = new EventBuilder(StringDecoder.decode("nnmtg_etios_lai"));
                $this$trace$iv4.putParam(StringDecoder.decode("ex0t"), status.toString());
                Analytics.EventDispatcher.track($this$trace$iv4, false, 3);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
