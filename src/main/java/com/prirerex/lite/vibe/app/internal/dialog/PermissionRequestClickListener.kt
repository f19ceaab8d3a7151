/*
 * Handles the confirm button of a permission dialog. It either opens the app settings screen or
 * requests a set of runtime permissions, then dismisses the dialog. The settings path is taken
 * only when PermissionDialogUtils reports none of the checked permissions as denied and
 * AppPrefs.isTipsShown() is true. Which names are checked and requested depends on
 * ViewAndNetUtil.isTiramisuOrNewer(). The url serves only as a report key, and anchorView only
 * supplies a Context for the rationale string.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.view.View
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import app.ui14.RtlDialog
import app.ui12.ViewAndNetUtil
import app.permission.PermissionUtils
import app.prefs3.AppPrefs
import app.message2.AnalyticsTracker as EventReporter

/**
 * 授权对话框“确定”按钮点击，申请权限
 */
internal class PermissionRequestClickListener(
    private val activity: Activity,
    private val url: String?,
    private val anchorView: View,
    private val requestCode: Int,
    private val dialog: RtlDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Worked case: on newer devices four names are checked, the two shared ones, the
        // newer-only one and the final one. On older devices it is the two shared ones plus two
        // older-only ones, and the final clause is skipped.
        if (!PermissionDialogUtils.isPermissionDenied(
                activity,
                StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")
            ) && !PermissionDialogUtils.isPermissionDenied(
                activity,
                StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
            ) && (if (ViewAndNetUtil.isTiramisuOrNewer()) {
                !PermissionDialogUtils.isPermissionDenied(
                    activity,
                    StringDecoder.decode("apoMDdiEOrEA.RUm_r.nndDe_DssAAioIiI")
                )
            } else !PermissionDialogUtils.isPermissionDenied(
                activity,
                StringDecoder.decode("apo_LEe.TOiiXR.RArnNoITiRrEmSWdAEE_nssGTd")
            ) && !PermissionDialogUtils.isPermissionDenied(
                activity,
                StringDecoder.decode("apoE_nrRRA..NEi_OeDRsEoAdErTmTAniXSdiLsG")
            )) && (!ViewAndNetUtil.isTiramisuOrNewer() || !PermissionDialogUtils.isPermissionDenied(
                activity, StringDecoder.decode("apoNTosTAiiTSm_NiIrPOnI.dOrdCIneSO.Fs")
            )) && AppPrefs.isTipsShown()
        ) {
            // The early return keeps any permission request from following, while the dialog is
            // still dismissed first.
            PermissionDialogUtils.openAppSettings(activity)
            dialog.dismiss()
            return
        }
        // Reports the url only while the first permission is not yet granted; a null url skips the
        // report.
        if (!PermissionUtils.hasPermissions(
                activity,
                StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")
            )
        ) { url?.let { EventReporter.report(it, StringDecoder.decode("shwo")) } }
        // Both branches request the same two leading names plus ViewAndNetUtil.getPermissions().
        // Newer devices append one more, the same name the last check above tests.
        if (ViewAndNetUtil.isTiramisuOrNewer()) {
            val rationale = anchorView.context.getString(R.string.qwo)
            PermissionUtils.requestPermissions(
                activity, rationale, requestCode,
                *listOf(
                    StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"),
                    StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"),
                    *ViewAndNetUtil.getPermissions(),
                    StringDecoder.decode("apoNTosTAiiTSm_NiIrPOnI.dOrdCIneSO.Fs")
                ).toTypedArray()
            )
        } else {
            val rationale = anchorView.context.getString(R.string.qwo)
            PermissionUtils.requestPermissions(
                activity, rationale, requestCode,
                *listOf(
                    StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr"),
                    StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"),
                    *ViewAndNetUtil.getPermissions()
                ).toTypedArray()
            )
        }
        // Dismissed once the request has been issued, whichever branch ran.
        dialog.dismiss()
    }
}
