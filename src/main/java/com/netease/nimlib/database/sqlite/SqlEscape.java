/*
 * Static helpers that escape text before it goes into SQL literals, LIKE patterns or regular
 * expressions. Each one rewrites characters using decoded strings, in a fixed order. Null or empty
 * input returns a decoded constant, except in escapeRegex, which returns the input unchanged.
 */
package com.netease.nimlib.database.sqlite;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

public class SqlEscape {
    public static String escapeQuotes(String s) {
        String result;
        // Null and zero-length input take the same branch.
        if(s != null && s.length() != 0) {
            result = s.replace(StringDecoder.decode("'"), StringDecoder.decode("''"));
        } else {
            result = StringDecoder.decode("");
        }

        return result;
    }

    public static String escapeLikeLiteral(String nStr) {
        String esIStars = StringDecoder.decode("");
        if(TextUtils.isEmpty(nStr)) {
            return esIStars;
        }

        // Quote doubling comes first, so the text stays valid inside a single-quoted SQL literal.
        String tStr = nStr.replace(StringDecoder.decode("'"), StringDecoder.decode("''"));
        // Runs before the % and _ replacements, so the text those steps insert is not rewritten by
        // this one.
        tStr = tStr.replace(StringDecoder.decode("\\"), StringDecoder.decode("\\\\"));
        tStr = tStr.replace(StringDecoder.decode("%"), StringDecoder.decode("\\%"));
        tStr = tStr.replace(StringDecoder.decode("_"), StringDecoder.decode("\\_"));
        // Joins a decoded prefix, the escaped text and a fixed suffix through
        // LogUtils.appendStrings.
        return LogUtils.appendStrings("'%", new StringBuilder(), tStr, "%ES'\\''EPA  C");
    }

    public static String escapeContains(String nStr) {
        String esIStars = StringDecoder.decode("");
        if(TextUtils.isEmpty(nStr)) {
            return esIStars;
        }

        // Unlike escapeLikeLiteral, this does not double quotes, so the result is only a pattern
        // body, not a ready SQL literal.
        String tStr = nStr.replace(StringDecoder.decode("\\"), StringDecoder.decode("\\\\"));
        tStr = tStr.replace(StringDecoder.decode("%"), StringDecoder.decode("\\%"));
        tStr = tStr.replace(StringDecoder.decode("_"), StringDecoder.decode("\\_"));
        // Wraps the escaped text in % on both sides, so it matches the text anywhere in a value.
        return LogUtils.appendStrings("%", new StringBuilder(), tStr, "%");
    }

    public static String escapeRegex(String nStr) {
        if(TextUtils.isEmpty(nStr)) {
            // Null and empty input are returned as they are, not mapped to a constant.
            return nStr;
        }

        String[] esCharacterList = new String[]{
                StringDecoder.decode("\\"),
                StringDecoder.decode("$"),
                StringDecoder.decode("("),
                StringDecoder.decode(")"),
                StringDecoder.decode("*"),
                StringDecoder.decode("+"),
                StringDecoder.decode("."),
                StringDecoder.decode("["),
                StringDecoder.decode("]"),
                StringDecoder.decode("?"),
                StringDecoder.decode("^"),
                StringDecoder.decode("{"),
                StringDecoder.decode("}"),
                StringDecoder.decode("|")
        };
        // The first list entry is handled first, and the prefix inserted before every character is
        // that same decoded entry, so prefixes added in later passes are not escaped again.
        for(int i = 0; i < esCharacterList.length; i++) {
            String character = esCharacterList[i];
            // This check only skips replace calls that would change nothing; the result is the
            // same without it.
            if(nStr.contains(character)) {
                nStr = nStr.replace(character, (StringDecoder.decode("\\")+character));
            }
        }

        return nStr;
    }
}
