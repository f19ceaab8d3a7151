/*
 * JsBridgeHandler subclass that adds nothing of its own: it passes the host activity and the
 * map-to-Result2 handler straight to the superclass constructor.
 */
package app.chatroom2;

import kotlin.jvm.functions.Function1;

import ComposeTypes.Result2;
import kotlin.Unit;

import java.util.HashMap;

import app.viewmodel2.JsBridgeHandler;

public final class GameDialogController extends JsBridgeHandler {
    public GameDialogController(androidx.fragment.app.FragmentActivity host, Function1<? super HashMap<String, String>, Result2<Unit>> function1) {
        super(host, function1);
    }
}
