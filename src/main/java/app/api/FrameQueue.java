/*
 * Timestamp queue contract whose offer returns a boolean, with separate empty and full checks.
 */
package app.api;

import audio.sync.Timestamp;

public interface FrameQueue {
    boolean offer(Timestamp timestamp);

    boolean isEmpty();

    boolean isFull();
}
