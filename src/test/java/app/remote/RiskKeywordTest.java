package app.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;

import okio.ByteString;

import org.junit.Test;

/** The keyword check's request through its ADAPTER: the keyword type goes out as its wire number and comes back. */
public class RiskKeywordTest {

    @Test
    public void payChannelKeywordRoundTrips() throws IOException {
        RiskKeyword sent = new RiskKeyword(RemoteKeywordType.KEYWORD_TYPE_PAY_CHANNEL, "u1", ByteString.EMPTY);

        byte[] wire = RiskKeyword.ADAPTER.encode(sent);
        // tag 1 = 2 (pay channel), tag 2 = "u1"
        assertArrayEquals(new byte[] {0x08, 0x02, 0x12, 0x02, 'u', '1'}, wire);

        RiskKeyword received = RiskKeyword.ADAPTER.decode(wire);
        assertEquals(sent, received);
        assertEquals(RemoteKeywordType.KEYWORD_TYPE_PAY_CHANNEL, received.getKeyword_type());
    }

    @Test
    public void noneKeywordIsNotWritten() {
        RiskKeyword empty = new RiskKeyword(RemoteKeywordType.KEYWORD_TYPE_NONE, "", ByteString.EMPTY);
        assertEquals(0, RiskKeyword.ADAPTER.encode(empty).length);
    }
}
