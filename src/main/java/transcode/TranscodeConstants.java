package transcode;

/**
 * The transcoder's constants that VideoCompressor names. The tree gives no value for DEFAULT (it is
 * read only into an unused local), so it is the plain 0.
 */
public final class TranscodeConstants {
    public static final int DEFAULT = 0;

    private TranscodeConstants() {
    }
}
