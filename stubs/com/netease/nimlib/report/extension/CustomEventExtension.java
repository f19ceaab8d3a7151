/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

import com.netease.nimlib.report.type.ReportLogTags;

/** A custom file or cache event (ReportSender.reportCustomEvent): what it is about, a key and a value. */
public class CustomEventExtension extends CustomExtension {

    public CustomEventExtension(ReportLogTags tag, String key, String value) {
        put("tag", tag == null ? null : tag.name());
        put("key", key);
        put("value", value);
    }
}
