package app.reporting;

import StringDecoder.StringDecoder;

import java.util.HashMap;

/**
 * The network-quality counts of one call (AgoraOtherEventHandler): the call's channel and tag, the
 * local and the last remote user, and per user side how many quality reports came for each stats
 * type code. typeCodes maps a report's stats text to its code; a text it doesn't hold counts under
 * a null code.
 */
public final class NetworkTypeMap {

    public final HashMap<String, Integer> typeCodes = new HashMap<>();

    public String channelName;

    public String callTagId;

    public String selfUid;

    public final Counts selfCounts = new Counts();

    public String remoteUid;

    public final Counts remoteCounts = new Counts();

    /*
     * The same counts under the names the video call screen reports them by when it closes: the
     * channel, the local and the remote uid, the local and the remote counts, and the handler's tag.
     */

    public String getLogTag() {
        return StringDecoder.decode("AearerEevoHhaldgttnOnr");
    }

    public String getChatId() {
        return channelName;
    }

    public String getSelfId() {
        return selfUid;
    }

    public String getOtherId() {
        return remoteUid;
    }

    public Counts getFirstStateLog() {
        return selfCounts;
    }

    public Counts getSecondStateLog() {
        return remoteCounts;
    }

    /** Report counts by type code; a code never counted reads 0. */
    public static final class Counts {
        private final HashMap<Integer, Integer> counts = new HashMap<>();

        public boolean containsKey(Integer code) {
            return counts.containsKey(code);
        }

        public int get(Integer code) {
            Integer count = counts.get(code);
            return count == null ? 0 : count;
        }

        public void put(Integer code, int count) {
            counts.put(code, count);
        }

        @Override
        public String toString() {
            return counts.toString();
        }
    }
}
