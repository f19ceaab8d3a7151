/*
 * Holds a single mutable static default text, set from a decoded constant.
 */
package app.login3;

import StringDecoder.StringDecoder;

public final class LoginConstants {
    public static String defaultText = StringDecoder.decode("");
}
