/*
 * Reacts to a purchase record seen by the chat screen by deciding whether the profile banner popup
 * on the chat fragment is shown or hidden. It runs as a two-argument suspend lambda: invoke builds
 * a fresh instance that holds the record in value, then invokeSuspend makes the decision in one
 * pass without suspending. The record's created time is first copied onto the input panel. Review
 * flags, the current user's admin status and the record's amounts then pick one of three outcomes:
 * hide and clear the banner, fill and show it, or log that it could not be shown.
 */
package app.chat;

import android.os.Handler;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.chat.input.InputPanel;
import app.util8.AppUtils;
import app.gift4.PurchaseRecord;
import logging.ErrorLogger;
import app.message2.AnalyticsTracker;
import app.profile.ProfileBannerView;
import app.ui12.ActivityHelper;
import app.user3.UserManager;
import popupview.PopupHandle;

public final class AnchorDialogController extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The record passed to invoke; invokeSuspend reads it once, and it may be null.
     */
    public Object value;
    public final ChatFragment3 fragment;

    public AnchorDialogController(ChatFragment3 chatFragment3, Continuation<? super AnchorDialogController> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = chatFragment3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets its own instance, so the record stored in value is not shared between
        // emissions.
        AnchorDialogController anchorDialogController = new AnchorDialogController(this.fragment, (Continuation) continuation);
        anchorDialogController.value = obj;
        return (Continuation) anchorDialogController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast accepts null, but any argument that is not a record fails here with a
        // ClassCastException.
        return ((AnchorDialogController) (Object) create((PurchaseRecord) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PurchaseRecord purchaseRecord = (PurchaseRecord) this.value;
        // A null record ends the run with no change to the panel or the banner.
        if (purchaseRecord == null) {
            return Unit.INSTANCE;
        }
        ChatFragment3 chatFragment3 = this.fragment;
        InputPanel inputPanel = chatFragment3.panelController;
        if (inputPanel != null) {
            // This copy happens before any branch, so the panel is updated even when the banner
            // ends up hidden.
            inputPanel.pendingImRechargeAmountCents = purchaseRecord.getCreatedTime();
        }
        // Any one of the three review checks is enough to force the banner hidden, whatever the
        // record holds.
        if (AppUtils.isReviewVersionEnabled() || AppUtils.isReviewEnabled() || AppUtils.isFirstReview()) {
            ProfileBannerView profileBannerView = chatFragment3.inputPanel;
            if (profileBannerView != null) {
                ErrorLogger.log(StringDecoder.StringDecoder.decode("ISelanotrrcrptaetmnnoliEetCe"), StringDecoder.StringDecoder.decode("hanedErectin"));
                profileBannerView.userInfo = null;
                // The owner is passed only when it is a Fragment; otherwise null is passed. The
                // popup is touched only when this check says the owner is not gone.
                if (!ActivityHelper.isFragmentGone(profileBannerView.owner instanceof androidx.fragment.app.Fragment ? profileBannerView.owner : null)) {
                    Lazy lazyValue = profileBannerView.contentHolder;
                    if (((PopupHandle) lazyValue.getValue()).isShowing()) {
                        ((PopupHandle) lazyValue.getValue()).hide();
                    }
                }
            }
            return Unit.INSTANCE;
        }
        UserManager.instance.getClass();
        UserProperties userProperties = UserManager.getCurrentUser();
        // The banner is shown only to users who are not admins (a missing current user counts as
        // not an admin), and only when the record has a positive discount or a positive created
        // time. For example, discount 0 with created time 0 drops to the hide path at the end,
        // while discount 5 takes this branch.
        if ((userProperties == null || !userProperties.isAdmin()) && (purchaseRecord.getDiscountAmount() > 0 || purchaseRecord.getCreatedTime() > 0)) {
            ProfileBannerView profileBannerView2 = chatFragment3.inputPanel;
            if (profileBannerView2 != null) {
                UserInfo userInfo = chatFragment3.getUserInfo();

                if (userInfo != null) {
                    Handler handler = ActivityHelper.mainHandler;
                    if (!ActivityHelper.isFragmentGone(profileBannerView2.owner instanceof androidx.fragment.app.Fragment ? profileBannerView2.owner : null)) {
                        profileBannerView2.userInfo = userInfo;
                        ErrorLogger.log(StringDecoder.StringDecoder.decode("ISelanotrrcrptaetmnnoliEetCe"), StringDecoder.StringDecoder.decode("sa=no twdihnecEur") + userInfo.getUid() + StringDecoder.StringDecoder.decode(",em=iNknac") + userInfo.getNickName());
                        Lazy lazyValue2 = profileBannerView2.contentHolder;
                        if (((PopupHandle) lazyValue2.getValue()).isShowing()) {
                            // A popup that is already visible is left alone, so the show event
                            // below is sent at most once per display.
                            return Unit.INSTANCE;
                        }
                        ((PopupHandle) lazyValue2.getValue()).show();
                        AnalyticsTracker.sendTripleTen(StringDecoder.StringDecoder.decode("shwo"), app.device.util.AppUtils.getEnvTag(), StringDecoder.StringDecoder.decode("im_page"));
                        ErrorLogger.log(StringDecoder.StringDecoder.decode("ISelanotrrcrptaetmnnoliEetCe"), StringDecoder.StringDecoder.decode("soPhEw"));
                        return Unit.INSTANCE;
                    }
                }
                // Reached when the chat has no user info or the owner check fails, so nothing is
                // shown.
                ErrorLogger.log(StringDecoder.StringDecoder.decode("ISelanotrrcrptaetmnnoliEetCe"), StringDecoder.StringDecoder.decode("sauttrneEherrwcno n"));
            }
            return Unit.INSTANCE;
        }
        // Admin users, and records with no positive amount, end here: the banner's user is cleared
        // and the popup hidden, just as on the review path.
        ProfileBannerView profileBannerView3 = chatFragment3.inputPanel;
        if (profileBannerView3 != null) {
            ErrorLogger.log(StringDecoder.StringDecoder.decode("ISelanotrrcrptaetmnnoliEetCe"), StringDecoder.StringDecoder.decode("hanedErectin"));
            profileBannerView3.userInfo = null;
            if (!ActivityHelper.isFragmentGone(profileBannerView3.owner instanceof androidx.fragment.app.Fragment ? profileBannerView3.owner : null)) {
                Lazy lazyValue3 = profileBannerView3.contentHolder;
                if (((PopupHandle) lazyValue3.getValue()).isShowing()) {
                    ((PopupHandle) lazyValue3.getValue()).hide();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
