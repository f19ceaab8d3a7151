package app.order;

public final class OrderRow {

    public final String code;

    public final String title;

    public final String summary;

    public final String note;

    public OrderRow(String code, String title, String summary, String note) {
        this.code = code;
        this.title = title;
        this.summary = summary;
        this.note = note;
    }

    /** The columns under the billing manager's names: code is the purchase token. */
    public String getPurchaseToken() {
        return code;
    }

    /** title is the product id. */
    public String getProductId() {
        return title;
    }

    /** summary is the user id. */
    public String getUserId() {
        return summary;
    }

    /** note is the pay order id. */
    public String getOrderId() {
        return note;
    }
}
