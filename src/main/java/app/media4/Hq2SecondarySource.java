/*
 * Codec variant whose createExtractors builds a new list on each call holding only a
 * RawFileSource.
 */
package app.media4;

import java.util.ArrayList;

import app.media.source.RawFileSource;

public final class Hq2SecondarySource extends Codec {
    public Hq2SecondarySource(String name, boolean enabled, Config config) {
        super(name, enabled, config);
    }

    @Override
    public final ArrayList createExtractors() {
        ArrayList l = new ArrayList<>();
        l.add(new RawFileSource());
        return l;
    }
}
