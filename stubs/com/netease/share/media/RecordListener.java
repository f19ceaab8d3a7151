/* Stand-in for part of the IM SDK's media recorder API that no registry serves: only the members the app calls. */
package com.netease.share.media;

/** Told by AudioRecorder2 when a recording stops on its own: the status (1: the maximum length reached, 2: a write or read failure) and the position. */
public interface RecordListener {
    void onRecordError(int status, int position);
}
