/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.apm.model;

/**
 * The network kinds of NetworkUtils.getNetworkTypeCode (1..4 mobile generations, 10 LAN/Wi-Fi);
 * its value is the code the reports carry.
 */
public enum NetType {
    /** No network or an unrecognised one (NetworkUtils' TYPE_NULL); what a missing type is written as. */
    UNKNOWN(0),
    MOBILE_2G(1),
    MOBILE_3G(2),
    MOBILE_4G(3),
    MOBILE_5G(4),
    LAN(10);

    private final int value;

    NetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The code the reports and parcels carry (the same as getValue). */
    public int getCode() {
        return value;
    }

    /** The kind with this code, UNKNOWN for any other (the reverse of getCode, for parcels). */
    public static NetType fromValue(int code) {
        NetType type = fromCode(code);
        return type != null ? type : UNKNOWN;
    }

    /** The kind with this code, or null for no network / an unrecognised one (code 0 and others). */
    public static NetType fromCode(int code) {
        for (NetType type : values()) {
            if (type != UNKNOWN && type.value == code) {
                return type;
            }
        }
        return null;
    }
}
