package app.diag;

import app.api.MediaTrack;
import app.api.Pin;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts a graph's nodes for the stall snapshot (DiagnosticCollector) by their pins: a source has
 * output pins only, a renderer input pins only, a processor both. Each list keeps the graph's order.
 */
public final class AvatarTag {

    /** A node's place in the graph; UNKNOWN for a node without pins. */
    public enum NodeType {
        SOURCE,
        PROCESS,
        RENDER,
        UNKNOWN
    }

    private AvatarTag() {
    }

    public static NodeType getType(MediaTrack track) {
        boolean inputs = false;
        boolean outputs = false;
        for (int i = 0; i < track.getCount(); i++) {
            Pin pin = track.getTrack(i);
            if (pin == null) {
                continue;
            }
            if (pin.isInput()) {
                inputs = true;
            } else {
                outputs = true;
            }
        }
        if (inputs && outputs) {
            return NodeType.PROCESS;
        }
        if (outputs) {
            return NodeType.SOURCE;
        }
        return inputs ? NodeType.RENDER : NodeType.UNKNOWN;
    }

    public static List<MediaTrack> getSources(List<MediaTrack> tracks) {
        return ofType(tracks, NodeType.SOURCE);
    }

    public static List<MediaTrack> getProcessors(List<MediaTrack> tracks) {
        return ofType(tracks, NodeType.PROCESS);
    }

    public static List<MediaTrack> getRenderers(List<MediaTrack> tracks) {
        return ofType(tracks, NodeType.RENDER);
    }

    /** An ArrayList (the snapshot casts to it) of the nodes of one type. */
    private static ArrayList<MediaTrack> ofType(List<MediaTrack> tracks, NodeType type) {
        ArrayList<MediaTrack> result = new ArrayList<>();
        synchronized (tracks) {
            for (MediaTrack track : tracks) {
                if (getType(track) == type) {
                    result.add(track);
                }
            }
        }
        return result;
    }
}
