/*
 * Immutable pair of a PayMethod2 page reference and a boolean flag.
 */
package app.model.data;

public final class PagedFlagState {
    public final PayMethod2 page;
    public final boolean flag;

    public PagedFlagState(PayMethod2 payMethod2, boolean z) {
        this.page = payMethod2;
        this.flag = z;
    }
}
