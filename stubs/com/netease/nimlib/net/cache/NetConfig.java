/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.cache;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.net.transfer.upload.PushCallback;
import com.netease.nimlib.net.transfer.upload.UploadCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * The SDK's uploader to the NOS file store and the settings of its transfers. The store is an
 * outside host that is not reachable here: every upload answers at once with a failure
 * (ResponseCode.RES_EXCEPTION) and stores nothing.
 */
public class NetConfig {

    private static final String TAG = "NetConfig";

    private static final NetConfig INSTANCE = new NetConfig();

    private static final Config CONFIG = new Config();

    /** Connect and read timeouts (ms), chunk size (bytes) and retry counts of a transfer. */
    public static class Config {

        public int getConnectTimeout() {
            return 10 * 1000;
        }

        public int getReadTimeout() {
            return 30 * 1000;
        }

        public int getChunkSize() {
            return 128 * 1024;
        }

        public int getQueryRetryCount() {
            return 3;
        }

        public int getUploadRetryCount() {
            return 3;
        }
    }

    /** The handle of one upload, for cancel. */
    public static class UploadTask {

        private volatile boolean cancelled;
    }

    public static NetConfig getInstance() {
        return INSTANCE;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public int getConnectTimeout() {
        return CONFIG.getConnectTimeout();
    }

    public int getReadTimeout() {
        return CONFIG.getReadTimeout();
    }

    /** The id a transfer is reported under: the file's md5 joined to the given suffix. */
    public static String buildReportId(String md5, String suffix) {
        return md5 + (suffix == null ? "" : suffix);
    }

    /** The key all events of one upload report under: its url joined to its object key. */
    public static String buildKey(String url, String objectKey) {
        return url + "#" + objectKey;
    }

    /** Uploads a file with the given token; fails at once (see the class comment). */
    public UploadTask upload(String key, String token, String filePath, String mimeType, Object tag, String sourcePath,
                             String scene, boolean resumable, UploadCallback callback) {
        return fail(filePath, tag, callback);
    }

    /** Uploads a file; fails at once (see the class comment). */
    public UploadTask upload(String filePath, String mimeType, Object tag, String scene, boolean resumable,
                             UploadCallback callback) {
        return fail(filePath, tag, callback);
    }

    /** Uploads a message's attachment; fails at once (see the class comment). */
    public <T> UploadTask upload(String sessionId, FileAttachment attachment, T param, PushCallback<T> callback) {
        Logger.info(TAG, "NOS store not reachable, attachment of " + sessionId + " not uploaded");
        if (callback != null) {
            callback.onFailure(param, ResponseCode.RES_EXCEPTION, "NOS store not reachable");
        }
        return new UploadTask();
    }

    public void cancel(UploadTask task) {
        if (task != null) {
            task.cancelled = true;
        }
    }

    private UploadTask fail(String filePath, Object tag, UploadCallback callback) {
        Logger.info(TAG, "NOS store not reachable, " + filePath + " not uploaded");
        if (callback != null) {
            callback.onFailure(tag, ResponseCode.RES_EXCEPTION, "NOS store not reachable");
        }
        return new UploadTask();
    }
}
