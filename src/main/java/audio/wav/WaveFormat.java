package audio.wav;

/**
 * The fmt chunk's format tags WavReader accepts: integer PCM (1) and IEEE float (3), the numbers
 * the WAV format gives them.
 */
public enum WaveFormat {
    WAVE_FORMAT_PCM((short) 1),
    WAVE_FORMAT_IEEE_FLOAT((short) 3);

    private final short code;

    WaveFormat(short code) {
        this.code = code;
    }

    /** The tag as it stands in the header's formatTag field. */
    public short code() {
        return code;
    }
}
