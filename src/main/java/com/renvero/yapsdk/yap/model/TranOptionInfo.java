package com.renvero.yapsdk.yap.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key made of a transaction option plus a code (a channel code, or "all" for the option's fallback), under
 * which an order keeps its extra tran types and p-mid groups. equals and hashCode agree and accept null parts.
 */
public final class TranOptionInfo implements Serializable {
    private final TranOption mOption;
    private final String mCode;

    public TranOptionInfo(TranOption option, String code) {
        mOption = option;
        mCode = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranOptionInfo)) {
            return false;
        }
        TranOptionInfo other = (TranOptionInfo) obj;
        return mOption == other.mOption && Objects.equals(mCode, other.mCode);
    }

    @Override
    public final int hashCode() {
        return ((mOption != null ? mOption.hashCode() : 0) * 31) + (mCode != null ? mCode.hashCode() : 0);
    }
}
