/*
 * Sends up to two chat analytics events for the fragment's conversation: one when the signed-in
 * user is an anchor, and one when the other party's account resolves to an anchor. It is a
 * coroutine state machine. Each call to UserRepository2.getUserInfo may suspend, so the locals
 * needed afterwards are parked in the saved fields, and state records where to resume.
 * invokeSuspend is re-entered with the lookup result in obj and jumps to the matching labelled
 * block with break. Both events carry the current uid, the other account and both users' types,
 * with the other user's type taken from a fresh lookup.
 */
package app.chat;

import app.analytics4.EventBuilder;
import app.user3.UserManager;
import app.user3.UserRepository2;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import log.api.Analytics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class AnchorStatsReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The four saved fields carry locals across a suspension, and what each one holds depends on
     * state. For example, savedTarget holds the parameter map after state 1 or 3, but the account
     * string after state 2.
     */
    public String savedKey;
    public Serializable savedValue;
    public Object savedHolder;
    public Serializable savedTarget;
    /**
     * The resume point. It is 0 for a fresh run, 1 after the lookup for the first event, 2 after
     * the anchor check on the other account, and 3 after the lookup for the second event. Any
     * other value throws.
     */
    public int state;
    public final ChatFragment3 fragment;

    public AnchorStatsReporter(ChatFragment3 chatFragment, Continuation<? super AnchorStatsReporter> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = chatFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the fragment is carried into the new instance.
        return (Continuation) new AnchorStatsReporter(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnchorStatsReporter) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        ChatFragment3 fragment = this.fragment;
        String userTypeKey;
        Map targetMap;
        HashMap hashMap;
        report:
        {
            String account;
            String savedAccount;
            lookup:
            {
                // Reports the chat event when the current user is an anchor.
                chatEvent:
                {
                    String decode;
                    Map map;
                    HashMap chatParams;
                    UserProperties userInfo;
                    // Each non-zero state restores its saved locals and rethrows any failure
                    // carried in obj before continuing where it left off.
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                }
                                userTypeKey = this.savedKey;
                                targetMap = (Map) this.savedTarget;
                                hashMap = (HashMap) this.savedHolder;
                                ResultKt.throwOnFailure(obj);
                                // Skips straight to filling in the other user's type and sending
                                // the second event.
                                break report;
                            }
                            account = (String) this.savedTarget;
                            fragment = (ChatFragment3) this.savedHolder;
                            savedAccount = (String) this.savedValue;
                            ResultKt.throwOnFailure(obj);
                            // Jumps to the anchor check on the looked-up other user.
                            break lookup;
                        }
                        decode = this.savedKey;
                        map = (Map) this.savedTarget;
                        chatParams = (HashMap) this.savedValue;
                        ResultKt.throwOnFailure(obj);
                        userInfo = (UserInfo) obj;
                        // After resuming from state 1, the result is stored, then control falls
                        // through to send the first event.
                        map.put(decode, userInfo != null ? userInfo.getUtype() : null);
                    } else {
                        ResultKt.throwOnFailure(obj);
                        UserManager.instance.getClass();
                        UserProperties currentUser = UserManager.getCurrentUser();
                        if (currentUser == null || !currentUser.isAnchor()) {
                            // A current user who is missing or not an anchor skips the first
                            // event, but the check on the other account still runs.
                            break chatEvent;
                        }
                        chatParams = new HashMap<>();
                        map = chatParams;
                        chatParams.put(StringDecoder.StringDecoder.decode("fromuid"), UserManager.getUid());
                        chatParams.put(StringDecoder.StringDecoder.decode("tiudo"), fragment.account);
                        String ownTypeKey = StringDecoder.StringDecoder.decode("upyet");
                        UserProperties ownProperties = UserManager.getCurrentUser();
                        chatParams.put(ownTypeKey, ownProperties != null ? ownProperties.getUtype() : null);
                        String str = fragment.account;
                        // With no other account, the first event is still sent, only without the
                        // other user's type.
                        if (str != null) {
                            decode = StringDecoder.StringDecoder.decode("tpyeureots");
                            UserRepository2 userRepository2 = UserRepository2.instance;
                            this.savedValue = chatParams;
                            this.savedHolder = str;
                            this.savedTarget = chatParams;
                            this.savedKey = decode;
                            this.state = 1;
                            obj = userRepository2.getUserInfo(str, this);
                            // On suspension the marker is returned, and this method is called
                            // again later with state 1 and the result.
                            if (obj == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                            userInfo = (UserInfo) obj;
                            map.put(decode, userInfo != null ? userInfo.getUtype() : null);
                        }
                    }

                    EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("aicrxotdttahc__ahlne"));
                    eventBuilder.putAllParams(chatParams);
                    Analytics.EventDispatcher.dispatch(eventBuilder, false, 3);
                }

                // Every run that gets here does this lookup, anchor or not. A missing account ends
                // the coroutine, with at most the first event sent.
                account = fragment.account;
                if (account == null) {
                    return Unit.INSTANCE;
                }
                UserRepository2 userRepository2 = UserRepository2.instance;
                this.savedValue = account;
                this.savedHolder = fragment;
                this.savedTarget = account;
                // No key is needed after this lookup, so the slot is cleared.
                this.savedKey = null;
                this.state = 2;
                obj = userRepository2.getUserInfo(account, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                savedAccount = account;
            }

            // Reports the chat event when the other user is an anchor.
            UserProperties otherUser = (UserInfo) obj;
            // The second event is sent only when the other account resolves to a non-null anchor.
            if (otherUser == null || !otherUser.isAnchor()) {
                return Unit.INSTANCE;
            }
            hashMap = new HashMap<>();
            String fromKey = StringDecoder.StringDecoder.decode("fromuid");
            UserManager.instance.getClass();
            hashMap.put(fromKey, UserManager.getUid());
            hashMap.put(StringDecoder.StringDecoder.decode("tiudo"), fragment.account);
            String ownTypeKey = StringDecoder.StringDecoder.decode("upyet");
            UserProperties ownProperties = UserManager.getCurrentUser();
            hashMap.put(ownTypeKey, ownProperties != null ? ownProperties.getUtype() : null);
            userTypeKey = StringDecoder.StringDecoder.decode("tpyeureots");
            UserRepository2 userRepository22 = UserRepository2.instance;
            this.savedValue = savedAccount;
            this.savedHolder = hashMap;
            this.savedTarget = hashMap;
            this.savedKey = userTypeKey;
            this.state = 3;
            // The same account is looked up again; this result supplies the other user's type for
            // the second event.
            Object result = userRepository22.getUserInfo(account, this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
            obj = result;
            targetMap = hashMap;
        }

        // At this point obj is either the direct result from above or the value delivered on
        // resume from state 3.
        UserProperties otherUser = (UserInfo) obj;
        targetMap.put(userTypeKey, otherUser != null ? otherUser.getUtype() : null);
        EventBuilder eventBuilder2 = new EventBuilder(StringDecoder.StringDecoder.decode("ulaattrceid_tesx_h"));
        eventBuilder2.putAllParams(hashMap);
        Analytics.EventDispatcher.dispatch(eventBuilder2, false, 3);
        return Unit.INSTANCE;
    }
}
