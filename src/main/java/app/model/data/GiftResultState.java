/*
 * Immutable pairing of a GiftResultInfo with a message string, each kept as passed to the
 * constructor.
 */
package app.model.data;

import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo;

public final class GiftResultState {
    public final GiftResultInfo result;
    public final String message;

    public GiftResultState(GiftResultInfo giftResultInfo, String str) {
        this.result = giftResultInfo;
        this.message = str;
    }
}
