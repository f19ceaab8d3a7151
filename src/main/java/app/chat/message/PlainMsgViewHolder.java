/*
 * Message view holder that adds nothing to GameRewardBulletChat and only forwards the adapter to
 * that class's constructor.
 */
package app.chat.message;

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public final class PlainMsgViewHolder extends GameRewardBulletChat {

    public PlainMsgViewHolder(BaseMultiItemFetchLoadAdapter<?, ?> baseMultiItemFetchLoadAdapter) {
        super(baseMultiItemFetchLoadAdapter);
    }
}
