package com.renvero.yapsdk.yap.model;

/**
 * Payment method of a YAP transaction (card, net banking, wallets, ...). {@link #getName()} is the
 * text it is saved under; {@link #get(String)} reads it back, NULL for an unknown or missing text.
 */
public enum TranOption {
    NULL,
    SimpleTran,
    WALTS,
    IPU,
    NB,
    CARD,
    DalroRen;

    public String getName() {
        return name();
    }

    public static TranOption get(String name) {
        if (name != null) {
            for (TranOption option : values()) {
                if (option.name().equals(name)) {
                    return option;
                }
            }
        }
        return NULL;
    }

    public static boolean isWalts(TranOption option) {
        return option == WALTS;
    }

    public static boolean isNB(TranOption option) {
        return option == NB;
    }
}
