package com.prirerex.lite.vibe.app.lib_commons.services.pay.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The price a recharge product shows: the store's formatted price wins; otherwise the unit symbol
 * with the server's amount normalized as a number (an amount that is not a number shows the
 * symbol alone); no discount shows no pre-discount amount.
 */
public class ProductPriceTest {

    private static Product product(String symbol, String originAmount, String skuPrice) {
        Product product = new Product();
        product.setUnitSymbol(symbol);
        product.setOriginAmount(originAmount);
        product.setSkuPrice(skuPrice);
        return product;
    }

    @Test
    public void storePriceWinsElseSymbolWithNormalizedAmount() {
        assertEquals("INR 399.00", product("$", "4.99", "INR 399.00").formatPriceText());
        assertEquals("$4.99", product("$", "4.990", null).formatPriceText());
        assertEquals("$5.0", product("$", "5", null).formatPriceText());
        assertEquals("$", product("$", "n/a", null).formatPriceText());
        assertEquals("4.99", product(null, "4.99", null).formatPriceText());
    }

    @Test
    public void noDiscountOrNoAmountShowsNoComputedPrice() {
        Product noDiscount = product("$", "4.99", null);
        noDiscount.setDiscountPercent(null);
        assertEquals("", noDiscount.formatDiscountAmountText());
        assertEquals("$", product("$", null, null).discountFormatPrice(0.8f));
    }
}
