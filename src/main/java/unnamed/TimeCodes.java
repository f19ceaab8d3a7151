package unnamed;

/**
 * The time part of a tracker event's seed (TrackerEvent joins it with the payload checksum). The tree
 * gives no other form for it, so the formatted time is used as it is.
 */
public final class TimeCodes {
    private TimeCodes() {
    }

    public static String of(String formattedTime) {
        return formattedTime;
    }
}
