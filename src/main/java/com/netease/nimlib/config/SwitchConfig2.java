/*
 * Base class for a switch set: four boolean fields that subclasses fill, a log tag built from the
 * subclass's section name, and a text form that joins the four flags with commas. serialize writes
 * the flags in a fixed order and parseSwitches reads them back in the same order. parseSwitches
 * accepts only input that splits into exactly four parts.
 */
package com.netease.nimlib.config;

import app.util.text.TextBuilders;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import app.dispatch4.FieldAppender;

import FieldFormatter.BuilderAppender;

import com.netease.nimlib.log.tagged.TaggedLogger;

abstract class SwitchConfig2 {
    /**
     * These defaults hold only until a subclass loads or parses values.
     */
    boolean firstSwitch = false;
    boolean secondSwitch = true;
    boolean ipcAckSwitch = true;
    boolean extraSwitch = true;

    public SwitchConfig2() {}

    public abstract String getSectionName();

    /**
     * Prefixes a decoded constant to the subclass's section name; every log call in these classes
     * uses it as its tag.
     */
    public String getKey() {
        return StringDecoder.decode("sinof__kgcd") + getSectionName();
    }

    /**
     * This is the only switch with a public getter here; subclasses in the package read the others
     * directly.
     */
    public boolean isIpcAckEnabled() {
        return this.ipcAckSwitch;
    }

    /**
     * The order matters: parseSwitches assigns split[0] through split[3] to these same fields, so
     * reordering either side breaks the round trip.
     */
    public String serialize() {
        StringBuilder sb = new StringBuilder();
        FieldAppender.appendField(sb, toFlag(firstSwitch), ",");
        FieldAppender.appendField(sb, toFlag(secondSwitch), ",");
        FieldAppender.appendField(sb, toFlag(ipcAckSwitch), ",");
        sb.append(toFlag(extraSwitch));

        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("sio kcf[=ndg"));
        // Wraps the serialized flags between a decoded prefix and a closing bracket for logging.
        return TextBuilders.appendEncodedString(sb, serialize(), "]");
    }

    /**
     * Null or empty input is logged and leaves the fields unchanged. Input that does not split
     * into exactly four parts is ignored without a log. str2 appears only in the log text.
     */
    public void parseSwitches(String str, String str2) {
        if(TextUtils.isEmpty(str)) {
            TaggedLogger.d(getKey(), StringDecoder.decode("r f iafd k rnogmdsoce") + str2 + StringDecoder.decode(",tul g eub ntl"));
            return;
        }

        String[] split = str.split(StringDecoder.decode(","));
        if(split.length == 4) {
            this.firstSwitch = parseFlag(split[0]);
            this.secondSwitch = parseFlag(split[1]);
            this.ipcAckSwitch = parseFlag(split[2]);
            this.extraSwitch = parseFlag(split[3]);
            String key = getKey();
            StringBuilder sb = new StringBuilder();
            BuilderAppender.appendAll("r f iafd k rnogmdsoce", sb, str2, ", ");
            TaggedLogger.d(key, sb.append(toString()).toString());
        }
    }

    /**
     * Maps the boolean to the digit text and passes that through the decoder.
     */
    private String toFlag(boolean z) {
        StringBuilder flag = new StringBuilder();
        flag.append(z ? "1" : "0");
        String strFlag = StringDecoder.decode(flag.toString());
        return strFlag;
    }

    /**
     * Only a token equal to the decoded zero flag gives false; any other token gives true.
     */
    private boolean parseFlag(String str) {
        return !StringDecoder.decode("0").equals(str);
    }
}
