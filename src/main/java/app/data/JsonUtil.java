package app.data;

import StringDecoder.StringDecoder;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

public final class JsonUtil {

    public static final Gson gson = new GsonBuilder().create();

    /**
     * Malformed JSON throws JsonSyntaxException. A top level that is not an array throws
     * IllegalStateException from getAsJsonArray. Each element is converted separately with the
     * shared Gson.
     */
    public static <T> ArrayList<T> parseList(Class<T> clazz, String json) throws JsonSyntaxException {
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement ele : array) {
            T obj = gson.fromJson(ele, clazz);
            list.add(obj);
        }
        return list;
    }

    /**
     * Never throws. Any failure is logged and the decoded fallback is returned instead.
     */
    public static String toJson(Object obj) {
        try {
            return gson.toJson(obj);
        } catch (Throwable e) {
            String ex = e.toString();
            Log.e(StringDecoder.decode("Jsorinroste Url"), ex);
        }
        return StringDecoder.decode("{}");
    }

}
