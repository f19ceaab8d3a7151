/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

/** Other calls: the server's clock. */
public interface MiscService {
    InvocationFuture<Long> getServerTime();
}
