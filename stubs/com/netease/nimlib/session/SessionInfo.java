/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.session;

/** A session change (token update, status, revocation) the SDK tells its message observers about; the app reads nothing of it. */
public class SessionInfo {
}
