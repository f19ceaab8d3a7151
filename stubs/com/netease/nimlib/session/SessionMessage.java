/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.session;

/** A message change the SDK tells its message observers about (status change, update, addition); the app reads nothing of it. */
public class SessionMessage {
}
