package com.google.android.exoplayer2.extractor.ts;

import com.netease.nimlib.util.CollectionUtils;

/**
 * An IM SDK helper the shrinker put under the player library's package; notification.DefaultNotifier imports it
 * from here (no tree class fits its (kind) transformer). Only the kind DefaultNotifier constructs is written: kind
 * 4, the cached notification uuids as the uuid list MsgDBHelper.queryMsgListByUuid takes (each uuid as is).
 */
public final class UuidTransformer implements CollectionUtils.Transformer<String, String> {
    private final int kind;

    public UuidTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public String transform(String uuid) {
        return uuid;
    }
}
