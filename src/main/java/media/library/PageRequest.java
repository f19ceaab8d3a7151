/*
 * An immutable paging value holding the page size, the zero-based page index and whether another
 * page is expected. Equality and hashing cover all three fields. MusicLoader reads the size and
 * index to compute the offset, then returns a new instance for the following page.
 */
package media.library;

import strings.BooleanAppender;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

public final class PageRequest {
    public final int pageSize;
    public final int pageIndex;
    public final boolean hasMore;

    public PageRequest(int pageSize, int pageIndex, boolean hasMore) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PageRequest)) return false;
        PageRequest that = (PageRequest) other;
        if (this.pageSize != that.pageSize) return false;
        if (this.pageIndex != that.pageIndex) return false;
        return this.hasMore == that.hasMore;
    }

    @Override
    public final int hashCode() {
        // Uses 31 as the multiplier and 1231 or 1237 for the boolean, like Boolean.hashCode. For
        // example, (20, 3, true) gives (20*31+3)*31+1231 = 20544.
        return ((this.pageSize * 31) + this.pageIndex) * 31 + (this.hasMore ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Lrilecgale=maP(tuQiyo"));
        BuilderAppender.appendField(sb, this.pageSize, ",nm =u");
        BuilderAppender.appendField(sb, this.pageIndex, ",er=hMs oa");
        return BooleanAppender.appendLast(sb, this.hasMore, ')');
    }
}
