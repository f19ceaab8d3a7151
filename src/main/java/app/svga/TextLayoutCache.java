/*
 * Keeps many parallel string-keyed HashMaps of text and drawing data for rendering: text, paints,
 * layouts, bitmaps, sizes and draw functions. The only method stores a StaticLayout and sets the
 * dirty flag.
 */
package app.svga;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;

public final class TextLayoutCache {
    /**
     * Only putStaticLayout sets this, always to true, and nothing in this class clears it.
     */
    public boolean dirty;
    public final HashMap<String, Boolean> flags = new HashMap();
    public final HashMap<String, Bitmap> bitmaps = new HashMap();
    public final HashMap<String, String> texts = new HashMap();
    public final HashMap<String, TextPaint> textPaints = new HashMap();
    public final HashMap<String, StaticLayout> staticLayouts = new HashMap();
    public final HashMap<String, BoringLayout> boringLayouts = new HashMap();
    /**
     * Each function receives a Canvas and an Integer and returns a Boolean.
     */
    public final HashMap<String, Function2<Canvas, Integer, Boolean>> drawers = new HashMap();
    public final HashMap<String, int[]> sizes = new HashMap();
    public final HashMap<String, Reporter> renderables = new HashMap();
    /**
     * Each function receives a Canvas and three Integers and returns a Boolean.
     */
    public final HashMap<String, Function4<Canvas, Integer, Integer, Integer, Boolean>> dynamicDrawers = new HashMap();

    /**
     * A second put with the same key replaces the earlier layout. dirty becomes true even when the
     * same layout is stored again.
     */
    public final void putStaticLayout(StaticLayout staticLayout, String key) {
        this.dirty = true;
        this.staticLayouts.put(key, staticLayout);
    }
}
