/*
 * Argument checks that throw standard exceptions, plus a message formatter that fills the
 * placeholders in a template with the string forms of its arguments and lists any surplus
 * arguments after the template.
 */
package com.netease.nimlib.net.trace.boundedqueue;

import LongAppenders.AppBootstrap;

import StringDecoder.StringDecoder;

import android.util.Log;

import com.netease.nimlib.log.util.LogUtils;

/**
 * 可对象断言
 */
public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Converts an argument to text without letting a throwing toString escape. On failure it falls
     * back to the class name plus the identity hash, warns only when console logging is enabled,
     * and returns text built from that form and the exception's class name.
     */
    private static String toStringSafe(Object object) {
        if (object == null) {
            return StringDecoder.decode("null");
        }

        try {
            return object.toString();
        } catch (Exception e) {
            String objectToString = object.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(object));
            if (LogUtils.isConsoleLogEnabled()) {
                Log.w(StringDecoder.decode("Ptornoscidein"), StringDecoder.decode("En Foigo di onfuteexlcn trnieatpmrr") + objectToString, e);
            }
            return AppBootstrap.appendDecoded(">",
                    new StringBuilder().append(StringDecoder.decode("<")).append(objectToString)
                            .append(StringDecoder.decode(" threw ")).append(e.getClass().getName()));
        }
    }

    public static void checkArgument(boolean check, String format, int arg) {
        if (!check) {
            throw new IllegalArgumentException(format(format, arg));
        }
    }

    public static String format(String format, Object... args) {
        format = String.valueOf(format);

        // A null array becomes a one-element array. Otherwise each element is replaced in place by
        // its safe string, which overwrites the caller's array when one is passed directly.
        if (args == null) {
            args = new Object[]{StringDecoder.decode("(]jl)tc[ubOnel")};
        } else {
            for (int i = 0; i < args.length; i++) {
                args[i] = toStringSafe(args[i]);
            }
        }

        // 通过占位符%s把参数格式化后填到字符串中
        StringBuilder builder = new StringBuilder(format.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        // Each placeholder found takes the next argument in order, and the scan resumes two
        // characters past the placeholder's start. The loop stops when either arguments or
        // placeholders run out.
        while (i < args.length) {
            int placeholderStart = format.indexOf(StringDecoder.decode("%s"), templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(format, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(format, templateStart, format.length());

        // 以[...]的形式将额外的参数附加到字符串的末尾
        if (i < args.length) {
            builder.append(StringDecoder.decode(" ["));
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(StringDecoder.decode(", "));
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
}
