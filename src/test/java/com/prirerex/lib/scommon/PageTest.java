/*
 * Encodes a Page with its adapter and decodes it back to an equal value, then checks that a page
 * of zeros, false and an empty byte string encodes to no bytes.
 */
package com.prirerex.lib.scommon;

import static org.junit.Assert.assertEquals;

import okio.ByteString;
import org.junit.Test;

public class PageTest {
    @Test
    public void pageRoundTripsThroughItsAdapterAndTheFirstPageIsEmptyOnTheWire() throws Exception {
        Page next = new Page(20L, 10L, true, ByteString.EMPTY);
        assertEquals(next, Page.ADAPTER.decode(Page.ADAPTER.encode(next)));
        assertEquals(0, Page.ADAPTER.encode(new Page(0L, 0L, false, ByteString.EMPTY)).length);
    }
}
