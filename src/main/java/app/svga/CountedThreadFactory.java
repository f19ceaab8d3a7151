/*
 * Names each new thread with a decoded prefix followed by the shared counter fI.fE's current
 * value, then advances the counter, so successive names differ.
 */
package app.svga;

import StringDecoder.StringDecoder;

import java.util.concurrent.ThreadFactory;

public final class CountedThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable target) {
        String name = StringDecoder.decode("SedAh--tTGasPeNVrera-r") + com.opensource.svgaplayer.fI.fE.getAndIncrement();
        return new Thread(target, name);
    }
}
