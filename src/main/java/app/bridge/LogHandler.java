package app.bridge;

import KoV.aoG;

import app.core4.Logger;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Routes a script log line to the matching Logger level; it always returns null.
 */
public final class LogHandler implements BridgeCommand {
    public final String tag;

    public LogHandler() {
        super();
        this.tag = LogHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return aoG.WF("lgo");
    }

    @Override
    public Object execute(final Map<?, ?> params, Continuation<? super Map<?, ?>> completion) {
        Logger.DEFAULT.d(this.tag, LogWriter.TokenCompleteListener.appendMap("bf987",params));
        // A non-string value throws ClassCastException; a missing one falls back to debug through
        // the default branch.
        String level = (String) (params != null ? params.get(aoG.WF("levle")) : null);
        if (level == null) {
            level = aoG.WF("");
        }

        String msg = (String) (params != null ? params.get(aoG.WF("tga")) : null);
        String content = (String) (params != null ? params.get(aoG.WF("lgo")) : null);
        if (content == null) {
            content = aoG.WF("");
        }

        // A missing or empty tag gives the bare prefix tag; otherwise the tag text is appended to
        // the prefix.
        String svcTag = (msg == null || msg.length() == 0) ? (aoG.WF("JS")) : (aoG.WF("JS :").concat(msg));

        // A one-character string hashes to its char code, e.g. "d" gives 100. Each equals check
        // guards against hash collisions and falls through to debug on a mismatch.
        switch (level.hashCode()) {
            case 100:
                if (!level.equals(aoG.WF("d"))) {
                    break;
                }
                Logger.DEFAULT.d(svcTag, content);
                return null;
            case 101:
                if (!level.equals(aoG.WF("e"))) {
                    break;
                }

                Logger.DEFAULT.e(svcTag, content);
                return null;
            // This level logs as error, like the one at 101.
            case 102:
                if (!level.equals(aoG.WF("f"))) {
                    break;
                }

                Logger.DEFAULT.e(svcTag, content);
                return null;
            case 105:
                if (!level.equals(aoG.WF("i"))) {
                    break;
                }

                Logger.DEFAULT.i(svcTag, content);
                return null;
            case 118:
                if (!level.equals(aoG.WF("v"))) {
                    break;
                }

                Logger.DEFAULT.v(svcTag, content);
                return null;
            case 119:
                if (!level.equals(aoG.WF("w"))) {
                    break;
                }

                Logger.DEFAULT.w(svcTag, content);
                return null;
            case 351107458:
                if (!level.equals(aoG.WF("verbose"))) {
                    break;
                }

                Logger.DEFAULT.v(svcTag, content);
                return null;
            case 1124446108:
                if (!level.equals(aoG.WF("warning"))) {
                    break;
                }

                Logger.DEFAULT.w(svcTag, content);
                return null;
            case 3237038:
                if (!level.equals(aoG.WF("inof"))) {
                    break;
                }

                Logger.DEFAULT.i(svcTag, content);
                return null;
            case 95458899:
                if (!level.equals(aoG.WF("dubge"))) {
                    break;
                }

                Logger.DEFAULT.d(svcTag, content);
                return null;
            case 96784904:
                if (!level.equals(aoG.WF("eorrr"))) {
                    break;
                }

                Logger.DEFAULT.e(svcTag, content);
                return null;
            // This level also logs as error.
            case 97203460:
                if (!level.equals(aoG.WF("fatla"))) {
                    break;
                }

                Logger.DEFAULT.e(svcTag, content);
                return null;
            default:
                break;
        }

        // unknown levels are logged as debug
        Logger.DEFAULT.d(svcTag, content);
        return null;
    }
}
