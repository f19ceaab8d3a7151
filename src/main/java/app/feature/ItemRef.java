/*
 * Mutable name/count record with a nested id/value pair; FeatureSubmitTask uses its name as the
 * transport target.
 */
package app.feature;

public final class ItemRef {
    public String name;
    public int count;

    public static final class Detail {
        public int id;
        public String value;
    }
}
