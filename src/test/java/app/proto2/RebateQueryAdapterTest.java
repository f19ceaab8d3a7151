package app.proto2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import okio.Buffer;
import okio.ByteString;

import org.junit.Test;

/**
 * The query the crush-bonus dialog sends goes through RebateQuery's own ADAPTER: the repeated tags
 * keep their order, the enum scene and the flag survive, defaults are left out, both encoders
 * agree, and a scene number this version does not know is kept as an unknown field.
 */
public class RebateQueryAdapterTest {

    @Test
    public void repeatedTagsEnumAndFlagRoundTripAndBothEncodersAgree() throws IOException {
        RebateQuery sent = new RebateQuery(Arrays.asList("b", "a", "b"),
                RebateScene.RebateSceneRechargePopup, true, ByteString.EMPTY);
        byte[] bytes = RebateQuery.ADAPTER.encode(sent);
        RebateQuery back = RebateQuery.ADAPTER.decode(bytes);
        assertEquals(sent, back);
        assertEquals(Arrays.asList("b", "a", "b"), back.getInterestTags());
        assertEquals(RebateScene.RebateSceneRechargePopup, back.getScene());
        assertEquals(bytes.length, RebateQuery.ADAPTER.encodedSize(sent));

        Buffer forward = new Buffer();
        RebateQuery.ADAPTER.encode(new ProtoWriter(forward), sent);
        assertArrayEquals(bytes, forward.readByteArray());
    }

    @Test
    public void defaultsAreLeftOutAndDecodeBackToDefaults() throws IOException {
        RebateQuery empty = new RebateQuery(Collections.<String>emptyList(),
                RebateScene.RebateScneNone, false, ByteString.EMPTY);
        assertEquals(0, RebateQuery.ADAPTER.encode(empty).length);
        RebateQuery back = RebateQuery.ADAPTER.decode(new byte[0]);
        assertEquals(empty, back);
        assertEquals(RebateScene.RebateScneNone, back.getScene());
        assertFalse(back.getNeedReceiveRebate());
    }

    @Test
    public void unknownSceneNumberIsKeptAsUnknownFieldAndReencoded() throws IOException {
        // tag 2 (varint) = 99, then tag 3 = true
        byte[] wire = {0x10, 99, 0x18, 1};
        RebateQuery back = RebateQuery.ADAPTER.decode(wire);
        assertEquals(RebateScene.RebateScneNone, back.getScene());
        assertEquals(true, back.getNeedReceiveRebate());
        assertEquals(ByteString.of((byte) 0x10, (byte) 99), back.unknownFields());
        RebateQuery again = RebateQuery.ADAPTER.decode(RebateQuery.ADAPTER.encode(back));
        assertEquals(back, again);
        // A known scene after an unknown one still wins.
        assertEquals(RebateScene.RebateSceneAppSty,
                RebateQuery.ADAPTER.decode(new byte[] {0x10, 99, 0x10, 3}).getScene());
    }
}
