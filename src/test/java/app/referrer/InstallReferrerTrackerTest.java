package app.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import params.UrlParamsParser;
import tracking.TrackerCallback;

/**
 * The install referrer as the app reads it: the tracker is handed its listener (which connects
 * the Play referrer client), the client answers OK with the referrer details, and the tracker
 * stores the referrer, turns it into a parsed config and tells the listener; the next tracker the
 * app makes starts from the stored referrer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class InstallReferrerTrackerTest {

    /** The Play store's side of the connection: answers OK with the given details. */
    static final class PlayClient extends InstallReferrerClient {
        final ReferrerDetails details;
        boolean ended;

        PlayClient(ReferrerDetails details) {
            this.details = details;
        }

        @Override
        public boolean isReady() {
            return !ended;
        }

        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        }

        @Override
        public void endConnection() {
            ended = true;
        }

        @Override
        public ReferrerDetails getInstallReferrer() {
            return details;
        }
    }

    @Test
    public void referrerFromPlayIsParsedStoredAndHandedOn() throws Exception {
        Bundle b = new Bundle();
        b.putString("install_referrer", "utm_source=ads&Campaign=spring%20sale");
        b.putLong("referrer_click_timestamp_seconds", 1_700L);
        b.putLong("install_begin_timestamp_seconds", 1_760L);
        InstallReferrerTracker tracker = new InstallReferrerTracker();
        PlayClient play = new PlayClient(new ReferrerDetails(b));
        tracker.setInstallReferrerClient(play);
        CountDownLatch changed = new CountDownLatch(1);
        AtomicReference<TrackerCallback> got = new AtomicReference<>();

        tracker.setListener(config -> {
            got.set(config);
            changed.countDown();
        });

        assertTrue(changed.await(10, TimeUnit.SECONDS));
        assertTrue(play.ended);
        UrlParamsParser config = (UrlParamsParser) got.get();
        assertEquals(60002, config.getVersion());
        Map<?, ?> params = config.parseParams();
        assertEquals("ads", params.get("utm_source"));
        assertEquals("spring sale", params.get("campaign"));

        InstallReferrerTracker next = new InstallReferrerTracker();
        assertNotNull(next.getStorage());
        assertEquals("utm_source=ads&Campaign=spring%20sale", next.getStorage().getUrl());
    }
}
