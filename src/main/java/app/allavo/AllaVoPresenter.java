package app.allavo;

import app.ads.cache.ApiRequest;
import app.ads.cache.PaymentUtils;
import app.ads.cache.RequestParams;
import app.ads.cache.ResponseListener;
import app.booster.BoosterEventHandler;
import app.card.img.entry.CardEntryActivity;
import app.context2.TranManager;
import app.data.ListCache;
import app.data.PayNotifier;
import app.device.Logger;
import app.dispatch2.ActivityHost;
import app.payment.handler.TranRequest;
import app.request.DeleteCardRequest;
import app.result.BaseResultActivity;
import StringDecoder.StringDecoder;

import android.content.Intent;
import android.text.TextUtils;

import com.prirerex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.Card;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.DeleteCardResponse;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Drives the card screen in two modes. Mode 1 uses the saved card: the number is masked and only
 * the CVV is typed. Any other mode takes a full card. The screen closes with result 20002 after a
 * transaction and 20001 after a delete.
 */
public final class AllaVoPresenter implements AllaVoContract {
    public ActivityHost activity;
    public Card card;
    public final Logger.LogTag logTag = new Logger.LogTag(StringDecoder.decode("CePaetrdsernr"));
    /**
     * Stays 2, not card mode, until handleIntent reads the extra, which also defaults to 2.
     */
    public int mode = 2;
    public String transactionId;
    public final AllaVoHost view;

    public AllaVoPresenter(ActivityHost activity, AllaVoHost view) {
        this.activity = activity;
        this.view = view;
        ((CardEntryActivity) view).presenter = this;
    }

    @Override
    public final void onDone() {
        // After this, submitVerify only logs and returns, and deleteCard does nothing.
        this.activity = null;
    }

    @Override
    public final void trackBindClick() {
        // Both track methods pick the channel by mode: SDK_CHANNEL in card mode, AD otherwise.
        if (isCardMode()) {
            PayNotifier.checkOrder(this.activity, this.transactionId, PayNotifier.PayChannel.SDK_CHANNEL);
        } else {
            PayNotifier.checkOrder(this.activity, this.transactionId, PayNotifier.PayChannel.AD);
        }
    }

