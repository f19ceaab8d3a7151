/*
 * Reads parameters from URL text that holds encrypted JSON, which parseEncryptedJson parses with a
 * fresh ConfigStore; both values come through getParam, which caches the map.
 */
package params;

import secure.ConfigStore;

import textutil.StringCommon;
import app.text.StringUtils;

import StringDecoder.StringDecoder;

import app.util8.AppUtils;

import java.util.HashMap;

public final class JsonUrlParams extends UrlParamsBase {

    @Override
    public final int getVersion() {
        return 60001;
    }

    public JsonUrlParams(String jsonUrl) {
        super(jsonUrl);
    }

    @Override
    public final String getPrimaryValue() {
        return getParam(StringDecoder.decode("pbu"));
    }

    @Override
    public final String getSecondaryValue() {
        return getParam(StringDecoder.decode("sbuubp"));
    }

    @Override
    public final HashMap parseParams() {
        // Null or blank text gives null, so getParam finds nothing.
        if (super.getUrl() == null || StringUtils.isBlank(super.getUrl())) return null;
        if (super.getUrl() != null && super.getUrl().startsWith(StringDecoder.decode("{")) && super.getUrl() != null && StringCommon.endsWith(super.getUrl(), StringDecoder.decode("}"), false)) {
            // The URL-decoded text replaces the url field, so getUrl returns the decoded form
            // afterwards.
            this.url = AppUtils.urlDecode(this.url);
        }
        return app.util3.AppUtils.parseEncryptedJson(super.getUrl(), new ConfigStore());
    }
}
