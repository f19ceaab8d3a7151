package app.core4;

import app.dispatch2.AppUtils;
import app.util8.ComposeUtils;
import codes.CodeFilter;

public final class CodeMatcher implements CodeFilter {

    public static final CodeMatcher INSTANCE = new CodeMatcher();

    /**
     * Readies the matcher before first use (ContactManager calls it while loading). The matcher keeps
     * no state (its codes are fixed), so there is nothing to set up.
     */
    public final void initialize() {
    }

    /**
     * Only 57 matches, so every check below depends on whether 57 is among its codes.
     */
    public static boolean matches(int contentCode) {
        return 57 == contentCode;
    }

    /**
     * Whether either code matches, as {@link #containsCode} answers for two codes (DatingDataBase
     * picks its migration set with it).
     */
    public static boolean matches(int first, int second) {
        return containsCode(first, second);
    }

    public static boolean hasAccess() {
        // None of these codes is 57, so this returns false without calling
        // isCurrentUserInterviewee.
        return matches(0) || containsCode(0x06, 0x07, 0x08, 0x28, 0x2C) && AppUtils.isCurrentUserInterviewee();
    }
    @Override
    public final boolean matchesPrimary() {
        // No code here is 57, so this returns false.
        return containsCode(5, 4, 0xB, 0xC, 0x10, 0x13, 20, 0x15, 0x19, 0x16, 0x2E, 0x18, 0x1F, 0x30, 0x21, 0x22, 0x1B, 0x27, 0x2F);
    }
    @Override
    public final boolean matchesSecondary() {
        return containsCode(4, 0x13, 0x18, 0x1B);
    }
    @Override
    public final boolean matchesTertiary() {
        return containsCode(5, 0xC, 0xB, 0x10, 20, 0x15, 0x16, 0x2E, 0x19, 0x1F, 0x30, 0x21, 0x22, 0x27, 0x2F);
    }

    public static boolean isAllowedSet() {
        // Includes 0x39, which is 57, so this always returns true.
        return containsCode(4, 2, 0x1C, 0x39, 0x2B, 0x31, 50, 51, 52, 53, 54, 0x2C, 0x25, 0x2D, 0x2A, 0x1E, 29, 47);
    }

    /**
     * Returns true as soon as one code is 57. Empty arguments give false.
     */
    public static boolean containsCode(int... codes) {
        for (int code : codes) {
            if (matches(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the alternate style is on: callers then hide the chat lock view and switch panels to
     * their alternate colours. Which codes turn it on is not known from the callers, so it answers
     * false and the layouts keep their own colours.
     */
    public static boolean isEnabled() {
        return false;
    }

    /**
     * Whether the tag chips use one shared text colour for selected and unselected tags. Like
     * {@link #isEnabled}, the codes behind it are not known, so it answers false and the chips keep
     * their selected/unselected colours.
     */
    public static boolean isMatched() {
        return false;
    }

    /**
     * Whether the sign-in screens (phone number, verify code) draw their next button in the
     * coloured style (own text colour and background). Like {@link #isEnabled}, the codes behind it
     * are not known from the callers, so it answers false and the buttons keep the plain style.
     */
    public final boolean isEnabledState() {
        return false;
    }

    /**
     * Whether the sign-in screens dim their next button and hint by alpha instead of swapping
     * backgrounds. Not known from the callers either, so it answers false.
     */
    public final boolean isAlphaMode() {
        return false;
    }

    /** Whether any of the codes is on (the profile and photo-wall screens' name for containsCode). */
    public static boolean isOpen(int... codes) {
        return containsCode(codes);
    }

    /** containsCode under the name the call message sender's interview check uses. */
    public static boolean isAnyOf(int... codes) {
        return containsCode(codes);
    }

    /** containsCode under the name the home fragment's tab check uses. */
    public static boolean matchesAny(int... codes) {
        return containsCode(codes);
    }

    /** Whether the one code is on, as matches answers it. */
    public static boolean isEnabled(int code) {
        return matches(code);
    }

    /** isEnabled under the name the call screen's switch checks use. */
    public static boolean isOn(int code) {
        return matches(code);
    }

    /** Whether the one code is on, as matches answers it (the interests web page picks its address by it). */
    public static boolean intGt(int code) {
        return matches(code);
    }

    /**
     * Whether this build is the anchors' app. This build (code 57) is the users' client and the tree
     * names no anchor-build code, so it answers false; anchors are then known by their user
     * properties alone.
     */
    public static boolean isAnchorApp() {
        return false;
    }

    /**
     * Whether the chat cards draw the custom skin (own bubble backgrounds and text colours). Like
     * {@link #isEnabled}, the codes behind it are not known from the callers, so it answers false and
     * the cards keep their plain backgrounds.
     */
    public static boolean isCustomSkin() {
        return false;
    }

    /**
     * Whether the profile screen's tabs take the dark text style (TaggedTabConfigurator). Like
     * {@link #isEnabledState}, the codes behind it are not known from the callers, so it answers false.
     */
    public final boolean useDarkTabs() {
        return false;
    }

    /**
     * Whether the profile screens draw in dark mode (solid header text, light system bars when
     * collapsed). Not known from the callers either, so it answers false.
     */
    public final boolean isDarkMode() {
        return false;
    }

    /**
     * Whether the gift wall card keeps the simple layout (no gradient). Not known from the callers
     * either, so it answers false.
     */
    public final boolean isSimpleLayout() {
        return false;
    }

    /**
     * Whether the badge background gets its own colour (BadgeViewUpdater). Not known from the
     * callers either, so it answers false and the background keeps its colour.
     */
    public final boolean isSupported() {
        return false;
    }

    public static boolean canUseHardware() {
        return containsCode(0x21) && (ComposeUtils.isReviewEnabled() || ComposeUtils.isReviewVersionEnabled());
    }
}
