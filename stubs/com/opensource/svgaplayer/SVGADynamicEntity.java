// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which no registry serves:
// the texts and images an animation shows in place of its keyed layers. The stand-in keeps them by key;
// its drawable has no layers to draw them on.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;

public class SVGADynamicEntity {

    public final HashMap<String, Bitmap> dynamicImage = new HashMap<>();
    public final HashMap<String, StaticLayout> dynamicStaticLayoutText = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicStaticLayoutText.put(forKey, layoutText);
    }

    public void clearDynamicObjects() {
        dynamicImage.clear();
        dynamicStaticLayoutText.clear();
    }
}
