/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Result of the local word filter on a text. */
public class LocalAntiSpamResult implements Serializable {
    private final int operator;
    private final String content;

    /** operator: 0 pass, 1 replace the text with content, 2 block, 3 send to the server for a check. */
    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
