/*
 * Compares a string against two constants decoded once at class load; matchesKnownId returns true
 * only on an exact, case-sensitive match with either.
 */
package com.netease.nimlib.security;

import StringDecoder.StringDecoder;

/**
 * 特殊ID判断工具类
 */
public class SpecialIdChecker {

    private static final String KNOWN_VALUE_1 = StringDecoder.decode("cf68393afa5177b1d99545e052f7fd36");

    private static final String KNOWN_VALUE_2 = StringDecoder.decode("2d943b1bc7b1a81e792ece65fc79ce54");

    /**
     * 判断是否与已知值之一相同
     *
     * @param id 待判断的值
     * @return true：匹配，false：不匹配
     */
    public static boolean matchesKnownId(String id) {
        return KNOWN_VALUE_1.equals(id) || KNOWN_VALUE_2.equals(id);
    }

}
