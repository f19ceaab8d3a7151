package app.ipc;

import android.os.RemoteException;

import app.game.bridge.AuditScene;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ExtrasStubBase extends AuditScene.LogTag {
    public Map<Object, Object> extras;

    @Override
    public final void setExtras(HashMap map) throws RemoteException {
        // extras is never set to null; the given map itself is kept, not a copy.
        if (map == null) {
            map = new LinkedHashMap();
        }
        this.extras = map;
    }

    /**
     * The game's reported data arrives here too (UserInfoReporter sends the same map through
     * setExtras and report): kept as the extras, a copy of it.
     */
    @Override
    public final void report(Map<String, ?> data) {
        this.extras = new LinkedHashMap<Object, Object>(data);
    }
}
