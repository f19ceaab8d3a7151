/*
 * Sends a secure and a plain address through a Parcel, and checks that each comes back equal, with
 * the same hash and text. It also checks that the SSL flag alone makes two addresses, and their
 * schemes, differ.
 */
package com.prirerex.lite.vibe.app.repository.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An address handed between screens comes back from its parcel as the same address. */
@RunWith(RobolectricTestRunner.class)
public class HttpUriTest {

    /**
     * The pooled parcel is recycled in finally, so it goes back even if reading throws.
     * setDataPosition(0) rewinds it so the read starts where the write began.
     */
    private static HttpUri throughParcel(HttpUri uri) {
        Parcel parcel = Parcel.obtain();
        try {
            uri.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return HttpUri.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void parcelRoundTripKeepsHostPathAndSsl() {
        HttpUri secure = new HttpUri("api.example.test", "/v1/x", true);
        HttpUri plain = new HttpUri("api.example.test", "/v1/x", false);

        HttpUri back = throughParcel(secure);
        assertEquals(secure, back);
        assertEquals(secure.hashCode(), back.hashCode());
        assertEquals(secure.toString(), back.toString());
        assertEquals(plain, throughParcel(plain));
        // Host and path are the same, so this inequality holds only because equals takes the SSL
        // flag into account.
        assertNotEquals(secure, plain);
        assertNotEquals(secure.getScheme(), plain.getScheme());
    }
}
