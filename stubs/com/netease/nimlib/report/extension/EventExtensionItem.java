/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

/** An extension entry of the login/link reports (address, target, timing, outcome). */
public class EventExtensionItem extends ReportExtensionItem {

    public static EventExtensionItem create() {
        return new EventExtensionItem();
    }

    /** An item with its code, operation type, target, description, start time and outcome set. */
    public static EventExtensionItem create(int code, String operationType, String target, String description, long startTime, boolean succeed) {
        EventExtensionItem item = new EventExtensionItem();
        item.fill(code, operationType, target, description, startTime, succeed);
        return item;
    }

    public void setAddressType(String addressType) {
        put("address_type", addressType);
    }

    public String getMessage() {
        return (String) opt("message");
    }

    /** A short account of this attempt: its description (nothing in the tree sets a separate summary). */
    public String getSummary() {
        return getDescription();
    }

    public void setMessage(String message) {
        put("message", message);
    }

    public void setIndex(int index) {
        put("index", index);
    }

    public void setReused(boolean reused) {
        put("reused", reused);
    }

    public void setSource(String source) {
        put("source", source);
    }

    public void setAbTestValue(Object value) {
        put("ab_test", value);
    }

    /** Adds what an earlier attempt recorded (its detail and summary) ahead of this item's own description. */
    public void appendPrevious(String detail, String summary, String description) {
        put("previous_detail", detail);
        put("previous_summary", summary);
        put("description", description);
    }
}
