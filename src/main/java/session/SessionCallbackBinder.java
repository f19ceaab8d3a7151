package session;

import android.os.Binder;

/**
 * The binder a custom tabs client hands the service when it opens a session
 * (CustomTabsService.newSession writes it into the request as is).
 */
public class SessionCallbackBinder extends Binder {
}
