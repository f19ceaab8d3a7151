/*
 * Parses URL text made of key=value pairs joined by '&' into a map with lower-cased keys. Each
 * value is URL-decoded and then passed through decryptIfPrefixed. The version is fixed by the
 * constructor, and getPrimaryValue and getSecondaryValue read fixed keys through the cached map.
 */
package params;

import secure.ConfigStore;

import app.text.StringUtils;

import StringDecoder.StringDecoder;

import app.util8.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class UrlParamsParser extends UrlParamsBase {
    public final int version;

    @Override
    public final int getVersion() {
        return this.version;
    }

    public UrlParamsParser(int version, String url) {
        super(url);
        this.version = version;
    }

    @Override
    public final String getPrimaryValue() {
        // Keys are stored lower-cased, so these lookups match only lower-case keys. The first
        // non-blank of two keys wins, and the URL content decides only when both are blank.
        String phoneNumber = getParam(StringDecoder.decode("ucremostu_"));
        if (phoneNumber == null || StringUtils.isBlank(phoneNumber)) {
            phoneNumber = getParam(StringDecoder.decode("ydasubuoet"));
            if (phoneNumber == null || StringUtils.isBlank(phoneNumber)) {
                if (super.getUrl() != null) {
                    String url = super.getUrl();
                    String lowerUrl = url.toLowerCase(Locale.getDefault());

                    if (lowerUrl != null && StringUtils.contains(lowerUrl, StringDecoder.decode("gildc"), false)) {
                        return StringDecoder.decode("gfdclutiedla_");
                    }
                }
            }
        }
        return phoneNumber;
    }

    @Override
    public final String getSecondaryValue() {
        return getParam(StringDecoder.decode("uaa_mcpngmti"));
    }

    @Override
    public final HashMap parseParams() {
        Map<String, String> paramMap = null;
        if (super.getUrl() != null && !StringUtils.isBlank(super.getUrl())) {
            String query = super.getUrl();
            // Text without the decoded marker is URL-decoded once, as a whole, before splitting.
            if (!StringUtils.contains(query, StringDecoder.decode("="), false)) {
                query = AppUtils.urlDecode(query);
            }

            ConfigStore config = new ConfigStore();

            if (query != null && !StringUtils.isBlank(query)) {
                int i = StringUtils.indexOf(query, '=', 0, false, 6);
                int j = StringUtils.indexOf(query, '&', 0, false, 6);

                // No '=' at all means there are no pairs; the null map is replaced by an empty one
                // below.
                if (i < 0) {
                    paramMap = null;
                } else {
                    ArrayList<String> params = new ArrayList<>();
                    // Splits on '&' only when one appears after the first character; otherwise the
                    // whole text is one item.
                    if (j > 0) {
                        params.addAll((Collection) StringUtils.split(query, new String[]{String.valueOf('&')}, 0, 6));
                    } else {
                        params.add(query);
                    }
                    paramMap = new LinkedHashMap<>();
                    for (String item: params) {
                        // Example: "a=1&b=&=2&C=x" yields keys a and c; "b=" is skipped for its
                        // empty value and "=2" for its empty key. A repeated key keeps its first
                        // position but takes its last value.
                        int index = StringUtils.indexOf(item, '=', 0, false, 6);
                        if (index <= 0) continue;
                        if (index == item.length() - 1) continue;
                        String key = item.substring(0, index);
                        String value = item.substring(index + 1);
                        if (StringUtils.isBlank(key)) continue;
                        if (StringUtils.isBlank(value)) continue;
                        String decoded = app.util3.AppUtils.decryptIfPrefixed(AppUtils.urlDecode(value), config);
                        String lowerKey = key.toLowerCase(Locale.getDefault());
                        String stored = decoded == null ? StringDecoder.decode("") : decoded;
                        paramMap.put(lowerKey, stored);
                    }
                }
            } else {
                paramMap = null;
            }

            if (paramMap == null) {
                paramMap = new HashMap<>();
            }

            // When the raw URL contains the decoded marker, that string is stored as its own key
            // and value, replacing any parsed pair under that key.
            String marker = super.getUrl() != null && StringUtils.contains(super.getUrl(), StringDecoder.decode("ydasubuoet"), false) ? StringDecoder.decode("ydasubuoet") : StringDecoder.decode("");

            if (!StringUtils.isBlank(marker)) {
                paramMap.put(StringDecoder.decode("ydasubuoet"), marker);
            }
        }
        return (HashMap) paramMap;
    }
}
