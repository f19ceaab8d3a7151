package app.layout;

public final class EnumMapping {
    // Case indices used when switching over CallState.MediaKind
    public static final int[] mediaKindCases = new int[CallState.MediaKind.values().length];

    static {
        mediaKindCases[CallState.MediaKind.IMG.ordinal()] = 1;
        mediaKindCases[CallState.MediaKind.TXT.ordinal()] = 2;
    }
}
