package StringDecoder;

import static org.junit.Assert.assertEquals;

import anchor.proto.ChannelIdMessage;
import org.junit.Test;

/** The helper hands each hidden literal back unchanged: a message's toString shows its literals as written. */
public class StringDecoderCallerTest {

    @Test
    public void callerGetsItsLiteralBackUnchanged() throws Exception {
        ChannelIdMessage message = ChannelIdMessage.ADAPTER.decode(ChannelIdMessage.ADAPTER.encode(
                new ChannelIdMessage("c1", okio.ByteString.EMPTY)));
        assertEquals("GntRlC{qelofaeIcile_=nadnhc1}", message.toString());
    }
}
