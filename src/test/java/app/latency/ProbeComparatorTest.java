/*
 * Sorts endpoints with ProbeComparator over a CacheKeyList of probe results, where each
 * ExpiringKey pairs the URL an endpoint builds with buildUrl("") with a probe time.
 */
package app.latency;

import static org.junit.Assert.assertEquals;

import app.config7.ServerEndpoint;
import app.probe.CacheKeyList;
import app.probe.ExpiringKey;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Endpoints are tried fastest probe first; one never probed, or whose probe failed (-1), goes last. */
public class ProbeComparatorTest {

    private static ServerEndpoint endpoint(String domain) {
        return new Gson().fromJson("{\"domain\":\"" + domain + "\",\"scheme\":\"https\"}", ServerEndpoint.class);
    }

    @Test
    public void ascendingProbeTimeWithUnknownAndFailedLast() {
        ServerEndpoint slow = endpoint("slow.test");
        ServerEndpoint fast = endpoint("fast.test");
        ServerEndpoint failed = endpoint("failed.test");
        ServerEndpoint unknown = endpoint("unknown.test");
        // Each probe is keyed by its endpoint's own buildUrl(""), and unknown.test has no entry at
        // all.
        CacheKeyList probes = new CacheKeyList(Arrays.asList(
                new ExpiringKey(failed.buildUrl(""), -1L),
                new ExpiringKey(slow.buildUrl(""), 9L),
                new ExpiringKey(fast.buildUrl(""), 5L)));
        List<ServerEndpoint> endpoints = new ArrayList<>(Arrays.asList(failed, slow, unknown, fast));

        endpoints.sort(new ProbeComparator<ServerEndpoint>(probes));

        // The times 5 and 9 sort ascending; failed and unknown both go last and stay in their
        // input order, because List.sort is stable.
        assertEquals(Arrays.asList(fast, slow, failed, unknown), endpoints);
    }
}
