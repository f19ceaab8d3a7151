/*
 * Holds one shared string constant, built by the decoder when the class initializes.
 */
package app.util7;

public final class AppConstants {
  public static final String DEFAULT_TEXT = StringDecoder.StringDecoder.decode("");
}
