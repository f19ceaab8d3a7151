/*
 * Checks that when the resolver given to LookupDnsAdapter throws UnknownHostException, an OkHttp
 * call through a client using that adapter fails with that very exception instance, not a wrapped
 * or different one.
 */
package net.zalrorix;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.client.HttpClientFactory2;

import java.net.UnknownHostException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

public class LookupDnsAdapterTest {

    @Test
    public void resolverFailureReachesTheCaller() throws Exception {
        UnknownHostException noHost = new UnknownHostException("no address");
        OkHttpClient client = new HttpClientFactory2().buildClient().newBuilder()
                .dns(new LookupDnsAdapter(host -> { throw noHost; }))
                .build();
        try {
            client.newCall(new Request.Builder().url("http://service.invalid/x").build()).execute();
            fail();
        } catch (UnknownHostException e) {
            assertSame(noHost, e);
        }
    }
}
