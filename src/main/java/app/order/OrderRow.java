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
}
