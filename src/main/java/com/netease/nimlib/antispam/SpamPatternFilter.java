/*
 * Compiles the keywords of one operate type into regular expressions and tests text against them.
 * Keywords with match type 2 are used as raw regexes, one Pattern each. Keywords with match type 1
 * are escaped and joined into alternation patterns, and a new pattern is started whenever the
 * buffer reaches 1024 characters. filter runs the patterns in order, either stopping at the first
 * hit or replacing every hit when a replacement is given, and tags the result with this filter's
 * type.
 */
package com.netease.nimlib.antispam;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpamPatternFilter {
    public SpamPatternFilter(int type, List<SpamRule.SpamKeyword> keywords) {
        this.type = type;
        StringBuilder sb = new StringBuilder(1152);
        try {
            for (SpamRule.SpamKeyword keyword : keywords) {
                // Keywords of any other operate are skipped, so a mixed list contributes only its
                // matching keywords.
                if (keyword.getOperate() != type) {
                    continue;
                }
                String pattern = keyword.getWord();
                // Keywords with any match type other than 1 or 2, including the default 0, are
                // skipped.
                if (keyword.getMatchType() == 2) {
                    addPattern(pattern, patterns);
                } else if (keyword.getMatchType() == 1) {
                    // The length check happens before appending, so one chunk can exceed 1024 by
                    // the length of its last entry; the 1152 capacity leaves room for that.
                    if (sb.length() >= 1024) {
                        flushPattern(sb, patterns);
                        sb = new StringBuilder(1152);
                    }
                    // Empty words are skipped because an empty alternative would match every
                    // input.
                    if (!TextUtils.isEmpty(pattern)) {
                        sb.append(StringDecoder.decode("("));
                        sb.append(escapeRegex(pattern));
                        sb.append(StringDecoder.decode(")|"));
                    }
                }
            }
            // Flushes the last partial chunk. Any exception thrown while building ends the loop,
            // and only the patterns compiled so far are kept.
            flushPattern(sb, patterns);
        } catch (Exception e) {
            TaggedLogger.logInfo(StringDecoder.decode("lsx aedsnrouace itohe Tpu") + e);
        }
    }

    /**
     * Drops the trailing separator before compiling, then empties the buffer so it can be reused;
     * an empty buffer adds nothing. A chunk that fails to compile is dropped together with all of
     * its words.
     */
    private void flushPattern(StringBuilder sb, List<Pattern> res) {
        int l = sb.length();
        if (l == 0) {
            return;
        }
        if (sb.charAt(l - 1) == '|') {
            sb.deleteCharAt(l - 1);
        }
        try {
            res.add(Pattern.compile(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        sb.delete(0, sb.length());
    }

    /**
     * Compiles one raw keyword as its own regex; an empty string or an invalid expression adds no
     * pattern.
     */
    private void addPattern(String sb, List<Pattern> res) {
        if (sb.length() == 0) {
            return;
        }
        try {
            res.add(Pattern.compile(sb));
        } catch (Exception e) {
            TaggedLogger.logInfo(StringDecoder.decode("tsneiuelouccsrxaotae  pp enipehtt mr") + e);
        }
    }

    /**
     * Returns null for null content or when no pattern matches.
     */
    public LocalAntiSpamResult filter(String content, final String replacement) {
        if (content == null) {
            return null;
        }
        boolean isSpam = false;
        for (Pattern pattern : patterns) {
            Matcher m = pattern.matcher(content);
            boolean detected = m.find();
            if (detected) {
                // With no replacement, the first matching pattern decides, and the content is
                // returned unmodified.
                if (replacement == null) {
                    return new LocalAntiSpamResult(type, content);
                } else {
                    // Replacements accumulate, so later patterns run on text already rewritten by
                    // earlier ones. replaceAll treats dollar signs and backslashes in the
                    // replacement as group references and escapes.
                    content = content.replaceAll(pattern.pattern(), replacement);
                }
            }
            isSpam = isSpam || detected;
        }
        if (!isSpam) {
            return null;
        } else {
            return new LocalAntiSpamResult(type, content);
        }
    }

    /**
     * Applies a fixed chain of literal replacements so that a match-type-1 word is matched as
     * plain text. Order matters, because each step sees the output of the step before it.
     */
    public static String escapeRegex(String input) {
        return input
                .replace(StringDecoder.decode("\\"), StringDecoder.decode("\\\\"))
                .replace(StringDecoder.decode("*"), StringDecoder.decode("\\*"))
                .replace(StringDecoder.decode("+"), StringDecoder.decode("\\+"))
                .replace(StringDecoder.decode("|"), StringDecoder.decode("\\|"))
                .replace(StringDecoder.decode("{"), StringDecoder.decode("\\{"))
                .replace(StringDecoder.decode("}"), StringDecoder.decode("\\}"))
                .replace(StringDecoder.decode("("), StringDecoder.decode("\\("))
                .replace(StringDecoder.decode(")"), StringDecoder.decode("\\)"))
                .replace(StringDecoder.decode("^"), StringDecoder.decode("\\^"))
                .replace(StringDecoder.decode("$"), StringDecoder.decode("\\$"))
                .replace(StringDecoder.decode("["), StringDecoder.decode("\\["))
                .replace(StringDecoder.decode("]"), StringDecoder.decode("\\]"))
                .replace(StringDecoder.decode("?"), StringDecoder.decode("\\?"))
                .replace(StringDecoder.decode(","), StringDecoder.decode("\\,"))
                .replace(StringDecoder.decode("."), StringDecoder.decode("\\."))
                .replace(StringDecoder.decode("&"), StringDecoder.decode("\\&"));
    }

    /**
     * Filled only by the constructor and read by filter; it is not changed afterwards.
     */
    private List<Pattern> patterns = new ArrayList<>();
    /**
     * The operate value this filter serves, copied into every result it returns.
     */
    private int type;
}
