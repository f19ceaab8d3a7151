// Stand-in for the reCAPTCHA SDK's internal protobuf output helper (no served artifact here);
// only the member ConfigHelpers calls: the byte size of a value written as an unsigned varint.
package com.google.android.recaptcha.internal;

public final class zzhh {
    private zzhh() {
    }

    public static int zzy(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
