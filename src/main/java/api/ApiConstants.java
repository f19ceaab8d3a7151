package api;

import StringDecoder.StringDecoder2;

public final class ApiConstants {
    /**
     * Decoded once, when the class is first loaded, then shared.
     */
    public static final String basePath = StringDecoder2.decode("/dppiopwm/tmalei_dsmu//aa");
}
