package app.model7;

import KoV.aoG;

public final class StringPair {
    public final String first;
    public final String second;

    /**
     * The one-argument form takes its second value from aoG.WF.
     */
    public StringPair(String first) {
        this(first, aoG.WF(""));
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
