/*
 * String constants naming WebSocket statistics events, with the connection actions logged
 * alongside them in the nested Action class. Both classes have private constructors and expose a
 * single INSTANCE.
 */
package com.prirerex.lite.vibe.app.lib_commons.websocket.data;

public final class WsStatEventCode {
   public static final int $stable = 0;
   public static final String WS_CONNECT = "ws_connect";
   public static final String WS_CONNECT_FAIL = "ws_connect_fail";
   public static final WsStatEventCode INSTANCE = new WsStatEventCode();

   private WsStatEventCode() {
   }

   /**
    * Keeps the action values apart from the top-level event codes.
    */
   public static final class Action {
      public static final int $stable = 0;
      public static final String ACTION_DISCONNECT = "disconnect";
      public static final String ACTION_ON_CLOSED = "on_closed";
      public static final String ACTION_ON_OPEN = "on_open";
      public static final String ACTION_RECONNECT = "reconnect";
      public static final WsStatEventCode.Action INSTANCE = new WsStatEventCode.Action();

      private Action() {
      }
   }
}
