/*
 * Builds a unique file path for a copy of the given file. The path is the decoded prefix, then the
 * device parameter id, then a random UUID, then the source file's extension.
 */
package app.live;

import StringDecoder.StringDecoder;

import app.identity3.DeviceInfo2;
import app.io.PathJoiner;
import StringUtils.StringUtils;

import java.io.File;
import java.util.UUID;

public final class ImagePathFactory {

    public static String buildTempPath(File path) {
        String id = (String) DeviceInfo2.instance.getParams().get(StringDecoder.decode("amn"));
        String uuid = UUID.randomUUID().toString();
        String name = path.getName();
        int i = StringUtils.indexOf(name, StringDecoder.decode("."), 6);
        // Whatever follows the located dot is taken as the extension. When no dot is found the
        // extension is empty, and the path is built through PathJoiner instead.
        String fmt = i >= 0 ? name.substring(i + 1) : StringDecoder.decode("");
        return fmt.length() > 0 ? StringDecoder.decode("tcllrmu//oynpimecp1l/de//teac") + id + "/" + uuid + "." + fmt
                : PathJoiner.join(".pgn",
                new StringBuilder().append(StringDecoder.decode("tcllrmu//oynpimecp1l/de//teac")).append(id).append('/').append(uuid));
    }
}
