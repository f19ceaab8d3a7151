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
}
