package com.base.paysdk.pay.model;

/**
 * The payment method groups of the pay SDK. {@code key} is what is saved in the preferences (the last used group);
 * {@code payName} is the group's name as {@code PayManager.toPayType} gives it.
 */
public enum PayGroup {
    NULL("null", ""),
    CARD("card", "Card"),
    UPI("upi", "Upi"),
    WALLETS("wallets", "Wallets"),
    NET_BANKING("netbanking", "Net Banking"),
    SimplePay("simplepay", "SimplePay"),
    WebPay("webpay", "WebPay"),
    DeeplinkPay("deeplinkpay", "DeeplinkPay");

    public final String key;
    public final String payName;

    PayGroup(String key, String payName) {
        this.key = key;
        this.payName = payName;
    }

    /** Its key: what {@code Prefs.putValue} saves for it. */
    @Override
    public String toString() {
        return key;
    }

    /** The group saved under this key; NULL for a missing or unknown key. */
    public static PayGroup fromKey(String key) {
        for (PayGroup group : values()) {
            if (group.key.equals(key)) return group;
        }
        return NULL;
    }

    /** The group of this name; NULL for an empty or unknown name. */
    public static PayGroup fromName(String name) {
        for (PayGroup group : values()) {
            if (group.payName.equalsIgnoreCase(name)) return group;
        }
        return NULL;
    }
}
