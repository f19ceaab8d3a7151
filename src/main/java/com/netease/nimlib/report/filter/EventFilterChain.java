/*
 * Routes each telemetry event to the rule list for its kind and returns true as soon as any rule
 * in that list returns true. Model objects go through matchEvent, which picks a list by runtime
 * type, and raw maps go through matchAction, which picks a list by action string. Both return
 * false at once while the static enabled switch is off. A single instance created through the
 * nested Holder fills only two lists: five rules for ReportEvent and one for ConnectEvent. The
 * other lists stay empty, so their matchers always return false.
 */
package com.netease.nimlib.report.filter;

import StringDecoder.StringDecoder;

import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.detect.DetectTaskFilter;
import com.netease.nimlib.report.detect.DetectTaskRule;
import com.netease.nimlib.report.detect.HostDetectFilter;
import com.netease.nimlib.report.detect.NetConnectFailRule;
import com.netease.nimlib.report.detect.NetConnectFilter;
import com.netease.nimlib.report.detect.NetTypeChangeRule;
import com.netease.nimlib.report.filter.rule.api.AbTestRule;
import com.netease.nimlib.report.filter.rule.api.BatchFilter;
import com.netease.nimlib.report.filter.rule.api.ConnectRule;
import com.netease.nimlib.report.filter.rule.api.DetectRule;
import com.netease.nimlib.report.filter.rule.api.EventFilter;
import com.netease.nimlib.report.filter.rule.api.EventRule;
import com.netease.nimlib.report.filter.rule.api.ExtensionRule;
import com.netease.nimlib.report.filter.rule.api.SessionRule;
import com.netease.nimlib.report.model.AbTestEvent;
import com.netease.nimlib.report.model.ConnectEvent;
import com.netease.nimlib.report.model.DetectEvent;
import com.netease.nimlib.report.model.EventRecord;
import com.netease.nimlib.report.model.EventRecord2;
import com.netease.nimlib.report.model.HttpEvent;
import com.netease.nimlib.report.model.ReportEvent;
import com.netease.nimlib.report.model.SessionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventFilterChain {

    /**
     * Static, so it applies to the shared instance. When false, both public match methods return
     * false without consulting any rule.
     */
    private static boolean enabled = true;
    private final List<EventRule> httpRules = new ArrayList<>();
    private final List<DetectRule> detectRules = new ArrayList<>();
    /**
     * Rules run in the order the constructor adds them. Because matching stops at the first true,
     * a later rule never sees an event an earlier rule already returned true for.
     */
    private final List<EventFilter> netTypeRules = new ArrayList<>();
    private final List<BatchFilter> connectRules = new ArrayList<>();
    private final List<ConnectRule> abTestRules = new ArrayList<>();
    private final List<AbTestRule> sessionRules = new ArrayList<>();
    private final List<SessionRule> logRules = new ArrayList<>();
    private final List<ExtensionRule> extensionRules = new ArrayList<>();

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Each map matcher walks its list in insertion order and returns at the first true; an empty
     * list yields false.
     */
    private boolean matchDetect(Map<String, Object> object) {
        for (DetectRule detectRule : detectRules) {
            if (detectRule.filter(object)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchNetType(Map<String, Object> map) {
        for (EventFilter netTypeRule : netTypeRules) {
            if (netTypeRule.filter(map)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchConnect(Map<String, Object> map) {
        for (BatchFilter connectRule : connectRules) {
            if (connectRule.filter(map)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchAbTest(Map<String, Object> map) {
        for (ConnectRule abTestRule : abTestRules) {
            if (abTestRule.filter(map)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchSession(Map<String, Object> map) {
        for (AbTestRule sessionRule : sessionRules) {
            if (sessionRule.filter(map)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchLog(Map<String, Object> map) {
        for (SessionRule logRule : logRules) {
            if (logRule.filter(map)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchExtension(Map<String, Object> map) {
        for (ExtensionRule extensionRule : extensionRules) {
            if (extensionRule.filter(map)) {
                return true;
            }
        }
        return false;
    }

    /**
     * NetConnectFailRule runs first, so a disconnected detection event is dropped before
     * DetectTaskRule can create a task for it. Building DetectTaskRule reads its AbTestManager
     * configuration once, so the first use of the singleton fixes those values.
     */
    private EventFilterChain() {
        netTypeRules.add(new NetConnectFailRule());
        // 检测任务发起
        netTypeRules.add(new DetectTaskRule());
        netTypeRules.add(new DetectTaskFilter());
        netTypeRules.add(new NetTypeChangeRule());
        netTypeRules.add(new HostDetectFilter());

        connectRules.add(new NetConnectFilter());
    }

    /**
     * The Holder's static field is created when that class is first initialized. JVM class
     * initialization builds the chain once, even when several threads call this together.
     */
    public static EventFilterChain getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {

        private final static EventFilterChain instance = new EventFilterChain();

        public static EventFilterChain getInstance() {
            return instance;
        }
    }

    /**
     * Dispatch is by runtime type in this order. A null event, or one of none of these types,
     * returns false.
     */
    public boolean matchEvent(BaseEventModel<? extends BaseEventExtension> event) {
        if (!enabled) {
            return false;
        }
        if (event instanceof HttpEvent) {
            return matchEvent((HttpEvent) event);
        } else if (event instanceof DetectEvent) {
            return matchEvent((DetectEvent) event);
        } else if (event instanceof ReportEvent) {
            return matchEvent((ReportEvent) event);
        } else if (event instanceof ConnectEvent) {
            return matchEvent((ConnectEvent) event);
        } else if (event instanceof AbTestEvent) {
            return matchEvent((AbTestEvent) event);
        } else if (event instanceof SessionEvent) {
            return matchEvent((SessionEvent) event);
        } else if (event instanceof EventRecord) {
            return matchEvent((EventRecord) event);
        } else if (event instanceof EventRecord2) {
            return matchEvent((EventRecord2) event);
        }
        return false;
    }

    // 按 action 分发到对应的 map 规则
    public boolean matchAction(String action, Map<String, Object> event) {
        if (!enabled) {
            return false;
        }
        // A null action or map returns false instead of throwing.
        if (action == null || event == null) {
            return false;
        }
        // Actions are compared with equals, so a match must be exact and case-sensitive. An
        // unknown action returns false.
        if (action.equals(StringDecoder.decode("ntaicae__imrp"))) {
            return matchHttp(event);
        } else if (action.equals(StringDecoder.decode("cLrhigntmoaoo"))) {
            return matchDetect(event);
        } else if (action.equals(StringDecoder.decode("enosctpxie"))) {
            return matchNetType(event);
        } else if (action.equals(StringDecoder.decode("ligno"))) {
            return matchConnect(event);
        } else if (action.equals(StringDecoder.decode("mviegceseR"))) {
            return matchAbTest(event);
        } else if (action.equals(StringDecoder.decode("msgSend"))) {
            return matchSession(event);
        } else if (action.equals(StringDecoder.decode("nso"))) {
            return matchLog(event);
        } else if (action.equals(StringDecoder.decode("nsd_ms_cnkiy"))) {
            return matchExtension(event);
        }
        return false;
    }

    /**
     * The casts in matchEvent(BaseEventModel) pick these overloads at compile time; each walks one
     * list and stops at the first true.
     */
    private boolean matchEvent(HttpEvent event) {
        for (EventRule httpRule : httpRules) {
            if (httpRule.filter(event)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchEvent(DetectEvent event) {
        for (DetectRule detectRule : detectRules) {
            if (detectRule.filter(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only this list and the ConnectEvent list are filled by the constructor, so only ReportEvent
     * and ConnectEvent objects can ever return true.
     */
    private boolean matchEvent(ReportEvent event) {
        for (EventFilter netTypeRule : netTypeRules) {
            if (netTypeRule.filter(event)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchEvent(ConnectEvent event) {
        for (BatchFilter connectRule : connectRules) {
            if (connectRule.filter(event)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchEvent(AbTestEvent event) {
        for (ConnectRule abTestRule : abTestRules) {
            if (abTestRule.filter(event)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchEvent(SessionEvent event) {
        for (AbTestRule sessionRule : sessionRules) {
            if (sessionRule.filter(event)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchEvent(EventRecord event) {
        for (SessionRule logRule : logRules) {
            if (logRule.filter(event)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchEvent(EventRecord2 event) {
        for (ExtensionRule extensionRule : extensionRules) {
            if (extensionRule.filter(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * httpRules is never filled by this class, so this always returns false.
     */
    private boolean matchHttp(Map<String, Object> map) {
        for (EventRule httpRule : httpRules) {
            if (httpRule.filter(map)) {
                return true;
            }
        }
        return false;
    }

}
