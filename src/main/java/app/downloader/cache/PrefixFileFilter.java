package app.downloader.cache;

import kotlin.text.StringsKt;

import StringDecoder.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks an entry's files from the shared directory: names starting with the entry's name and the dot
 * that Segment's file names put after it, that also pass Dz_2.XT. Null names are rejected.
 */
public final class PrefixFileFilter implements FilenameFilter {
    public final SegmentCache entry;

    public PrefixFileFilter(SegmentCache entry) {
        this.entry = entry;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name != null && name.startsWith(this.entry.name + '.') && StringsKt.endsWith(name, StringDecoder.decode("dta"), false);
    }
}
