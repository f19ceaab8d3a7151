package app.svga;

import decoding.StringDecoder2;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable target) {
        // Every thread gets the same name, so names cannot tell these threads apart.
        String name = StringDecoder2.decode("SedGTcsLro-VahaPrelarA-");
        return new Thread(target, name);
    }
}
