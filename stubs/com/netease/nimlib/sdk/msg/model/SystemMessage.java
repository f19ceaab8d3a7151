/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

/** A system message (friend or team request), handed as is to the system message observers; the app reads nothing of it. */
public class SystemMessage {
}
