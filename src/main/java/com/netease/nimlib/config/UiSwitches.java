/*
 * A single shared switch set for the UI section, filled from a comma-separated string through
 * parse instead of from preferences or remote JSON.
 */
package com.netease.nimlib.config;

import StringDecoder.StringDecoder;

public class UiSwitches extends SwitchConfig2 {
    public static UiSwitches getInstance() {
        return UiInstanceHolder.get();
    }

    public static class UiInstanceHolder {
        private static final UiSwitches instance = new UiSwitches();

        public static UiSwitches get() {
            return instance;
        }
    }

    @Override
    public String getSectionName() {
        return StringDecoder.decode("ui");
    }

    /**
     * The decoded label passed along is used only in the log messages of parseSwitches.
     */
    public void parse(String str) {
        super.parseSwitches(str, StringDecoder.decode("puhs"));
    }
}
