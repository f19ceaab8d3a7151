/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.symmetry;

/**
 * The stream cipher of the IM link once the handshake has agreed a key: RC4, AES or SM4. The
 * number is the one the AB-test secret-key config names.
 */
public enum SymmetryType {
    RC4(1),
    AES(2),
    SM4(3);

    private final int value;

    SymmetryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The cipher of a config number; null when the number names none (0: not set). */
    public static SymmetryType value(int value) {
        for (SymmetryType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
