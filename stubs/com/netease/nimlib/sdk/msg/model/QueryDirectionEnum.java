/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

/** Which way a local message query reads from its anchor: newer or older messages. Constants in the order the callers first name them. */
public enum QueryDirectionEnum {
    QUERY_NEW,
    QUERY_OLD
}
