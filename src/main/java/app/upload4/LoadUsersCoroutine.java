/*
 * Suspend-lambda body that fetches a user list through RecoApi.RecoHelper.getPhotoSwitchDefault
 * and posts a copy to the view model's users LiveData. It then asks UserRepository2 to complete
 * each user's info one at a time. The iterator is saved in a field across suspensions, so after
 * each completeUserInfo call the loop resumes at the next user. A response that is not successful
 * stops before posting. A caught exception prints its stack trace and ends the coroutine.
 */
package app.upload4;

import StringDecoder.StringDecoder;

import api.ApiResponse;
import app.api3.RecoApi;
import app.user3.UserRepository2;
import api.gson.ServiceFactory;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoadUsersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UserListViewModel userListViewModel;

    public LoadUsersCoroutine(UserListViewModel userListViewModel, kotlin.coroutines.Continuation<? super LoadUsersCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.userListViewModel = userListViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadUsersCoroutine(this.userListViewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadUsersCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Keeps the position in the response list between suspensions. label 0 is the start, 1 is
    // waiting for the list and 2 is waiting for completeUserInfo.
    public Iterator iterator;
    public int label;

    // Loads the user list, publishes it, then completes each user's info in turn.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        done: {
            Throwable error;
            failed: {
                Iterator iterator;
                loop: {
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            // Resuming after completeUserInfo restores the iterator and continues
                            // with the next user. The completion's own return value is not used.
                            iterator = this.iterator;
                            try {
                                kotlin.ResultKt.throwOnFailure(obj);
                                break loop;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            kotlin.ResultKt.throwOnFailure(obj);
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    } else {
                        kotlin.ResultKt.throwOnFailure(obj);
                        try {
                            RecoApi recoApi = ServiceFactory.getService(RecoApi.class, true, true);
                            this.label = 1;
                            obj = RecoApi.RecoHelper.getPhotoSwitchDefault(recoApi, this);
                            if (obj == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        ApiResponse apiResponse = (ApiResponse) obj;
                        // A response that is not successful ends quietly: nothing is posted and
                        // nothing is printed.
                        if (!apiResponse.isSuccess()) {
                            break done;
                        }
                        // A new ArrayList copy is posted, while the loop walks the response's own
                        // list. The data must be a LinkedList for the next cast; otherwise the
                        // cast throws and is caught after the copy has already been posted.
                        this.userListViewModel.users.postValue(new ArrayList((Collection) apiResponse.getData()));
                        iterator = ((LinkedList) apiResponse.getData()).iterator();
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    while (iterator.hasNext()) {
                        UserInfo userInfo = (UserInfo) iterator.next();
                        UserRepository2 userRepository = UserRepository2.instance;
                        // The iterator and label are stored before the call, so a suspension
                        // resumes with the remaining users. For example, with 3 users,
                        // completeUserInfo runs 3 times and may suspend after each one.
                        this.iterator = iterator;
                        this.label = 2;
                        if (userRepository.completeUserInfo(userInfo, this) == suspended) {
                            return suspended;
                        }
                    }
                    // After the last user, control skips the error print.
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Errors are only printed. If the list was already posted, it stays posted.
            error.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
