/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.friend.model;

/** A change of the muted accounts, handed as is to the friend observers; the app reads nothing of it. */
public class MuteListChangedNotify {
}
