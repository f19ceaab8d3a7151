/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.mixpush.model;

/**
 * The vendor push services a push token can come from. The tree names no vendor and tells no type
 * numbers, and no vendor push is set up here, so this stand-in has no constants: no type number
 * names a vendor.
 */
public enum MixPushTypeEnum {
    ;

    public int getValue() {
        return ordinal();
    }

    /** The vendor with this type number; none here (null). */
    public static MixPushTypeEnum typeOfValue(int value) {
        for (MixPushTypeEnum type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
