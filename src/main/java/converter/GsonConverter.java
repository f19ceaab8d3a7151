/*
 * Every converter lookup goes unchanged to one GsonConverterFactory built from the constructor's
 * Gson, so reading and writing follow that Gson's settings.
 */
package converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit converter factory that reads and writes bodies as JSON with the given Gson. */
public final class GsonConverter extends Converter.Factory {
    /**
     * Made once in the constructor; both lookups share it.
     */
    private final GsonConverterFactory delegate;

    public GsonConverter(Gson gson) {
        this.delegate = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies go through the same Gson as response bodies.
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
