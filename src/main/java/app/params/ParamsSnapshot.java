/*
 * Holds a label, a string map, a count and a mode in final fields, and builds a text form of them
 * between fixed separator strings.
 */
package app.params;

import FieldFormatter.BuilderAppender;

import app.livecall.DebugFieldFormatter.TextBuilders;

import StringDecoder.StringDecoder;

import android.util.ArrayMap;

import java.util.Map;

import app.media.Marker;

public final class ParamsSnapshot implements Marker {
    public final String label;
    public final Map<String, String> values;
    public final int count;
    public final int mode;

    public ParamsSnapshot(ArrayMap builder, int count, int mode, String label) {
        this.label = label;
        // Keeps the map reference as given. The raw ArrayMap is assigned to Map<String, String>
        // without a check, so entry types are not verified here.
        this.values = builder;
        this.count = count;
        this.mode = mode;
    }

    @Override
    public final String toString() {
        String prefix = StringDecoder.decode("Scoi{agtCi'doLm=tsest");
        String sep1 = ",sm=mra aP";
        String sep2 = StringDecoder.decode(",iiPmrr=yo t");
        StringBuilder buf = new StringBuilder();
        buf.append(prefix);
        // Pieces are appended in a fixed order: prefix, label, map, count and mode, with the
        // closing '}' character passed to the last helper, which returns the finished string.
        BuilderAppender.appendStringCharString(buf, this.label, '\'', sep1);
        buf.append(this.values);
        buf.append(sep2);
        BuilderAppender.appendIntString(buf, this.count, ",ncre=Pmte ");
        return TextBuilders.appendIntChar(buf, this.mode, '}');
    }
}
