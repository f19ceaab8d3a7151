/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.extension.EventExtension;

/** The report of a link connection; EventFilterChain only tells it apart from the other event kinds. */
public abstract class ConnectEvent extends BaseEventModel<EventExtension> {
}
