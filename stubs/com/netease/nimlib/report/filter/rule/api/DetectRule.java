/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.filter.rule.api;

import com.netease.nimlib.report.model.DetectEvent;

import java.util.Map;

/** A rule of the report filter chain for detection events: true drops the event, given as a model or as its map. */
public interface DetectRule {
    boolean filter(DetectEvent event);

    boolean filter(Map<String, Object> event);
}
