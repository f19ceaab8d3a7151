package app.dispatch;

import StringDecoder.StringDecoder;
import app.core4.Logger;

/**
 * The live wall's log-line helper (LiveWallAdapter): the decoded prefix, then the value as given, logged at debug
 * level under the tag through the logger it is handed.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logAppended(String prefix, StringBuilder sb, String value, Logger logger, String tag) {
        sb.append(StringDecoder.decode(prefix));
        sb.append(value);
        logger.d(tag, sb.toString());
    }
}
