/*
 * Counts down a latch once per arrive and logs each arriving object's class name, so await returns
 * after count arrivals; an arrival after the count reaches zero throws with the log of earlier
 * arrivals.
 */
package audio.sync;

import app.media.Marker;
import StringDecoder.StringDecoder;

import java.util.concurrent.CountDownLatch;

public final class CompletionGate
implements Marker {
    public final CountDownLatch latch;
    public final StringBuffer log = new StringBuffer();

    public CompletionGate(int count) {
        this.latch = new CountDownLatch(count);
    }

    public final void arrive(Object object) {
        if (this.latch.getCount() == 0L) {
            throw new RuntimeException(StringDecoder.decode("Tto ur= s ehze nkt s,cocai ") + this.log.toString());
        }
        this.latch.countDown();
        this.log.append(StringDecoder.decode("/n")).append(object.getClass().getName());
    }

    public final void await() throws InterruptedException {
        this.latch.await();
    }
}
