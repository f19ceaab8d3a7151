/*
 * Bridge command that writes a message from the page's parameters to Logger.DEFAULT, at a level
 * chosen from another parameter. execute reads three string entries from params and substitutes
 * decoded defaults when the level or the content is missing. It then builds a service tag from a
 * decoded prefix plus the optional tag entry, and dispatches on the level string. Every path
 * returns null, so the caller never receives a result map.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.push.LogWriter;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class LogHandler implements BridgeCommand {
    public final String tag;

    public LogHandler() {
        super();
        this.tag = LogHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return StringDecoder.decode("lgo");
    }

    @Override
    public Object execute(final Map<?, ?> params, Continuation<? super Map<?, ?>> completion) {
        Logger.DEFAULT.d(this.tag, LogWriter.TokenCompleteListener.appendMap("bf987",params));
        // The cast to String throws ClassCastException if the level entry holds another type; a
        // null params map is treated as a map with no entries.
        String level = (String) (params != null ? params.get(StringDecoder.decode("levle")) : null);
        if (level == null) {
            level = StringDecoder.decode("");
        }

        String msg = (String) (params != null ? params.get(StringDecoder.decode("tga")) : null);
        String content = (String) (params != null ? params.get(StringDecoder.decode("lgo")) : null);
        if (content == null) {
            content = StringDecoder.decode("");
        }

        // A missing or zero-length tag entry yields the bare prefix; any other tag is appended to
        // the longer decoded prefix.
        String svcTag = (msg == null || msg.length() == 0) ? (StringDecoder.decode("JS")) : (StringDecoder.decode("JS :").concat(msg));

        // The switch first narrows by hashCode, and each case then confirms with equals, because
        // different strings can share a hash. A hash match whose equals check fails breaks out to
        // the debug call at the end.
        switch (level.hashCode()) {
            case 100:
                if (!level.equals(StringDecoder.decode("d"))) {
                    break;
                }
                Logger.DEFAULT.d(svcTag, content);
                return null;
            case 101:
                if (!level.equals(StringDecoder.decode("e"))) {
                    break;
                }

                Logger.DEFAULT.e(svcTag, content);
                return null;
            case 102:
                if (!level.equals(StringDecoder.decode("f"))) {
                    break;
                }

                // Logged through e, the same call the error cases use; the matching long-form case
                // below does the same.
                Logger.DEFAULT.e(svcTag, content);
                return null;
            case 105:
                if (!level.equals(StringDecoder.decode("i"))) {
                    break;
                }

                Logger.DEFAULT.i(svcTag, content);
                return null;
            case 118:
                if (!level.equals(StringDecoder.decode("v"))) {
                    break;
                }

                Logger.DEFAULT.v(svcTag, content);
                return null;
            case 119:
                if (!level.equals(StringDecoder.decode("w"))) {
                    break;
                }

                Logger.DEFAULT.w(svcTag, content);
                return null;
            case 351107458:
                if (!level.equals(StringDecoder.decode("verbose"))) {
                    break;
                }

                Logger.DEFAULT.v(svcTag, content);
                return null;
            case 1124446108:
                if (!level.equals(StringDecoder.decode("warning"))) {
                    break;
                }

                Logger.DEFAULT.w(svcTag, content);
                return null;
            case 3237038:
                if (!level.equals(StringDecoder.decode("inof"))) {
                    break;
                }

                Logger.DEFAULT.i(svcTag, content);
                return null;
            case 95458899:
                if (!level.equals(StringDecoder.decode("dubge"))) {
                    break;
                }

                Logger.DEFAULT.d(svcTag, content);
                return null;
            case 96784904:
                if (!level.equals(StringDecoder.decode("eorrr"))) {
                    break;
                }

                Logger.DEFAULT.e(svcTag, content);
                return null;
            case 97203460:
                if (!level.equals(StringDecoder.decode("fatla"))) {
                    break;
                }

                Logger.DEFAULT.e(svcTag, content);
                return null;
            // Reached when no case hash matches. The break statements in the cases above lead to
            // the same point, so every unmatched level takes the single fallback call below.
            default:
                break;
        }

        // unknown levels are logged as debug
        Logger.DEFAULT.d(svcTag, content);
        return null;
    }
}
