package unnamed;

import StringDecoder.StringDecoder;

import com.google.protobuf.DescriptorProtos;

import logging.Logger;

import java.util.ArrayList;

public final class ReflectionUtils {
    public static Object getMessageType(int i) {
        return DescriptorProtos.getDescriptor().getMessageTypes().get(i);
    }

    /**
     * i counts from the end: 1 gives the last element. 0, or a value above the size, throws.
     */
    public static Object getFromEnd(ArrayList arrayList, int i) {
        return arrayList.get(arrayList.size() - i);
    }

    public static String appendErrorMessage(String str, StringBuilder sb, Throwable th) {
        sb.append(StringDecoder.decode(str));
        sb.append(th.getMessage());
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void logMessage(StringBuilder sb, String str, Logger logger, String str2) {
        sb.append(str);
        logger.error(str2, sb.toString());
    }

    /** logMessage for the app's own logger (app.core4.Logger), as the A/B test resolver logs its failed fetch. */
    public static void logFailure(StringBuilder sb, String str, app.core4.Logger logger, String str2) {
        sb.append(str);
        logger.e(str2, sb.toString());
    }

    /** newBuilder under the name the IM SDK's observers call. */
    public static StringBuilder stringBuilder(String str) {
        return newBuilder(str);
    }

    /** The object's text; null gives "null", as String.valueOf does. */
    public static String stringValue(Object obj) {
        return String.valueOf(obj);
    }
}
