/*
 * Static helpers for building log lines and list entries: they append a decoded label and a value
 * to a builder the caller owns, then send the text to a Logger, a list or an EventBuilder-free
 * return value. Most methods below are aliases that delegate to appendAndAdd, logInfo or logError,
 * so a change to those three changes every alias. The caller's StringBuilder keeps growing across
 * calls; only appendFlagAndReset hands back a fresh one. Other helpers post a ValueBox on EventBus
 * or wrap a LazyValue and index into a DataSource.
 */
package app.call5;

import StringDecoder.StringDecoder;

import app.calendar.LazyValue;

import app.event2.EventBus;

import app.live.ctrl.ValueBox;

import datasource.DataSource;

import sources.DataSources;

import java.util.ArrayList;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.FlowKt;

import app.core4.LogLevel;
import app.core4.Logger;

public final class LogHelper {

    /**
     * The index is kept with the LazyValue inside a SkuListener, and DataSources.of turns that
     * listener into the returned source.
     */
    public static DataSource wrapResult(LazyValue lists, int i) {
        return DataSources.of(new LazyValue.SkuListener<>(lists, i));
    }

    /**
     * Joins the parts in order with no separators: ("a", 1, "b", 2, "c") gives "a1b2c".
     */
    public static String concatParts(String a, int b, String c, int d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb.toString();
    }

    /**
     * The label is decoded before appending and the builder is not cleared, so repeated calls on
     * one builder make each list entry include the earlier text; the return is total + unit, e.g.
     * total 3, unit 2 gives 5.
     */
    public static int appendAndAdd(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        sb.append(StringDecoder.decode(label));
        sb.append(value);
        list.add(sb.toString());
        return total + unit;
    }

    /**
     * The passed builder keeps its contents; the caller continues with the returned empty builder
     * for the next entry.
     */
    public static StringBuilder appendFlagAndReset(StringBuilder sb, boolean flag, ArrayList list) {
        sb.append(flag);
        list.add(sb.toString());
        return new StringBuilder();
    }

    /**
     * Posted with post, not postSticky, unlike DispatchTask's event.
     */
    public static void postEvent(int code, Object data) {
        EventBus.post(new ValueBox(code, data));
    }

    public static void throwNull(Object obj, int a, int b, int c) {
        throw null;
    }

    public static KotlinNothingValueException noImpl() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

    /**
     * The line is written at debug level through the given Logger instance, not through the static
     * methods logFormatted uses.
     */
    public static void logInfo(String prefix, StringBuilder sb, int value, Logger log, String tag) {
        sb.append(StringDecoder.decode(prefix));
        sb.append(value);
        log.d(tag, sb.toString());
    }

    /** The line of {@link #logInfo} (decoded prefix, then the value) written at the given level. */
    public static void logFormatted(String prefix, StringBuilder sb, int value, LogLevel level, String tag) {
        sb.append(StringDecoder.decode(prefix));
        sb.append(value);
        String line = sb.toString();
        // VERBOSE, DEBUG, INFO and WARN go to the matching static method; any other level ends up
        // in Logger.e.
        switch (level) {
            case VERBOSE: Logger.v(tag, line); break;
            case DEBUG: Logger.d(tag, line); break;
            case INFO: Logger.i(tag, line); break;
            case WARN: Logger.w(tag, line); break;
            default: Logger.e(tag, line); break;
        }
    }

    /**
     * Nothing is inserted between the parts, and the builder is neither returned nor reset.
     */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * The throwable is appended through its toString, so the line carries its class and message
     * but not its stack trace.
     */
    public static void logError(String prefix, StringBuilder sb, Throwable error, Logger log, String tag) {
        sb.append(StringDecoder.decode(prefix));
        sb.append(error);
        log.e(tag, sb.toString());
    }

    // The loop helpers below do what appendAndAdd does, under the names their callers use.

    public static int addAndAdvance(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    public static int addAndStep(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    public static int addEntry(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    public static int addIndexed(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    public static int addIndexedEntry(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    public static int addNext(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    public static int addNumberedItem(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    public static int appendAndAdvance(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    public static int appendIndexed(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    public static int appendNext(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    public static int buildMessage(String label, StringBuilder sb, int value, ArrayList list, int total, int unit) {
        return appendAndAdd(label, sb, value, list, total, unit);
    }

    /** logInfo under the name its callers use. */
    public static void appendAndLog(String prefix, StringBuilder sb, int value, Logger log, String tag) {
        logInfo(prefix, sb, value, log, tag);
    }

    /** logInfo under the name its callers use. */
    public static void logValue(String prefix, StringBuilder sb, int value, Logger log, String tag) {
        logInfo(prefix, sb, value, log, tag);
    }

    /** logInfo under the name its callers use. */
    public static void logWithCount(String prefix, StringBuilder sb, int value, Logger log, String tag) {
        logInfo(prefix, sb, value, log, tag);
    }

    /** logError under the name its callers use. */
    public static void logFailure(String prefix, StringBuilder sb, Throwable error, Logger log, String tag) {
        logError(prefix, sb, error, log, tag);
    }

    /**
     * A log tag in three pieces: the first and last are coded literals, the middle one is already
     * plain.
     */
    public static String logDebug(String head, String middle, String tail) {
        // Only builds and returns the tag; nothing is written to any log.
        return StringDecoder.decode(head) + middle + StringDecoder.decode(tail);
    }
}
