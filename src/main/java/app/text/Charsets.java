package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the app encodes its keys and payloads with. */
public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
