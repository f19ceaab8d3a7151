/*
 * Frame view with no content; its only constructor is protected and passes null to the superclass.
 */
package com.prirerex.lite.vibe.app.live.view;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;

public final class GameListTipsView extends FrameLayoutWrapper {
    protected GameListTipsView() {
        super(null);
    }
}
