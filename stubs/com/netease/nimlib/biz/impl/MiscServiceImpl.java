/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.misc.MiscService;

/** The implementation InvocationDispatcher registers for MiscService: the one NIMClient hands out. */
public class MiscServiceImpl extends AttachmentParser implements MiscService {

    @Override
    public InvocationFuture<Long> getServerTime() {
        return NIMClient.getService(MiscService.class).getServerTime();
    }
}
