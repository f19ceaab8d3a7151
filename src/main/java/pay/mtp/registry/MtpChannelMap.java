package pay.mtp.registry;

import StringDecoder.StringDecoder;

import data.AppContext;

import java.util.LinkedHashMap;

public final class MtpChannelMap {

    /**
     * Channel ids that MtpChannel accepts for WALTS transactions.
     */
    public final static LinkedHashMap channelMap = new LinkedHashMap();

    static {
        String hotKey = AppContext.hostKey;
        // hostKey is read once when the class loads. MtpChannel checks only the keys.
        channelMap.put(StringDecoder.decode("1060"), hotKey);
    }
}
