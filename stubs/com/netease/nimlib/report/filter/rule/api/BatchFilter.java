/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.filter.rule.api;

import com.netease.nimlib.report.model.ConnectEvent;

import java.util.Map;

/** A rule of the report filter chain for connection events: true drops the event, given as a model or as its map. */
public interface BatchFilter {
    boolean filter(ConnectEvent event);

    boolean filter(Map<String, Object> event);
}
