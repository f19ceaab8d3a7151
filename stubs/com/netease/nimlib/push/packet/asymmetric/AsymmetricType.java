/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.asymmetric;

/**
 * The public-key scheme of the IM link's handshake: RSA or SM2 (the key response carries each
 * scheme's keys under its own tags). The number is the one the AB-test secret-key config names.
 */
public enum AsymmetricType {
    RSA(1),
    SM2(2);

    private final int value;

    AsymmetricType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The scheme of a config number; null when the number names none (0: not set). */
    public static AsymmetricType value(int value) {
        for (AsymmetricType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
