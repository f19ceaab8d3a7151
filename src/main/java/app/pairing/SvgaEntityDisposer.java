/*
 * Releases SVGA video entities when a Compose disposable effect leaves. dispose calls cv() on
 * every entity in the map and then clears it, so a later dispose finds nothing left to process.
 */
package app.pairing;

import androidx.compose.runtime.DisposableEffectResult;

import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.Iterator;
import java.util.Map;

public final class SvgaEntityDisposer implements DisposableEffectResult {
    public final Map svgaEntities;

    public SvgaEntityDisposer(Map map) {
        this.svgaEntities = map;
    }

    @Override
    public final void dispose() {
        Map map = this.svgaEntities;
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            ((SVGAVideoEntity) it.next()).cv();
        }
        map.clear();
    }
}
