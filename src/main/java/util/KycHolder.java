package util;

import pay.KycContinuation;

/**
 * Holds the gateway payment that waits for the user's KYC details: set before the contact screen opens,
 * taken when it closes.
 */
public final class KycHolder {
    public static final KycHolder instance = new KycHolder();

    public KycContinuation pendingContinuation;

    private KycHolder() {
    }
}
