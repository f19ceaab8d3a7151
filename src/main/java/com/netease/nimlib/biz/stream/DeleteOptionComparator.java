/*
 * Orders delete-self options by their time, with null ranked lowest, by delegating to
 * MessageDeleteHandler.compareOptions.
 */
package com.netease.nimlib.biz.stream;

import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;

import java.util.Comparator;

public final class DeleteOptionComparator implements Comparator<MsgDeleteSelfOption> {

    @Override
    public final int compare(MsgDeleteSelfOption a1, MsgDeleteSelfOption a2) {
        return MessageDeleteHandler.compareOptions(a1, a2);
    }
}
