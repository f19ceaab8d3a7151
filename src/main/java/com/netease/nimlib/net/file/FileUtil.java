/*
 * Helpers for the upload path: building log tags, reading a string field from the JSON body of an
 * HTTP response, checking upload arguments and opening a chunked reader over a file.
 * TaskLauncher.submit calls checkArgs before it builds and queues an upload task, so bad input
 * fails before anything is scheduled.
 */
package com.netease.nimlib.net.file;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.upload.core.exception.UploadException;
import com.netease.nimlib.net.upload.core.model.HttpResponse;
import com.netease.nimlib.net.upload.core.model.UploadListener;
import com.netease.nimlib.net.upload.core.model.UploadParams;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

/**
 * 文件操作工具类
 */

public class FileUtil {

    /**
     * Built once when the class loads and used to tag the errors that getJsonString logs.
     */
    private static final String TAG = FileUtil.buildTag(FileUtil.class);

    public static String buildTag(Class cls) {
        // The tag is a fixed decoded prefix followed by the simple name of the class passed in.
        return StringDecoder.decode("NO_S").concat(cls.getSimpleName());
    }

    //读取响应中对应字段的字符串值
    public static String getJsonString(HttpResponse response, String name) {
        // This default is returned when the response or its JSON is null, when the key is absent,
        // or when getString throws.
        String ret = StringDecoder.decode("");
        if (response == null || response.getJson() == null) {
            return ret;
        }
        if (response.getJson().has(name)) {
            try {
                ret = response.getJson().getString(name);
            } catch (JSONException e) {
                TaggedLogger.logError(TAG, StringDecoder.decode("glgjlsnsd rauais  pe tetfoirs ernte"), e);
            }
        }
        return ret;
    }

    public static void checkArgs(Context context, File file, Object callback, UploadParams params, UploadListener listener) throws UploadException {
        // params is read here, before any null check, so it must not be null.
        String csApp = params.getCsApp();
        String csModule = params.getCsModule();
        String csHolder = params.getCsHolder();
        // Any one null among these values fails the whole check; fileName and url are not checked
        // here.
        if (context == null || file == null || callback == null || listener == null || csApp == null || csModule == null || csHolder == null) {
            throw new UploadException(StringDecoder.decode("pr nel tnlcesb ldma tuauoroe"));
        }
    }


    /**
     * 创建分块文件读取对象
     *
     * @param context  上下文
     * @param file     文件
     * @param fileName 文件名字
     * @return 文件读取对象
     */
    public static FileChunkReader createReader(Context context, File file, String fileName) throws IOException {
        // A null file yields a null reader rather than an exception, so callers must handle null.
        if (file == null) {
            return null;
        }
        FileChunkReader reader = null;
        try {
            reader = new FileChunkReader(file, fileName);
        } catch (IOException e) {
            // A file that cannot be opened is left as it is; the exception is rethrown.
            throw e;
        }
        return reader;
    }
}
