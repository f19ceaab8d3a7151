package app.skin;

/** Switches of the skin layer that FontViewFactory reads. */
public final class SkinFlags {
    /**
     * While set, views are inflated with their skin binders but the binders are not applied at
     * once. Nothing in the tree sets it, so binders apply as views are inflated.
     */
    public static boolean deferApply = false;

    private SkinFlags() {
    }
}
