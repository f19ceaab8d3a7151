/*
 * Checks FormatEncoder.INSTANCE.invoke for both codecs: a JSON payload comes back as the very same
 * array, and a protobuf payload equals the JDK's basic Base64 encoding, which inserts no line
 * breaks.
 */
package app.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import app.api2.Codec;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JSON payloads go out as they are; protobuf payloads as one unwrapped Base64 line. */
@RunWith(RobolectricTestRunner.class)
public class FormatEncoderTest {

    @Test
    public void jsonIsUnchangedAndProtobufIsBase64WithoutWraps() {
        byte[] json = "{}".getBytes(StandardCharsets.UTF_8);
        assertSame(json, FormatEncoder.INSTANCE.invoke(json, Codec.JSON));

        // Sixty bytes encode to eighty characters, past the 76-character line length at which MIME
        // Base64 wraps, so wrapped output would not match.
        byte[] proto = new byte[60];
        for (int i = 0; i < proto.length; i++) {
            proto[i] = (byte) (i * 7);
        }
        assertArrayEquals(java.util.Base64.getEncoder().encode(proto),
                FormatEncoder.INSTANCE.invoke(proto, Codec.PROTOBUF));
    }
}
