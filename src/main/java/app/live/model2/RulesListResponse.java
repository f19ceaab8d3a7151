/*
 * Gson response holding a page of BadgeInfo items, a rules text and a has_more flag for paging.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RulesListResponse {
    @SerializedName("list")
    private List<BadgeInfo> list;
    @SerializedName("rules")
    private String rules;
    @SerializedName("has_more")
    private boolean hasMore;

    /**
     * Returns null when the JSON has no list key, because the field has no initializer.
     */
    public final List<BadgeInfo> getList() {
        return this.list;
    }

    public final String getRules() {
        return this.rules;
    }

    public final boolean hasMore() {
        return this.hasMore;
    }
}
