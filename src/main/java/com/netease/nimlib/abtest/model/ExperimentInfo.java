/*
 * Holds one experiment record: a key, an enabled flag, sample start and end bounds, a weight, and
 * a group name and id that parseGroup splits out of one group string.
 */
package com.netease.nimlib.abtest.model;

import StringDecoder.StringDecoder;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.MixPushContext;

public class ExperimentInfo {

    private String key;

    /**
     * Stays false until setEnabled is called.
     */
    private boolean enabled = false;

    /**
     * groupName and groupId have no setters; only parseGroup assigns them.
     */
    private String groupName;

    private int groupId;

    private int sampleStart;

    private int sampleEnd;

    private int weight;

    public String getKey() {
        return key;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getSampleStart() {
        return sampleStart;
    }

    public int getSampleEnd() {
        return sampleEnd;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSampleStart(int sampleStart) {
        this.sampleStart = sampleStart;
    }

    public void setSampleEnd(int sampleEnd) {
        this.sampleEnd = sampleEnd;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("AatneyBaORilsh=ibaeclepiR{"));
        sb.append(enabled);
        sb.append(StringDecoder.decode(",sgipno'=H t"));
        sb.append(key);
        sb.append('\'');
        sb.append(StringDecoder.decode(",He=oenttt sl'"));
        sb.append(groupName);
        sb.append('\'');
        sb.append(StringDecoder.decode(",Pl tr=eteton"));
        sb.append(groupId);
        sb.append(StringDecoder.decode(",eaMCu=n okctih"));
        sb.append(sampleStart);
        sb.append(StringDecoder.decode(",miteTgiup On="));
        sb.append(sampleEnd);
        sb.append(StringDecoder.decode(",T mlteteiuetOn="));
        sb.append(weight);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Splits a group string at a separator: the text before it becomes groupName and the text
     * after it is converted to groupId.
     */
    public void parseGroup(String group) {
        try {
            // a bracketed name ends after ']', otherwise the name ends at ':'
            int index;
            if (group.charAt(0) == '[') {
                index = group.indexOf(']');
                // The +1 keeps ']' in the name, so for "[a:b]:3" the name is "[a:b]" and the id is
                // read from "3".
                index = index < 0 ? -1 : index + 1;
            } else {
                index = group.indexOf(':');
            }
            // With no separator, or a separator that is the last character (as in "[x]"), the
            // whole string becomes the name and groupId keeps its earlier value.
            if (index < 0 || index >= group.length()) {
                groupName = group;
            } else {
                groupName = group.substring(0, index);
                groupId = MixPushContext.toInt(group.substring(index + 1));
            }
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("AateyhelaRlciRBbai"), StringDecoder.decode("td ,Aeevlsdnn=sdrrie eellantsdeis dAttis") + group, t);
        }
    }
}
