package app.jobs3;

import app.queue.ChangeType;

public interface ResultListener {
    void onResult(ChangeType changeType);
}
