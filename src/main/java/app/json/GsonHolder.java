/*
 * Builds one shared Gson when the class loads, with Wire's type adapter factory registered so Wire
 * message classes convert to and from JSON.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.wire.WireTypeAdapterFactory;

public final class GsonHolder {
    public static final Gson gson;

    static {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new WireTypeAdapterFactory());
        gson = gsonBuilder.create();
    }
}
