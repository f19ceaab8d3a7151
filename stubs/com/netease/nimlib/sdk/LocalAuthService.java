/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.misc.MiscService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Login state as this build runs it: the IM link points at this machine, so logins do not complete. */
final class LocalAuthService implements AuthService, AuthServiceObserver, MiscService {
    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<Observer<StatusCode>>();
    private final List<Observer<LoginSyncStatus>> syncObservers = new CopyOnWriteArrayList<Observer<LoginSyncStatus>>();
    private volatile StatusCode status = StatusCode.UNLOGIN;

    StatusCode getStatus() {
        return status;
    }

    private void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> observer : statusObservers) {
            observer.onEvent(code);
        }
    }

    /**
     * The login info is kept; the link then tries the address of SdkContext's ServerAddresses (this machine),
     * where no IM server answers, so the login ends unlogged with 408.
     */
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || !info.valid()) {
            return LocalFuture.failure(ResponseCode.RES_EUNKNOWN);
        }
        SdkContext.setLoginInfo(info);
        setStatus(StatusCode.LOGINING);
        setStatus(StatusCode.UNLOGIN);
        return LocalFuture.failure(ResponseCode.RES_ETIMEOUT);
    }

    @Override
    public InvocationFuture<Void> logout(long timeoutMillis) {
        SdkContext.resetAccount();
        setStatus(StatusCode.LOGOUT);
        return LocalFuture.success(null);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        LocalMsgService.toggle(statusObservers, observer, register);
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        LocalMsgService.toggle(syncObservers, observer, register);
    }

    /** No server clock is reachable: this device's clock. */
    @Override
    public InvocationFuture<Long> getServerTime() {
        return LocalFuture.success(System.currentTimeMillis());
    }
}
