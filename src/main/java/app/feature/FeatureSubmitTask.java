/*
 * Runnable that branches on mode. Mode 0 treats the payload as a FeatureSubmitter and sends device
 * and client details as a SubmitFeaturesReq; any other mode treats it as a LiveRoomPresenter and
 * retries its anchor join with requestId. In mode 0, values come from DeviceInfo2's parameter map,
 * with defaults for missing entries, and are combined with time zone, network, root and installer
 * data. The request is passed to reportRequest and then sent through the Transport, and the
 * resulting call is stored in the submitter's metrics field, cancelling any earlier call. Failures
 * are reported as stats and logged instead of being rethrown.
 */
package app.feature;

import kotlin.Lazy;

import StringDecoder.StringDecoder;
import kotlin.Unit;
import kotlinx.coroutines.Deferred;
import okio.ByteString;

import android.content.Context;

import com.prirerex.lib.comm.api.platform.activation.ClientInfo;
import com.prirerex.lib.comm.api.platform.activation.SubmitFeaturesReq;
import com.prirerex.lib.scommon.RPCReason;

import app.analytics.ConfigBuilder;
import app.analytics.Logger;
import app.identity3.DeviceInfo2;
import app.install.InstallerResolver;
import app.api2.Codec;
import app.api2.RequestOptions;
import app.platform.Registry2;
import app.stats4.StatsParams;
import app.ui3.AppUtils;
import app.live.room2.LiveRoomPresenter;
import image.glide.GlideOptionsFactory;
import transport.api.Transport;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;

public final class FeatureSubmitTask implements Runnable {
    /**
     * Selects the branch in run: 0 for feature submission, anything else for the live-room retry.
     */
    public final int mode;
    /**
     * Cast in run to FeatureSubmitter or LiveRoomPresenter, depending on mode; that cast sits
     * outside the try block, so a mismatched type throws ClassCastException to the caller.
     */
    public final Object payload;
    /**
     * In mode 0 it is passed to reportRequest, SubmitCallback and the failure stats; otherwise it
     * goes to retryAnchorJoin.
     */
    public final int requestId;

