/*
 * Identifies a pay option by its group and code, for use as a map or set key; equals and hashCode
 * agree, and either part may be null.
 */
package com.base.paysdk.pay.model;

import java.io.Serializable;
import java.util.Objects;

public final class PayOptionKey implements Serializable {
    private final PayGroup mOption;
    private final String mCode;

    public PayOptionKey(PayGroup option, String code) {
        mOption = option;
        mCode = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayOptionKey)) {
            return false;
        }

        PayOptionKey paymentOptionId = (PayOptionKey) obj;
        // Groups are compared by reference, not with equals.
        if (mOption != paymentOptionId.mOption) {
            return false;
        }

        return Objects.equals(mCode, paymentOptionId.mCode);
    }

    @Override
    public final int hashCode() {

        // A null part counts as 0, so a key with both parts null hashes to 0.
        return ((mOption != null ? mOption.hashCode() : 0) * 31) + (mCode != null ? mCode.hashCode() : 0);
    }
}
