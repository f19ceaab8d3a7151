/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.detect;

import com.netease.nimlib.report.filter.rule.api.EventFilter;
import com.netease.nimlib.report.model.ReportEvent;

import java.util.Map;

/**
 * The filter chain's rule for the detection-task events. The SDK's own criteria are not available here, so this
 * stand-in drops nothing: every event is reported.
 */
public class DetectTaskFilter implements EventFilter {

    @Override
    public boolean filter(ReportEvent event) {
        return false;
    }

    @Override
    public boolean filter(Map<String, Object> event) {
        return false;
    }
}
