package unnamed;

import StringDecoder.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses and holds the game manifest JSON with its domains and game entries.
 */
public final class GameManifest {

    public String rootDir;
    public String sign;
    public ArrayList<String> domains;
    public ArrayList<GameEntry> packages;

    public static GameManifest parse(String rawJson) throws JSONException {
        JSONObject json = new JSONObject(rawJson);
        json.getString(StringDecoder.decode("coed"));
        String rootDir = json.getString(StringDecoder.decode("dri"));

        JSONArray domainArr = json.getJSONArray(StringDecoder.decode("domains"));
        ArrayList domains = new ArrayList();
        for (int i = 0; i < domainArr.length(); i++) {
            domains.add(domainArr.getString(i));
        }

        JSONArray packageArr = json.getJSONArray(StringDecoder.decode("gemsa"));
        ArrayList packages = new ArrayList();
        for (int i = 0; i < packageArr.length(); i++) {
            JSONObject gameJson = packageArr.getJSONObject(i);
            GameEntry entry = new GameEntry();

            entry.key = gameJson.getString(StringDecoder.decode("dri"));
            entry.id = gameJson.getInt(StringDecoder.decode("gmIade"));

            entry.fileNames = new ArrayList();
            JSONArray fileArr = gameJson.getJSONArray(StringDecoder.decode("mdlose"));
            for (int j = 0; j < fileArr.length(); j++) {
                entry.fileNames.add(fileArr.getString(j));
            }

            entry.name = gameJson.getString(StringDecoder.decode("naem"));
            gameJson.getString(StringDecoder.decode("nmEane"));
            gameJson.getInt(StringDecoder.decode("vre"));
            gameJson.getInt(StringDecoder.decode("sotr"));
            entry.extra = gameJson.optString(StringDecoder.decode("qreyu"));
            packages.add(entry);
        }

        GameManifest manifest = new GameManifest();
        manifest.rootDir = rootDir;
        manifest.sign = json.getString(StringDecoder.decode("sing"));
        manifest.domains = domains;
        manifest.packages = packages;
        return manifest;
    }
}
