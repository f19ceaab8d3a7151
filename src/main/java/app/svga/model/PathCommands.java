/*
 * Holds one static set of path command tokens, built from twenty decoded entries through
 * ArgUtils.setOf.
 */
package app.svga.model;

import Collections2.ArgUtils;

import StringDecoder.StringDecoder;

import java.util.Set;

public final class PathCommands {
    /**
     * All twenty entries are decoded once, when the class initialises. Any entries that decode to
     * the same string collapse, leaving a set with fewer than twenty members.
     */
    public static final Set<String> PATH_COMMANDS = ArgUtils.setOf(new String[]{StringDecoder.decode("M"),
            StringDecoder.decode("L"),
            StringDecoder.decode("H"),
            StringDecoder.decode("V"),
            StringDecoder.decode("C"),
            StringDecoder.decode("S"),
            StringDecoder.decode("Q"),
            StringDecoder.decode("R"),
            StringDecoder.decode("A"),
            StringDecoder.decode("Z"),
            StringDecoder.decode("m"),
            StringDecoder.decode("l"),
            StringDecoder.decode("h"),
            StringDecoder.decode("v"),
            StringDecoder.decode("c"),
            StringDecoder.decode("s"),
            StringDecoder.decode("q"),
            StringDecoder.decode("r"),
            StringDecoder.decode("a"),
            StringDecoder.decode("z")});
}
