/*
 * Runs uploads on one shared PriorityExecutor that is created on first use. submit checks the
 * arguments, wraps a request and the listener in a task, queues it and returns it at once as the
 * caller's handle. shutdown stops the executor and clears it, so the next submit builds a new one.
 */
package com.netease.nimlib.net.task;

import StringDecoder.StringDecoder;

import android.content.Context;

import com.netease.nimlib.net.upload.core.exception.UploadException;
import com.netease.nimlib.net.file.FileUtil;
import com.netease.nimlib.net.upload.core.model.UploadListener;
import com.netease.nimlib.net.upload.core.model.UploadParams;
import com.netease.nimlib.thread.PriorityExecutor;

import java.io.File;

/**
 * 上传请求执行管理器，负责任务调用的执行
 */

public class TaskLauncher {

    private static PriorityExecutor executor;

    /**
     * Synchronized so that concurrent first submits create only one executor.
     */
    private static synchronized PriorityExecutor getExecutor() {
        if (executor == null) {
            executor = new PriorityExecutor(StringDecoder.decode("NdoapenaoMgUsalr"), PriorityExecutor.poolConfig, true);
        }
        return executor;
    }

    public static UploadTask submit(Context context, File file, Object callback, String fileName, UploadParams params, UploadListener listener, String url) throws UploadException {
        FileUtil.checkArgs(context, file, callback, params, listener);
        // Written with its full name because this package has its own UploadTask, which wraps this
        // request.
        com.netease.nimlib.net.cache.lbs.UploadTask request = new com.netease.nimlib.net.cache.lbs.UploadTask(context, params.getCsApp(), params.getCsModule(), params.getCsHolder(), file, callback, fileName, params, url);
        UploadTask task = new UploadTask(request, listener);
        // execute only queues the task, so submit returns before the upload runs.
        getExecutor().execute(task);
        return task;
    }


    public static synchronized void shutdown() {
        if (executor != null) {
            executor.stop();
            // Clearing the field lets getExecutor build a fresh executor later; both methods lock
            // on the class.
            executor = null;
        }
    }


}
