package app.core2;

import KoV.aoG;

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
    public final Callbacks.LoadCallback delegate;

    public ResourceDownloadCallback(AuditScene.LogTag logTag, ResourceRequest request, long startTime, SocialGameHost.RoomCallback roomCallback) {
        this.logTag = logTag;
        this.request = request;
        this.startTime = startTime;
        this.delegate = roomCallback;
    }

    @Override
    public final void onFailure(int code, String msg) {
        String gameType;
        ResourceInfo resourceInfo;
        // Web games look the entry up in the offline registry under the action with a fixed
        // prefix. Other games use the resource cache keyed by action alone.
        if (logTag == AuditScene.LogTag.WEB) {
            gameType = aoG.WF("wbe");
            // request.resource must be non-null here because its action keys both lookups and the
            // logged event.
            JsPayload resource = request.resource;
            String blank = aoG.WF("");
            ResourceCache.checkInitialized();
            OfflineResource.instance.getClass();
            String key = aoG.WF("w_").concat(resource.action);
            OfflineResource.registry.getClass();
            resourceInfo = ResourceRegistry.resolveResource(key, blank);
        } else {
            gameType = aoG.WF("cocso");
            resourceInfo = ResourceCache.getCachedResource(request.resource.action, aoG.WF(""));
        }

        String filePath;
        if (resourceInfo == null || (filePath = resourceInfo.getFilePath()) == null) {
            filePath = aoG.WF("");
        }
        File file = new File(filePath);
        // The cache flag separates a path that exists as a directory from every other case.
        String dirExists = aoG.WF(file.exists() && file.isDirectory() ? "1" : "0");
        String url;
        if (resourceInfo == null || (url = resourceInfo.getUrl()) == null) {
            url = aoG.WF("");
        }
        // Elapsed time is now minus startTime in milliseconds. For example, a start of 1000 and a
        // now of 1450 log 450.
        AppUtils.logEvent(aoG.WF("fimg_a_tieln"), gameType, request.resource.action, new kotlin.Pair<>(aoG.WF("rsletu"), String.valueOf(code)), new kotlin.Pair<>(aoG.WF("sa_ephrutco"), url), new kotlin.Pair<>(aoG.WF("chcea"), dirExists), new kotlin.Pair<>(aoG.WF("esrrgaeoemrs_"), String.valueOf(msg)), new kotlin.Pair<>(aoG.WF("plymiaet"), String.valueOf(startTime)), new kotlin.Pair<>(aoG.WF("tm"), String.valueOf(System.currentTimeMillis() - startTime)));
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
            gameType = aoG.WF("wbe");
            statusMsg = aoG.WF("nCNL:EEeST:IDSOEA_tNTCUDRDEES_");
            JsPayload resource = request.resource;
            String blank = aoG.WF("");
            ResourceCache.checkInitialized();
            OfflineResource.instance.getClass();
            String key = aoG.WF("w_").concat(resource.action);
            OfflineResource.registry.getClass();
            resourceInfo = ResourceRegistry.resolveResource(key, blank);
        } else {
            gameType = aoG.WF("cocso");
            // Cocos games report the engine's status message for code 0, and web games a fixed
            // text.
            statusMsg = Cocos2dxLib.getStatusMsg(0);
            resourceInfo = ResourceCache.getCachedResource(request.resource.action, aoG.WF(""));
        }
        String filePath;
        if (resourceInfo == null || (filePath = resourceInfo.getFilePath()) == null) {
            filePath = aoG.WF("");
        }
        File file = new File(filePath);
        String dirExists = (file.exists() && file.isDirectory()) ? aoG.WF("1") : aoG.WF("0");
        String url;
        if (resourceInfo == null || (url = resourceInfo.getUrl()) == null) {
            url = aoG.WF("");
        }
        AppUtils.logEvent(aoG.WF("fimg_a_tieln"), gameType, request.resource.action, new kotlin.Pair<>(aoG.WF("rsletu"), aoG.WF("0")), new kotlin.Pair<>(aoG.WF("sa_ephrutco"), url), new kotlin.Pair<>(aoG.WF("chcea"), dirExists), new kotlin.Pair<>(aoG.WF("esrrgaeoemrs_"), statusMsg), new kotlin.Pair<>(aoG.WF("plymiaet"), String.valueOf(startTime)), new kotlin.Pair<>(aoG.WF("tm"), String.valueOf(System.currentTimeMillis() - startTime)));
        // The delegate is notified only after the event is logged.
        Callbacks.LoadCallback loadCallback = delegate;
        if (loadCallback != null) {
            loadCallback.onSuccess();
        }
    }
}
