/*
 * Maps preference URIs to value-type codes and builds them back from a store name and key. Six
 * typed path patterns, codes 1 to 6, are registered under two authorities made from the package
 * name plus decoded suffixes. Both the matcher and the prefix table are built lazily on the first
 * call that brings a Context. Both public entry points are synchronized so that set-up runs once,
 * before any lookup.
 */
package com.netease.nimlib.ipc.cp.uri;

import FieldFormatter.BuilderAppender;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import attribution.Helpers;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.util.SparseArray;

public final class UriHelper {

    public final static String[] names = new String[]{ StringDecoder.decode("vulea") };

    /**
     * Stays null until buildUri or match is called with a non-null Context.
     */
    private static UriMatcher matcher;

    private static SparseArray<String> prefixes;

    /**
     * Both authorities are registered for matching, but prefixes are built from the second alone,
     * so every built URI uses the second authority.
     */
    private static void initialize(Context context) {
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        prefixes = new SparseArray<String>();
        String auth = context.getPackageName() + StringDecoder.decode(".veidrprcp.eiee.rfcornep");
        registerUris(auth);
        auth = context.getPackageName() + StringDecoder.decode(".v.iedrcorpip");
        registerUris(auth);
        buildPrefixes(auth);
    }

    private static void buildPrefixes(String auth) {
        // Prefix codes 1 to 6 match the codes registerUris gives to each pattern, so a built URI
        // for code n is meant to match back to n.
        prefixes.put(1,LogUtils.appendStrings("c/:/nneott",new StringBuilder(),auth,"/srgnt/i"));
        prefixes.put(2,LogUtils.appendStrings("c/:/nneott",new StringBuilder(),auth,"//boaeonl"));
        prefixes.put(3,LogUtils.appendStrings("c/:/nneott",new StringBuilder(),auth,"//itegnre"));
        prefixes.put(4,LogUtils.appendStrings("c/:/nneott",new StringBuilder(),auth,"/ogl/n"));
        prefixes.put(5,LogUtils.appendStrings("c/:/nneott",new StringBuilder(),auth,"/float/"));
        prefixes.put(6,LogUtils.appendStrings("c/:/nneott",new StringBuilder(),auth,"/odv/i"));
    }

    private static void registerUris(String auth) {
        // The same code is registered for the same path type under each authority, so match cannot
        // tell which authority a URI used.
        matcher.addURI(auth, StringDecoder.decode("s/**rgnt/i"), 1);
        matcher.addURI(auth, StringDecoder.decode("b*na/*lo/eo"), 2);
        matcher.addURI(auth, StringDecoder.decode("i*re/*et/gn"), 3);
        matcher.addURI(auth, StringDecoder.decode("log/*n*/"), 4);
        matcher.addURI(auth, StringDecoder.decode("f*la*/o/t"), 5);
        matcher.addURI(auth, StringDecoder.decode("vod/*i*/"), 6);
    }

    /**
     * A null Context before set-up returns null rather than throwing. Otherwise the URI is the
     * prefix for match, then name, a decoded separator and key.
     */
    public static synchronized Uri buildUri(Context context, String name, String key, int match) {
        if (matcher == null || prefixes == null) {
            if (context == null) {
                return null;
            } else {
                initialize(context);
            }
        }
        String prefix = prefixes.get(match);
        return Uri.parse(prefix + name + StringDecoder.decode("/") + key);
    }

    public static synchronized int match(Context context, Uri uri) {
        if (matcher == null || prefixes == null) {
            if (context == null) {
                // Returns 0 when set-up cannot run, which differs from UriMatcher.NO_MATCH (-1)
                // and from the registered codes 1 to 6.
                return 0;
            } else {
                initialize(context);
            }
        }
        return matcher.match(uri);
    }

    /**
     * A name and key pair with no setters, so the pair stays as built; toString quotes both
     * fields.
     */
    public static class NameKey {
        private String name;

        private String key;

        public NameKey(String name, String key) {
            this.name = name;
            this.key = key;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder().append(StringDecoder.decode("KnI=aof{eyemn'"));
            BuilderAppender.appendField(sb, name, '\'', ", key='");
            return Helpers.appendAndBuild(sb, key, "'}");
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }
    }
}
