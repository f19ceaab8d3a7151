/*
 * Holds one routing entry that Gson fills through its @SerializedName keys: a list of
 * ServerEndpoint objects, three filter strings, exclusion targets, a priority and two integer
 * flags. The flags become booleans by comparing with 1, so 0, 2 or a JSON key left out (the int
 * keeps 0) all read as false. Besides deserialization, only two methods change state: disable
 * clears the enable flag and setDomains replaces the endpoint list. toString builds a bracketed
 * summary through several appender helpers.
 */
package app.config7;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import ToStringHelper.GameRewardBulletChat;

import app.dispatch4.Debugging;

import textutil.Clock;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Route configuration for domain/routing
 *
 * @property domains List of server endpoints
 * @property domainGroupTag Domain group identifier
 * @property excludeTarget Exclusion targets
 * @property couFilter Filter value
 * @property enable Enable status (1=enabled, 0=disabled)
 * @property priority Priority
 * @property versionFilter Version filter
 * @property isApi API flag (1=is API)
 */
public final class RouteConfig implements Serializable {

    /**
     * The Java name is list but the JSON key is domains. getDomains and setDomains use it, and it
     * stays null until Gson or setDomains assigns it.
     */
    @SerializedName("domains")
    private List<ServerEndpoint> list;

    @SerializedName("domainGroupTag")
    private String domainGroupTag;

    @SerializedName("excludeTarget")
    private List<String> excludeTarget;

    @SerializedName("couFilter")
    private String couFilter;

    @SerializedName("enable")
    private int enable;

    @SerializedName("priority")
    private int priority;

    @SerializedName("versionFilter")
    private String versionFilter;

    @SerializedName("isApi")
    private int isApi;

    /**
     * Gson calls this no-argument constructor before it copies JSON values in, so a route whose
     * JSON leaves out these three keys keeps the values set here.
     */
    public RouteConfig() {
        this.couFilter = StringDecoder.decode("");
        this.versionFilter = StringDecoder.decode("");
        this.domainGroupTag = StringDecoder.decode("");
    }

    public final List<ServerEndpoint> getDomains() {
        return this.list;
    }

    public final String getDomainGroupTag() {
        return this.domainGroupTag;
    }

    public final List<String> getExcludeTarget() {
        return this.excludeTarget;
    }

    public final String getCouFilter() {
        return this.couFilter;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final String getVersionFilter() {
        return this.versionFilter;
    }

    /**
     * True only when the raw value is exactly 1; for example, 2 or -1 read as false here, and the
     * same holds for isEnabled.
     */
    public final boolean isApi() {
        return this.isApi == 1;
    }

    public final boolean isEnabled() {
        return this.enable == 1;
    }

    public final void disable() {
        this.enable = 0;
    }

    public final void setDomains(List<ServerEndpoint> list) {
        this.list = list;
    }

    @Override
    public final String toString() {
        // Raw appends alternate with helper calls that each take the builder, a value and a label
        // string, so the order of these calls fixes the layout of the output text.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("{eaeln:b"));
        builder.append(this.isEnabled());
        builder.append(StringDecoder.decode(",troi:rpyi "));
        BuilderAppender.appendWithLabel(builder, this.priority, ",n irrloiFeevts=");
        Debugging.appendWithLabel(builder, this.versionFilter, ",tFocul=ri e");
        builder.append(this.couFilter);
        builder.append(StringDecoder.decode(", sipi=A"));
        builder.append(this.isApi());
        builder.append(StringDecoder.decode(",G=rdpioga auomTn"));
        Debugging.appendWithLabel(builder, this.domainGroupTag, ",e actrduTexegl=");
        Clock.appendJoined(builder, this.excludeTarget, " - >");
        // The last helper receives the closing character and returns the finished string, so no
        // further append is needed after it.
        return GameRewardBulletChat.appendList(builder, this.list, '}');
    }
}
