/*
 * Reads any JSON value recursively into lists, insertion-ordered maps, strings, booleans, nulls
 * and numbers. A number becomes a Long when it holds a whole value that fits, and a Double
 * otherwise. Writing goes to a default Gson Object adapter.
 */
package bridge.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 保持 Object 类型的宽松解析，避免默认 Gson 将数字转成 Double。
 */
public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    private final TypeAdapter<Object> delegate = new Gson().getAdapter(Object.class);

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            }
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            }
            case STRING:
                return in.nextString();
            case NUMBER: {
                // Reading the number as text keeps every digit, so a 17-digit integer parses
                // exactly as a long instead of losing precision through a double.
                String s = in.nextString();
                try {
                    return Long.valueOf(s);
                } catch (NumberFormatException ignored) {
                    // Not a plain whole number within long range; continue as double.
                }
                // Inputs like "2.0" or "1e3" fail Long.valueOf but parse here to 2.0 and 1000.0,
                // which then come back as Long 2 and 1000.
                double d = Double.parseDouble(s);
                // Values above long range stay Double, since the cast would clamp them to
                // Long.MAX_VALUE.
                if (d > Long.MAX_VALUE) {
                    return d;
                }
                long l = (long) d;
                // For "2.5" the cast gives 2, which differs from 2.5, so a Double is returned.
                return d == l ? (Object) Long.valueOf(l) : Double.valueOf(d);
            }
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.write(out, value);
    }
}
