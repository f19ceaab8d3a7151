/*
 * Holds a tag string, a string-to-code table, two integer maps, and network and SIM fields with
 * decoded defaults. The instance initializer runs on every construction and puts ten entries into
 * keyCodes. Their codes are 0 to 6 and 8, three keys share code 5, and none maps to 7. If two keys
 * decode to the same string, the later put wins.
 */
package app.reporting;

import StringDecoder.StringDecoder;

import android.util.ArrayMap;

public final class KeyCodeTable {

    public final String appTag = StringDecoder.decode("NupwtrleiteQotrekRyroa");

    /**
     * key 对应的编码
     */
    public final ArrayMap<String, Integer> keyCodes = new ArrayMap<>();

    /**
     * signalLevels and signalCounts start empty, and nothing in this class fills them.
     */
    public final ArrayMap<Integer, Integer> signalLevels = new ArrayMap<>();

    public final ArrayMap<Integer, Integer> signalCounts = new ArrayMap<>();

    public String countryCode = StringDecoder.decode("unknown");

    public String simState = StringDecoder.decode("unknown");

    public String operatorName;

    public String networkType;

    {
        keyCodes.put(StringDecoder.decode("quanylnwutknio_"), 0);
        keyCodes.put(StringDecoder.decode("qetxalylneutecil_"), 1);
        keyCodes.put(StringDecoder.decode("qgtlai_doyuo"), 2);
        keyCodes.put(StringDecoder.decode("qptlai_royuo"), 3);
        keyCodes.put(StringDecoder.decode("qbyt_dlaaiu"), 4);
        keyCodes.put(StringDecoder.decode("qvuriay_yebla_td"), 5);
        keyCodes.put(StringDecoder.decode("qdtlai_nwyuo"), 6);
        keyCodes.put(StringDecoder.decode("SicqeKd_elgt_ytnauitD"), 8);
        keyCodes.put(StringDecoder.decode("ladlcyqaabo_til_u"), 5);
        keyCodes.put(StringDecoder.decode("ruaqdlo_i_eaymettb"), 5);
    }
}
