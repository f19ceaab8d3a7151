/*
 * Rewrites an HTTP URL to point at the server endpoint that RouteResolver picks for it, and leaves
 * other URLs alone. mapUrl parses the URL and changes it only when resolveSession yields an
 * ItemOutcome. It then swaps in the endpoint's scheme, domain and port, each falling back to the
 * URL's own value when the endpoint gives null. The swap applies only to the scheme-and-authority
 * prefix, and the path, query and fragment are appended unchanged. Any throwable along the way is
 * rethrown unchecked.
 */
package com.prirerex.lib.raynet.okhttp.backupdomain;

import app.core4.Logger;

import StringUtils.StringContains;

import StringDecoder.StringDecoder;

import strings.StringConcat;

import app.state2.Outcome;

import app.config7.ServerEndpoint;

import app.service2.RouteResolver;

import app.util.text.TextBuilders;

import app.log.Log2;

import com.prirerex.lib.domain_optimization_api.utils.HttpUrl;

public final class DomainMapperKt {
    public static final String mapUrl(String url) {
        try {
            // Input without one of the two accepted prefixes is returned as is, before any
            // parsing.
            if (!url.startsWith(StringDecoder.decode("http://")) && !url.startsWith(StringDecoder.decode("htp/:t/s"))) {
                return url;
            }
            HttpUrl parse = HttpUrl.Parser.parse(url);
            Outcome resolveSession = RouteResolver.INSTANCE.resolveSession(parse);
            if (resolveSession instanceof Outcome.ItemOutcome) {
                Outcome.ItemOutcome itemOutcome = (Outcome.ItemOutcome) resolveSession;
                ServerEndpoint serverEndpoint = itemOutcome.getItem();
                String domain = serverEndpoint.getDomain();
                String host = parse.host;
                if (domain == null) {
                    domain = host;
                }
                String scheme = serverEndpoint.getScheme();
                String urlScheme = parse.scheme;
                if (scheme == null) {
                    scheme = urlScheme;
                }
                // Replacement works on the scheme and authority text only, not on parsed components.
                int authorityEnd = authorityEnd(url);
                String rest = url.substring(authorityEnd);
                String replaceWith = StringContains.replaceWith(url.substring(0, authorityEnd), urlScheme, scheme, false);
                int port = parse.port;
                String mapped;
                // There are four cases, set by whether the URL carries a port (parse.port is not
                // -1) and whether the endpoint has one. For example, host "a.com" with port 8080,
                // domain "b.com" and endpoint port 9000 passes "a.com:8080" and "b.com:9000" to
                // replaceWith.
                if (port != -1) {
                    if (serverEndpoint.getPort() != null) {
                        mapped = StringContains.replaceWith(replaceWith, host + ":" + port,
                                TextBuilders.newBuilderWithChar(domain, ':').append(serverEndpoint.getPort()).toString(), false);
                    } else {
                        mapped = StringContains.replaceWith(replaceWith, host + ":" + port, domain, false);
                    }
                } else if (serverEndpoint.getPort() != null) {
                    mapped = StringContains.replaceWith(replaceWith, host,
                            TextBuilders.newBuilderWithChar(domain, ':').append(serverEndpoint.getPort()).toString(), false);
                } else {
                    mapped = StringContains.replaceWith(replaceWith, host, domain, false);
                }
                mapped = mapped + rest;
                kotlin.Lazy<?> logger = Log2.logger;
                Log2.d(StringDecoder.decode("DpnamiareMop"),
                        StringConcat.concat("mopU:U:laldlrr ", new StringBuilder(), url, ",: erUnlw", mapped));
                return mapped;
            }
            // Any other outcome leaves the URL unchanged.
            return url;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Returns the index where the authority part of the URL ends. */
    private static int authorityEnd(String url) {
        // The scan starts after "://"; if that is absent, indexOf gives -1 and the scan starts at
        // index 2.
        int start = url.indexOf("://") + 3;
        for (int i = start; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                return i;
            }
        }
        return url.length();
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to type variable T is unchecked, so a checked throwable passes through without
        // a throws clause; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
