/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** The implementation InvocationDispatcher registers for AuthService: the login service NIMClient hands out. */
public class AuthServiceImpl extends AttachmentParser implements AuthService {

    private static AuthService service() {
        return NIMClient.getService(AuthService.class);
    }

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return service().login(info);
    }

    @Override
    public InvocationFuture<Void> logout(long timeoutMillis) {
        return service().logout(timeoutMillis);
    }
}
