/*
 * Writes the text from Json.value() unchanged through the serializer's writer; an object that is
 * not a Json fails the cast, and null throws NullPointerException.
 */
package json2;

import kotlinx.coroutines.CoroutineScope;
import serializer.TabItem;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public final class JsonValueAdapter implements TabItem {
    /**
     * 单例实例
     */
    public static final JsonValueAdapter INSTANCE = new JsonValueAdapter();

    @Override
    public final void write(CoroutineScope serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        serializer.getWriter().write(((Json)object).value());
    }
}
