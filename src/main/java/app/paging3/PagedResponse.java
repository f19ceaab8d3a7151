package app.paging3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Phản hồi phân trang chung, được Gson đọc từ JSON.
 */
public class PagedResponse<T> {

    /**
     * Danh sách mục dữ liệu trên trang này.
     */
    @SerializedName("list")
    private List<? extends T> items = null;
    /**
     * Keys missing from the JSON leave these defaults: items and rules null, hasMore false, total
     * 0.
     */
    @SerializedName("has_more")
    private boolean hasMore = false;
    @SerializedName("total")
    private int total = 0;
    @SerializedName("rules")
    private String rules = null;

    public final String getRules() { return rules; }

    /**
     * Unchecked cast; returns null when the list key was absent.
     */
    public final List<T> getItems() { return (List) items; }
}
