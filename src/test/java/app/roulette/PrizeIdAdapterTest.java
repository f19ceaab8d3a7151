package app.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PrizeIdAdapterTest {

    /** Every prize survives an encode/decode round trip through its wire number. */
    @Test
    public void roundTripsAllConstants() throws Exception {
        for (PrizeId id : PrizeId.values()) {
            assertEquals(id, PrizeId.ADAPTER.decode(PrizeId.ADAPTER.encode(id)));
        }
    }

    /** Unknown numbers map to null, and decoding one fails instead of falling back to None. */
    @Test
    public void unknownNumbersAreRejected() {
        PrizeIdAdapter adapter = (PrizeIdAdapter) (Object) PrizeId.ADAPTER;
        assertNull(adapter.fromValue(9));
        assertNull(adapter.fromValue(-1));
        assertThrows(IllegalArgumentException.class, () -> PrizeId.ADAPTER.decode(new byte[] {9}));
    }
}
