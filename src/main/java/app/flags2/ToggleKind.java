package app.flags2;

/**
 * What a remote toggle is keyed by: nothing, the user, or the pay channel. The value is the
 * number the remote sender maps onto its keyword type (0, 1, 2).
 */
public enum ToggleKind {
    KEYWORD_TYPE_NONE(0),
    KEYWORD_TYPE_USER(1),
    KEYWORD_TYPE_PAY_CHANNEL(2);

    private final int value;

    ToggleKind(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
