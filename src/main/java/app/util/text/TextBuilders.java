/*
 * Small static helpers that build strings from decoded and plain parts, put decoded-key parameters
 * on an EventBuilder, and forward OkHttp's logging interceptor output to RpcLog. Each builder
 * helper appends to the StringBuilder it is given, so any text already in it stays in front of the
 * new parts.
 */
package app.util.text;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;

import app.chat.message.ChatMessageHelper;

import app.dispatch7.RpcLog;

import formatting.LongFormatter;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

public final class TextBuilders implements HttpLoggingInterceptor.Logger {
    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        // A null first argument makes the StringBuilder constructor throw; null later arguments
        // are appended as "null".
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * The returned text is the builder's whole contents, and a null text throws here because
     * toString is called on it.
     */
    public static String appendEncoded(String encodedPrefix, StringBuilder sb, String text, String encodedSuffix) {
        sb.append(StringDecoder.decode(encodedPrefix));
        sb.append(text.toString());
        sb.append(StringDecoder.decode(encodedSuffix));
        return sb.toString();
    }

    public static int calcOffset(int value, int base, int scale, int offset) {
        // For example, value 10, base 4, scale 3 and offset 1 give (6 × 3) + 1 = 19; int overflow
        // wraps silently.
        return ((value - base) * scale) + offset;
    }

    public static String appendEncodedString(StringBuilder sb, String text, String encodedSuffix) {
        sb.append(text);
        sb.append(StringDecoder.decode(encodedSuffix));
        return sb.toString();
    }

    public static void logFiveInts(int first, int second, int third, int fourth, int fifth) {
        ChatMessageHelper.toBitmask(first);
        ChatMessageHelper.toBitmask(second);
        ChatMessageHelper.toBitmask(third);
        ChatMessageHelper.toBitmask(fourth);
        ChatMessageHelper.toBitmask(fifth);
    }

    public static void appendTimestamp(long value, StringBuilder sb, String encodedSuffix) {
        // Appends the value as LongFormatter renders it, then the decoded suffix; the builder is
        // modified in place and nothing is returned.
        sb.append((Object) LongFormatter.format(value));
        sb.append(StringDecoder.decode(encodedSuffix));
    }

    public static StringBuilder newBuilderWithChar(String text, char c) {
        return new StringBuilder().append(text).append(c);
    }

    public static void setTwoEncoded(String encodedFirstKey, EventBuilder eventBuilder, String firstValue, String encodedSecondKey, String secondValue) {
        // Keys are decoded before use; the values go in as given, first pair before the second.
        eventBuilder.putParam(StringDecoder.decode(encodedFirstKey), firstValue);
        eventBuilder.putParam(StringDecoder.decode(encodedSecondKey), secondValue);
    }

    public static void appendMapToList(StringBuilder sb, Map map, ArrayList arrayList) {
        sb.append(map);
        // The list receives the builder's entire contents, not just the map's text.
        arrayList.add(sb.toString());
    }

    @Override
    public void log(String message) {
        app.analytics.Logger logger = RpcLog.logger;
        // Each line the HTTP logging interceptor emits is passed on as an info entry under a
        // decoded tag.
        RpcLog.logInfo(StringDecoder.decode("ohtkpt"), message);
    }

    /** Appends the value as given and the coded suffix, and returns the whole text. */
    public static String concat(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(StringDecoder.decode(suffix));
        return sb.toString();
    }

    /** {@link #setTwoEncoded} under the name the live menu's report uses. */
    public static void putTwo(String encodedFirstKey, EventBuilder eventBuilder, String firstValue, String encodedSecondKey, String secondValue) {
        setTwoEncoded(encodedFirstKey, eventBuilder, firstValue, encodedSecondKey, secondValue);
    }
}
