package customtabs.ipc;

import android.os.IInterface;

/**
 * Callback interface of a custom tabs client, as CustomTabsService's requests carry it: the
 * service side reaches the client through its binder ({@link #asBinder()}).
 */
public interface TabsCallback extends IInterface {
}
