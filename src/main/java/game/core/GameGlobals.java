package game.core;

import KoV.aOy;
import KoV.bAw;

import Kq5.e2;

import Kso.Kl_2;

import java.util.ArrayList;

/**
 * Process-wide static state: a shared list and a dispatcher obtained at class load.
 */
public final class GameGlobals {

    public static final ArrayList pendingItems = new ArrayList<>();

    public static final bAw engineConfig;

    static {
        // The read value is not used further.
        e2 dispatcher = aOy.h1;
        // Resolved once when the class loads, so every reader shares this single configuration
        // instance.
        engineConfig = Kl_2.h1.aoC();
    }
}
