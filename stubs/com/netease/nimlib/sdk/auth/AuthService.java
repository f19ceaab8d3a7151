/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;

/** Logs the IM account in and out. */
public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    /** Logs out; the future completes when done or after timeoutMillis. */
    InvocationFuture<Void> logout(long timeoutMillis);
}
