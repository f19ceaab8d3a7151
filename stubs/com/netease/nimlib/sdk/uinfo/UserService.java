/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.uinfo;

/** The SDK's user info service; InvocationDispatcher registers it, the app calls none of it. */
public interface UserService {
}
