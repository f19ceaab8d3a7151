package app.util.log;

import app.core4.Logger;

import StringDecoder.StringDecoder;

import app.dispatch7.RpcLog;

import com.netease.nimlib.log.tagged.a;
import com.netease.nimlib.push.packet.a_2;

import java.util.Map;

import app.core4.LogModule;

import okhttp3.logging.HttpLoggingInterceptor;

import repository.UserInfoRepository;

/**
 * Helpers that write into a caller-supplied StringBuilder leave it changed, so the caller sees
 * every appended part. This class also serves as an OkHttp logger.
 */
public final class LogHelper implements UserInfoRepository, HttpLoggingInterceptor.Logger {

    /**
     * The message is logged before the byte is read, so the log entry appears even if reading the
     * packet fails.
     */
    public static byte logAndGetByte(String encodedMessage, a_2 packet) {
        com.netease.nimlib.log.b_2.J(StringDecoder.decode(encodedMessage));
        byte i = packet.i();
        return i;
    }

    public static String appendMapAndChar(StringBuilder sb, Map map, char c) {
        sb.append(map);
        sb.append(c);
        return sb.toString();
    }

    public static void appendEncodedInt(String encodedPrefix, StringBuilder sb, int value, String encodedSuffix) {
        sb.append(StringDecoder.decode(encodedPrefix));
        sb.append(value);
        sb.append(StringDecoder.decode(encodedSuffix));
    }

    public static void appendEncodedParts(StringBuilder sb, String first, String encodedSecond, String third, String encodedFourth) {
        sb.append(first);
        sb.append(StringDecoder.decode(encodedSecond));
        sb.append(third);
        sb.append(StringDecoder.decode(encodedFourth));
    }

    /**
     * The debug entry holds the whole builder, including anything appended before this call.
     */
    public static void appendAndSend(StringBuilder sb, String text, Logger logger, String tag) {
        sb.append(text);
        logger.d(tag, sb.toString());
    }

    /**
     * A null throwable is appended as the text "null".
     */
    public static void appendAndLogError(String encodedPrefix, StringBuilder sb, Throwable th, String tag) {
        sb.append(StringDecoder.decode(encodedPrefix));
        sb.append(th);
        a.d(tag, sb.toString());
    }

    @Override
    public float identity(float f) {
        return f;
    }

    /**
     * Every OkHttp log line goes to RpcLog at info level under one fixed decoded tag.
     */
    @Override
    public void log(String message) {
        RpcLog logger = RpcLog.INSTANCE;
        logger.logInfo(StringDecoder.decode("ohtkpt"), message);
    }

    /**
     * As logAndGetByte, for a received packet's header: logs the banner, then gives its service id.
     */
    public static byte logBanner(String encodedMessage, com.netease.nimlib.push.packet.Packet packet) {
        com.netease.nimlib.log.b_2.J(StringDecoder.decode(encodedMessage));
        return packet.getServiceId();
    }

    public static byte beginSection(String encodedMessage, com.netease.nimlib.push.packet.Packet packet) {
        return logBanner(encodedMessage, packet);
    }

    /** appendAndSend for the callers that hold the logger as {@link LogModule}: the same log. */
    public static void appendAndSend(StringBuilder sb, String text, LogModule logger, String tag) {
        appendAndSend(sb, text, Logger.INSTANCE, tag);
    }

    /** A debug line under the tag (through {@link Logger}). */
    public static void d(String tag, Object message) {
        Logger.d(tag, message);
    }

    /** {@link #d} under the name the photo wall's collectors log by (FlowObserverJob). */
    public static void log(String tag, Object message) {
        d(tag, message);
    }

    /** An info line under the tag (through {@link Logger}). */
    public static void i(String tag, Object message) {
        Logger.i(tag, message);
    }

    /** An error line under the tag (through {@link Logger}). */
    public static void e(String tag, Object message) {
        Logger.e(tag, message);
    }
}
