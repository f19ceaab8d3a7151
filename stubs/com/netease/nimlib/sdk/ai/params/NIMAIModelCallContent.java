/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.ai.params;

import java.io.Serializable;

/** The reply of an AI model call: its text and its kind (ModelCallHandler fills it from the result's message). */
public class NIMAIModelCallContent implements Serializable {
    private String msg;
    private int type;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }
}
