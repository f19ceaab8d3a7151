package anchor.rpc;

import anchor.proto.AnchorStatusMap;
import anchor.proto.AuditScene;
import anchor.proto.CalraVioData;
import anchor.proto.ScoreContent;

import app.core3.Result2;
import app.messaging2.MessageSummary;

import java.util.List;

/**
 * Each call returns its outcome directly, or returns the suspension marker and delivers the
 * outcome later through the continuation.
 */
public interface AnchorRpc {
    Object fetchAnchorDetail(String sceneName, String path, kotlin.coroutines.Continuation<? super Result2<ScoreContent>> continuation);

    Object fetchAnchorInfo(String channel, kotlin.coroutines.Continuation<? super Result2<MessageSummary>> continuation);

    Object fetchAnchorList(String id, kotlin.coroutines.Continuation<? super Result2<? extends List<CalraVioData>>> continuation);

    Object fetchAnchorStatus(List<String> list, AuditScene scene, kotlin.coroutines.Continuation<? super Result2<AnchorStatusMap>> continuation);

    Object fetchSnapshot(kotlin.coroutines.Continuation<? super Result2<? extends List<app.quota.Session>>> continuation);
}
