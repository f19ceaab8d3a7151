/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg;

/** The SDK's system message service; InvocationDispatcher registers it, the app calls none of it. */
public interface SystemMessageService {
}
