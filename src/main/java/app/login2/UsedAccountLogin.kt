/*
 * Checks whether a platform account was already used, then walks the user through a level-detail
 * dialog and a confirm dialog, or reports failure. The server call runs on Dispatchers.IO, and the
 * result is handled back on the caller's context, where the dialogs are built.
 * presenter.inProgress is set true on entry and set false on every failure path and on cancel. It
 * stays true while the dialogs are open and the user has not confirmed. Each outcome is tracked as
 * an analytics event with the same login params added by LoginSession.putLoginParams.
 */
package app.login2

import android.app.Dialog
import app.analytics4.EventBuilder
import StringDecoder.StringDecoder as StringDecoder2
import app.core4.DialogFactory
import app.core4.Logger
import app.levelinfo.ConfigureConfirmDialog
import app.levelinfo.ConfigureLevelDialog
import app.levelinfo.DialogCancelListener
import app.levelinfo.LevelDetail
import app.levelinfo.LoginCancelListener
import app.message2.AnalyticsTracker
import app.ui14.RtlDialog
import app.device.util.AppUtils as ContentViews
import com.prirerex.lib.frame.network.model.NetException
import com.prirerex.lite.vibe.app.lib_commons.model.CheckUsedAccountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import log.api.Analytics

class UsedAccountLogin(
    private val presenter: LoginSession,
    private val platform: String,
    private val accessToken: String?,
    private val extraInfo: String?,
    private val autoLogin: Boolean,
    private val onFailure: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) {

    /**
     * As a suspend operator it is started as an invoke call from a coroutine. With runCatching,
     * any Throwable from the call, cancellation included, ends in onFailure.
     */
    suspend operator fun invoke() {
        presenter.inProgress = true
        runCatching {
            withContext(Dispatchers.IO) {
                // Google tokens go in the last argument, all others in the second one
                presenter.launchLogin.value.checkUsedAccount(
                    platform,
                    if (platform != "google" && accessToken != null) accessToken else StringDecoder2.decode(""),
                    extraInfo ?: StringDecoder2.decode(""),
                    if (autoLogin) 1 else 0,
                    if (platform == "google" && accessToken != null) accessToken else StringDecoder2.decode("")
                )
            }
        }.onSuccess { response ->
            val data = response.data
            // There are three outcomes: success with data opens the dialogs; success without data,
            // or a non-success response, calls onFailure.
            if (response.isSuccess) {
                // Only this branch leaves inProgress true, until a dialog cancels or the confirm
                // action runs.
                if (data != null) {
                    val event = EventBuilder(StringDecoder2.decode("ccdcctdhn_kauucoohee_ca_stnu_a"))
                    event.putParam(StringDecoder2.decode("ainocu_oftcn"), data.toString())
                    LoginSession.putLoginParams(event, platform, accessToken, extraInfo, autoLogin)
                    Analytics.track(event, false, 3)
                    showLevelDetailDialog(
                        detail = LevelDetail(
                            userName = data.nickname ?: StringDecoder2.decode(""),
                            avatarUrl = data.avatarUrl ?: StringDecoder2.decode(""),
                            level = data.getLevel(),
                            isVip = data.isAnchor(),
                            followCount = data.coins,
                            fansCount = data.beans,
                            tags = buildList<String> {
                                // Each package item adds its resItem icon when both are non-null.
                                // A null packageItems gives an empty tags list.
                                data.packageItems?.forEach { bag ->
                                    bag.resItem?.icon?.let { add(it) }
                                }
                            }
                        ),
                        onConfirm = { dialog ->
                            showConfirmTokenDialog(dialog, data, onConfirm)
                        },
                        onCancel = { dialog ->
                            presenter.inProgress = false
                            dialog.dismiss()
                            onDismiss()
                        }
                    )
                } else {
                    // A successful response with no data is treated as a failure for the caller.
                    presenter.inProgress = false
                    val event = EventBuilder(StringDecoder2.decode("cc_ck_acnoceeuhsactotn_n_duuo"))
                    LoginSession.putLoginParams(event, platform, accessToken, extraInfo, autoLogin)
                    Analytics.track(event, false, 3)
                    onFailure()
                }
            } else {
                presenter.inProgress = false
                // The response status and msg are wrapped in a NetException only to format err_msg
                // from its code and message.
                val ex = NetException(response.status.toString(), response.msg)
                val event = EventBuilder(StringDecoder2.decode("ccienrcearuhpt_koaro_c_"))
                event.putParam(StringDecoder2.decode("err_msg"), StringDecoder2.decode("ced o") + ex.code + StringDecoder2.decode(" gs m") + (ex.message ?: StringDecoder2.decode("")))
                LoginSession.putLoginParams(event, platform, accessToken, extraInfo, autoLogin)
                Analytics.track(event, false, 3)
                onFailure()
            }
        }.onFailure { exception ->
            presenter.inProgress = false
            // This uses the same event name as the non-success response, so the two are told apart
            // only by err_msg.
            val event = EventBuilder(StringDecoder2.decode("ccienrcearuhpt_koaro_c_"))
            event.putParam(StringDecoder2.decode("err_msg"), StringDecoder2.decode("e:r r") + exception + StringDecoder2.decode(" s:m g") + (exception.message ?: StringDecoder2.decode("")))
            LoginSession.putLoginParams(event, platform, accessToken, extraInfo, autoLogin)
            Analytics.track(event, false, 3)
            onFailure()
        }
    }

    private fun showLevelDetailDialog(
        detail: LevelDetail,
        onConfirm: (Dialog) -> Unit,
        onCancel: (Dialog) -> Unit
    ) {
        // The level dialog has two exits: its cancel button runs the passed onCancel (dismiss plus
        // onDismiss), while the dialog cancel listener resets inProgress and runs the class's
        // onCancel.
        val activity = presenter.activity
        val dialogCancel: () -> Unit = {
            presenter.inProgress = false
            this.onCancel()
        }
        // The content configurer receives the ref before the dialog exists. element is set right
        // after creation, so it holds the dialog before show.
        val dialogRef = Ref.ObjectRef<Dialog?>()
        val dialog = DialogFactory.create(
            activity,
            ContentViews.create(activity, ConfigureLevelDialog(activity, dialogRef, onCancel, onConfirm, detail)),
            false, false, false, false, false, false, 0.0f, 508
        )
        dialogRef.element = dialog
        dialog.setOnCancelListener(LoginCancelListener(0, dialogCancel))
        (dialogRef.element as RtlDialog).show()
        Logger.d(StringDecoder2.decode("DcotRltepcrrnueeAetoe"), StringDecoder2.decode("rccDoctaptewndoagulooeetiAtDahSvri"))
        AnalyticsTracker.trackLevelDialog(StringDecoder2.decode("shwo"))
    }

    private fun showConfirmTokenDialog(levelDialog: Dialog, data: CheckUsedAccountResponse, onConfirm: () -> Unit) {
        val activity = presenter.activity
        // Its dismiss action closes only the confirm dialog, leaving the level dialog open behind
        // it.
        val dismissOnly: (Dialog) -> Unit = { it.dismiss() }
        // onConfirm here is the class's callback, passed in from the level dialog's confirm
        // lambda, with the level dialog and response data.
        val confirmAction = UsedAccountDialogAction(presenter, levelDialog, data, onConfirm)
        val noOp: () -> Unit = {}
        val dialogRef = Ref.ObjectRef<Dialog?>()
        val dialog = DialogFactory.create(
            activity,
            ContentViews.create(activity, ConfigureConfirmDialog(activity, dialogRef, dismissOnly, confirmAction)),
            false, false, false, false, false, false, 0.0f, 508
        )
        dialogRef.element = dialog
        // Cancelling the confirm dialog does nothing more, so inProgress stays true and the level
        // dialog remains for another choice.
        dialog.setOnCancelListener(DialogCancelListener(0, noOp))
        (dialogRef.element as RtlDialog).show()
        Logger.d(StringDecoder2.decode("DcotRltepcrrnueeAetoe"), StringDecoder2.decode("rryiwmeortaolgetpleePlnaohteDenSD"))
        AnalyticsTracker.trackConfirmDialog(StringDecoder2.decode("shwo"))
    }
}
