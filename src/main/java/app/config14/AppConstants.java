/*
 * Holds the mutable static BASE_URL, decoded when the class loads.
 */
package app.config14;

import StringDecoder.StringDecoder;

public final class AppConstants {

    public static String BASE_URL = StringDecoder.decode("");

}
