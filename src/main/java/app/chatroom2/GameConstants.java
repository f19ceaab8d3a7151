/*
 * Holds one int constant, assigned 0 when the class is initialized.
 */
package app.chatroom2;

import StringDecoder.StringDecoder;

public final class GameConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        StringDecoder.decode("");
    }
}
