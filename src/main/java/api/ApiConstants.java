/*
 * Holds one base path constant, decoded once when the class initializes.
 */
package api;

import StringDecoder.StringDecoder;

public final class ApiConstants {
    public static final String basePath = StringDecoder.decode("/dppiopwm/tmalei_dsmu//aa");
}
