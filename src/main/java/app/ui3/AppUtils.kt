/*
 * Collects unrelated helpers in a companion object, next to a SupportSQLiteOpenHelper.Factory
 * whose create builds a DefaultOpenHelper. The dialog helpers inflate a two-button layout, fill in
 * its texts, attach debounced click handlers, and show the dialog only while the activity is not
 * finishing; showConfirmDialog is buildDialog with fixed resources. The GL helpers compile two
 * shaders, link them into a program and free the shader objects, turning any failure into a
 * RuntimeException. The remaining helpers parse a download entry as JSON or as a split pair, read
 * an enable flag from preferences, test the network by transport, interface name and system
 * properties, and map a Uri to a MIME type.
 */
package app.ui3

import StringDecoder.StringDecoder
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.opengl.GLES20
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.DialogFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dbimpl.DefaultOpenHelper
import app.device2.JsonUtils
import app.dialog.internal.ViewUtils
import app.download2.DownloadPayload
import app.live.ui.DialogDismissAction
import app.live.ui.DismissClickHandler
import app.report.ErrorReporter
import app.ui12.ActivityHelper
import app.ui14.RtlDialog
import dialogs.DialogViews
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R

class AppUtils : SupportSQLiteOpenHelper.Factory {
    /**
     * Passes every configuration field straight through, so the helper uses the same context,
     * name, callback, no-backup setting and data-loss setting that the caller chose.
     */
    override fun create(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        DefaultOpenHelper(
            config.context,
            config.name,
            config.callback,
            config.useNoBackupDirectory,
            config.allowDataLossOnRecovery
        )

    companion object {
        // Returns null without building anything when parent is null or finishing. Otherwise it
        // always returns the dialog, even one left unshown because the activity began finishing
        // during setup. cancel and confirm are string resource ids resolved through AppResources,
        // and bg becomes the confirm button's background.
        fun buildDialog(
                parent: FragmentActivity?,
                title: String,
                content: String?,
                @StringRes cancel: Int,
                @StringRes confirm: Int,
                @DrawableRes bg: Int,
                dismiss: Boolean,
                cancelable: Boolean,
                cancelCb: Function0<Unit>?,
                confirmCb: Function1<Boolean, Unit?>?,
        ): RtlDialog? {
            parent ?: return null
            if (ActivityHelper.isFinishing(parent)) return null
            else Unit
            val view = LayoutInflaterProvider.from(parent).inflate(R.layout.m9x, null)
            val dialog: RtlDialog =
                DialogFactory.createDialog(parent, view)
            // The result is cast to TextView, so a ClassCastException follows if the call yields
            // any other kind of view.
            val canceled =
                (DialogViews.prepareAndFind(dialog, cancelable, cancelable, view, R.id.tvCancel))
                    as TextView
            val confirmTv = view.findViewById<TextView>(R.id.tvConfirm)
            val titleTv = view.findViewById<TextView>(R.id.hkw)
            val msgTv = view.findViewById<TextView>(R.id.haw)

            canceled.text = AppResources.getString(cancel)
            confirmTv.text = AppResources.getString(confirm)
            confirmTv.background = AppResources.getDrawable(bg)
            titleTv.text = title
            var message: String? = content
            // A null, empty or whitespace-only message hides the message view instead of showing a
            // blank line; for example, content "  " hides it.
            when {
                message.isNullOrBlank() -> ViewUtils.hide(msgTv)

                else -> {
                    msgTv.text = message
                    ViewUtils.show(msgTv)
                }
            }
            // cancelCb may be null and is handed to the handler as it is.
            ClickUtils
                .setDebouncedClick(
                    canceled,
                    DismissClickHandler(dialog, cancelCb)
                )
            // When confirmCb is null the lambda does nothing, so the click still reaches
            // DialogDismissAction along with the dismiss flag.
            ClickUtils
                .setDebouncedClick(
                    confirmTv,
                    DialogDismissAction(
                        { confirmCb?.invoke(true) },
                        dialog,
                        dismiss
                    )
                )
            // The activity is checked again because it can start finishing between the first check
            // and this point; in that case show is skipped but the dialog is still returned.
            if (!ActivityHelper.isFinishing(parent)) dialog.show()
            else Unit
            return dialog
        }

        // Always returns a nonzero handle or throws. A zero handle from glCreateShader, or a
        // failed compile, ends in the RuntimeException, and a shader that failed to compile is
        // deleted first.
        fun compileShader(shaderType: Int, source: String): Int {
            var shader = GLES20.glCreateShader(shaderType)
            if (shader != 0) {
                GLES20.glShaderSource(shader, source)
                GLES20.glCompileShader(shader)
                // glGetShaderiv writes the status into element 0 of this array, and 0 means the
                // compile failed.
                val compileStatus = IntArray(1)
                GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
                if (compileStatus[0] == 0) {
                    // The error texts and the info log are fetched but not reported.
                    StringDecoder.decode("AerPaihmeylUS.dialtrn")
                    StringDecoder.decode("Emsrid  ograp enih:ocrlr")
                    GLES20.glGetShaderInfoLog(shader)
                    GLES20.glDeleteShader(shader)
                    shader = 0
                } else Unit
            } else Unit
            if (shader == 0) throw RuntimeException(StringDecoder.decode("Eehon.trirsrredrc g aa"))
            else Unit
            return shader
        }

        // Returns true when prefs is null or when reading throws, for example because a stored
        // value has another type. Otherwise the first key's stored value wins, and only when that
        // key is absent does the default apply: the negation of the second key, which itself
        // defaults to false. So a missing first key with the second key set to true gives false.
        fun isEnabledInPrefs(prefs: SharedPreferences?): Boolean {
            prefs ?: return true
            return try {
                prefs
                    .getBoolean(
                        StringDecoder.decode("abneaearl.c"),
                        !prefs.getBoolean(
                            StringDecoder.decode("aadar.selicb"),
                            false
                        )
                    )
            } catch (e: Exception) {
                true
            }
        }

        @JvmStatic
        fun isNetworkAvailable(ctx: Context): Boolean {
            var hasVpn = false
            // The service is fetched by its decoded name and cast, so the cast throws if the name
            // yields another service.
            val cm = ctx.getSystemService(StringDecoder.decode("cvcnneiyttoi")) as ConnectivityManager
            val net = cm.getActiveNetwork()
            val caps = net?.let { cm.getNetworkCapabilities(it) }
            // An active network whose capabilities include transport type 4 returns true at once,
            // before any interface scan.
            if (net != null && caps != null && caps.hasTransport(4)) return true
            else Unit
            // If enumerating interfaces throws, the trace is printed and the method moves on to
            // the property check.
            try {
                val nis = java.net.NetworkInterface.getNetworkInterfaces()
                while (nis.hasMoreElements()) {
                    val ni = nis.nextElement()
                    // Only interfaces that are up and named exactly tun0 or ppp0 count, and the
                    // loop keeps scanning after a match.
                    if (ni.isUp && (ni.name == "tun0" || ni.name == "ppp0")) hasVpn = true
                    else Unit
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (hasVpn) return true
            else Unit
            // This is the last check: it returns true only when both properties are set and
            // non-empty, so a host with no port gives false.
            val httpHost = java.lang.System.getProperty(StringDecoder.decode("hxpsyrpoottH.t"))
            val httpPort = java.lang.System.getProperty(StringDecoder.decode("hxpryrpoottP.t"))
            return httpHost != null && httpHost.isNotEmpty() && httpPort != null && httpPort.isNotEmpty()
        }

        fun showConfirmDialog(
                parent: FragmentActivity?,
                title: String,
                content: String?,
                cb: Function1<Boolean, Unit?>?
        ) {
            // Both dismiss and cancelable are true and there is no cancel callback; the returned
            // dialog is discarded.
            buildDialog(parent, title, content, R.string.q50, R.string.q8p, R.drawable.boo, true, true, null, cb)
        }

        // Text that starts and ends with braces is tried as JSON with the shared Gson instance. If
        // parsing throws, the error message and the raw text are reported and the same text is
        // parsed by parseSplitPair. Any other text goes straight to parseSplitPair.
        @JvmStatic
        fun parseItem(raw: String): DownloadPayload {
            val payload =
                when {
                    raw.startsWith(StringDecoder.decode("{")) && raw.endsWith(StringDecoder.decode("}")) -> {
                        try {
                            JsonUtils.gson.fromJson(raw, DownloadPayload::class.java)
                        } catch (e: Exception) {
                            ErrorReporter.report(
                                StringDecoder.decode("cd_orartu nroew:deo lrvolnr ")
                                + e.message + StringDecoder.decode(" b y") + raw,
                                e)
                            parseSplitPair(raw)
                        }
                    }

                    else -> parseSplitPair(raw)
                }
            return payload
        }

        // split always yields at least one piece, so bits[0] exists even for an empty raw. The
        // second piece, if present, becomes ua, and any further pieces are dropped. A path that is
        // not a valid URL is reported but is still returned in the payload.
        fun parseSplitPair(raw: String): DownloadPayload {
            val bits = raw.split(StringDecoder.decode("|"))
            val path = bits[0]
            val ua = if (bits.size > 1) bits[1] else null
            if (!URLUtil.isValidUrl(path)) ErrorReporter.report(
                StringDecoder.decode("ewr n od:oaarlortardu  dl") +
                        raw, null)
            else Unit
            return DownloadPayload(path, ua)
        }

        // The vertex shader is compiled first. If the fragment compile throws, the vertex shader
        // is deleted before the exception is rethrown.
        @JvmStatic
        fun linkProgram(vSource: String, fSource: String): Int = run {
            val vShader = compileShader(GLES20.GL_VERTEX_SHADER, vSource)
            val fShader = try {
                compileShader(GLES20.GL_FRAGMENT_SHADER, fSource)
            } catch (e: RuntimeException) {
                GLES20.glDeleteShader(vShader)
                throw e
            }
            // A zero from glCreateProgram skips linking, and the method ends in the exception
            // after both shaders have been freed.
            var program = GLES20.glCreateProgram()
            if (program != 0) {
                GLES20.glAttachShader(program, vShader)
                GLES20.glAttachShader(program, fShader)
                GLES20.glLinkProgram(program)
                val linkStatus = IntArray(1)
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
                if (linkStatus[0] == 0) {
                    // The error texts and the info log are fetched but not reported.
                    StringDecoder.decode("AerPaihmeylUS.dialtrn")
                    StringDecoder.decode("Emp poon:lmirrorarrc g gi")
                    GLES20.glGetProgramInfoLog(program)
                    GLES20.glDeleteProgram(program)
                    program = 0
                } else Unit
            } else Unit
            // Both shaders are deleted whether or not linking succeeded; GL defers deleting
            // shaders that are still attached until their program is deleted.
            GLES20.glDeleteShader(vShader)
            GLES20.glDeleteShader(fShader)
            if (program == 0) throw RuntimeException(StringDecoder.decode("Eerriargcrtrpn ra .mgoo"))
            else program
        }

        // The extension is taken from the Uri's full string form, and the decoded fallback is
        // returned when no MIME type maps to that extension.
        fun getMimeType(uri: Uri): String = run {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: StringDecoder.decode("")
        }

        // @JvmField exposes this as a plain static field to Java. It starts as null, and nothing
        // here assigns it.
        @JvmField
        var instance: AppUtils? = null
    }
}
