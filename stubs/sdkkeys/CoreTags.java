// Stand-in for the payment SDK's log tags (the third-party pay SDK's own, which no registry serves).
package sdkkeys;

public final class CoreTags {
    /** The tag the pay code logs its SDK messages under. */
    public static final String main = "PaySdk";

    private CoreTags() {
    }
}
