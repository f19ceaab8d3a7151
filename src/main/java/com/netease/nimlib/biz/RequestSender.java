package com.netease.nimlib.biz;

import com.netease.nimlib.biz.task.ResponseCallback;

/** Sends a request on the IM link; its answer comes back to the callback. */
public interface RequestSender {

    void send(ResponseCallback callback);
}
