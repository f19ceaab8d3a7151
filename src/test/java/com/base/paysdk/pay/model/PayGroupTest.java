package com.base.paysdk.pay.model;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PayGroupTest {

    /** The group saved as text (its toString) reads back as the same group; unknown text is NULL. */
    @Test
    public void savedKeyReadsBack() {
        for (PayGroup group : PayGroup.values()) {
            assertSame(group, PayGroup.fromKey(group.toString()));
        }
        assertSame(PayGroup.NULL, PayGroup.fromKey(null));
        assertSame(PayGroup.WALLETS, PayGroup.fromName("wallets"));
        assertSame(PayGroup.NULL, PayGroup.fromName("nothing"));
    }
}
