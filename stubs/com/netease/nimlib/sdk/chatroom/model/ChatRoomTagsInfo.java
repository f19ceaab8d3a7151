/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/**
 * New tags of a chat room member: the tags, the tags whose members are told of the change,
 * whether to tell them, and an extension. A null or empty value is left out of what is sent.
 */
public class ChatRoomTagsInfo implements Serializable {
    private final String tags;
    private final String notifyTargetTags;
    private final Boolean needNotify;
    private final String ext;

    public ChatRoomTagsInfo(String tags, String notifyTargetTags, Boolean needNotify, String ext) {
        this.tags = tags;
        this.notifyTargetTags = notifyTargetTags;
        this.needNotify = needNotify;
        this.ext = ext;
    }

    public String getTags() {
        return tags;
    }

    public String getNotifyTargetTags() {
        return notifyTargetTags;
    }

    public Boolean getNeedNotify() {
        return needNotify;
    }

    public String getExt() {
        return ext;
    }
}
