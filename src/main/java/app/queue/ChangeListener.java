package app.queue;

import androidx.annotation.NonNull;

//  notified when the queue changes
public
interface ChangeListener {

    /**
     * Receives the kind of change that was made to the queue.
     */
    void onChanged(@NonNull final ChangeType changeType);
}
