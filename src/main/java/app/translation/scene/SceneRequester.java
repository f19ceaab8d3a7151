/*
 * Sends a translation switch request for one scene through ReportRpcService and returns the first
 * reply as a CallStatus. fetchScene maps an integer to a TranslationScene, builds a
 * TranslationSwitch with the enabled flag, and opens the fetchReportList flow. It then runs
 * SceneResultContinuation on the unconfined dispatcher through withContext, which may return
 * COROUTINE_SUSPENDED.
 */
package app.translation.scene;

import kotlin.coroutines.Continuation;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import com.prirerex.lib.scommon.RPCReason;

import app.api2.CallOptions;
import app.core3.Result2;
import app.proto.ReportRpcService;
import app.proto.TranslationConfig;
import app.proto.TranslationScene;
import app.proto.TranslationSwitch;
import rpc.WireResponse;
import app.state6.CallStatus;

import kotlinx.coroutines.flow.Flow;

public final class SceneRequester {
    public final ReportRpcService client;
    /**
     * User-action reason, fixed at construction and sent with each request.
     */
    public final int reason;

    public SceneRequester(ReportRpcService reportRpcService) {
        this.client = reportRpcService;
        this.reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    public final Object fetchScene(int sceneValue, boolean enabled, Continuation<? super Result2<CallStatus>> continuation) {
        ReportRpcService reportRpcService = this.client;
        TranslationSwitch.Companion companion = TranslationSwitch.Companion;
        TranslationScene.Companion.getClass();
        TranslationScene translationScene;
        // Maps 0 to NONE, 1 to IM, 2 to CALL and 3 to LIVE. Any other value, such as 5, leaves
        // translationScene null.
        if (sceneValue != 0) {
            if (sceneValue == 1) {
                translationScene = TranslationScene.TRANSLATION_SCENE_IM;
            } else if (sceneValue != 2) {
                translationScene = sceneValue != 3 ? null : TranslationScene.TRANSLATION_SCENE_LIVE;
            } else {
                translationScene = TranslationScene.TRANSLATION_SCENE_CALL;
            }
        } else {
            translationScene = TranslationScene.TRANSLATION_SCENE_NONE;
        }
        // Unknown scene values fall back to no scene
        if (translationScene == null) {
            translationScene = TranslationScene.TRANSLATION_SCENE_NONE;
        }
        // The scene, the enabled flag and an empty ByteString make up the request.
        TranslationSwitch translationSwitch = new TranslationSwitch(translationScene, enabled, okio.ByteString.EMPTY);
        Flow<WireResponse<TranslationConfig>> flowFetchReportList = reportRpcService.fetchReportList(translationSwitch, this.reason, null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // SceneResultContinuation converts the reply into a CallStatus.
        return BuildersKt.withContext(Dispatchers.getUnconfined(), new app.translation.scene.SceneResultContinuation(flowFetchReportList, null), continuation);
    }
}
