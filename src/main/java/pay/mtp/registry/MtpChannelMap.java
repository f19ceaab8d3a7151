package pay.mtp.registry;

import StringDecoder.StringDecoder;

import app.data.PayKeys;

import java.util.LinkedHashMap;

public final class MtpChannelMap {

    /**
     * Channel ids that MtpChannel accepts for WALTS transactions.
     */
    public final static LinkedHashMap channelMap = new LinkedHashMap();

    static {
        String hotKey = PayKeys.hostKey;
        // hostKey is read once when the class loads. MtpChannel checks only the keys.
        channelMap.put(StringDecoder.decode("1060"), hotKey);
    }
}
