package app.game.bridge;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * The callback a bridge command's caller hands across the game/main process boundary
 * (AuditScene.execute, RemoteInvoker): it receives the command's result map. The binder side is
 * app.game.service.ServiceCallback.
 */
public interface CallbackStub extends IInterface {

    void onResult(Map result) throws RemoteException;
}
