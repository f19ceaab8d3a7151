package charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset SdkUtils turns its key into bytes with: US-ASCII. */
public final class AsciiCharset {
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;

    private AsciiCharset() {
    }
}
