package app.msgmodel;

import KoV.aoG;

public final class Payload {
    public final String text;

    /**
     * Delegates so that every instance sets text in one place.
     */
    public Payload() {
        this(aoG.WF(""));
    }

    public Payload(String text) {
        this.text = text;
    }
}
