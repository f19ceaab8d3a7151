/*
 * Builds a new BlockInfo and fills it by passing the given UserInfo to mergeUserInfo.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

public final class BlockInfoKt {
    public static final BlockInfo toBlockInfo(UserInfo userInfo) {
        BlockInfo blockInfo = new BlockInfo();
        blockInfo.mergeUserInfo(userInfo);
        return blockInfo;
    }
}
