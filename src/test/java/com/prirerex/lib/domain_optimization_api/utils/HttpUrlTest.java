/*
 * Checks that a parsed HTTPS address, rebuilt with another host, keeps its scheme, port, path
 * segments and query, and that an address without a port reads -1.
 */
package com.prirerex.lib.domain_optimization_api.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HttpUrlTest {
    @Test
    public void movesAUrlToAnotherHostKeepingPortPathAndQuery() {
        HttpUrl url = HttpUrl.Parser.parse("https://api.example.com:8443/v1/user?id=7");
        HttpUrl moved = new HttpUrl(url.scheme, url.pathSegments, url.port, "backup.example.net", url.query);
        assertEquals("https://backup.example.net:8443/v1/user?id=7", moved.toString());
        assertEquals(-1, HttpUrl.parse("http://a.example.com/").port);
    }
}
