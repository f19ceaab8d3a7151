package app.graph;

import app.api.MediaInfo;
import app.api.ReleaseCallback;

/**
 * The media graph's side of a node's listener (the ReleaseCallback a node is given through
 * setListener2): a node reports what happened to it (its end, an error state) with
 * {@link #notifyAction}. No graph in the tree implements it yet.
 */
public interface GraphController extends ReleaseCallback {
    void notifyAction(MediaInfo action);
}
