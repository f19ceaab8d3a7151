/*
 * Holds an empty-string constant and four rule URLs, built once in the static initializer and read
 * through getters. Three of the URLs come from UrlPaths.build with a fresh StringBuilder. The
 * game-list URL is derived from the room URL through LongAppenders.append.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import kotlin.Lazy;

import urls.UrlPaths;

import app.bridge6.ServiceRegistry;

import app.compat.LongAppenders;

import unnamed.ReflectionUtils;

public final class CommonConstantsKt {
    public static final String EMPTY = "";
    private static final String FANS_CLUB_RULE_PATH = "member-group-faq";
    private static final String FANS_CLUE_RULE_URL;
    private static final String SUPER_WIN_ROOM_RULE_URL;
    private static final String SUPER_WIN_GAME_LIST_RULE_URL;
    private static final String INTIMACY_RULE_URL;

    static {
        StringBuilder builder = new StringBuilder();
        Lazy lazyValue = ServiceRegistry.lazyValue;
        FANS_CLUE_RULE_URL = UrlPaths.build(builder, "");
        SUPER_WIN_ROOM_RULE_URL = UrlPaths.build(new StringBuilder(), "");
        // Reads SUPER_WIN_ROOM_RULE_URL, so this assignment must stay after the one above it; a
        // blank static final cannot be read by simple name before it is assigned.
        SUPER_WIN_GAME_LIST_RULE_URL = LongAppenders.append("", ReflectionUtils.stringValue(SUPER_WIN_ROOM_RULE_URL));
        INTIMACY_RULE_URL = UrlPaths.build(new StringBuilder(), "");
    }

    public static final String getFANS_CLUE_RULE_URL() {
        return FANS_CLUE_RULE_URL;
    }

    public static final String getINTIMACY_RULE_URL() {
        return INTIMACY_RULE_URL;
    }

    public static final String getSUPER_WIN_GAME_LIST_RULE_URL() {
        return SUPER_WIN_GAME_LIST_RULE_URL;
    }

    public static final String getSUPER_WIN_ROOM_RULE_URL() {
        return SUPER_WIN_ROOM_RULE_URL;
    }
}
