/*
 * Static helpers in two groups. Thin pass-throughs fetch the config from a ConfigHost and forward
 * one call to it. Builder steps run text through StringDecoder.StringDecoder.decode, append it to
 * a StringBuilder owned by the caller, and pass the result to a logger, stack, resolver, writer or
 * registry. The builder steps change the StringBuilder they are given, so a reused builder keeps
 * collecting text. Many methods are plain aliases of appendAndPush or appendAndPut.
 */
package app.dispatch2;

import app.support.ConfigHost;

import com.google.android.recaptcha.internal.zzhh;

import java.util.Set;
import java.util.Stack;

/**
 * Small static helpers for config access and string building.
 */
public final class ConfigHelpers {

    /**
     * Only the decoded value and the weight reach Entry.of, with the weight passed first.
     */
    public static entries.Entry buildEntry(String key, String value, int weight) {
        StringDecoder.StringDecoder.decode(key);
        return entries.Entry.of(weight, StringDecoder.StringDecoder.decode(value));
    }

    /**
     * Returns only for null; any non-null value of any type raises ClassCastException with no
     * message.
     */
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * size is only the builder's starting capacity; the four strings are appended in argument
     * order, so "a", "b", "c", "d" gives "abcd".
     */
    public static StringBuilder joinStrings(int size, String a, String b, String c, String d) {
        return new StringBuilder(size).append(a).append(b).append(c).append(d);
    }

    public static void putConcatenated(String single, String suffix, String suffixLabel) {
        app.core4.Logger.write(suffixLabel, StringDecoder.StringDecoder.decode(single).concat(suffix));
    }

    /**
     * The cast to Object selects append(Object), so the formatted value goes in through its string
     * form, followed by suffix.
     */
    public static void appendLong(long value, StringBuilder sb, String suffix) {
        sb.append((Object) formatting.LongFormatter.format(value));
        sb.append(suffix);
    }

    /**
     * The logged text is the whole builder after both appends, including anything the caller had
     * already put in sb.
     */
    public static void appendAndPut(String key, StringBuilder sb, String tail, app.core4.Logger logger, String tag) {
        sb.append(StringDecoder.StringDecoder.decode(key));
        sb.append(tail);
        logger.d(tag, sb.toString());
    }

    /**
     * This and the following config methods each call host.getConfig() again and return its result
     * as is, with no caching, checks or conversion.
     */
    public static void registerListener(ConfigHost host, app.callbacks.ConfigListener listener) {
        host.getConfig().registerListener(listener);
    }

    public static app.support.Config.ConfigValue fetchValue(ConfigHost host, app.support.Config.ConfigKey key) {
        return host.getConfig().fetchValue(key);
    }

    public static boolean hasOption(ConfigHost host, app.support.ConfigOption option) {
        return host.getConfig().hasOption(option);
    }

    public static Set getKeys(ConfigHost host, app.support.Config.ConfigKey type) {
        return host.getConfig().getKeys(type);
    }

    public static Object getObject(ConfigHost host, app.support.Config.ConfigKey key) {
        return host.getConfig().getObject(key);
    }

    public static Object putValue(ConfigHost host, app.support.Config.ConfigKey key, Object value) {
        return host.getConfig().putValue(key, value);
    }

    public static Set listKeys(ConfigHost host) {
        return host.getConfig().listKeys();
    }

    public static Object resolveValue(ConfigHost host, app.support.Config.ConfigKey key, app.support.Config.ConfigValue value) {
        return host.getConfig().resolveValue(key, value);
    }

    /**
     * The builder is not cleared, so a second call on the same sb pushes a string that still holds
     * the first prefix and count.
     */
    public static int appendAndPush(String prefix, StringBuilder sb, int count, Stack stack, int x, int y) {
        sb.append(StringDecoder.StringDecoder.decode(prefix));
        sb.append(count);
        stack.push(sb.toString());
        // The sum has nothing to do with the string work; x 3 and y 4 return 7 after the push, and
        // int overflow wraps.
        return x + y;
    }

