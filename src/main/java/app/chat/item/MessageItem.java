/*
 * Chat entry of type 25 holding sender, content, extra text, a numeric type, an intimacy record
 * and a mutable read flag.
 */
package app.chat.item;

import StringDecoder.StringDecoder;

import adapter.ChatMessage;

import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

public final class MessageItem implements ChatMessage {
    public final String content;
    public final String extra;
    public final IntimacyRelationInfo intimacy;
    public boolean read;
    public final String sender;
    public final int type;

    @Override
    public final int getItemType() {
        return 25;
    }

    /**
     * Mask 63 sets all six bits. Sender, content and extra get the string decoded from an empty
     * literal, type becomes 0, read becomes true and intimacy becomes null.
     */
    public MessageItem() {
        this(null, null, 0, null, null, 63);
    }

    // The last argument is a mask of which parameters fall back to their defaults
    public MessageItem(String str, String str2, int i, String str3, IntimacyRelationInfo intimacyRelationInfo, int i2) {
        String sender = (i2 & 1) != 0 ? StringDecoder.decode("") : str;
        String content = (i2 & 2) != 0 ? StringDecoder.decode("") : str2;
        // Bit 8 covers extra, the fourth parameter, and bit 4 covers type, the third: the reverse
        // of their parameter order.
        String extra = (i2 & 8) != 0 ? StringDecoder.decode("") : str3;
        int type = (i2 & 4) != 0 ? 0 : i;
        // read has no parameter and is true exactly when bit 0x10 is set. For example, mask 0x21
        // (33) defaults sender and intimacy, keeps the other arguments and leaves read false.
        boolean read = (i2 & 0x10) != 0;
        IntimacyRelationInfo intimacy = (i2 & 0x20) != 0 ? null : intimacyRelationInfo;
        this.sender = sender;
        this.content = content;
        this.type = type;
        this.extra = extra;
        this.read = read;
        this.intimacy = intimacy;
    }
}
