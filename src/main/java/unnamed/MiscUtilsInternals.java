package unnamed;

import app.support.IoDispatchers;
import paint.OpacityFallback;
import paint.PaintStyle;
import paint.ShadedStyle;
import paint.StyleFallback;

/**
 * A member moved unchanged out of {@link MiscUtils}: a copy of a library internal (Compose
 * ui's text foreground-style merge: brush style with opacity fallback, else takeOrElse) that nothing in the tree
 * calls and that cannot compile against any public API. This file stays out of the build.
 */
public final class MiscUtilsInternals {
    // The second style wins; a missing (NaN) opacity is taken from the first one.
    public static PaintStyle mergeValues(PaintStyle current, PaintStyle other) {
        if ((other instanceof ShadedStyle) && (current instanceof ShadedStyle)) {
            ShadedStyle otherStyle = (ShadedStyle) other;
            float opacity = other.getOpacity();
            OpacityFallback fallback = new OpacityFallback(current);
            // The fallback reads current's opacity only when other's is NaN.
            float merged = Float.isNaN(opacity) ? ((Number) fallback.invoke()).floatValue() : opacity;
            IoDispatchers ioDispatchers = otherStyle.source;
            // The merged style keeps other's source.
            return new ShadedStyle(ioDispatchers != null ? ioDispatchers : null, merged);
        }
        // When only one style is shaded, that one is returned whole, with no opacity merge.
        if ((other instanceof ShadedStyle) && !(current instanceof ShadedStyle)) {
            return other;
        }
        if (!(other instanceof ShadedStyle) && (current instanceof ShadedStyle)) {
            return current;
        }
        // When neither is shaded, other's orElse decides, with current as the fallback.
        return other.orElse(new StyleFallback(current));
    }
}
