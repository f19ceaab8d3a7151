/*
 * Passes the binder from a service connection to another thread through a one-slot blocking queue.
 * A caller can wait for onServiceConnected by taking from that queue.
 */
package app.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinderConnection implements ServiceConnection {
    public boolean bound = false;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        try {
            // put blocks while the single slot is still full.
            this.binderQueue.put(service);
        }
        catch (final InterruptedException interrupted) {
        }
    }

    @Override
    public void onServiceDisconnected(final ComponentName componentName) {
    }
}
