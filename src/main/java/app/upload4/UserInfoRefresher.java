/*
 * Runs as a coroutine body that fetches the current user from UserApi.getUserInfo, merges selected
 * fields into the cached user and publishes the result. Labels 0, 1 and 2 mark the start, the
 * resume after the request and the resume after emitting to the view model's userInfoUpdates flow.
 * Request and cast failures become a Result.Failure whose stack trace is printed before returning.
 * On success the cached user is updated and saved, a free-chat flag goes to KvStore, and the
 * fetched user is emitted. Last, StateHolder.mask receives the free-call-card count.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.UserApi;
import app.call.message.StateHolder;
import app.ui12.KvStore;
import app.user3.UserManager;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserInfoRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the fetched user across the emit suspension, so the label-2 pass can still read its
     * free-call-card count.
     */
    public UserInfo userInfo;
    public int label;
    public final MainViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserInfoRefresher(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoRefresher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public UserInfoRefresher(MainViewModel mainViewModel, Continuation<? super UserInfoRefresher> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        UserInfo fetched;
        emitted: {
            Object outcome;
            resolved: {
                Throwable error;
                failed: {
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            // The label-2 resume skips straight to the mask update; its
                            // throwOnFailure is outside any try, so a failed emit result
                            // propagates.
                            fetched = this.userInfo;
                            ResultKt.throwOnFailure(obj);
                            break emitted;
                        }
                        try {
                            // A failed request result is caught here and turned into a
                            // Result.Failure below.
                            ResultKt.throwOnFailure(obj);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    } else {
                        ResultKt.throwOnFailure(obj);
                        try {
                            UserApi userApi = ServiceFactory.getService(UserApi.class, true, true);
                            String fields = StringDecoder.StringDecoder.decode("tec,ls,,esion,dtvs_yss_hncms_agnebhd,hvea,tysetlaeeillk_les__rpceiauniirtic_ntilyna,cla,,iyi,idgynpenpue_meai,ee,tcnmbser,aedpae,asoaonpcotm_vsecsale");
                            this.label = 1;
                            obj = userApi.getUserInfo(fields, this);
                            if (obj == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        // A response of another type throws ClassCastException, which is caught
                        // like any request failure.
                        outcome = (ApiResponse) obj;
                        break resolved;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                outcome = new Result.Failure(error);
            }
            Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (failure != null) {
                failure.printStackTrace();
            }
            boolean isFailure = outcome instanceof Result.Failure;
            UserInfo updated = null;
            ApiResponse apiResponse = (ApiResponse) (isFailure ? null : outcome);
            // A failure, a null response or a non-success response all end here without touching
            // the cache, KvStore or the flows.
            if (apiResponse == null || !apiResponse.isSuccess()) {
                return Unit.INSTANCE;
            }
            fetched = (UserInfo) apiResponse.getData();
            UserInfo cached = UserManager.getCachedUserInfo();
            // Only the listed fields are copied, and everything else in the cached user is kept;
            // with no cached user nothing is saved, but the fetched user is still emitted.
            if (cached != null) {
                cached.setTotalSpecie(fetched.getTotalSpecie());
                cached.setTodaySpecie(fetched.getTodaySpecie());
                cached.setIncomeLevel(fetched.getIncomeLevel());
                cached.setVideoCallPrice(fetched.getVideoCallPrice());
                cached.setDisplayVideoCallPrice(fetched.getDisplayVideoCallPrice());
                cached.setCashLevel(fetched.getCashLevel());
                cached.setInReal(fetched.getInReal());
                cached.setNickName(fetched.getNickName());
                cached.setNamedStatus(fetched.getNamedStatus());
                cached.setWithdrawLimit(fetched.getWithdrawLimit());
                cached.setSpecieLevel(fetched.getSpecieLevel());
                cached.setBeans(fetched.getBeans());
                cached.setGmail(fetched.getGmail());
                cached.setIdentityType(fetched.getIdentityType());
                cached.setSilverBeans(fetched.getSilverBeans());
                cached.setAnchorType(fetched.getAnchorType());
                cached.setUnionType(fetched.getUnionType());
                cached.setHasMonthlyCard(fetched.getHasMonthlyCard());
                updated = cached;
            }
            Boolean canFreeChat = fetched.getCanFreeChat();
            // The KvStore entry is written only when the server sent a value, so a missing value
            // leaves the stored entry as it was.
            if (canFreeChat != null) {
                boolean booleanValue = canFreeChat;
                String key = StringDecoder.StringDecoder.decode("c_faaht_eencr");
                Boolean value = booleanValue;
                KvStore.put(value, key);
            }
            if (updated != null) {
                UserManager.saveUser(updated);
            }
            MutableSharedFlow<UserInfo> flow = this.viewModel.userInfoUpdates;
            // fetched is stored and the label set to 2 before emitting, so a suspended emit
            // resumes at the mask update.
            this.userInfo = fetched;
            this.label = 2;
            if (flow.emit(fetched, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Runs on both the direct path and the label-2 resume, after the emit has completed.
        MutableStateFlow<Integer> freeCallCards = StateHolder.mask;
        int freeCallCardNum = fetched.getFreeCallCardNum();
        freeCallCards.setValue(Integer.valueOf(freeCallCardNum));
        return Unit.INSTANCE;
    }
}
