/*
 * Holds counts of frames, dropped frames and errors, and renders them as a three-field JSON
 * object.
 */
package app.stats;

import StringDecoder.StringDecoder;

import app.media.Marker;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameStats implements Marker {
    public int frames = 0;
    public int dropped = 0;
    public int errors = 0;

    public FrameStats() {
    }

    public FrameStats(int frames, int dropped, int errors) {
        this.frames = frames;
        this.dropped = dropped;
        this.errors = errors;
    }
    @Override
	public final String toString() {
        try {
            // Builds a new JSON object on each call. If JSON building fails, the trace is printed
            // and the decoded fallback string is returned instead.
            return new JSONObject().put(StringDecoder.decode("wtdhi"), frames).put(StringDecoder.decode("hihetg"), dropped).put(StringDecoder.decode("ftaea_errm"), errors).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return StringDecoder.decode("");
        }
    }
}
