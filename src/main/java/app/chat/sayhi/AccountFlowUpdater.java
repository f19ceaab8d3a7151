package app.chat.sayhi;

import J4B.Dz_2;

import JBq.FA;
import JBq.tg;

import JMr.mu;

import JNK.jf_2;

import JQ3.L;

import Kdx.zm;

import KoV.ahU;

import app.core3.Result2;
import app.gift4.FetchMode;
import app.locator.store.RelationApi;
import app.locator.store.StoreServiceHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

import text.StringDecoder;

/**
 * Two-state coroutine. State 0 resolves the account and starts the fetch. State 1 resumes after
 * the fetch suspended.
 */
public final class AccountFlowUpdater extends mu implements Dz_2 {
    public final /* synthetic */ ChatViewModel owner;
    public MutableStateFlow stateFlow;
    public int state;

    public AccountFlowUpdater(ChatViewModel chatViewModel, jf_2 continuation) {
        super(2, continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final jf_2 create(Object value, jf_2 continuation) {
        return (jf_2) new AccountFlowUpdater(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AccountFlowUpdater) create((ahU) scope, (jf_2) completion)).invokeSuspend(FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        L coroutineSingletons = L.COROUTINE_SUSPENDED;
        MutableStateFlow mutableStateFlow;
        switch (this.state) {
            case 0:
                tg.h1(result);
                String userID = this.owner.getUserId();
                // With no user id, or no account id derived from it, the coroutine ends and
                // accountFlow is left unchanged.
                if (userID == null) {
                    return FA.h1;
                }

                Long accountDetails = zm.Q9(userID);
                if (accountDetails == null) {
                    return FA.h1;
                }

                long accountId = accountDetails.longValue();
                RelationApi accountHelper = StoreServiceHolder.getService();
                FetchMode mode = FetchMode.IM;
                MutableStateFlow flow = this.owner.accountFlow;
                // The flow is kept in a field because locals do not survive suspension. Case 1
                // reads it back from there.
                this.stateFlow = flow;
                // state must be 1 before fetchById is called so that a suspended fetch resumes
                // into case 1.
                this.state = 1;

                Object fetched = accountHelper.fetchById(accountId, mode, this);
                if (fetched == coroutineSingletons) {
                    return coroutineSingletons;
                } else {
                    mutableStateFlow = flow;
                    result = fetched;
                    break;
                }

            case 1:
                mutableStateFlow = this.stateFlow;
                tg.h1(result);
                break;

            default:
                // Any other state means the body was resumed after it had already finished.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        Result2 accountResult = (Result2) result;
        Object accountValue = accountResult.getValue();
        // Both the immediate path and the resumed path end here and publish the fetched value.
        mutableStateFlow.setValue(accountValue);
        return FA.h1;
    }
}
