/*
 * Immutable holder for one PayMethod2 reference set at construction.
 */
package app.model.data;

public final class PageHolder {
    public final PayMethod2 page;

    public PageHolder(PayMethod2 payMethod2) {
        this.page = payMethod2;
    }
}
