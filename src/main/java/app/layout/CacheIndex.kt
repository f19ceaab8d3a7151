/*
 * Cleans the offline resource cache and also holds several unrelated view helpers. run performs
 * the cleanup in a fixed order. First it deletes type-directory files whose MD5 no project
 * matches, for fixed types and then for each value in Ports.getPortRange(). Then it drops config
 * projects whose files are gone, and repeats both steps for SSR files and SSR projects. The two
 * pruning steps hold the store's config locks and write the trimmed config back, while the file
 * sweeps read the config without a lock. The companion also converts between Compose
 * FocusDirection and integer focus directions, moves focus, builds variable asset fonts, measures
 * one view against another and shows a confirm dialog.
 */
package app.layout

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.ui.platform.ViewRootForTest

import app.chat.message.ContextHolder
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Dialogs as DialogFactory
import app.dialog.internal.ViewUtils
import app.offline.ResourceCache
import app.offline.sync.SuspendAction
import app.offline2.OfflineResource
import app.offline2.OfflineResourceStore
import app.offline2.Ports
import app.params2.AppLogger

import checks.Checks as Preconditions

import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.offline_resource.model.Extend
import com.prirerex.lib.offline_resource.model.Project
import com.prirerex.lib.offline_resource.model.ResourceConfig
import com.prirerex.lib.offline_resource.model.SSRConfig
import com.prirerex.lib.offline_resource.model.SSRProject
import com.prirerex.lib.offline_resource.model.fileName
import com.prirerex.lite.vibe.app.R

import unnamed.FileUtils as FileKeys

import androidx.compose.ui.focus.FocusDirection
import focus.WindowLocation

import app.layout.AssetFont
import androidx.compose.ui.text.font.FontVariation.weight
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontVariation.Settings
import androidx.compose.ui.text.font.FontVariation.Setting
import androidx.compose.ui.text.font.FontVariation.italic

import java.io.File
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.FileHelper

import StringDecoder.StringDecoder

import app.text.StringUtils

/**
 * Implements SuspendAction with a single run, and every step lives in the companion, so each step
 * can also be called on its own.
 */
class CacheIndex : SuspendAction {

    /**
     * Any Throwable from any step is logged and swallowed, so it never reaches the caller but it
     * skips the remaining steps; for example, an exception in pruneInvalidProjects means neither
     * SSR step runs.
     */
    override suspend fun run() {
        try {
            AppLogger.i("ed4a99baeb", "a5310")

            // Fixed types are swept first, then every type in the port range; a type appearing in
            // both is swept twice.
            removeOrphanFilesOfType(1)
            removeOrphanFilesOfType(2)
            removeOrphanFilesOfType(3)
            removeOrphanFilesOfType(6)
            removeOrphanFilesOfType(7)

            val rr = Ports.getPortRange()
            for (t in rr) {
                removeOrphanFilesOfType(t)
            }

            // Project pruning runs under resourceConfigLock, whereas the file sweeps above read
            // the config without it.
            pruneInvalidProjects()

            // SSR cleanup mirrors the two steps above: delete files no SSR project names, then
            // drop SSR projects whose file is missing.
            removeOrphanSsrFiles()
            pruneSsrProjects()

            AppLogger.i("ed4a99baeb", "8f658e691e")
        } catch (e: Throwable) {
            AppLogger.e("ed4a99baeb", "f3bab2" + e.message, e)
        }
    }

