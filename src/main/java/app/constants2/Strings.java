/*
 * Holds one static string, decoded once when the class loads.
 */
package app.constants2;

import StringDecoder.StringDecoder;

public final class Strings {

    public static String placeholder = StringDecoder.decode("");

}
