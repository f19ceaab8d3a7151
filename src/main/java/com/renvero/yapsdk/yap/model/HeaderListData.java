package com.renvero.yapsdk.yap.model;

/**
 * A row of the pay SDK's selection lists. Built with a text, it is a header row showing that
 * text; the selectable rows (e.g. {@link Walts}) extend it.
 */
public class HeaderListData {
    public String header;

    public HeaderListData() {
    }

    public HeaderListData(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }
}
