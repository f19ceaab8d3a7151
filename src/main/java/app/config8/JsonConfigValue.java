/*
 * Wraps one JsonElement from the config and converts it on demand. It converts to a Class or a
 * generic Type through ConfigManager.gson, or to boolean, double, int, long or String. The boolean
 * and numeric getters accept either a matching JSON primitive or a string to parse. Any other
 * shape gives false or 0. The two object conversions each remember their first non-null result.
 * Conversion failures caught here are logged through the shared logger when one exists, under this
 * instance's tag, and the caller gets null, false or 0 instead of an exception.
 */
package app.config8;

import StringDecoder.StringDecoder;

import app.analytics.Logger;
import app.config9.JsonValue;

import LongAppenders.AppBootstrap;

import com.prirerex.lib.cloudconfig.core.ConfigManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class JsonConfigValue implements JsonValue {
    public final JsonElement json;
    /**
     * Decoded once in the constructor and used as the log tag by every error path.
     */
    public final String tag;
    /**
     * A single slot not keyed by class: once set, convertTo returns this object for every later
     * call, whatever class is passed.
     */
    public Object cachedByClass;
    /**
     * Kept apart from cachedByClass, so results of convertTo and convertToType never mix.
     */
    public Object cachedByType;

    public JsonConfigValue(JsonElement jsonElement) {
        this.json = jsonElement;
        this.tag = StringDecoder.decode("DouCefaaitlnVfegul");
    }

    @Override
    public final <T> T convertTo(Class<T> cls) {
        // A null slot means either no call yet or Gson returned null, so the conversion runs
        // again.
        Object obj = this.cachedByClass;
        if (obj != null) {
            return (T) obj;
        }
        try {
            // Gson throws for a mismatched shape, such as an array read into a plain object class.
            // That lands in the catch, and nothing is cached.
            T result = ConfigManager.gson.fromJson(this.json, cls);
            this.cachedByClass = result;
            return result;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            String prefix = StringDecoder.decode("cln Vf sogeuiia");
            StringBuilder append = sb.append(prefix).append(this.json);
            String str = this.tag;
            String suffix = StringDecoder.decode(" bdtjsaOcnae (");
            // The message joins a decoded prefix, the raw JSON, a decoded middle part and the
            // requested class. AppBootstrap.appendDecoded then finishes it with the given
            // fragment.
            String message = AppBootstrap.appendDecoded(") error", append.append(suffix).append(cls));
            Logger logger = SharedLogging.getSharedLogger();
            if (logger != null) {
                // Both branches return null; the logger only decides whether the failure is
                // recorded.
                logger.e(str, message, e);
                return null;
            }
            return null;
        }
    }

    @Override
    public final <T> T convertToType(Type type) {
        Object obj = this.cachedByType;
        if (obj != null) {
            return (T) obj;
        }
        try {
            // The Type form lets callers ask for generic types, such as the type from a Gson
            // TypeToken for List<String>, which a Class object cannot express.
            T result = ConfigManager.gson.fromJson(this.json, type);
            this.cachedByType = result;
            return result;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            String prefix = StringDecoder.decode("cln Vf sogeuiia");
            StringBuilder append = sb.append(prefix).append(this.json);
            String str = this.tag;
            String suffix = StringDecoder.decode(" bdtjsaOcnae (");
            String message = AppBootstrap.appendDecoded(") error", append.append(suffix).append(type));
            Logger logger = SharedLogging.getSharedLogger();
            if (logger != null) {
                logger.e(str, message, e);
                return null;
            }
            return null;
        }
    }

    @Override
    public final boolean asBoolean() {
        JsonElement jsonElement = this.json;
        // Objects, arrays and JsonNull are not primitives and give false.
        boolean asBoolean = jsonElement.isJsonPrimitive();
        if (asBoolean) {
            JsonPrimitive primitive = (JsonPrimitive) jsonElement;
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            // Boolean.parseBoolean accepts "true" in any letter case; every other string, such as
            // "yes" or "1", gives false.
            if (primitive.isString()) {
                try {
                    String str = primitive.getAsString();
                    return Boolean.parseBoolean(str);
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder();
                    String prefix = StringDecoder.decode("cln Vf sogeuiia");
                    StringBuilder append = sb.append(prefix).append(jsonElement);
                    String logTag = this.tag;
                    String suffix = StringDecoder.decode(" ora  eBraodnseorlan");
                    String message = append.append(suffix).toString();
                    Logger logger = SharedLogging.getSharedLogger();
                    if (logger == null) {
                        return false;
                    }
                    logger.e(logTag, message, e);
                    return false;
                }
            }
            // A numeric primitive is neither boolean nor string, so 1 gives false.
            return false;
        }
        return false;
    }

    @Override
    public final double asDouble() {
        JsonElement jsonElement = this.json;
        boolean asDouble = jsonElement.isJsonPrimitive();
        if (asDouble) {
            JsonPrimitive primitive = (JsonPrimitive) jsonElement;
            // Numeric primitives convert directly, so 2 gives 2.0.
            if (primitive.isNumber()) {
                return primitive.getAsDouble();
            }
            if (primitive.isString()) {
                try {
                    String str = primitive.getAsString();
                    // "1.5" gives 1.5, while "abc" throws NumberFormatException, which is logged
                    // and answered with 0.
                    return Double.parseDouble(str);
                } catch (NumberFormatException e) {
                    StringBuilder sb = new StringBuilder();
                    String prefix = StringDecoder.decode("cln Vf sogeuiia");
                    StringBuilder append = sb.append(prefix).append(jsonElement);
                    String logTag = this.tag;
                    String suffix = StringDecoder.decode(" orsrDrl ae odbunea");
                    String message = append.append(suffix).toString();
                    Logger logger = SharedLogging.getSharedLogger();
                    if (logger == null) {
                        return 0;
                    }
                    logger.e(logTag, message, e);
                    return 0;
                }
            }
            // A boolean primitive falls through to 0, as do non-primitives.
            return 0;
        }
        return 0;
    }

    @Override
    public final int asInt() {
        JsonElement jsonElement = this.json;
        boolean asInt = jsonElement.isJsonPrimitive();
        if (asInt) {
            JsonPrimitive primitive = (JsonPrimitive) jsonElement;
            if (primitive.isNumber()) {
                // getAsInt narrows non-integers toward zero, so 2.9 gives 2.
                return primitive.getAsInt();
            }
            if (primitive.isString()) {
                try {
                    String str = primitive.getAsString();
                    // Integer.parseInt takes only whole numbers in int range. "7" gives 7, while
                    // "7.0" or "3000000000" reach the catch and return 0.
                    return Integer.parseInt(str);
                } catch (NumberFormatException e) {
                    StringBuilder sb = new StringBuilder();
                    String prefix = StringDecoder.decode("cln Vf sogeuiia");
                    StringBuilder append = sb.append(prefix).append(jsonElement);
                    String logTag = this.tag;
                    String suffix = StringDecoder.decode(" na  oeIstrdnrar");
                    String message = append.append(suffix).toString();
                    Logger logger = SharedLogging.getSharedLogger();
                    if (logger == null) {
                        return 0;
                    }
                    logger.e(logTag, message, e);
                    return 0;
                }
            }
            return 0;
        }
        return 0;
    }

    @Override
    public final long asLong() {
        JsonElement jsonElement = this.json;
        boolean asLong = jsonElement.isJsonPrimitive();
        if (asLong) {
            JsonPrimitive primitive = (JsonPrimitive) jsonElement;
            if (primitive.isNumber()) {
                // getAsLong also narrows fractions, so 2.9 gives 2.
                return primitive.getAsLong();
            }
            if (primitive.isString()) {
                try {
                    String str = primitive.getAsString();
                    // Long.parseLong accepts "3000000000" but rejects "1e3" or "2.5", which are
                    // logged and return 0.
                    return Long.parseLong(str);
                } catch (NumberFormatException e) {
                    StringBuilder sb = new StringBuilder();
                    String prefix = StringDecoder.decode("cln Vf sogeuiia");
                    StringBuilder append = sb.append(prefix).append(jsonElement);
                    String logTag = this.tag;
                    String suffix = StringDecoder.decode(" ornnesdoraa g rL");
                    String message = append.append(suffix).toString();
                    Logger logger = SharedLogging.getSharedLogger();
                    if (logger == null) {
                        return 0;
                    }
                    logger.e(logTag, message, e);
                    return 0;
                }
            }
            return 0;
        }
        return 0;
    }

    @Override
    public final String asString() {
        JsonElement jsonElement = this.json;
        boolean asString = jsonElement.isJsonPrimitive();
        if (asString) {
            JsonPrimitive primitive = (JsonPrimitive) jsonElement;
            // Only JSON strings come back without quotes, so "abc" gives abc.
            if (primitive.isString()) {
                return primitive.getAsString();
            }
        }
        // Every other element is rendered as JSON text. The number 42 gives "42", an object gives
        // its compact JSON, and JsonNull gives "null".
        String jsonElement2 = jsonElement.toString();
        return jsonElement2;
    }
}
