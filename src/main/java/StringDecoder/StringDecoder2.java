package StringDecoder;

/**
 * The string helper under the second name some callers use; every static member is
 * StringDecoder's.
 */
public class StringDecoder2 extends StringDecoder {
}
