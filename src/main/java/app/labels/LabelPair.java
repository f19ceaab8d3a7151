package app.labels;

import StringDecoder.StringDecoder;

public final class LabelPair {

    public final String name;
    public final String label;

    /**
     * Both defaults come from StringDecoder, and building a default pair runs the extra decode
     * calls in decodeLabel each time.
     */
    public LabelPair() {
        this(StringDecoder.decode(""), decodeLabel());
    }

    public LabelPair(String name, String label) {
        this.name = name;
        this.label = label;
    }

    // Decodes the remaining default strings in order and keeps the second of them as the label.
    private static String decodeLabel() {
        StringDecoder.decode("");
        String label = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        return label;
    }

}
