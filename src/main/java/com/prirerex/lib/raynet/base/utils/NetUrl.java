/*
 * Parses a URL string into scheme, host, optional port, path and ordered query parameters, and
 * builds a string back from those fields. UrlParser.parse copies the input into a StringBuffer and
 * consumes it from left to right with nextToken, so each step sees only what earlier steps left.
 * When a delimiter is missing, nextToken leaves the buffer untouched, which lets parse retry with
 * another delimiter. Parsed pairs are copied into the instance's insertion-ordered map, which
 * toString walks to write the query back.
 */
package com.prirerex.lib.raynet.base.utils;

import StringUtils.StringUtils;

import StringDecoder.StringDecoder;

import app.dispatch4.FieldAppender;

import strings.Templates;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NetUrl {
    /**
     * Raw insertion-ordered map, so toString writes parameters in the order parse stored them.
     */
    public final LinkedHashMap queryParams = new LinkedHashMap();
    public final String scheme;
    public final String host;
    public final Integer port;
    public final String path;

    /**
     * Thrown by parse when it finds no scheme delimiter or no host.
     */
    public static final class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }
    }

    public static final class UrlParser {
        /**
         * Removes and returns the text before the delimiter, or the whole remaining text when
         * the delimiter is null; returns null if the buffer is empty or the delimiter is absent.
         */
        public static String nextToken(StringBuffer buffer, String delimiter) {
            if (buffer.length() == 0) {
                return null;
            }
            if (delimiter != null) {
                int index = buffer.indexOf(delimiter);
                if (index == -1) {
                    // Returning without deleting anything lets the caller try another delimiter on
                    // the same text.
                    return null;
                }
                String token = buffer.substring(0, index);
                // Deletes the delimiter along with the token: with buffer "ab:cd" and delimiter
                // ":", the token is "ab" and the buffer becomes "cd".
                buffer.delete(0, delimiter.length() + index);
                return token;
            }
            String rest = buffer.toString();
            buffer.delete(0, buffer.length());
            return rest;
        }

        public static NetUrl parse(String url) throws Exception {
            StringBuffer buffer = new StringBuffer(url);
            String scheme = nextToken(buffer, StringDecoder.decode("://"));
            if (scheme == null) {
                throw new ParseException(Templates.concat("ur(l", new StringBuilder(), url, ")srrepmae !reh resoc "));
            }
            // The host is first taken up to the port delimiter. If there is none, the host runs up
            // to the path delimiter instead and port stays null.
            String host = nextToken(buffer, StringDecoder.decode(":"));
            Integer port;
            if (host == null) {
                host = nextToken(buffer, StringDecoder.decode("/"));
                port = null;
            } else {
                String portText = nextToken(buffer, StringDecoder.decode("/"));
                if (portText == null) {
                    // No path: the port runs up to the query, or to the end.
                    portText = nextToken(buffer, StringDecoder.decode("?"));
                    if (portText != null) {
                        // Puts back the consumed query delimiter, so the path step below finds it
                        // at index 0, gets an empty token and sets path to "/".
                        buffer.insert(0, StringDecoder.decode("?"));
                    } else {
                        portText = nextToken(buffer, null);
                    }
                }
                if (portText != null) {
                    // A non-numeric port makes Integer.parseInt throw NumberFormatException, which
                    // escapes parse.
                    port = Integer.parseInt(portText);
                } else {
                    port = null;
                }
            }
            if (host == null) {
                throw new ParseException(Templates.concat("ur(l", new StringBuilder(), url, ")hoer !tr rerasop s"));
            }
            String pathPart = nextToken(buffer, StringDecoder.decode("?"));
            String path;
            if (pathPart == null) {
                String rest = nextToken(buffer, null);
                // Path is null only when nothing is left after the host; otherwise a leading "/"
                // is restored, because the delimiter was consumed.
                path = rest != null ? "/".concat(rest) : null;
            } else {
                path = "/".concat(pathPart);
            }
            Map<String, String> params = new LinkedHashMap<>();
            String query = nextToken(buffer, null);
            if (query != null) {
                Map pairs = new LinkedHashMap<>();
                for (String pair : (List<String>) StringUtils.split(query, new String[]{StringDecoder.decode("&")}, 0, 6)) {
                    List parts = StringUtils.split(pair, new String[]{StringDecoder.decode("=")}, 0, 6);
                    // Pieces that don't split into exactly two parts are dropped, and a repeated
                    // key keeps its last value.
                    if (parts.size() == 2) {
                        pairs.put(parts.get(0), parts.get(1));
                    }
                }
                params.putAll(pairs);
            }
            return new NetUrl(scheme, host, port, path, params);
        }
    }

    public NetUrl(String scheme, String host, Integer port, String path, Map<String, String> map) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = path;
        // Copies the given entries, so later changes to the caller's map don't reach this
        // instance.
        this.queryParams.putAll(map);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        FieldAppender.append(builder, this.scheme, "://");
        builder.append(this.host);
        Integer port = this.port;
        // A null port writes no port segment.
        builder.append(port == null ? StringDecoder.decode("") : ":" + port);
        String path = this.path;
        if (path != null) {
            builder.append(path);
        }
        if (!this.queryParams.isEmpty()) {
            builder.append(StringDecoder.decode("?"));
            StringBuilder params = new StringBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) this.queryParams.entrySet()) {
                params.append((String) entry.getKey());
                params.append(StringDecoder.decode("="));
                FieldAppender.append(params, (String) entry.getValue(), "&");
            }
            // Removes the last '&' in the parameter text, if there is one, so the query doesn't
            // end with a separator.
            if (StringUtils.indexOfChar(params, '&', 0, 6) != -1) {
                params.deleteCharAt(params.lastIndexOf("&"));
            }
            builder.append(params.toString());
        }
        return builder.toString();
    }
}
