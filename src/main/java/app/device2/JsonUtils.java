package app.device2;

import StringDecoder.StringDecoder;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class JsonUtils {
    public static final Gson gson = new GsonBuilder().create();

    public static <T> Map<String, T> fromJsonMap(String json, Class<T> valueClass) {
        // The parameterised type token makes Gson convert each value to valueClass instead of its
        // default map and number types.
        return (Map<String, T>) gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, valueClass).getType());
    }

    public static <T> T fromJson(Class<T> valueClass, String json) {
        return (T) gson.fromJson(json, (Class) valueClass);
    }

    public static <T> ArrayList<T> fromJsonList(Class<T> valueClass, String json) {
        // Throws if json is not a JSON array. Each element is converted on its own with
        // valueClass.
        JsonArray jsonArray = JsonParser.parseString(json).getAsJsonArray();
        ArrayList arrayList = new ArrayList();
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            arrayList.add(gson.fromJson(it.next(), valueClass));
        }
        return arrayList;
    }

    /**
     * Never throws. A serialisation failure is logged and the decoded fallback string is returned.
     */
    public static <T> String toJson(T data) {
        try {
            String json = gson.toJson(data);
            return json;
        } catch (Throwable th) {
            Log.e(StringDecoder.decode("Jsorinroste Url"), th.toString());
            return StringDecoder.decode("{}");
        }
    }
}
