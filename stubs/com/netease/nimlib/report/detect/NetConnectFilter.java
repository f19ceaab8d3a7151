/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.detect;

import com.netease.nimlib.report.filter.rule.api.BatchFilter;
import com.netease.nimlib.report.model.ConnectEvent;

import java.util.Map;

/**
 * The filter chain's rule for the link-connection events. The SDK's own criteria are not available here, so this
 * stand-in drops nothing: every event is reported.
 */
public class NetConnectFilter implements BatchFilter {

    @Override
    public boolean filter(ConnectEvent event) {
        return false;
    }

    @Override
    public boolean filter(Map<String, Object> event) {
        return false;
    }
}