    @Override
    public final void trackUnbindClick() {
        if (isCardMode()) {
            PayNotifier.queryOrderAfterPay(this.activity, this.transactionId, PayNotifier.PayChannel.SDK_CHANNEL);
        } else {
            PayNotifier.queryOrderAfterPay(this.activity, this.transactionId, PayNotifier.PayChannel.AD);
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        CardEntryActivity cardActivity;
        if (intent != null) {
            this.transactionId = intent.getStringExtra(StringDecoder.decode("oIrdd"));
            // Without a transaction id the screen closes at once, and mode and card keep their
            // previous values.
            if (TextUtils.isEmpty(this.transactionId)) {
                Logger.logError(this.logTag, StringDecoder.decode("onlcua!oddn lIn rt "));
                if (this.view != null) {
                    cardActivity = (CardEntryActivity) this.view;
                    cardActivity.finish();
                    return;
                }
                return;
            }
            this.mode = intent.getIntExtra(StringDecoder.decode("atocni"), 2);
            if (isCardMode()) {
                // The card is read only in card mode. If it is missing, the UI below falls to full
                // entry while mode stays 1.
                this.card = (Card) intent.getParcelableExtra(StringDecoder.decode("cadr"));
            }
        }
        if (this.view != null) {
            if (isCardMode() && this.card != null) {
                cardActivity = (CardEntryActivity) this.view;
                String cardMask = this.card.getMaskedCard();
                // 8 is View.GONE and 0 is View.VISIBLE. Name and expiry are hidden, the number is
                // masked and locked, and focus moves to the CVV field.
                cardActivity.findViewById(R.id.ho5).setVisibility(8);
                cardActivity.nameEdit.setVisibility(8);
                cardActivity.expiryError.setVisibility(8);
                cardActivity.cardExpiryView.setVisibility(8);
                cardActivity.skipButton.setVisibility(0);
                cardActivity.nextButton.setText(R.string.q1j);
                cardActivity.cardNumberView.setText(cardMask);
                cardActivity.cardNumberView.setEnabled(false);
                cardActivity.cvvEdit.requestFocus();
                if (cardActivity.titleView != null) {
                    cardActivity.titleView.setText(R.string.qj7);
                }
            } else {
                cardActivity = (CardEntryActivity) this.view;
                cardActivity.cardNumberView.setEnabled(true);
                if (cardActivity.titleView != null) {
                    cardActivity.titleView.setText(R.string.qxu);
                }
            }
        }
    }

    public final boolean isCardMode() {
        return this.mode == 1;
    }

    @Override
    public final void updateConfirmEnabled(String inputName, String inputNum, String inputExpiryY, String inputExpiryM, String inputCvv) {
        if (this.view != null) {
            if (isCardMode() && this.card != null) {
                String existingCardNo = this.card.getCardId();
                // In saved-card mode the name and expiry are ignored. Keep this check in step with
                // submitVerify so the button state matches what submit accepts.
                if (!PaymentUtils.isValidCardNumber(inputNum) || TextUtils.isEmpty(existingCardNo) || !PaymentUtils.isValidCvv(inputCvv)) {
                    ((CardEntryActivity) this.view).nextButton.setEnabled(false);
                    return;
                } else {
                    ((CardEntryActivity) this.view).nextButton.setEnabled(true);
                    return;
                }
            } else if (!PaymentUtils.isValidCard(inputNum, inputName, inputExpiryM, inputExpiryY, inputCvv)) {
                ((CardEntryActivity) this.view).nextButton.setEnabled(false);
            } else {
                ((CardEntryActivity) this.view).nextButton.setEnabled(true);
            }
        }
    }

    @Override
    public final void submitVerify(String inputName, String inputNum, String inputExpiryY, String inputExpiryM, String inputCvv) {
        // onDone has already cleared the activity, so no request can start.
        if (this.activity == null) {
            Logger.logError(this.logTag, StringDecoder.decode("sr ymavufii,u  dnlbiAaCitllctt"));
            return;
        }
        TranOdr order = TranManager.instance.getOrder(this.transactionId);
        if (order != null) {
            order.isRealPhone();
        }
        TranRequest.CardTranRequest request = null;
        // In saved-card mode, invalid input leaves request null and nothing is logged. The error
        // log below fires only in full-entry mode.
        if (isCardMode() && this.card != null) {
            String prevCardNo = this.card.getCardId();
            if (PaymentUtils.isValidCardNumber(inputNum) && !TextUtils.isEmpty(prevCardNo) && PaymentUtils.isValidCvv(inputCvv)) {
                String cardId = this.card.getCardId();
                // Name and expiry are null for a saved card, which is identified by cardId
                // instead.
                request = new TranRequest.CardTranRequest(inputNum, null, null, null, inputCvv);
                request.cardToken = cardId;
            }
        } else if (PaymentUtils.isValidCard(inputNum, inputName, inputExpiryM, inputExpiryY, inputCvv)) {
            request = new TranRequest.CardTranRequest(inputNum, inputExpiryM, inputExpiryY, inputName, inputCvv);
            request.cardToken = null;
        } else {
            Logger.logError(this.logTag, StringDecoder.decode("Corrndroaie  rf"));
        }
        if (request != null) {
            // reset shows loading, and onStop returns 20002 and closes the screen.
            request.start(this.transactionId, new BoosterEventHandler(0) {
                @Override
                public final void onStop() {
                    if (AllaVoPresenter.this.view != null) {
                        CardEntryActivity cardActivity = (CardEntryActivity) AllaVoPresenter.this.view;
                        cardActivity.setResult(20002);
                        cardActivity.finish();
                    }
                }

                @Override
                public final void reset() {
                    if (AllaVoPresenter.this.view != null) {
                        ((BaseResultActivity) AllaVoPresenter.this.view).showLoading();
                    }
                }
            }, this.activity);
        }
    }

    @Override
    public final void deleteCard() {
        TranManager tm = TranManager.instance;
        TranOdr order = tm.getOrder(this.transactionId);
        String phoneNoStrForShow = order == null ? null : order.getPhoneNumber();
        // Needs an order, a card, a live activity and a non-empty phone number. Otherwise it does
        // nothing, not even showing loading.
        if (order != null && this.card != null && this.activity != null && !TextUtils.isEmpty(phoneNoStrForShow)) {
            ResponseListener<DeleteCardResponse> deleteListener = new ResponseListener<DeleteCardResponse>() {
                @Override
                public final void onSuccess(DeleteCardResponse response) {
                    if (response != null) {
                        if (response.isSuc()) {
                            Logger.logInfo(AllaVoPresenter.this.logTag, StringDecoder.decode("dae ccs tecusedrlse"));
                        } else {
                            Logger.logError(AllaVoPresenter.this.logTag, StringDecoder.decode("dar oc: terr edrlEe") + response.getMsg());
                        }
                    }
                    // The cached list is cleared whether or not the server accepted the delete.
                    // Both paths return 20001 and close the screen.
                    ArrayList list = ListCache.items;
                    synchronized (list) {
                        list.clear();
                    }
                    if (AllaVoPresenter.this.view != null) {
                        CardEntryActivity cardActivity = (CardEntryActivity) AllaVoPresenter.this.view;
                        cardActivity.setResult(20001);
                        cardActivity.hideLoading();
                        cardActivity.finish();
                    }
                }

                @Override
                public final void onError(Exception e) {
                    if (e != null) {
                        Logger.logError(AllaVoPresenter.this.logTag, StringDecoder.decode("dasil s rn:oaeoeptFdeleRerc une") + e.getMessage());
                    } else {
                        Logger.logError(AllaVoPresenter.this.logTag, StringDecoder.decode("dasitnFeRlcnlpeo aorere esdue"));
                    }
                    ArrayList list = ListCache.items;
                    synchronized (list) {
                        list.clear();
                    }
                    if (AllaVoPresenter.this.view != null) {
                        CardEntryActivity cardActivity = (CardEntryActivity) AllaVoPresenter.this.view;
                        cardActivity.setResult(20001);
                        cardActivity.hideLoading();
                        cardActivity.finish();
                    }
                }
            };
            // Loading is shown before sending and hidden only in the listener callbacks.
            if (this.view != null) {
                ((BaseResultActivity) this.view).showLoading();
            }
            int configAction = DeleteCardRequest.DEFAULT_STATUS;
            String phoneNo = phoneNoStrForShow;
            RequestParams<DeleteCardResponse> deleteParams = new RequestParams();
            String signKey = ApiRequest.CARD_DELETE_PATH;
            boolean areConfigAllReady = tm.mustPmids;
            // mustPmids only picks the host. The path is configSignKey either way.
            if (areConfigAllReady) {
                deleteParams.baseUrl = ApiRequest.BASE_URL;
                deleteParams.path = signKey;
            } else {
                deleteParams.baseUrl = ApiRequest.TEST_BASE_URL;
                deleteParams.path = signKey;
            }
            deleteParams.listener = deleteListener;
            // TreeMap iterates the params in key-sorted order.
            TreeMap<String, String> params = new TreeMap();
            params.put(StringDecoder.decode("pm_noeurenhb"), phoneNo);
            String cardId = this.card.getCardId();
            params.put(StringDecoder.decode("card_id"), cardId);
            String tranType = TranOdr.TRAN_TYPE.FC;
            params.put(StringDecoder.decode("pa_pyyet"), tranType);
            String mid = order.getMid();
            // The merchant id is sent only when non-empty.
            if (!TextUtils.isEmpty(mid)) {
                params.put(StringDecoder.decode("mdi"), mid);
            }
            deleteParams.params = params;
            new DeleteCardRequest(this.activity, deleteParams, signKey).execute();
        }
    }
}
