/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

/** Whether notifications fold into one, one per message, or one per contact. */
public enum NotificationFoldStyle {
    ALL,
    EXPAND,
    CONTACT
}
