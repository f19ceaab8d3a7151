// Stand-in for the Cocos2d-x audio focus holder (org.cocos2dx.lib.Cocos2dxAudioFocusManager): the
// view that holds audio focus (h1, guarded by the class lock) and the focus listener (cv).
package org.cocos2dx.lib;

import android.media.AudioManager;

import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView;

public final class Cocos2dxAudioFocusManager {

    public static Cocos2dxGLSurfaceView h1;

    public static final AudioManager.OnAudioFocusChangeListener cv = focusChange -> {
    };

    private Cocos2dxAudioFocusManager() {
    }
}
