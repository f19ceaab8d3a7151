package app.mediatype;

import app.core4.LogTags;
import StringDecoder.StringDecoder;

public final class AnalyticsEvents {

    /**
     * Shared log tag, created once when the class is loaded.
     */
    public static final LogTags.LogTag eventTracker = new LogTags.LogTag(StringDecoder.decode("SeeaonsucMtSetd"));
}
