package app.layout;

public final class EnumMapping {
    // Case indices used when switching over CallState.ContentType
    public static final int[] mediaKindCases = new int[CallState.ContentType.values().length];

    static {
        mediaKindCases[CallState.ContentType.IMG.ordinal()] = 1;
        mediaKindCases[CallState.ContentType.TXT.ordinal()] = 2;
    }
}
