/*
 * Sends a risk-keyword lookup for a user and returns the match outcome as a Result2 of Toggle.
 * sendRequest maps the request kind to a RemoteKeywordType, builds a RiskKeyword and opens the
 * remote stream. It then hands the stream to RemotePaymentFirstCoroutine, whose handling of the
 * first response becomes the result on a background dispatcher.
 */
package app.payment2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import app.core.AppDispatchers;
import StringDecoder.StringDecoder;

import app.api2.CallOptions;

import app.core3.Result2;

import app.flags2.Toggle;
import app.flags2.ToggleRequest;

import app.remote.FlowFactory;
import app.remote.KeywordMatchMessage;
import app.remote.RemoteKeywordType;
import app.remote.RiskKeyword;

import rpc.WireResponse;

import com.prirerex.lib.scommon.RPCReason;

import kotlinx.coroutines.flow.Flow;

public final class RemotePaymentSender implements PaymentSender {
    public final FlowFactory service;

    public RemotePaymentSender(FlowFactory flowFactory) {
        this.service = flowFactory;
    }

    @Override
    public final Object sendRequest(ToggleRequest toggleRequest, Continuation<? super Result2<Toggle>> continuation2) {
        FlowFactory flowFactory = this.service;
        RemoteKeywordType keywordType;
        // Kind values 0, 1 and 2 map to none, user and pay channel; for example, value 2 selects
        // KEYWORD_TYPE_PAY_CHANNEL.
        switch (toggleRequest.kind.getValue()) {
            case 0:
                keywordType = RemoteKeywordType.KEYWORD_TYPE_NONE;
                break;
            case 1:
                keywordType = RemoteKeywordType.KEYWORD_TYPE_USER;
                break;
            case 2:
                keywordType = RemoteKeywordType.KEYWORD_TYPE_PAY_CHANNEL;
                break;
            default:
                keywordType = null;
                break;
        }
        // Unrecognised kind values fall back to KEYWORD_TYPE_NONE, so a request is still sent.
        RemoteKeywordType remoteKeywordType = keywordType == null ? RemoteKeywordType.KEYWORD_TYPE_NONE : keywordType;
        // The request carries the user id as given, and its last argument is an empty ByteString.
        RiskKeyword riskKeyword = new RiskKeyword(remoteKeywordType, toggleRequest.userId, okio.ByteString.EMPTY);
        Flow<WireResponse<KeywordMatchMessage>> fetchStream = flowFactory.fetchStream(riskKeyword, RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, StringDecoder.decode(""));
        // Reading the stream happens under AppDispatchers.background, and the caller suspends
        // until the lambda returns its Result2.
        return BuildersKt.withContext(AppDispatchers.background, new RemotePaymentFirstCoroutine(fetchStream, null), continuation2);
    }
}
