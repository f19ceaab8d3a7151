/*
 * Coroutine state machine that opens a group chat for a session id and then reports it to
 * analytics. It calls loadDevices on the current user's ChatViewModel with a Token built from the
 * id. On Success it runs OpenChatAction on the main dispatcher, then tracks an event with the id,
 * title, current user id and subtitle. On a Failure that is not a cancellation it runs
 * ErrorToastAction on the main dispatcher instead. The J$0 and L$ fields carry locals across
 * suspensions, and label records where to resume.
 */
package app.chat.message;

import app.analytics4.EventBuilder;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import ids.GroupRefResult;
import app.ids.Token;
import app.rpc.ChatViewModel;
import app.rpc.UserHolder;
import app.user3.UserManager;
import app.util.text.TextBuilders;
import log.api.Analytics;

import java.util.concurrent.CancellationException;

public final class GroupChatOpener extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The id, title, subtitle and result are saved here before label 2. On the error path L$1
     * holds the Result2 and the other references are cleared.
     */
    public long J$0;
    public Result2 L$0;
    public Object L$1;
    public String L$2;
    public int label;
    /**
     * These three values are fixed at construction and copied by create, so every restart uses the
     * same request.
     */
    public final long sessionId;
    public final String title;
    public final String subtitle;
    public final UserCardViewHolder host;

    public GroupChatOpener(long j, String str, String str2, UserCardViewHolder userCardViewHolder, kotlin.coroutines.Continuation<? super GroupChatOpener> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.sessionId = j;
        this.title = str;
        this.subtitle = str2;
        this.host = userCardViewHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GroupChatOpener(sessionId, title, subtitle, host, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object CoroutineScope, Object object) {
        return ((GroupChatOpener) (Object) create((kotlinx.coroutines.CoroutineScope) CoroutineScope, (kotlin.coroutines.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        UserCardViewHolder host = this.host;
        long j = sessionId;
        Result2 result2;
        // Resumes at the step stored in label: 0 requests, 2 reports after opening the chat, 3 after the error toast.
        requestDone:
        {
            String titleStr;
            String str;
            chatOpened:
            {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                // Any label other than 0 to 3 means a resume the state machine
                                // cannot handle, so it throws.
                                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                            }
                            // Label 3: the error toast has finished, so nothing is left to do.
                            result2 = (Result2) this.L$1;
                            kotlin.ResultKt.throwOnFailure(result);
                            return kotlin.Unit.INSTANCE;
                        }
                        // Label 2: this restores the locals saved before OpenChatAction suspended,
                        // then goes straight to the reporting block.
                        j = this.J$0;
                        result2 = this.L$0;
                        str = this.L$2;
                        titleStr = (String) this.L$1;
                        kotlin.ResultKt.throwOnFailure(result);
                        break chatOpened;
                    }
                    // Label 1: result now holds the value of loadDevices and falls through to the
                    // Success check below.
                    kotlin.ResultKt.throwOnFailure(result);
                } else {
                    kotlin.ResultKt.throwOnFailure(result);
                    ChatViewModel voip = UserHolder.getUser();
                    Token voipToken = new Token(j);
                    // The label is set before the call so that a suspended resume enters the label
                    // 1 branch. A direct return instead continues without suspending.
                    this.label = 1;
                    result = voip.loadDevices(voipToken, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                result2 = (Result2) result;
                // Any result other than Success skips opening and reporting and goes to the
                // Failure check. A result that is neither Success nor Failure ends without any UI.
                if (!(result2 instanceof Success)) {
                    break requestDone;
                }
                GroupRefResult launchConfig = (GroupRefResult) ((Success) result2).value;
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlin.coroutines.CoroutineContext coroutineContext = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                OpenChatAction openChatAction = new OpenChatAction(host, j, null);
                titleStr = title;
                // These locals are stored before withContext can suspend, because the label 2
                // branch reads them back.
                this.L$1 = titleStr;
                str = this.L$2 = subtitle;
                this.L$0 = result2;
                this.J$0 = j;
                this.label = 2;
                if (StringDecoder.CoroutineLauncher.withContext(coroutineContext, openChatAction, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
            // Reports the analytics event once the chat has been opened.
            String eventName = StringDecoder.StringDecoder.decode("eog_rpeturn");
            String gId = String.valueOf(j);
            String str2 = titleStr;
            // A null title or subtitle is replaced by the decoded fallback, so every event
            // parameter is non-null.
            if (str2 == null) {
                str2 = StringDecoder.StringDecoder.decode("");
            }
            UserManager.instance.getClass();
            String str3 = UserManager.getUid();
            String str4 = str;
            if (str4 == null) {
                str4 = StringDecoder.StringDecoder.decode("");
            }
            EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("gte_nruoepr"));
            TextBuilders.setTwoEncoded("et_netcnoavi", eventBuilder, eventName, "grui_odp", gId);
            TextBuilders.setTwoEncoded("odweu_nir", eventBuilder, str2, "miudmree_b", str3);
            eventBuilder.putParam(StringDecoder.StringDecoder.decode("frmo"), str4);
            Analytics.EventDispatcher.track(eventBuilder, false, 3);
        }
        // After the success path result2 is a Success, so only a Failure reaches the error
        // handling.
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            // A cancelled request ends silently, with no toast and no dialog dismissal.
            if (!(error instanceof CancellationException)) {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlin.coroutines.CoroutineContext coroutineContext = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                ErrorToastAction errorToastAction = new ErrorToastAction(host, error, null);
                // Only the result is kept for label 3, and the other references are cleared.
                this.L$1 = result2;
                this.L$2 = null;
                this.L$0 = null;
                this.label = 3;
                if (StringDecoder.CoroutineLauncher.withContext(coroutineContext, errorToastAction, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
