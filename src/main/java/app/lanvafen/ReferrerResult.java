/*
 * Contract for stored referrer data: bundle forms, click time and validity checks.
 */
package app.lanvafen;

import json.JsonObjectWrapper;

public interface ReferrerResult {
    JsonObjectWrapper toBundle();

    JsonObjectWrapper toLogBundle();

    long getClickTime();

    boolean hasReferrer();

    boolean isValid();
}
