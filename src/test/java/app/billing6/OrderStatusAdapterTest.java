/*
 * Checks that the order status adapter maps 20 and 40 to their states and yields null for a number
 * that has no state.
 */
package app.billing6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;

public class OrderStatusAdapterTest {

    /** Order states travel as 0/10/20/30/40; a number in between is not a state. */
    @Test
    public void decodesKnownNumbersOnly() throws Exception {
        // Built for proto3, with ORDER_STATUS_NONE as the identity value.
        OrderStatusAdapter adapter = new OrderStatusAdapter(
                JvmClassMappingKt.getKotlinClass(OrderStatus.class), Syntax.PROTO_3, OrderStatus.ORDER_STATUS_NONE);

        assertEquals(OrderStatus.ORDER_STATUS_PAID, adapter.fromValue(20));
        // decode reads a plain int32 from the wire bytes.
        assertEquals(OrderStatus.ORDER_STATUS_REFUNDED, adapter.decode(ProtoAdapter.INT32.encode(40)));
        assertNull(adapter.fromValue(15));
    }
}
