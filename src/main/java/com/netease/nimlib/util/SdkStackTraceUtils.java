/*
 * Recognizes and prints stack traces. isSdkCrashTrace accepts only a trace of exactly fourteen
 * frames whose frames 0, 1 and 13 equal fixed texts and whose other frames all start with a fixed
 * prefix. formatStackTrace turns up to the first three frames into one string. Frames are compared
 * through getStackElementText, which takes each frame's text and removes fixed characters and a
 * fixed pattern from it.
 */
package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

public class SdkStackTraceUtils {

    /**
     * 检测堆栈是否符合固定的14帧模式：
     * 第0、1、13帧需与指定内容一致，其余帧需以指定前缀开头
     */
    public static boolean isSdkCrashTrace(StackTraceElement[] traceElements) {
        // The array must not be null; any length other than fourteen fails at once, even if the
        // frames themselves would match.
        if (traceElements.length != 14) {
            return false;
        }

        if (!TextUtils.equals(getStackElementText(traceElements, 0), StringDecoder.decode("scheocshk..utnc.rAeNedind.s"))) {
            return false;
        }
        if (!TextUtils.equals(getStackElementText(traceElements, 1), StringDecoder.decode("sctInikle.h..elnanSphm.oCncencucotno"))) {
            return false;
        }
        if (!TextUtils.equals(getStackElementText(traceElements, 13), StringDecoder.decode("jg.la.dnnr.avahurTae"))) {
            return false;
        }

        // Skipping the three fixed positions leaves frames 2 to 12, eleven in all, that must carry
        // the prefix.
        for (int i = 0; i < traceElements.length; i++) {
            if (i == 0 || i == 1 || i == 13) {
                continue;
            }

            if (!getStackElementText(traceElements, i).startsWith(StringDecoder.decode("cateee.msno"))) {
                return false;
            }
        }
        return true;
    }

    /**
     * For example, a five-frame trace prints frames 0 to 2 and an empty array gives fixed
     * placeholder text; a null array throws.
     */
    public static String formatStackTrace(StackTraceElement[] traceElements) {
        String trace;
        if (traceElements.length > 2) {
            trace = String.format(StringDecoder.decode("%s%%  ss"), traceElements[0], traceElements[1], traceElements[2]);
        } else if (traceElements.length > 1) {
            trace = String.format(StringDecoder.decode("%% ss"), traceElements[0], traceElements[1]);
        } else if (traceElements.length > 0) {
            trace = String.format(StringDecoder.decode("%s"), traceElements[0]);
        } else {
            trace = StringDecoder.decode("etpym");
        }
        return trace;
    }

    private static String getStackElementText(StackTraceElement[] stackTraceElements, int position) {
        // Out-of-range positions give empty text rather than throwing; isSdkCrashTrace only asks
        // for positions within its fourteen frames.
        if (position < 0 || position > stackTraceElements.length - 1) {
            return StringDecoder.decode("");
        }
        return stackTraceElements[position].toString()
                .replace(StringDecoder.decode("\n"), StringDecoder.decode(""))
                .replace(StringDecoder.decode("\t"), StringDecoder.decode(""))
                .replace(StringDecoder.decode("\r"), StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode("\\(.*?\\)"), StringDecoder.decode(""));
    }
}
