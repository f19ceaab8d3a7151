/*
 * Codec variant whose createExtractors builds a new list on each call, holding a
 * Bento4MediaExtractor followed by an ExtractorSource.
 */
package app.media4;

import com.sydatro.Infrastructure.media.core.engine.media.extractor.Bento4MediaExtractor;

import app.media.source.ExtractorSource;

import java.util.ArrayList;

public final class Bento4Source extends Codec {
    public Bento4Source(String name, boolean enabled, Config config) {
        super(name, enabled, config);
    }

    @Override
    public final ArrayList createExtractors() {
        ArrayList l = new ArrayList<>();

        l.add(new Bento4MediaExtractor());

        l.add(new ExtractorSource());
        return l;
    }
}
