/*
 * Declares what a game view must offer its host: the Android View to place on screen, an engine
 * handle, a way to send an action with a map of arguments, and setters for the callback and
 * listener objects it reports through.
 */
package app.core2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.chatroom2.GameBridgeHandler;
import app.viewmodel2.JsBridgeHandler;

import android.view.View;

import com.prirerex.lib.game.model.bridge.CallBackEntity;

import java.util.HashMap;

public interface GameViewBridge {
    View getView();
    EngineMarker getEngineHandle();
    void invokeCallback(String action, HashMap map);
    void setCallBack(Function1<? super CallBackEntity, Unit> callback);
    void setEventListener(GameBridgeHandler view);
    void setTouchListener(config.ParamSink touchListener);
    void setFrameListener(app.chatroom2.ResultCallback resultCallback);
    void setSurfaceCallback(JsBridgeHandler callback);
}
