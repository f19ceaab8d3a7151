/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.filter.rule.api;

import com.netease.nimlib.report.model.HttpEvent;

import java.util.Map;

/** A rule of the report filter chain for HTTP events: true drops the event, given as a model or as its map. */
public interface EventRule {
    boolean filter(HttpEvent event);

    boolean filter(Map<String, Object> event);
}
