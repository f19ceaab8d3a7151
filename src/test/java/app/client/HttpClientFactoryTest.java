package app.client;

import static org.junit.Assert.assertEquals;

import app.config11.ClientConfig;
import app.identity3.DeviceInfo2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The services a factory builds: which converter writes a request body. */
public class HttpClientFactoryTest {
    interface NoteApi {
        @POST("note")
        Call<ResponseBody> send(@Body String text);
    }

    @Test
    public void addedConverterWritesBodiesBeforeTheDefaultGson() throws Exception {
        ClientConfig saved = DeviceInfo2.config;
        ClientConfig config = new ClientConfig();
        config.retryCount = 4;
        config.maxConnections = 2;
        config.pingInterval = 1;
        config.keepAliveMillis = 1;
        DeviceInfo2.config = config;
        try {
            HttpClientFactory factory = new HttpClientFactory("http://127.0.0.1/");
            factory.client = new OkHttpClient();
            factory.networkInterceptors.add(new Converter.Factory() {
                @Override
                public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                        Annotation[] methodAnnotations, Retrofit retrofit) {
                    return value -> RequestBody.create(String.valueOf(value), MediaType.get("text/plain"));
                }
            });
            Buffer sent = new Buffer();
            factory.create(NoteApi.class).send("hello").request().body().writeTo(sent);
            assertEquals("hello", sent.readUtf8());
        } finally {
            DeviceInfo2.config = saved;
        }
    }
}