    public FeatureSubmitTask(int requestId, int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.requestId = requestId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                FeatureSubmitter featureSubmitter = (FeatureSubmitter) payload;
                int requestId = this.requestId;
                try {
                    int retryCount = featureSubmitter.retryCount;
                    Lazy serviceLazy = featureSubmitter.serviceLazy;
                    // A positive retryCount means this is a retry, so the task waits one second
                    // before building the request; an InterruptedException here lands in the catch
                    // block below.
                    if (retryCount > 0) {
                        Thread.sleep(1000L);
                    }
                    HashMap<String, String> params = DeviceInfo2.INSTANCE.getParams();
                    String rawFirst = params.get(StringDecoder.decode("mdo"));
                    String empty = StringDecoder.decode("");
                    // Each missing string entry falls back to the shared decoded default held in
                    // empty.
                    String first = rawFirst == null ? empty : rawFirst;
                    String rawSecond = params.get(StringDecoder.decode("slna"));
                    String second = rawSecond == null ? empty : rawSecond;
                    String rawThird = params.get(StringDecoder.decode("cah"));
                    String third = rawThird == null ? empty : rawThird;
                    String rawFourth = params.get(StringDecoder.decode("sbu"));
                    String fourth = rawFourth == null ? empty : rawFourth;
                    String numberText = params.get(StringDecoder.decode("ips"));
                    // The numeric entry needs a default when it is absent and also when it is
                    // empty, because Integer.parseInt would throw on an empty string.
                    if (numberText == null || numberText.length() == 0) {
                        numberText = StringDecoder.decode("0");
                    }
                    String rawSixth = params.get(StringDecoder.decode("nte"));
                    String sixth = rawSixth == null ? empty : rawSixth;
                    String id = TimeZone.getDefault().getID();
                    // serviceLazy supplies the Context used for both the network check and the
                    // installer lookup.
                    boolean isNetworkAvailable = AppUtils.isNetworkAvailable((Context) serviceLazy.getValue());
                    boolean isDeviceRooted = app.game.AppUtils.isDeviceRooted();
                    SubmitFeaturesReq.Companion.getClass();
                    ClientInfo.Companion.getClass();
                    // A non-numeric value throws NumberFormatException, which the catch block
                    // reports as a failure.
                    int parseInt = Integer.parseInt(numberText);
                    String cachedInstaller = InstallerResolver.installerPackage;
                    // ClientInfo takes the four parameter strings, the time zone ID, the parsed
                    // number, the sixth parameter, the installer package, and the network and root
                    // flags, followed by zeroed numeric fields and an empty ByteString.
                    SubmitFeaturesReq submitFeaturesReq = new SubmitFeaturesReq(null, new ClientInfo(first, second, third, fourth, id, parseInt, sixth, InstallerResolver.getInstallerPackage((Context) serviceLazy.getValue()), isNetworkAvailable, isDeviceRooted, 0, 0, 0L, 0L, 0L, 0L, 0L, 0, ByteString.EMPTY), ByteString.EMPTY);
                    // reportRequest receives the request before it is sent.
                    featureSubmitter.reportRequest(requestId, submitFeaturesReq);
                    Deferred<Unit> previousCall = featureSubmitter.metrics;
                    // Only one submission is tracked at a time, so a still-pending earlier call in
                    // metrics is cancelled before the new one replaces it.
                    if (previousCall != null) {
                        previousCall.cancel(new CancellationException(StringDecoder.decode("crjrav,e onp .u itotblnatxe scse")));
                    }
                    // The send time is captured for SubmitCallback, which also receives the
                    // submitter, requestId and request.
                    long currentTimeMillis = System.currentTimeMillis();
                    Transport transport = (Transport) featureSubmitter.apiLazy.getValue();
                    ItemRef itemRef = featureSubmitter.config;
                    // The request is encoded as protobuf, addressed by the config item's name and
                    // tagged with the user-action RPC reason; the returned Deferred is kept in
                    // metrics so that a later run can cancel it.
                    featureSubmitter.metrics = Transport.Defaults.createRequestWithDefaults(transport, itemRef.name, null, RequestOptions.INCONSTANT, StringDecoder.decode("p-otafmiprla"), StringDecoder.decode("F.eabrsteuueFmruStseita"), RPCReason.RPC_REASON_USER_ACTION.getValue(), submitFeaturesReq.encode(), Codec.PROTOBUF, null, null, null, new SubmitCallback(currentTimeMillis, featureSubmitter, requestId, submitFeaturesReq), 1794);
                    return;
                } catch (Exception e) {
                    Lazy registryLazy = Registry2.lazyRegistry;
                    ConfigBuilder service = Registry2.getService(StringDecoder.decode("f__siatllderuut"));
                    String key = StringDecoder.decode("tyep");
                    String requestIdText = String.valueOf(requestId);
                    // The service from Registry2 is cast to StatsParams and filled with the
                    // failure details: requestId, retry count, a constant result value and the
                    // exception message.
                    StatsParams statsParams = (StatsParams) service;
                    statsParams.put(key, requestIdText);
                    statsParams.put(StringDecoder.decode("ruc_otrtnye"), String.valueOf(featureSubmitter.retryCount));
                    statsParams.put(StringDecoder.decode("rsletu"), StringDecoder.decode("0"));
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of failing.
                    statsParams.put(StringDecoder.decode("esrrgaeoemrs_"), String.valueOf(e.getMessage()));
                    statsParams.withTimeout(1);
                    // After the report, the failure is also logged through the Logger from
                    // statsLazy, with the exception attached.
                    statsParams.report();
                    ((Logger) featureSubmitter.statsLazy.getValue()).e(StringDecoder.decode("AaMidtnreaug"), GlideOptionsFactory.appendException("reoqru:,Rererltsa e", new StringBuilder(), e), e);
                    return;
                }
            default:
                // Any mode other than 0 reaches this line, so the payload must be a
                // LiveRoomPresenter.
                LiveRoomPresenter.retryAnchorJoin((LiveRoomPresenter) payload, this.requestId);
                return;
        }
    }
}
