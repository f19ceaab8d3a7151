package app.svga.model;

import Collections2.ArgUtils;

import decoding.StringDecoder2;

import java.util.Set;

public final class PathCommands {
    /**
     * Holds at most twenty entries, and equal decoded strings collapse into one. Lookups use
     * exact, case-sensitive string equality.
     */
    public static final Set<String> PATH_COMMANDS = ArgUtils.setOf(new String[]{StringDecoder2.decode("M"),
            StringDecoder2.decode("L"),
            StringDecoder2.decode("H"),
            StringDecoder2.decode("V"),
            StringDecoder2.decode("C"),
            StringDecoder2.decode("S"),
            StringDecoder2.decode("Q"),
            StringDecoder2.decode("R"),
            StringDecoder2.decode("A"),
            StringDecoder2.decode("Z"),
            StringDecoder2.decode("m"),
            StringDecoder2.decode("l"),
            StringDecoder2.decode("h"),
            StringDecoder2.decode("v"),
            StringDecoder2.decode("c"),
            StringDecoder2.decode("s"),
            StringDecoder2.decode("q"),
            StringDecoder2.decode("r"),
            StringDecoder2.decode("a"),
            StringDecoder2.decode("z")});
}