    companion object {

        /**
         * A file survives only if some project has both the same type and a full MD5 equal to
         * FileKeys.keyOf(file). With no config or an empty project list, every file in the type
         * directory is passed to FileHelper.delete.
         */
        fun removeOrphanFilesOfType(type: Int) {
            // A missing or non-directory path, or a listing that is empty or null, ends the sweep
            // with nothing deleted.
            val typeDir: File = ResourceCache.getTypeDir(type)
            if (!typeDir.exists() || !typeDir.isDirectory()) {
                return
            }
            val files: Array<File>? = typeDir.listFiles()
            if (files.isNullOrEmpty()) {
                return
            }
            for (file in files) {
                // The config is fetched again for every file in the loop rather than once per
                // sweep.
                val fileMd5: String = FileKeys.fileMd5(file)
                val config: ResourceConfig? = OfflineResource.resourceStore.getResourceConfig()
                val projectList: MutableList<Project>? = config?.getProjects()
                var found: Boolean = false
                if (!projectList.isNullOrEmpty()) {
                    for (p in projectList) {
                        // Both type and MD5 must match: a file whose MD5 equals a project's but
                        // that sits in another type's directory is still deleted.
                        if (type == p.getType() && p.getFullMD5() == fileMd5) {
                            found = true
                            break
                        }
                    }
                }
                if (!found) {
                    // The result of FileHelper.delete is not checked, so the warning is logged
                    // whether or not removal succeeded.
                    FileHelper.delete(file)
                    AppLogger.w("ed4a99baeb", "83887" + file.getAbsolutePath())
                }
            }
        }

        /**
         * An SSR file is kept only if its exact name equals some SSRProject.fileName. A missing
         * config or an empty project list hands every file in the directory to FileHelper.delete.
         */
        fun removeOrphanSsrFiles() {
            // Only the top-level resource directory is listed, and names are compared with
            // case-sensitive string equality, so a project named "a.js" does not keep a file
            // "A.js".
            val resourceDir: File = ResourceCache.getResourceDir()
            if (!resourceDir.exists() || !resourceDir.isDirectory()) {
                return
            }
            val files: Array<File>? = resourceDir.listFiles()
            if (files.isNullOrEmpty()) {
                return
            }
            for (file in files) {
                val fileName: String = file.getName()
                val config: SSRConfig? = OfflineResource.resourceStore.getSsrConfig()
                val projectList: MutableList<SSRProject>? = config?.getProjects()
                var found: Boolean = false
                if (!projectList.isNullOrEmpty()) {
                    for (p in projectList) {
                        if (p.fileName == fileName) {
                            found = true
                            break
                        }
                    }
                }
                if (!found) {
                    FileHelper.delete(file)
                    AppLogger.w("ed4a99baeb", "87ed65ae1d8" + file.getAbsolutePath())
                }
            }
        }

        /**
         * Holding resourceConfigLock for the whole read-modify-write stops other holders of the
         * same lock from changing the config between the read and setResourceConfig.
         */
        fun pruneInvalidProjects() {
            val store: OfflineResourceStore = OfflineResource.resourceStore
            val lock: ReentrantLock = store.resourceConfigLock
            lock.lock()
            try {
                val config: ResourceConfig? = store.getResourceConfig()
                // A null config or project list returns early without writing anything back;
                // finally still releases the lock.
                if (config == null) {
                    return
                }
                val projectList: MutableList<Project>? = config.getProjects()
                if (projectList == null) {
                    return
                }
                val it = projectList.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }
                    val project: Project = it.next()
                    // A null full URL is replaced by StringDecoder's result so urlSuffix always
                    // receives a non-null string.
                    val fullUrl: String = project.getFullUrl() ?: StringDecoder.decode("")
                    val isZip: Boolean = ContextHolder.urlSuffix(fullUrl) == ".zip"
                    val ext: Extend? = project.getExtend()
                    // All three conditions are required: an Extend present, noUnzip equal to 1,
                    // and a type in 8000..8999 inclusive; for example, type 9000 with noUnzip 1
                    // falls through to the zip or suffix rule.
                    val hasNoUnzipExtend: Boolean = ext != null && ext.getNoUnzip() == 1 && project.getType() in 8000..8999
                    // Zip archives are keyed by MD5 alone; other files by URL suffix followed by MD5
                    val projectMd5: String?
                    if (hasNoUnzipExtend) {
                        val fullMd5: String? = project.getFullMD5()
                        val url: String? = project.getFullUrl()
                        // This branch is tested before isZip, so a ".zip" project with the
                        // no-unzip extend is keyed as ".zip" followed by its MD5, not by the MD5
                        // alone; a null MD5 is concatenated as the text "null".
                        projectMd5 = (if (url != null) ContextHolder.urlSuffix(url) else StringDecoder.decode("")) + fullMd5
                    } else if (isZip) {
                        projectMd5 = project.getFullMD5()
                    } else {
                        val fullMd5: String? = project.getFullMD5()
                        val url: String? = project.getFullUrl()
                        projectMd5 = (if (url != null) ContextHolder.urlSuffix(url) else StringDecoder.decode("")) + fullMd5
                    }
                    // A null key, possible for a zip project without an MD5, is replaced by
                    // StringDecoder's result before the path is resolved under the project's type.
                    val filePath = ResourceCache.resolveTypePath(project.getType(), projectMd5 ?: StringDecoder.decode(""))
                    // Projects whose resolved path fails FileHelper.exists are dropped through the iterator.
                    // Removing from projectList directly inside this loop would throw
                    // ConcurrentModificationException.
                    if (!FileHelper.exists(filePath)) {
                        // it.remove() also removes the project from config's own list, which is
                        // the list saved next.
                        it.remove()
                        AppLogger.w("ed4a99baeb", "a50e5c0d1" + project.getId())
                    }
                }
                // The config is written back even when no project was removed.
                store.setResourceConfig(config)
            } finally {
                lock.unlock()
            }
        }

        /**
         * Same locked read-prune-write pattern as pruneInvalidProjects, but guarded by
         * ssrConfigLock and saved with updateSsrConfig.
         */
        fun pruneSsrProjects() {
            val store: OfflineResourceStore = OfflineResource.resourceStore
            val lock: ReentrantLock = store.ssrConfigLock
            lock.lock()
            try {
                val config: SSRConfig? = store.getSsrConfig()
                if (config == null) {
                    return
                }
                val projectList: MutableList<SSRProject>? = config.getProjects()
                if (projectList == null) {
                    return
                }
                val it = projectList.iterator()
                while (it.hasNext()) {
                    val project: SSRProject = it.next()
                    // removeOrphanSsrFiles keeps files by this same fileName, so both SSR steps
                    // pair a project with its file through one name.
                    val file = ResourceCache.getResourceFile(project.fileName)
                    if (!FileHelper.exists(file)) {
                        it.remove()
                        AppLogger.w("ed4a99baeb", "eb22f6d75b0" + project.id)
                    }
                }
                store.updateSsrConfig(config)
            } finally {
                lock.unlock()
            }
        }

        fun relativeBounds(child: View, reference: View): androidx.compose.ui.geometry.Rect {
            // The buffer is shared and each getLocationInWindow call overwrites it, so the child's
            // coordinates are copied out before the reference is measured. Example: child at (120,
            // 300), reference at (20, 100) gives Rect(100, 200, 100+width, 200+height).
            val loc = WindowLocation.buffer
            child.getLocationInWindow(loc)
            val absX = loc[0]
            val absY = loc[1]
            reference.getLocationInWindow(loc)
            val relX = absX - loc[0]
            val relY = absY - loc[1]
            return androidx.compose.ui.geometry.Rect(relX.toFloat(), relY.toFloat(), (relX + child.width).toFloat(), (relY + child.height).toFloat())
        }

        fun createVariableFont(
            path: String,
            assetManager: AssetManager,
            fontRequest: FontWeight,
            style: Int,
        ): AssetFont {
            // Empty, so the spread adds nothing beyond the wght and ital settings.
            val variations = arrayOf<Setting>()
            val w = fontRequest.weight
            // The check w < 1001 makes the accepted range 1..1000 inclusive; a weight of 0 or 1001
            // throws before any font is built.
            if (!(1 <= w && w < 1001)) {
                Preconditions.throwIllegalArgument("'wght' value must be in [1, 1000]. Actual: " + w)
            }
            val weightSetting = weight(w)
            val s = style.toFloat()
            // Style is an Int converted to Float, so only 0 and 1 pass; for example, style 2
            // becomes 2.0f and throws.
            if (!(0.0f <= s && s <= 1.0f)) {
                Preconditions.throwIllegalArgument("'ital' must be in 0.0f..1.0f. Actual: " + s)
            }
            return AssetFont(assetManager, path, fontRequest, style, Settings(weightSetting, italic(s), *variations))
        }

        /**
         * The first matching case wins: no direction gives a plain requestFocus; a non-group gets
         * the directed call; an already focused group returns true without a call; a focusable
         * group with no focus inside takes focus itself; a ViewRootForTest uses its own
         * requestFocus; any other group searches with FocusFinder.
         */
        fun requestFocusDirected(view: View, direction: Int?, rect: Rect?): Boolean {
            var result = false
            if (direction == null) {
                result = view.requestFocus()
            } else if (view !is ViewGroup) {
                result = view.requestFocus(direction, rect)
            } else if (view.isFocused()) {
                result = true
            } else if (view.isFocusable() && !view.hasFocus()) {
                result = view.requestFocus(direction, rect)
            } else if (view is ViewRootForTest) {
                result = view.requestFocus(direction, rect)
            } else if (rect != null) {
                val focusFinder = FocusFinder.getInstance()
                // findNextFocusFromRect returns null when no candidate lies that way, and the
                // group itself then requests focus with the same rect.
                val target = focusFinder.findNextFocusFromRect(view, rect, direction) ?: view
                result = target.requestFocus(direction, rect)
            } else {
                // With no rect, the search starts from the focused descendant if there is one,
                // otherwise from null, and the found view is asked with the single-argument
                // requestFocus.
                val current = if (view.hasFocus()) view.findFocus() else null
                val focusFinder = FocusFinder.getInstance()
                val target = focusFinder.findNextFocus(view, current, direction) ?: view
                result = target.requestFocus(direction)
            }
            return result
        }

        /**
         * The integers are Android's View focus constants, with Next as FOCUS_FORWARD (2) and
         * Previous as FOCUS_BACKWARD (1); any other FocusDirection yields null.
         */
        fun toFocusConstant(f: FocusDirection): Int? {
            return when {
                f == FocusDirection.Up -> 33
                f == FocusDirection.Down -> 130
                f == FocusDirection.Left -> 17
                f == FocusDirection.Right -> 66
                f == FocusDirection.Next -> 2
                f == FocusDirection.Previous -> 1
                else -> null
            }
        }

        /**
         * Inverse of toFocusConstant over the same six pairs, so Up maps to 33 and 33 maps back to
         * Up; any other integer, such as 0, gives null.
         */
        fun toFocusDirection(direction: Int): FocusDirection? {
            return when (direction) {
                1 -> FocusDirection.Previous
                2 -> FocusDirection.Next
                17 -> FocusDirection.Left
                33 -> FocusDirection.Up
                66 -> FocusDirection.Right
                130 -> FocusDirection.Down
                else -> null
            }
        }

        /**
         * Reports the don't-ask state to whichever button callback fires, as its Boolean argument.
         */
        fun showDialog(
            context: Context,
            message: String? = null,
            positiveText: String = StringDecoder.decode(""),
            negativeText: String = StringDecoder.decode(""),
            dontAskText: String? = null,
            onYes: ((Boolean) -> Unit)? = null,
            onCancel: ((Boolean) -> Unit)? = null,
        ) {
            val contentView = LayoutInflaterProvider.from(context).inflate(R.layout.ma2, null)
            val dialog = DialogFactory.showCenterDialog(context, contentView)
            // A touch outside the dialog dismisses it without calling either callback.
            dialog.setCanceledOnTouchOutside(true)
            val tvMessage = contentView.findViewById<TextView>(R.id.haw)
            val tvYes = contentView.findViewById<TextView>(R.id.hcg)
            val tvCancel = contentView.findViewById<TextView>(R.id.hme)
            val tvDontAsk = contentView.findViewById<TextView>(R.id.dnu)
            var dontAskChecked = false

            // The don't-ask row is only filled, shown and wired when its text is non-blank;
            // otherwise dontAskChecked stays false and both callbacks receive false.
            if (dontAskText != null && !StringUtils.isBlank(dontAskText)) {
                val iconUnchecked: Drawable? = AppResources.getDrawable(R.mipmap.ssq)
                val iconChecked: Drawable? = AppResources.getDrawable(R.mipmap.ssv)
                // Bounds must be set because setCompoundDrawables draws with each drawable's
                // existing bounds; no icon is assigned here before the first click toggles the
                // state to checked.
                iconUnchecked?.setBounds(0, 0, iconUnchecked.intrinsicWidth, iconUnchecked.intrinsicHeight)
                iconChecked?.setBounds(0, 0, iconChecked.intrinsicWidth, iconChecked.intrinsicHeight)
                tvDontAsk.text = dontAskText
                ViewUtils.show(tvDontAsk)
                ClickUtils.setDebouncedClick(tvDontAsk) {
                    dontAskChecked = !dontAskChecked
                    tvDontAsk.setCompoundDrawables(if (dontAskChecked) iconChecked else iconUnchecked, null, null, null)
                }
            }

            tvMessage.text = message
            // Empty button text falls back to the string resources.
            tvYes.text = if (positiveText.isEmpty()) AppResources.getString(R.string.q4k) else positiveText
            tvCancel.text = if (negativeText.isEmpty()) AppResources.getString(R.string.q34) else negativeText

            // Each button invokes its callback with the state at click time before dismissing; a
            // null callback only dismisses.
            ClickUtils.setDebouncedClick(tvYes) {
                onYes?.invoke(dontAskChecked)
                dialog.dismiss()
            }
            ClickUtils.setDebouncedClick(tvCancel) {
                onCancel?.invoke(dontAskChecked)
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}
