package app.config7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * The server endpoint as the config JSON gives it: its fields by their serialized names, and its
 * description listing scheme, domain, port and filter in that order, a missing one as null.
 */
public class ServerEndpointTest {
    @Test
    public void parsedEndpointIsDescribedInFixedOrderKeepingMissingFields() {
        ServerEndpoint endpoint = new Gson().fromJson("{\"domain\":\"127.0.0.1\",\"scheme\":\"https\"}", ServerEndpoint.class);

        assertEquals("127.0.0.1", endpoint.getDomain());
        assertNull(endpoint.getPort());
        assertEquals("{shmcee=https, dmiona=127.0.0.1, potr=null, croFtluei=}", endpoint.buildParamString());

        endpoint.setPort(8443);
        assertEquals("{shmcee=https, dmiona=127.0.0.1, potr=8443, croFtluei=}", endpoint.buildParamString());
    }
}
