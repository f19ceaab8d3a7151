/*
 * Small static helpers for string joining, map updates, protobuf field descriptors and logging.
 * The log helpers log the builder's whole content, including whatever it already held. Only the
 * prefix passed to appendBoolAndLog goes through StringDecoder.
 */
package app.livecall;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.session6.LogFacade;

import mapping.MappingTable;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class MiscUtils {

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static HashSet putAndNewSet(HashMap map, String key, MappingTable.Entry entry, int capacity) {
        // The entry is stored under key, replacing any earlier one. The returned set is new, empty
        // and unrelated to the map; capacity only sizes it.
        map.put(key, entry);
        return new HashSet<>(capacity);
    }

    public static FieldDescriptor withTag(int i, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build();
    }

    public static void appendBoolAndLog(String prefix, StringBuilder sb, boolean value, String tag) {
        sb.append(StringDecoder.decode(prefix));
        sb.append(value);
        Logger.log(tag, sb.toString());
    }

    public static void appendIntAndLog(StringBuilder sb, int value, String tag) {
        sb.append(value);
        Logger.log(tag, sb.toString());
    }

    public static void logMap(String prefix, Map map, LogFacade facade, String tag) {
        facade.d(tag, new StringBuilder(prefix).append(map).toString());
    }
}
