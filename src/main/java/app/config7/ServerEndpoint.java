/*
 * Describes one server endpoint that Gson reads from JSON: a domain, a boxed and possibly null
 * port, a filter string and a scheme. buildUrl joins scheme, domain and port into one address
 * string. buildParamString and toString put the four fields into a map and return its text for
 * logging. The setters let callers overwrite domain, port and scheme after parsing, while
 * couFilter only changes through its initializer or deserialization.
 */
package app.config7;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Server endpoint configuration
 *
 * @property domain Server domain
 * @property port Server port
 * @property couFilter Filter value
 * @property scheme Connection protocol
 */
public final class ServerEndpoint implements Serializable {

    @SerializedName("domain")
    private String domain;

    /**
     * The port is boxed so that an absent port stays null, and buildUrl then leaves out the port
     * part entirely.
     */
    @SerializedName("port")
    private Integer port;

    @SerializedName("couFilter")
    private String couFilter = StringDecoder.decode("");

    @SerializedName("scheme")
    private String scheme;

    public final String getDomain() {
        return this.domain;
    }

    public final Integer getPort() {
        return this.port;
    }

    public final String getCouFilter() {
        return this.couFilter;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final void setDomain(String domain) {
        this.domain = domain;
    }

    public final void setPort(Integer port) {
        this.port = port;
    }

    public final void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public final String buildParamString() {
        // Builds a four-element Pair array and passes it to MapUtils.toMap; the text of the
        // resulting map is the return value.
        Pair<String, Object>[] paramArray = new Pair[4];
        paramArray[0] = new Pair(StringDecoder.decode("shmcee"), this.scheme);
        paramArray[1] = new Pair(StringDecoder.decode("dmiona"), this.domain);
        paramArray[2] = new Pair(StringDecoder.decode("potr"), this.port);
        paramArray[3] = new Pair(StringDecoder.decode("croFtluei"), this.couFilter);
        return MapUtils.toMap(paramArray).toString();
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("BmIpsutomLakcDnetiai") + this.buildParamString();
    }

    /**
     * The argument is only a fallback scheme, used when this endpoint's own scheme is null. In
     * that case it must not be null, because its length is read next.
     */
    public final String buildUrl(String scheme) {
        StringBuilder builder = new StringBuilder();
        if (this.scheme != null) {
            scheme = this.scheme;
        }

        // The separator is added only for a non-empty scheme, so an empty fallback gives a result
        // that starts directly with the domain.
        if (scheme.length() != 0) {
            scheme = scheme.concat(StringDecoder.decode("://"));
        }

        StringBuilder app = builder.append(scheme);
        String domain = this.domain;
        if (domain == null) {
            domain = StringDecoder.decode("");
        }

        StringBuilder url = app.append(domain);
        Integer port = this.port;
        String pstr;
        // A null port takes the StringDecoder value. Otherwise its decimal text is used, and the
        // next check adds a colon only when that text is non-empty; for example, port 8080 appends
        // :8080.
        if (port == null || (pstr = port.toString()) == null) {
            pstr = StringDecoder.decode("");
        }

        if (pstr.length() != 0) {
            pstr = ":".concat(pstr);
        }

        return url.append(pstr).toString();
    }
}
