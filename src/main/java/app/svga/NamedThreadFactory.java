/*
 * Gives every thread it creates the same decoded name, so the name alone cannot tell those threads
 * apart.
 */
package app.svga;

import StringDecoder.StringDecoder;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable target) {
        String name = StringDecoder.decode("SedGTcsLro-VahaPrelarA-");
        return new Thread(target, name);
    }
}
