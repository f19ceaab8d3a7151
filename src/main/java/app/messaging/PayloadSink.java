package app.messaging;

import app.api2.UserRecord;

/**
 * Receives a record together with its payload bytes.
 */
public interface PayloadSink {

    /**
     * @param peer  the record the payload belongs to
     * @param data  the payload bytes
     */
    void onPayload(UserRecord peer, byte[] data);
}
