/*
 * Static StringBuilder helpers that assemble log and event texts. Prefix and suffix arguments pass
 * through StringDecoder.decode, while values are appended as given through their string form.
 * Every helper appends to the caller's builder, so the text stays there for further appends, and
 * the helpers that return a string give back the builder's whole content. Many methods are aliases
 * that forward unchanged to appendLast, appendIntChar, appendClassName or appendWrapped.
 */
package app.livecall;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;

import io.agora.base.internal.Logging;

public final class TextBuilders {

    public static String appendClassName(String prefix, StringBuilder sb, Class clazz, String suffix) {
        sb.append(StringDecoder.decode(prefix));
        // Only the simple class name is used, so no package name appears; a null clazz throws
        // NullPointerException.
        sb.append(clazz.getSimpleName());
        sb.append(StringDecoder.decode(suffix));
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        // Example: a builder holding "id=" with value 7 and ')' returns "id=7)".
        return sb.toString();
    }

    public static String sendCallTag(CallExtraInfo info, EventBuilder event, String key, String str) {
        // Only the call tag id is put into the event and nothing is sent here. The returned string
        // is str decoded and has nothing to do with the event.
        event.putParam(key, info.getCallTagId());
        return StringDecoder.decode(str);
    }

    public static String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static void appendLong(String prefix, StringBuilder sb, long value, String suffix) {
        sb.append(StringDecoder.decode(prefix));
        sb.append(value);
        // The value is written in decimal between the decoded prefix and suffix. Nothing is
        // returned, so callers read sb themselves.
        sb.append(StringDecoder.decode(suffix));
    }

    public static void appendStrings(String prefix, StringBuilder sb, String mid, String suffix, String value) {
        sb.append(StringDecoder.decode(prefix));
        sb.append(mid);
        sb.append(StringDecoder.decode(suffix));
        // value comes last with no suffix after it; mid and value are appended without decoding.
        sb.append(value);
    }

    public static void logAppendInt(String prefix, StringBuilder sb, int value, String tag) {
        sb.append(StringDecoder.decode(prefix));
        sb.append(value);
        // Logs the whole builder text through Agora's Logging at debug level.
        Logging.d(tag, sb.toString());
    }

    public static void appendLongToList(StringBuilder sb, long value, java.util.ArrayList list) {
        sb.append(value);
        // The list receives the builder's full text, not just the number. The builder keeps that
        // text, so later calls with the same builder add longer strings.
        list.add(sb.toString());
    }

    /** Appends the last field's value and the closing character; returns the finished text. */
    public static String appendLast(StringBuilder sb, Object value, char c) {
        // A null value appends the four characters null, as StringBuilder.append(Object) does.
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLastField(StringBuilder sb, Object value, char c) {
        // Forwards unchanged to appendLast.
        return appendLast(sb, value, c);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char c) {
        return appendLast(sb, value, c);
    }

    public static String appendLastString(StringBuilder sb, Object value, char c) {
        return appendLast(sb, value, c);
    }

    public static String closeWith(StringBuilder sb, Object value, char c) {
        return appendLast(sb, value, c);
    }

    public static String closeWithInt(StringBuilder sb, int value, char c) {
        // The int is boxed and appended through appendLast's Object path, which gives the same
        // decimal text as a direct int append.
        return appendLast(sb, value, c);
    }

    public static String closeWithString(StringBuilder sb, Object value, char c) {
        return appendLast(sb, value, c);
    }

    public static String appendAndClose(StringBuilder sb, Object value, char c) {
        return appendLast(sb, value, c);
    }

    public static String appendLastInt(StringBuilder sb, int value, char c) {
        return appendLast(sb, value, c);
    }

    /** Decoded prefix, then decoded suffix, after what sb holds; returns the finished text. */
    public static String finish(String prefix, StringBuilder sb, String suffix) {
        sb.append(StringDecoder.decode(prefix));
        // Nothing is inserted between the two decoded parts.
        sb.append(StringDecoder.decode(suffix));
        return sb.toString();
    }

    /** Decoded prefix, then the value as given, after what sb holds; returns the text (a log line). */
    public static String appendFlagged(String prefix, StringBuilder sb, String value) {
        sb.append(StringDecoder.decode(prefix));
        sb.append(value);
        return sb.toString();
    }

    /** Decoded prefix, the value as given, decoded suffix. */
    public static void appendWrapped(String prefix, StringBuilder sb, Object value, String suffix) {
        sb.append(StringDecoder.decode(prefix));
        sb.append(value);
        sb.append(StringDecoder.decode(suffix));
    }

    public static void appendValue(String prefix, StringBuilder sb, Object value, String suffix) {
        // Identical to appendWrapped; appendFields below does the same again.
        appendWrapped(prefix, sb, value, suffix);
    }

    public static void appendFields(String prefix, StringBuilder sb, Object value, String suffix) {
        appendWrapped(prefix, sb, value, suffix);
    }

    /** {@link #appendClassName} under the names the service look-ups' messages use. */
    public static String joinWithClass(String prefix, StringBuilder sb, Class clazz, String suffix) {
        return appendClassName(prefix, sb, clazz, suffix);
    }

    public static String build(String prefix, StringBuilder sb, Class clazz, String suffix) {
        // Forwards unchanged to appendClassName, as joinWithClass, buildClassMessage and concat
        // also do.
        return appendClassName(prefix, sb, clazz, suffix);
    }

    /** {@link #appendClassName} under the name LogFacade's missing-service message uses. */
    public static String buildClassMessage(String prefix, StringBuilder sb, Class clazz, String suffix) {
        return appendClassName(prefix, sb, clazz, suffix);
    }

    /** appendIntChar under the name the IM SDK's request texts call. */
    public static String appendClosing(StringBuilder sb, int value, char c) {
        return appendIntChar(sb, value, c);
    }

    /** appendClassName under the name the service locator's missing-service message calls. */
    public static String concat(String prefix, StringBuilder sb, Class clazz, String suffix) {
        return appendClassName(prefix, sb, clazz, suffix);
    }
}
