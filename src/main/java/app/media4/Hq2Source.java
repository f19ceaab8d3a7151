/*
 * Codec variant whose createExtractors builds a new list on each call holding only an
 * EstimatingExtractorSource.
 */
package app.media4;

import java.util.ArrayList;

import app.media.source.EstimatingExtractorSource;

public final class Hq2Source extends Codec {
    public Hq2Source(String name, boolean enabled, Config config) {
        super(name, enabled, config);
    }

    @Override
    public final ArrayList createExtractors() {
        ArrayList l = new ArrayList<>();
        l.add(new EstimatingExtractorSource());
        return l;
    }
}