    /**
     * Here prefix is appended undecoded and only suffix is decoded, the reverse of appendAndPush;
     * the resolver's int is returned unchanged.
     */
    public static int appendAndVisit(StringBuilder sb, String prefix, String suffix, symbols.SymbolTable.Resolver visitor) {
        sb.append(prefix);
        sb.append(StringDecoder.StringDecoder.decode(suffix));
        return visitor.resolve(sb.toString());
    }

    public static int computeSize(int count, int base, int perItem) {
        return zzhh.zzy(count) + base + perItem;
    }

    /**
     * Computed in long arithmetic, which wraps on overflow; 2, 31, 5, 3 gives (62 + 5) * 3 = 201.
     */
    public static long computeHash(long prefix, long multiplier, long increment, long base) {
        return (prefix * multiplier + increment) * base;
    }

    /**
     * The write runs before tail is decoded, so if build or write throws, nothing is returned; the
     * result depends only on tail.
     */
    public static String setAndGet(String key, params.Params.ParamBuilder builder, bytecode.writer.ParamWriter writer, int value, String tail) {
        writer.write(value, builder.build(StringDecoder.StringDecoder.decode(key)));
        return StringDecoder.StringDecoder.decode(tail);
    }

    public static String registerAndGet(String key, registries.Registry2 registry, Class type, Class base, String fallback) {
        registry.register(type, StringDecoder.StringDecoder.decode(key), base);
        return StringDecoder.StringDecoder.decode(fallback);
    }

    /**
     * The same step as appendAndPush (the loops of the diagnostics screens call it under these names).
     */
    public static int pushAndAdvance(String prefix, StringBuilder sb, int count, Stack stack, int x, int y) {
        return appendAndPush(prefix, sb, count, stack, x, y);
    }

    /**
     * This and each alias down to appendAndAdvance forward unchanged to appendAndPush, so a change
     * there reaches them all.
     */
    public static int pushIndexed(String prefix, StringBuilder sb, int count, Stack stack, int x, int y) {
        return appendAndPush(prefix, sb, count, stack, x, y);
    }

    public static int pushEntry(String prefix, StringBuilder sb, int count, Stack stack, int x, int y) {
        return appendAndPush(prefix, sb, count, stack, x, y);
    }

    public static int pushNext(String prefix, StringBuilder sb, int count, Stack stack, int x, int y) {
        return appendAndPush(prefix, sb, count, stack, x, y);
    }

    public static int pushIndexedEntry(String prefix, StringBuilder sb, int count, Stack stack, int x, int y) {
        return appendAndPush(prefix, sb, count, stack, x, y);
    }

    public static int buildMessage(String prefix, StringBuilder sb, int count, Stack stack, int x, int y) {
        return appendAndPush(prefix, sb, count, stack, x, y);
    }

    public static int pushLabelAndAdvance(String prefix, StringBuilder sb, int count, Stack stack, int x, int y) {
        return appendAndPush(prefix, sb, count, stack, x, y);
    }

    public static int pushAndStep(String prefix, StringBuilder sb, int count, Stack stack, int x, int y) {
        return appendAndPush(prefix, sb, count, stack, x, y);
    }

    public static int appendAndAdvance(String prefix, StringBuilder sb, int count, Stack stack, int x, int y) {
        return appendAndPush(prefix, sb, count, stack, x, y);
    }

    /**
     * The same as appendAndPut: the decoded key and tail are appended to sb and the whole text logged.
     */
    public static void appendAndLog(String key, StringBuilder sb, String tail, app.core4.Logger logger, String tag) {
        appendAndPut(key, sb, tail, logger, tag);
    }

    public static void logAppended(String key, StringBuilder sb, String tail, app.core4.Logger logger, String tag) {
        appendAndPut(key, sb, tail, logger, tag);
    }

    public static void appendStringAndLog(String key, StringBuilder sb, String tail, app.core4.Logger logger, String tag) {
        appendAndPut(key, sb, tail, logger, tag);
    }
}
