/*
 * Routes clicks from several screens through one listener class and chooses the behaviour by kind.
 * The behaviours are ending a call from the caller profile screen, saving text typed into a field,
 * running a dismiss callback, or opening a configured web entrance. Each branch reads its target's
 * fields at click time, so state set on the activity or fragment after the listener is built is
 * what gets used.
 */
package app.livecall;

import app.calltask.CallStats;

import app.service.ServiceLocator;

import StringDecoder.StringDecoder;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.functions.Function0;

import app.live.room.settle.SettleSceneActivity;
import app.game.web.SuperWinActivity;
import app.call.ui2.CallUserInfoActivity;
import app.core4.ToastHelper;
import app.locale.DefaultPolicy;
import app.analytics4.EventBuilder;
import app.user3.UserManager;
import app.config15.ConfigReader;
import app.call7.CallEndBlock;
import app.ixbenia.IxbeNiaFragment2;
import app.game.model.EntranceConfig;
import app.game.model.Shortcut;
import log.api.Analytics;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.prirerex.lite.vibe.app.lib_commons.model.live.FinishFrom;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveCallEndInfo;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

/** Shared View.OnClickListener; kind selects the handler body applied to target. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * kind picks the branch and the cast target: 0 needs a CallUserInfoActivity, 1 an EditText, 2
     * a Function0, and any other value a IxbeNiaFragment2. A mismatched target throws
     * ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final CallUserInfoActivity activity = (CallUserInfoActivity) target;
                int i = CallUserInfoActivity.DEFAULT_MODE;
                // The live flag is true when CallStats reports two or more calls; one call or none
                // leaves it false.
                boolean isLive = CallStats.getCallCount() >= 2;
                LiveCallEndInfo liveCallEndInfo = new LiveCallEndInfo();
                liveCallEndInfo.setLive(isLive);
                liveCallEndInfo.setUid(UserManager.getUid());
                UserProperties cUser = UserManager.getCurrentUser();
                String avatarUrl;
                if (cUser == null || (avatarUrl = cUser.getAvatarUrl()) == null) {
                    avatarUrl = StringDecoder.decode("");
                }
                liveCallEndInfo.setAvatar(avatarUrl);
                liveCallEndInfo.setFrom(FinishFrom.VideoFinish);
                // The settle screen is launched before the activity finishes below. It receives
                // only the string form of the VideoFinish origin, not the end info object itself.
                SettleSceneActivity.Launcher.launch(activity, null, null, String.valueOf(liveCallEndInfo.getFrom()));
                EventBuilder builder = new EventBuilder(StringDecoder.decode("ck_laedsilgc_olaaolbc_"));
                builder.putParam(StringDecoder.decode("udi"), UserManager.getUid());
                // activity.userInfo and activity.scene are dereferenced here, so both must be set
                // before this button can be clicked.
                builder.putParam(StringDecoder.decode("tdagUtrie"), activity.userInfo.getUid());
                builder.putParam(StringDecoder.decode("frmo"), activity.scene.getSceneCode());
                Analytics.Dispatcher.dispatch(builder, false, 3);
                // Any playing call sound is stopped before the call-end work is launched and the
                // screen closes.
                AVChatSoundPlayer.instance().stop();
                CallBackCmd callBackCmd = activity.callCmd;
                if (callBackCmd == null) {
                    callBackCmd = null;
                }
                UserInfo callerInfo = activity.userInfo;
                if (callerInfo == null) {
                    callerInfo = null;
                }
                // CallEndBlock runs in GlobalScope, so it is not cancelled when the activity
                // finishes on the next line.
                CoroutineLauncher.launch(
                        GlobalScope.INSTANCE, null, null,
                new CallEndBlock(callBackCmd, callerInfo, null), 3);
                activity.finish();
                return;
            }
            case 1: {
                EditText et = (EditText) target;
                try {
                    Editable text = et.getText();
                    String confId = text != null ? text.toString() : null;
                    // Null or empty text is skipped without storing or toasting. An exception
                    // inside the try is printed and swallowed.
                    if (confId != null && confId.length() != 0) {
                        // The typed text is the value stored under a fixed decoded key, and the
                        // toast appends the same text to a decoded message.
                        DefaultPolicy.INSTANCE.putValue(confId, StringDecoder.decode("ena_tsaehcntnsr_i"));
                        ToastHelper.show(StringDecoder.decode("ceu asc:schs").concat(confId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                Function0 onDismiss = (Function0) target;
                onDismiss.invoke();
                return;
            }
            default: {
                final IxbeNiaFragment2 fragment = (IxbeNiaFragment2) target;
                EntranceConfig entrance = fragment.guideInfo;
                // Nothing happens unless the fragment has guide info and that info carries an
                // entrance; only then is the ConfigReader service looked up.
                if (entrance != null) {
                    Shortcut cfg = entrance.getEntrance();
                    if (cfg != null) {
                        ConfigReader configRepository = (ConfigReader) ServiceLocator.get(ConfigReader.class);
                        // The page address is the configured base URL followed directly by the
                        // entrance's web_url, with no separator added.
                        String url = configRepository.getBaseUrl()+cfg.getWeb_url();
                        SuperWinActivity.Launcher.start(fragment.getActivity(), url,
                                true, null, null, null, 56);
                    }
                }
                return;
            }
        }
    }
}
