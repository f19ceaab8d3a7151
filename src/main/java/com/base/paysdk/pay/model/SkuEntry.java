/*
 * Pairs a SkuInfo with a label, both fixed once constructed.
 */
package com.base.paysdk.pay.model;

import com.prirerex.lib.pbspay.SkuInfo;

public final class SkuEntry {
    public final String label;

    public final SkuInfo sku;

    public SkuEntry(SkuInfo sku, String label) {
        this.sku = sku;
        this.label = label;
    }
}
