package com.base.paysdk.pay.model;

/**
 * Immutable pair of an int kind and a label. Neither value is checked.
 */
public final class TypedLabel {
    public final int kind;
    public final String label;

    public TypedLabel(int kind, String label) {
        this.label = label;
        this.kind = kind;
    }
}
