/*
 * Immutable record of one gift sent to a receiver. It holds the gift's id, name, icon, quantity
 * and combo count, the sender's name, receiver details, anonymity and privacy flags, extra data
 * and a timestamp, all set once in the constructor.
 */
package app.live.model2;

import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo;

public final class MicGiftMessage {
    public final boolean isAnonymous;
    public final String receiverName;
    public final String receiverId;
    public final String extra;
    public final boolean isPrivate;
    public final String senderName;
    public final int giftId;
    public final String giftName;
    public final MicGiftUserInfo receiverInfo;
    public final int num;
    public final String giftIcon;
    public final int comboCount;
    public final int unitPrice;
    public final int timestamp;

    /**
     * Parameter names differ from field names: count is stored as comboCount, level as unitPrice
     * and userInfo as receiverInfo. Callers must pass arguments in exactly this positional order.
     */
    public MicGiftMessage(
            int giftId,
            String giftName,
            MicGiftUserInfo userInfo,
            int num,
            String giftIcon,
            int count,
            int level,
            boolean isAnonymous,
            String senderName,
            boolean isPrivate,
            String receiverName,
            String receiverId,
            String extra,
            int timestamp
    ) {
        this.giftId = giftId;
        this.giftName = giftName;
        this.receiverInfo = userInfo;
        this.num = num;
        this.giftIcon = giftIcon;
        this.comboCount = count;
        this.unitPrice = level;
        this.isAnonymous = isAnonymous;
        this.senderName = senderName;
        this.isPrivate = isPrivate;
        this.receiverName = receiverName;
        this.receiverId = receiverId;
        this.extra = extra;
        this.timestamp = timestamp;
    }
}
