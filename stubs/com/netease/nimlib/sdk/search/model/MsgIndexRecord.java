/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.search.model.NIMIndexRecord;

import java.io.Serializable;

/** A full-text search hit as the SDK hands it out: the index entry and the keyword it matched. */
public class MsgIndexRecord implements Serializable {
    private final NIMIndexRecord record;
    private final String keyword;

    public MsgIndexRecord(NIMIndexRecord record, String keyword) {
        this.record = record;
        this.keyword = keyword;
    }
}
