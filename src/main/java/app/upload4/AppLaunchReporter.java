/*
 * Runs as a coroutine body that sends one device-status report through UserApi.reportDeviceStatus
 * and records the outcome in analytics. The first pass (label 0) reads three device flags, taking
 * them from AppPrefs when it holds stored flags and from NetworkChecker otherwise. It also gathers
 * the installer, push token, account id, language and a long from KvStore, then suspends on the
 * call. Two of the flags are copied into fields first, so the resumed pass (label 1) can still use
 * them. A response leads to a tracked event with the root flag and status plus debug logs, while
 * any exception leads to a tracked event with its message.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.DatingApplication;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.UserApi;
import app.calltask.AccountIdResolver;
import app.core4.InstallerPackage;
import app.core4.LocaleUtil;
import app.push.PushTokenManager;
import app.settings4.DefaultStrings;
import app.ui12.KvStore;
import app.util7.NetworkChecker;
import app.prefs3.AppPrefs;
import app.analytics4.EventBuilder;
import log.api.Analytics;
import app.core4.Logger;

public final class AppLaunchReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copies of the flags read on the first pass, kept so they survive the suspension around the
     * network call and are still available to the event and log code when the body resumes.
     */
    public boolean primaryFlag;
    public boolean isRooted;
    /**
     * State-machine position: 0 before the request and 1 once it has been sent; any other value
     * makes invokeSuspend throw.
     */
    public int label;
    /**
     * Passed unchanged to the request as its source argument and copied into every instance that
     * create builds.
     */
    public final int sourceId;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same sourceId for each launch; the scope argument is
        // not kept.
        return (Continuation<Unit>) (Continuation) new AppLaunchReporter(this.sourceId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the new instance with Unit as the incoming result, so the label-0 branch's
        // throwOnFailure has nothing to rethrow on a launch.
        return ((AppLaunchReporter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AppLaunchReporter(int i, Continuation<? super AppLaunchReporter> continuation) {
        super(2, (Continuation) continuation);
        this.sourceId = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        finished: {
            Throwable error;
            failed: {
                boolean isRooted;
                boolean primaryFlag;
                Object response;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    isRooted = this.isRooted;
                    primaryFlag = this.primaryFlag;
                    try {
                        // Rethrows if the request finished with a failure; the catch sends that
                        // exception to the error event instead of out of the coroutine.
                        ResultKt.throwOnFailure(obj);
                        response = obj;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    try {
                        Object holder = AppPrefs.holder;
                        boolean secondaryFlag;
                        boolean firstFlag;
                        boolean rootFlag;
                        // Stored flags win: NetworkChecker is consulted only when AppPrefs reports
                        // that it has none.
                        if (AppPrefs.hasDeviceFlags()) {
                            firstFlag = AppPrefs.getPrimaryFlag();
                            rootFlag = AppPrefs.isRooted();
                            secondaryFlag = AppPrefs.getSecondaryFlag();
                        } else {
                            firstFlag = NetworkChecker.primaryFlag();
                            rootFlag = NetworkChecker.isRooted();
                            secondaryFlag = NetworkChecker.secondaryFlag();
                        }
                        String key = StringDecoder.StringDecoder.decode("k_oemie_neytp");
                        long storedValue = KvStore.getLong(key);
                        DatingApplication application = DatingApplication.instance;
                        String installer = InstallerPackage.getInstaller(application == null ? null : application);
                        UserApi userApi = ServiceFactory.getService(UserApi.class, true, true);
                        String token = PushTokenManager.token;
                        String accountId = AccountIdResolver.resolve();
                        int source = this.sourceId;
                        String language = LocaleUtil.getLanguage();
                        // Fields and label are set before the call, so if it suspends, the resumed
                        // pass takes the label-1 branch with both flags restored.
                        this.primaryFlag = firstFlag;
                        this.isRooted = rootFlag;
                        this.label = 1;
                        String defaultValue = DefaultStrings.defaultValue;
                        primaryFlag = firstFlag;
                        isRooted = rootFlag;
                        response = userApi.reportDeviceStatus(firstFlag, rootFlag, secondaryFlag, true, defaultValue, token, storedValue, installer, accountId, source, language, this);
                        // On suspension the marker is returned, and the response later arrives as
                        // obj in the label-1 branch.
                        if (response == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                // Both branches arrive here with response, primaryFlag and isRooted set.
                try {
                    ApiResponse apiResponse = (ApiResponse) response;
                    EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("uecacsres_s"));
                    event.put(StringDecoder.StringDecoder.decode("is_root"), String.valueOf(isRooted));
                    event.put(StringDecoder.StringDecoder.decode("sautst"), String.valueOf(apiResponse.getStatus()));
                    Analytics.Companion.track(event, false, 3);
                    Logger logger = Logger.INSTANCE;
                    // The logged line pairs the flag that was sent with a fresh NetworkChecker
                    // reading, and the two can differ when the sent value came from AppPrefs.
                    Logger.log(StringDecoder.StringDecoder.decode("dq-user"),
                            StringDecoder.StringDecoder.decode("hrCma=Ssdia") + primaryFlag + StringDecoder.StringDecoder.decode(",slrmi=aaheS ") + NetworkChecker.primaryFlag());
                    String tag = StringDecoder.StringDecoder.decode("d-cqmf");
                    String prefix = StringDecoder.StringDecoder.decode("fc=m");
                    logger.d(tag, prefix + PushTokenManager.token);
                    if (apiResponse.isSuccess()) {
                        logger.d(StringDecoder.StringDecoder.decode("MMVaedlnweioi"), StringDecoder.StringDecoder.decode("aeuees srcssseccU tscr"));
                    }
                    // Skips the error event below, since reaching this point means no exception
                    // was thrown.
                    break finished;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Reached from any of the three catch blocks; a null message is recorded as the text
            // null because of String.valueOf.
            EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("uecacsres_s"));
            event.put(StringDecoder.StringDecoder.decode("eorrr"), String.valueOf(error.getMessage()));
            Analytics.Companion.track(event, false, 3);
        }
        return Unit.INSTANCE;
    }
}
