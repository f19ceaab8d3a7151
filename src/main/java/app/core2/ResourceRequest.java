/*
 * Holds the inputs for one game load: the JS payload whose action names the resource, user info,
 * the app id, and the view and game configs. The nested Builder keeps user info and configs plus
 * url, title and version strings, each starting from a decoded default rather than null.
 */
package app.core2;

import StringDecoder.StringDecoder;

import com.prirerex.lib.game.model.GameConfig;
import com.prirerex.lib.game.model.GameViewConfig;
import com.prirerex.lib.game.model.UserInfo;

public final class ResourceRequest {

    public JsPayload resource;
    public UserInfo userInfo;
    public String appId;
    public GameViewConfig viewConfig;
    public GameConfig gameConfig;

    public static final class Builder {
        public UserInfo userInfo;
        public GameConfig gameConfig;
        public GameViewConfig viewConfig;
        public String url = StringDecoder.decode("");
        public String title = StringDecoder.decode("");
        public String version = StringDecoder.decode("");
    }
}
