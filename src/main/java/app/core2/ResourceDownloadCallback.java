/*
 * Wraps a load callback so that each load outcome is logged with details of the game's cached
 * resource before it is passed on. Both outcomes run the same steps. First they pick a game type
 * and look up ResourceInfo: web games in the offline registry under a prefixed key, other games in
 * ResourceCache by action. Then they log the resource URL, whether its file path is an existing
 * directory, a code, a message, the start time and the elapsed milliseconds. The optional room
 * callback is adapted to LoadCallback in the constructor and notified last.
 */
package app.core2;

import StringDecoder.StringDecoder;

import app.chatroom2.SocialGameHost;
import app.offline.ResourceCache;
import app.offline2.OfflineResource;
import app.offline2.ResourceRegistry;
import app.target.AppUtils;

import com.prirerex.lib.offline_resource.model.ResourceInfo;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxLib;

/**
 * Load callback that reports the load result together with the details of the
 * game resource, then delegates to [delegate].
 */
public final class ResourceDownloadCallback implements Callbacks.LoadCallback {
    public final AuditScene.LogTag logTag;
    public final ResourceRequest request;
    public final long startTime;
    /**
     * Null when no RoomCallback was given, in which case both outcome methods stop after logging.
     */
    public final Callbacks.LoadCallback delegate;

    public ResourceDownloadCallback(AuditScene.LogTag logTag, ResourceRequest request, long startTime, SocialGameHost.RoomCallback roomCallback) {
        this.logTag = logTag;
        this.request = request;
        this.startTime = startTime;
        // RoomCallback is the room's join callback (RoomJoinCallback: onStatus/onSuccess), the same
        // two outcomes under other names: a failed load reaches it as its status.
        this.delegate = roomCallback == null ? null : new Callbacks.LoadCallback() {
            @Override
            public void onSuccess() {
                roomCallback.onSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                roomCallback.onStatus(code, msg);
            }
        };
    }

    @Override
    public final void onFailure(int code, String msg) {
        String gameType;
        ResourceInfo resourceInfo;
        // Only the WEB tag uses the offline registry; every other tag takes the Cocos branch.
        if (logTag == AuditScene.LogTag.WEB) {
            gameType = StringDecoder.decode("wbe");
            JsPayload resource = request.resource;
            String blank = StringDecoder.decode("");
            ResourceCache.checkInitialized();
            // These getClass() calls throw NullPointerException if OfflineResource.instance or its
            // registry is not set, so both must exist before a WEB load reports back.
            OfflineResource.instance.getClass();
            // Web entries are keyed by a decoded prefix joined to the action, while the Cocos
            // branch looks up the bare action.
            String key = StringDecoder.decode("w_").concat(resource.action);
            OfflineResource.registry.getClass();
            resourceInfo = ResourceRegistry.Companion.resolveResource(key, blank);
        } else {
            gameType = StringDecoder.decode("cocso");
            resourceInfo = ResourceCache.getCachedResource(request.resource.action, StringDecoder.decode(""));
        }

        String filePath;
        // A missing entry and a null path both fall back to the same decoded default, so new File
        // never receives null.
        if (resourceInfo == null || (filePath = resourceInfo.getFilePath()) == null) {
            filePath = StringDecoder.decode("");
        }
        File file = new File(filePath);
        // The flag takes the first decoded constant only when the path exists and is a directory.
        // A plain file or a missing path gives the second.
        String dirExists = StringDecoder.decode(file.exists() && file.isDirectory() ? "1" : "0");
        String url;
        if (resourceInfo == null || (url = resourceInfo.getUrl()) == null) {
            url = StringDecoder.decode("");
        }
        // On failure the result field is the numeric code as text, so -14 logs "-14".
        // String.valueOf turns a null msg into "null" rather than throwing.
        AppUtils.logEvent(StringDecoder.decode("fimg_a_tieln"), gameType, request.resource.action, new kotlin.Pair<>(StringDecoder.decode("rsletu"), String.valueOf(code)), new kotlin.Pair<>(StringDecoder.decode("sa_ephrutco"), url), new kotlin.Pair<>(StringDecoder.decode("chcea"), dirExists), new kotlin.Pair<>(StringDecoder.decode("esrrgaeoemrs_"), String.valueOf(msg)), new kotlin.Pair<>(StringDecoder.decode("plymiaet"), String.valueOf(startTime)), new kotlin.Pair<>(StringDecoder.decode("tm"), String.valueOf(System.currentTimeMillis() - startTime)));
        // The delegate is notified only after the event has been logged.
        Callbacks.LoadCallback loadCallback = delegate;
        if (loadCallback != null) {
            loadCallback.onFailure(code, msg);
        }
    }

    @Override
    public final void onSuccess() {
        String gameType;
        String statusMsg;
        ResourceInfo resourceInfo;
        if (logTag == AuditScene.LogTag.WEB) {
            gameType = StringDecoder.decode("wbe");
            // Web successes log a fixed decoded status, while Cocos successes ask
            // Cocos2dxLib.getStatusMsg for status 0.
            statusMsg = StringDecoder.decode("nCNL:EEeST:IDSOEA_tNTCUDRDEES_");
            JsPayload resource = request.resource;
            String blank = StringDecoder.decode("");
            ResourceCache.checkInitialized();
            OfflineResource.instance.getClass();
            String key = StringDecoder.decode("w_").concat(resource.action);
            OfflineResource.registry.getClass();
            resourceInfo = ResourceRegistry.Companion.resolveResource(key, blank);
        } else {
            gameType = StringDecoder.decode("cocso");
            statusMsg = Cocos2dxLib.getStatusMsg(0);
            resourceInfo = ResourceCache.getCachedResource(request.resource.action, StringDecoder.decode(""));
        }
        String filePath;
        if (resourceInfo == null || (filePath = resourceInfo.getFilePath()) == null) {
            filePath = StringDecoder.decode("");
        }
        File file = new File(filePath);
        String dirExists = (file.exists() && file.isDirectory()) ? StringDecoder.decode("1") : StringDecoder.decode("0");
        String url;
        if (resourceInfo == null || (url = resourceInfo.getUrl()) == null) {
            url = StringDecoder.decode("");
        }
        // Unlike onFailure, the result field here is a fixed decoded constant rather than a
        // number.
        AppUtils.logEvent(StringDecoder.decode("fimg_a_tieln"), gameType, request.resource.action, new kotlin.Pair<>(StringDecoder.decode("rsletu"), StringDecoder.decode("0")), new kotlin.Pair<>(StringDecoder.decode("sa_ephrutco"), url), new kotlin.Pair<>(StringDecoder.decode("chcea"), dirExists), new kotlin.Pair<>(StringDecoder.decode("esrrgaeoemrs_"), statusMsg), new kotlin.Pair<>(StringDecoder.decode("plymiaet"), String.valueOf(startTime)), new kotlin.Pair<>(StringDecoder.decode("tm"), String.valueOf(System.currentTimeMillis() - startTime)));
        Callbacks.LoadCallback loadCallback = delegate;
        if (loadCallback != null) {
            loadCallback.onSuccess();
        }
    }
}
