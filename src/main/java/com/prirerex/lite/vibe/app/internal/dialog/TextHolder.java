/*
 * Immutable holder for a single string value, set once at construction.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
