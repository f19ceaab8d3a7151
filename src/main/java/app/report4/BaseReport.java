/*
 * Base for report events that carry a name, a version and an item id; getParams builds the shared
 * parameter map that each subclass merges with its own pairs.
 */
package app.report4;

import app.core4.ActivityTracker;
import app.game.AppUtils;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import java.util.Map;

public abstract class BaseReport extends RolloutGate {
    public final String itemId;
    public final String name;
    public final String version;

    public BaseReport(String name, String version, String itemId) {
        this.name = name;
        this.version = version;
        this.itemId = itemId;
    }

    @Override
    public Map<String, String> getParams() {
        // Each call builds a new map of six pairs: name, version, itemId, a flag chosen from
        // ActivityTracker.foreground (decoded from "1" when foreground, "0" otherwise), and one
        // fixed version string given once as is and once through AppUtils.formatVersion.
        return MapUtils.mapOfPairs(
            new Pair[]{new Pair(StringDecoder.decode("sa_ephrutco"), this.name),
                        new Pair(StringDecoder.decode("tgiad_"), this.version),
                        new Pair(StringDecoder.decode("item_id"), this.itemId),
                        new Pair(StringDecoder.decode("fnudrrgooe"), !ActivityTracker.foreground ? StringDecoder.decode("0") : StringDecoder.decode("1")),
                        new Pair(StringDecoder.decode("sdk_ver"), StringDecoder.decode("1.58.")),
                        new Pair(StringDecoder.decode("sd_rekcv"), AppUtils.formatVersion(StringDecoder.decode("1.58.")))});
    }
}
