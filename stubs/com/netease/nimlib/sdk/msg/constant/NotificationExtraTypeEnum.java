/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.constant;

/** What the notification intent carries: the messages, or their JSON text. */
public enum NotificationExtraTypeEnum {
    MESSAGE,
    JSON_ARR_STR
}
