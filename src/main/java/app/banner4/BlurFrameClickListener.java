/*
 * Click listener tied to BlurFrameLayout; each click only copies the layout's DEFAULT_POS constant
 * into a local and changes no view or field.
 */
package app.banner4;

import android.view.View;

import com.prirerex.lite.vibe.app.live.view.BlurFrameLayout;

public final class BlurFrameClickListener implements View.OnClickListener {
    public BlurFrameClickListener() {}
    @Override
    public final void onClick(View v) {
        int DEFAULT_POS = BlurFrameLayout.DEFAULT_POS;
    }
}
