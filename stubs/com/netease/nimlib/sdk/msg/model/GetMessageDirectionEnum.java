/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

/** Which way a dynamic message query reads from its anchor. Constants in the order the callers first name them. */
public enum GetMessageDirectionEnum {
    BACKWARD,
    FORWARD
}
