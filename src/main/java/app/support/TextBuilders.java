package app.support;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics4.EventBuilder;
import app.core3.Failure;
import StringDecoder.StringDecoder;

public final class TextBuilders {
    /**
     * Appends the count and then the decoded suffix. The result is the builder's whole text, not
     * only the appended part.
     */
    public static String appendCount(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(StringDecoder.decode(str));
        return sb.toString();
    }

    /** {@link #appendCount} under the name the bitmap transformations build their cache keys with. */
    public static String build(StringBuilder sb, int i, String str) {
        return appendCount(sb, i, str);
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder sb) {
        // RecyclerView's own exceptionLabel() is package-private; this is the label it builds.
        sb.append(" ").append(view).append(", adapter:").append(view.getAdapter())
                .append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        return sb.toString();
    }

    /**
     * Logs message and exception at info level under tag. The returned Failure wraps cause, not e.
     */
    public static Failure logFailure(String str, StringBuilder sb, Exception e, String tag, Exception cause) {
        sb.append(StringDecoder.decode(str));
        sb.append(e);
        Log.i(tag, sb.toString());
        return new Failure<>(cause);
    }

    /**
     * Logs message and exception at error level under tag (a failed call). The returned Failure
     * wraps cause, not e.
     */
    public static Failure logError(String str, StringBuilder sb, Exception e, String tag, Exception cause) {
        sb.append(StringDecoder.decode(str));
        sb.append(e);
        Log.e(tag, sb.toString());
        return new Failure<>(cause);
    }

    /** {@link #logError} under the name the rpc result fetchers call. */
    public static Failure errorResult(String str, StringBuilder sb, Exception e, String tag, Exception cause) {
        return logError(str, sb, e, tag, cause);
    }

    /**
     * Records the flag as "true" or "false" under str. The return value is the decoded str2.
     */
    public static String putFlag(boolean booleanExtra, EventBuilder eventBuilder, String str, String str2) {
        eventBuilder.put(str, String.valueOf(booleanExtra));
        return StringDecoder.decode(str2);
    }

    /** {@link #putFlag} under the name the event reporters call. */
    public static String logWithFlag(boolean flag, EventBuilder eventBuilder, String str, String str2) {
        return putFlag(flag, eventBuilder, str, str2);
    }

    /** {@link #putFlag} under the name the live message panel calls. */
    public static String keyForFlag(boolean flag, EventBuilder eventBuilder, String str, String str2) {
        return putFlag(flag, eventBuilder, str, str2);
    }

    /**
     * s2 is copied as the base and each key of s is put on top with its priority. Two nulls give
     * the shared EMPTY.
     */
    public static ConfirmDialogCallback merge(StreamResponse s, StreamResponse s2) {
        if (s == null && s2 == null) {
            return ConfirmDialogCallback.EMPTY;
        }
        TabItem m = s2 != null ? TabItem.from(s2) : TabItem.create();
        if (s != null) {
            for (StreamResponse.Key f : s.listKeys()) {
                m.put(f, s.getPriority(f), s.get(f));
            }
        }
        return ConfirmDialogCallback.from(m);
    }
}
