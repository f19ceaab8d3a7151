package com.base.paysdk.pay.model;

/**
 * Immutable pair of an int kind and a label. Neither value is checked.
 */
public final class TypedLabel {
    /** The label of a pay session not filled in yet (kind -1, no label). */
    public static final TypedLabel NULL = new TypedLabel(-1, null);

    public final int kind;
    public final String label;

    public TypedLabel(int kind, String label) {
        this.label = label;
        this.kind = kind;
    }
}
