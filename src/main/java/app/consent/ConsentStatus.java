package app.consent;

// The stored keys are the constants' names in lower case: the tree never gives them, and they are only written and read back here.
/**
 * The user's answer to the tracking-consent question: given, refused, or not yet answered. The key
 * is what the consent state and the answer store keep.
 */
public enum ConsentStatus {
    GRANTED("granted"),
    DECLINED("declined"),
    NOT_ANSWERED("not_answered");

    public final String key;

    ConsentStatus(String key) {
        this.key = key;
    }
}
