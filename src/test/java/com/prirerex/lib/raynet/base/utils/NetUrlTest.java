package com.prirerex.lib.raynet.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class NetUrlTest {

    /** Scheme, host, port, path and the query's well-formed pairs are taken apart in order. */
    @Test
    public void parsesEachPart() throws Exception {
        NetUrl url = NetUrl.UrlParser.parse("http://127.0.0.1:8080/api/v1?uid=7&lang=en&broken");

        assertEquals("http", url.scheme);
        assertEquals("127.0.0.1", url.host);
        assertEquals(Integer.valueOf(8080), url.port);
        assertEquals("/api/v1", url.path);
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("uid", "7");
        expected.put("lang", "en");
        assertEquals(expected, url.queryParams);
    }

    /** Without a port the host runs to the path; a text without a scheme is refused. */
    @Test
    public void portIsOptionalSchemeIsNot() throws Exception {
        NetUrl url = NetUrl.UrlParser.parse("https://127.0.0.1/index");
        assertEquals("127.0.0.1", url.host);
        assertNull(url.port);
        assertEquals("/index", url.path);

        try {
            NetUrl.UrlParser.parse("127.0.0.1/index");
            fail();
        } catch (NetUrl.ParseException expectedError) {
        }
    }

    /** A port with no path after it is the port, and the query is written back joined by '&'. */
    @Test
    public void portWithoutPathAndQueryRoundTrip() throws Exception {
        NetUrl url = NetUrl.UrlParser.parse("http://127.0.0.1:8080");
        assertEquals(Integer.valueOf(8080), url.port);
        assertNull(url.path);

        assertEquals("http://127.0.0.1:8080/api?uid=7&lang=en",
                NetUrl.UrlParser.parse("http://127.0.0.1:8080/api?uid=7&lang=en").toString());
    }
}
