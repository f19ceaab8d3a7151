/*
 * Groups stateless media helpers in one object: prefix and suffix checks against decoded
 * constants, duration and number formatters, a saturating time subtraction, file move, delete and
 * digest routines, and launchers for preview activities. Most methods stand alone. padTwoDigits
 * feeds both duration formatters, classifyByPrefix backs hasSameKind, and the hasPrefixType checks
 * back getFileTypeLabel. The mutable fields mainHelper and application are shared global state
 * that this object never reads or writes itself. transferFile is the only multi-step routine: it
 * tries a plain rename, then a document rename or move, then a copy followed by deletion of the
 * source.
 */
package pay.net

import kotlinx.coroutines.channels.ReceiveChannel
import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit
import androidx.documentfile.provider.DocumentFile
import com.prirerex.lite.vibe.app.internal.dialog.DialogCallback
import com.prirerex.lib.images.InflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.CountDialogClickAction
import com.luck.picture.lib.PicturePreviewActivity
import com.luck.picture.lib.PictureSelectorPreviewWeChatStyleActivity
import com.luck.picture.lib.PictureVideoPlayActivity
import com.squareup.wire.Service
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.DialogFactory
import app.core4.Logger as ErrorLogger
import StringDecoder.StringDecoder
import app.service3.HexEncoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.concurrent.CancellationException
import app.media.Marker
import app.download.io.ParentDirLookup
import app.download.io.ParentDirResolver
import app.download.io.StorageUtils
import app.download.io.StorageUtils as IoUtils
import com.luck.picture.lib.tools.DoubleUtils

/**
 * 图片处理公用
 */
object MediaUtils : Marker {

    /**
     * 获取回调对应的作用域
     */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun getCallbackScope(callbacks: ComponentCallbacks): Scope {
        // The checks run from the most specific interface to the least. An Android scope component
        // returns its own scope, and a Koin scope component returns its scope. A plain Koin
        // component returns the root scope of its own Koin instance. Anything else gets the root
        // scope of the global Koin context, which requires Koin to have been started.
        return if (callbacks is AndroidScopeComponent) {
            callbacks.scope
        } else if (callbacks is KoinScopeComponent) {
            callbacks.scope
        } else if (callbacks is KoinComponent) {
            callbacks.getKoin().scopeRegistry.rootScope
        } else {
            GlobalContext.get().scopeRegistry.rootScope
        }
    }

    /**
     * A mutable global that, as a JVM field, Java callers read and assign directly.
     */
    @JvmField
    var mainHelper: ServerConfig? = null

    /**
     * A mutable global that, like mainHelper, Java callers access as a plain field.
     */
    @JvmField
    var application: Application? = null


    @JvmStatic
    fun startsWithKnownPrefix(s: String?): Boolean {
        // Empty and null input both return false before the non-null assertion, so s!! below
        // cannot throw.
        if (TextUtils.isEmpty(s)) return false
        return s!!.startsWith(StringDecoder.decode("c/:/nneott"))
    }


    /**
     * 按编号返回类型
     * @param code Int
     * @return String
     */
    @JvmStatic
    fun getTypeByCode(code: Int): String = when (code) {
        // Codes 2 and 3 map to their own type strings, and every other code, including negatives,
        // takes the default branch.
        2 -> StringDecoder.decode("v4iem/dpo")
        3 -> StringDecoder.decode("aepgd/oumi")
        else -> StringDecoder.decode("iepga/emjg")
    }


    /**
     * Only two exact spellings are accepted, compared case-sensitively, so any other mix of upper
     * and lower case returns false.
     */
    @JvmStatic
    fun isMatchingType(s: String?): Boolean =
        s != null && (s == StringDecoder.decode("ifmgg/aie") || s == StringDecoder.decode("iFmgG/aIe"))


    /**
     * Only the sign of value matters here: a negative value gives negative infinity, and zero or a
     * positive value gives positive infinity. subtractSaturated relies on this after an overflow.
     */
    @JvmStatic
    fun pickSignedOffset(value: Long): Duration = if (value < 0L) -Duration.INFINITE else Duration.INFINITE

    /**
     * These prefix checks are null-safe and case-sensitive. getFileTypeLabel chooses its label
     * from them.
     */
    @JvmStatic
    fun hasPrefixTypeA(fileName: String?) = fileName != null && fileName.startsWith(StringDecoder.decode("aidou"))

    @JvmStatic
    fun hasPrefixTypeB(fileName: String?) = fileName != null && fileName.startsWith(StringDecoder.decode("igaem"))

    @JvmStatic
    fun hasPrefixTypeC(fileName: String?) = fileName != null && fileName.startsWith(StringDecoder.decode("vedoi"))

    /**
     * 检查路径是否以已知前缀开头
     * @param path String?
     * @return Boolean
     */
    @JvmStatic
    fun hasKnownPathPrefix(path: String?): Boolean {
        // Four decoded prefixes are tried in order, and the first match short-circuits. An empty
        // or null path returns false.
        if (TextUtils.isEmpty(path)) return false
        return path!!.startsWith(StringDecoder.decode("htpt"))
                || path.startsWith(StringDecoder.decode("hptst"))
                || path.startsWith(StringDecoder.decode("/ttph"))
                || path.startsWith(StringDecoder.decode("/tphst"))
    }

    /**
     * 按前缀分类：2、3 或默认 1
     */
    @JvmStatic
    fun classifyByPrefix(s: String?): Int {
        // Empty or null input gets class 1, the same as any unmatched string. In hasSameKind, null
        // therefore counts as the same kind as an unknown prefix.
        if (TextUtils.isEmpty(s)) return 1
        return when {
            // The first matching branch decides, so the order only matters if one prefix could
            // begin with the other.
            s!!.startsWith(StringDecoder.decode("vedoi")) -> 2
            s.startsWith(StringDecoder.decode("aidou")) -> 3
            else -> 1
        }
    }

    /**
     * 同一种规则前缀
     * @param prefixA String?
     * @param prefixB String?
     * @return Boolean
     */
    @JvmStatic
    fun hasSameKind(prefixA: String?, prefixB: String?): Boolean {
        // Two null arguments give 1 == 1 and so true. Two strings that both start with the prefix
        // mapped to 2 also compare as the same kind.
        return classifyByPrefix(prefixA) == classifyByPrefix(prefixB)
    }

    /**
     * 判断两个时间戳是否在同一天
     * @param timestamp1 Long 第一个时间戳
     * @param timestamp2 Long 第二个时间戳
     * @return Boolean 如果两个时间戳在同一天返回true，否则返回false
     */
    @JvmStatic
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        // Both calendars use the device's default time zone. Two timestamps seconds apart on
        // either side of local midnight therefore count as different days, and the answer can
        // change with the zone.
        val date1 = Date(timestamp1)
        val date2 = Date(timestamp2)

        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = date1
        calendar2.time = date2

        // Year and day-of-year are compared together, because day-of-year alone would match, for
        // example, day 45 of two different years.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 文件名判断
     * @param fileName String?
     * @return Boolean
     */
    @JvmStatic
    fun hasListedSuffix(fileName: String?): Boolean {
        // Empty and null names return false first. The suffixes are compared with case-sensitive
        // endsWith, so only the listed spellings pass and a mixed-case suffix returns false.
        return (!TextUtils.isEmpty(fileName)
                && (fileName!!.endsWith(StringDecoder.decode(".PGN"))
                || fileName.endsWith(StringDecoder.decode(".pgn")) || fileName.endsWith(StringDecoder.decode(".epgj")) || fileName.endsWith(StringDecoder.decode(".gfi"))
                || fileName.endsWith(StringDecoder.decode(".GFI")) || fileName.endsWith(StringDecoder.decode(".jgp")) || fileName.endsWith(StringDecoder.decode(".bepw"))
                || fileName.endsWith(StringDecoder.decode(".BEPW")) || fileName.endsWith(StringDecoder.decode(".EPGJ")) || fileName.endsWith(StringDecoder.decode(".bpm"))))
    }

    /**
     * trim strips characters that Kotlin treats as whitespace, so a string of only spaces or tabs
     * counts as blank.
     */
    @JvmStatic
    fun isBlank(s: String?): Boolean = s == null || s.trim().isEmpty()

    /**
     * 按编号返回标签
     */
    @JvmStatic
    fun getCodeLabel(code: Int) = when (code) {
        // Codes 1 to 7 each map to a fixed label. Any other code from 8000 to 8999 inclusive gets
        // one shared label, and everything else, such as 0 or 9000, gets the decoded empty
        // constant.
        1 -> StringDecoder.decode("sap")
        2 -> StringDecoder.decode("womnbocem_")
        3 -> StringDecoder.decode("wbe")
        4 -> StringDecoder.decode("svag")
        5 -> StringDecoder.decode("m4p")
        6 -> StringDecoder.decode("we_mabeg")
        7 -> StringDecoder.decode("na_egeitmva")
        else -> if (8000 > code || 8999 < code) StringDecoder.decode("") else StringDecoder.decode("teptamel")
    }

    /**
     * 确保目录存在，必要时自动创建
     */
    @JvmStatic
    fun prepareFolder(context: Context, file: File) {
        // Delegates entirely to StorageUtils.ensureDirectory and passes the context through to it.
        StorageUtils.ensureDirectory(context, file)
    }

    /**
     * 移动文件到目标位置（支持跨目录移动）
     */
    @JvmStatic
    fun transferFile(cv: Context, file: File, file1: File): Boolean {
        // A source that shares the target's path, or is a directory, is refused up front. The
        // method therefore only moves single files and never moves a file onto itself.
        if (file.path == file1.path) return false
        if (file.isDirectory) return false

        // An existing target is never overwritten. If it matches the source by length and digest,
        // the source is deleted and true is returned; otherwise false. Lengths are compared first,
        // so digests are only computed for files of equal size.
        if (file1.exists()) {
            var isSameContent = false
            if (file.length() == file1.length()) {
                val digestA = StorageUtils.computeDigest(file)
                val digestB = StorageUtils.computeDigest(file1)
                isSameContent = digestA == digestB
            }
            if (!isSameContent) return false
            file.delete()
            return true
        }

        // The parent must exist before renameTo, because renameTo does not create directories.
        if (file1.parentFile != null && !file1.parentFile.exists()) {
            StorageUtils.ensureDirectory(cv, file1.parentFile)
        }

        // A plain rename counts as success only if, afterwards, the target exists and the source
        // does not, so a rename that reports true without moving the file is not trusted.
        if (file.renameTo(file1) && file1.exists() && !file.exists()) return true

        // Both document parents are lazy, so their lookups run only when a document route is
        // actually reached. ParentDirLookup and ParentDirResolver supply the initializers.
        val sourceParent = lazy(ParentDirLookup(cv, file))
        val targetParent = lazy(ParentDirResolver(cv, file1))

        // When source and target share a parent, only a rename is needed: the source document is
        // found by name and renamed. No move or copy is tried, so any failure here returns false.
        if (file.parent == file1.parent) {
            if (sourceParent.value != null && targetParent.value != null) {
                val document = sourceParent.value!!.findFile(file.name)
                if (document != null) {
                    return document.renameTo(file1.name)
                }
            }
            return false
        }

        // DocumentsContract.moveDocument exists from API 24 onward. Older versions skip straight
        // to the copy below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // If either parent is missing, or the source is not found as a document, the method
            // returns false without trying the copy.
            if (sourceParent.value == null || targetParent.value == null) return false
            val l = sourceParent.value!!.findFile(file.name) ?: return false
            // moveDocument needs the URI of the source's current parent, so a document without a
            // parent cannot be moved this way.
            val h1 = l.parentFile
            if (h1 == null) {
                StringDecoder.decode("EeixeprFHetll")
                file.toString()
                StringDecoder.decode(" oT emaren")
                file1.toString()
                RuntimeException(StringDecoder.decode("sallPeon  ieselitcrrfun u "))
                return false
            }
            // A document in the destination that already has the target name blocks the move,
            // which keeps the no-overwrite rule from above.
            val existing = targetParent.value!!.findFile(file1.name)
            if (existing != null) {
                StringDecoder.decode("EeixeprFHetll")
                StringDecoder.decode("r seaeeeadm ftx ltsoTiin")
                return false
            }
            // Moves the document from its current parent into the target parent. The returned URI
            // identifies the document in its new place and is used for the rename below.
            val moveDocument = DocumentsContract.moveDocument(cv.contentResolver, l.uri, h1.uri, targetParent.value!!.uri)
            // A moved document keeps the source name, so a different target name needs a rename
            // afterwards. A null move falls through to the copy below.
            if (moveDocument != null && file.name != file1.name) {
                // If the rename throws FileNotFoundException, the move has already happened. False
                // is returned while the file sits in the target folder under the source name.
                val renameDocument = try {
                    DocumentsContract.renameDocument(cv.contentResolver, moveDocument, file1.name)
                } catch (e: FileNotFoundException) {
                    val movedDocument = DocumentFile.fromSingleUri(cv, moveDocument)
                    StringDecoder.decode("EeixeprFHetll")
                    file.toString()
                    StringDecoder.decode(" oT emaren")
                    file1.toString()
                    StringDecoder.decode(" e=sae itif, tlxd")
                    movedDocument?.exists()
                    return false
                }
                // A null rename result also gives false, again after the move has already taken
                // place.
                if (renameDocument != null) {
                    StringDecoder.decode("EeixeprFHetll")
                    StringDecoder.decode("r eumscoTseances")
                    return true
                }
                return false
            } else if (moveDocument != null) {
                StringDecoder.decode("EeixeprFHetll")
                StringDecoder.decode("r eumscoTseances")
                return true
            }
        }

        // 回退为逐字节复制后删除源文件
        val targetDir = targetParent.value
        // The streams and channels are declared outside the try so that both catch branches and
        // the normal path below can close them.
        var fileInputStream: FileInputStream? = null
        var outputStream: OutputStream? = null
        var fileInputChannel: FileChannel? = null
        var fileOutputChannel: FileChannel? = null
        // null 表示无法创建目标输出
        val writeSuccess: Boolean? = try {
            // Besides null, writeSuccess is false after a short channel copy or a failed final
            // rename, and true on success. Each outcome is handled after the try.
            fileInputStream = FileInputStream(file)

            // When StorageUtils.isWritableDir accepts the target, the copy uses a single
            // FileChannel.transferTo call. It succeeds only if the transferred count equals the
            // whole source size, so a 10,000-byte file must report 10,000.
            if (StorageUtils.isWritableDir(file1)) {
                val fileOutputStream = FileOutputStream(file1)
                outputStream = fileOutputStream
                fileInputChannel = fileInputStream.channel
                val outputChannel = fileOutputStream.channel
                fileOutputChannel = outputChannel
                fileInputChannel.transferTo(0L, fileInputChannel.size(), outputChannel) == fileInputChannel.size()
            } else {
                // Otherwise a new document is created in the target parent and written through the
                // content resolver in 4096-byte chunks until read returns -1.
                val l = targetDir?.createFile(StringDecoder.decode(""), file1.name)
                outputStream = l?.let { cv.contentResolver.openOutputStream(it.uri) }
                val documentStream = outputStream

                if (l == null || documentStream == null) {
                    null
                } else {
                    val buffer = ByteArray(4096)
                    var bytesRead = fileInputStream.read(buffer)
                    while (bytesRead != -1) {
                        documentStream.write(buffer, 0, bytesRead)
                        bytesRead = fileInputStream.read(buffer)
                    }

                    // The provider may give the new document a different name, for example to
                    // avoid a clash. A mismatch is corrected with renameTo, and that call's result
                    // becomes writeSuccess.
                    if (l.name == file1.name) true else l.renameTo(file1.name)
                }
            }
        } catch (e: Exception) {
            StringDecoder.decode("EeixeprFHetll")
            StringDecoder.decode("cesl oFyrelrpoouiir  =frece  ")
            Objects.toString(file)
            StringDecoder.decode(" Fteea = glir t")
            Objects.toString(file1)
            StringDecoder.decode(" - -")
            e.toString()
            // On any exception, every handle is closed and the partial target is removed, so no
            // half-written copy is left behind. The source is left untouched.
            StorageUtils.closeQuietly(fileInputStream)
            StorageUtils.closeQuietly(outputStream)
            StorageUtils.closeQuietly(fileInputChannel)
            StorageUtils.closeQuietly(fileOutputChannel)
            StorageUtils.deleteFileOrDocument(file1, targetParent.value)
            StringDecoder.decode("EeixeprFHetll")
            StringDecoder.decode("r ioloafpTec neyma")
            return false
        } catch (e: Throwable) {
            // Throwables that are not Exceptions are rethrown after the handles are closed,
            // without deleting the partial target.
            StorageUtils.closeQuietly(fileInputStream)
            StorageUtils.closeQuietly(outputStream)
            StorageUtils.closeQuietly(fileInputChannel)
            StorageUtils.closeQuietly(fileOutputChannel)
            throw e
        }

        // Only the input stream needs closing on this branch, because no output stream or channel
        // was opened when writeSuccess is null.
        if (writeSuccess == null) {
            StorageUtils.closeQuietly(fileInputStream)
            StorageUtils.deleteFileOrDocument(file1, targetParent.value)
            StringDecoder.decode("EeixeprFHetll")
            StringDecoder.decode("r ioloafpTec neyma")
            return false
        }

        // All handles are closed before any delete, so the target is complete and no longer held
        // open.
        StorageUtils.closeQuietly(fileInputStream)
        StorageUtils.closeQuietly(outputStream)
        StorageUtils.closeQuietly(fileInputChannel)
        StorageUtils.closeQuietly(fileOutputChannel)

        // A failed or short copy removes the target and keeps the source.
        if (!writeSuccess) {
            StorageUtils.deleteFileOrDocument(file1, targetParent.value)
            StringDecoder.decode("EeixeprFHetll")
            StringDecoder.decode("r ioloafpTec neyma")
            return false
        }

        // The source is deleted only after a complete copy. If that delete fails, the copy is
        // removed again and false is returned, so the file exists in only one place.
        if (!StorageUtils.deleteFileOrDocument(file, sourceParent.value)) {
            StorageUtils.deleteFileOrDocument(file1, targetParent.value)
            StringDecoder.decode("EeixeprFHetll")
            StringDecoder.decode("r ree euaomedlfs cioTaln")
            return false
        }
        return true
    }

    /**
     * 获取文件类型显示文本
     * @param context Context
     * @param fileName String?
     * @return String
     */
    @JvmStatic
    fun getFileTypeLabel(context: Context, fileName: String?): String {
        // Type C is checked before type A, and anything else, null included, gets the third label.
        // All strings are read through the application context.
        val appContext = context.applicationContext
        return when {
            hasPrefixTypeC(fileName) -> appContext.getString(R.string.qyw)
            hasPrefixTypeA(fileName) -> appContext.getString(R.string.q0b)
            else -> appContext.getString(R.string.q0k)
        }
    }

    /**
     * 格式化时长
     * @param duration Int
     * @return String
     */
    @JvmStatic
    fun formatDurationClamped(duration: Int): String {
        // Zero or negative seconds return a fixed constant, so negative numbers are never
        // formatted.
        if (duration <= 0) {
            return StringDecoder.decode("0000::00")
        }
        val intMinute = duration / 60
        // Under an hour, the result is a decoded leading constant followed by minutes and seconds,
        // each padded to two digits. For example, 125 seconds gives minutes 2 and seconds 5, which
        // become 02 and 05.
        if (intMinute < 60) {
            val intSecond = duration % 60
            return StringDecoder.decode("0:0") + padTwoDigits(intMinute) + StringDecoder.decode(":") + padTwoDigits(intSecond)
        }
        //大于60分钟
        val intectHour = intMinute / 60
        // Hours above 99, meaning 360000 seconds or more, return a fixed cap constant instead of a
        // three-digit hour.
        if (intectHour > 99) return StringDecoder.decode("9955::99")
        val intectMinute = intMinute % 60
        // Seconds are what remains after subtracting whole hours and minutes. For example, 3725
        // gives 62 minutes, then 1 hour and 2 minutes, and 3725 - 3600 - 120 = 5 seconds.
        val intSecond = duration - intectHour * 3600 - intectMinute * 60
        return padTwoDigits(intectHour) + StringDecoder.decode(":") + padTwoDigits(intectMinute) + StringDecoder.decode(":") + padTwoDigits(intSecond)
    }

    /**
     * 显示数量提示弹窗
     */
    @JvmStatic
    fun showCountDialog(context: Context, monster: Boolean, count: Int, click: () -> Unit) {
        val view = InflaterProvider.get(context).inflate(R.layout.ma6, null)
        val p = DialogFactory.create(context, view, false, false, false, false, false, false, 0.0f, 508)
        val v = view.findViewById<TextView>(R.id.hkq)
        val cancel = view.findViewById<TextView>(R.id.heo)
        // monster selects one of two strings. count and that string, passed twice, are the
        // arguments to the format string.
        val s = AppResources.getString(if (monster) R.string.jet else R.string.jen)
        v.text = String.format(AppResources.getString(R.string.jew), count, s, s)
        // Only the cancel view gets a handler. CountDialogClickAction receives both the dialog and
        // the caller's click callback.
        ClickUtils.onClick(cancel, CountDialogClickAction(p, click))
        p.show()
    }

    /**
     * 安全的减法
     */
    @JvmStatic
    fun subtractSaturated(epochDays1: Long, epochDays2: Long, stride: DurationUnit): Duration {
        // Long subtraction wraps silently on overflow, so the result is checked before use.
        // Overflow means the operands differ in sign and diff's sign differs from epochDays1; for
        // example, Long.MAX_VALUE minus -1 wraps to Long.MIN_VALUE.
        val diff = epochDays1 - epochDays2
        // Check if there was an overflow
        if (((diff xor epochDays1) and (diff xor epochDays2).inv()) < 0L) {
            val millis = DurationUnit.MILLISECONDS
            // For units finer than milliseconds, convert is the number of stride units per
            // millisecond, for example 1,000,000 for nanoseconds. Whole milliseconds and
            // remainders are subtracted separately and then added as durations, so no single
            // subtraction overflows.
            if (stride < millis) {
                val convert = stride.toTimeUnit().convert(1L, millis.toTimeUnit())
                val dDays = epochDays1 / convert - epochDays2 / convert
                val dNanoseconds = epochDays1 % convert - epochDays2 % convert

                return dDays.toDuration(millis) +
                    dNanoseconds.toDuration(stride)

            }
            // For millisecond or coarser units, the result saturates. A wrapped negative diff
            // means the real difference was positive, so the negative infinity from
            // pickSignedOffset is negated to positive infinity, and the reverse holds for a
            // positive diff.
            return -pickSignedOffset(diff)
        }
        // Without overflow, the plain difference is converted using the given unit.
        return diff.toDuration(stride)
    }

    /**
     * 打开图片预览
     * @param context Context
     * @param bundle Bundle
     */
    @JvmStatic
    fun openPreview(context: Context, isWeChat: Boolean, bundle: Bundle, requestCode: Int) {
        // Rapid repeat taps are filtered out by DoubleUtils, so a second call in quick succession
        // starts nothing.
        if (!DoubleUtils.isFastDoubleClick()) {
            val intent = Intent()
            intent.setClass(context, if (isWeChat) PictureSelectorPreviewWeChatStyleActivity::class.java else PicturePreviewActivity::class.java)
            intent.putExtras(bundle)
            //兼容Context传值
            if (context !is Activity) {
                // A non-Activity context cannot start an activity for a result and needs
                // FLAG_ACTIVITY_NEW_TASK to launch one. On this path requestCode is unused and no
                // result comes back.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * 清理float位数
     */
    @JvmStatic
    fun formatFloat(value: Float): String {
        // NaN and the infinities are returned as fixed strings before scaling, because converting
        // them to Int would lose them.
        if (value.isNaN()) return "NaN"
        if (value.isInfinite()) return if (value < 0) "-Infinity" else "Infinity"

        // dp is always 1, so the factor is 10 and the value is rounded to one decimal place. For
        // example, 2.46 becomes 24.6, truncates to 24 with a fraction of about 0.6, rounds up to
        // 25, and gives 2.5.
        val dp = maxOf(1, 0)
        val factor = Math.pow(10.0, dp.toDouble()).toFloat()
        val adjustedValue = value * factor

        val truncatedValue = adjustedValue.toInt()

        val fractionalPart = adjustedValue - truncatedValue

        val finalValue = if (fractionalPart >= 0.5f) {
            truncatedValue + 1
        } else {
            truncatedValue
        }

        val roundedValue = finalValue / factor
        // With dp fixed at 1, the Float toString branch is the one taken, so a whole number prints
        // as 3.0 rather than 3.
        return if (dp > 0) roundedValue.toString() else roundedValue.toInt().toString()
    }



    /**
     * 字符串截取
     */
    @JvmStatic
    fun truncateString(length: Int, value: String): String {
        // A negative length is treated as 0, which yields an empty string for any non-empty value.
        // Values no longer than the limit are returned unchanged.
        if (value.length > maxOf(0, length)) {
            return value.substring(0, maxOf(0, length))
        }
        return value
    }

    /**
     * 打开视频预览
     * @param context Context
     * @param bundle Bundle
     */
    @JvmStatic
    fun openVideoPreview(context: Context, bundle: Bundle) {
        // Follows the same launch rules as openPreview, with request code 166 fixed for the
        // Activity path.
        if (!DoubleUtils.isFastDoubleClick()) {
            val intent = Intent()
            intent.setClass(context, PictureVideoPlayActivity::class.java)
            intent.putExtras(bundle)
            //兼容Context传值
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, 166)
            }
        }
    }


    /**
     * 格式化数字
     */
    @JvmStatic
    fun padTwoDigits(num: Int): String =
        if (num >= 0 && num < 10) StringDecoder.decode("0") + num.toString() else "" + num


    /**
     * 判断是否是同一类
     * @param o Any
     * @param o1 Any
     * @return Boolean
     */
    @JvmStatic
    fun isSameClass(o: Any, o1: Any): Boolean {
        // Runtime classes are compared exactly, so an instance of a subclass and an instance of
        // its parent class do not match.
        return o.javaClass == o1.javaClass
    }


    @JvmStatic
    fun logError(message: String) {
        // Logs at error level under one fixed decoded tag.
        Log.e(StringDecoder.decode("QeasmnKDuuuxtSN"), message)
    }

    @JvmStatic
    fun requireService(service: Service?) {
        // A null service throws NullPointerException with a fixed message, and a non-null one just
        // returns, so callers can use this as a precondition check.
        if (service == null) {
            throw NullPointerException(
                StringDecoder.decode("Celau@saufnlddroNrtrrlvnnoPou@e  otn  bolnani lhetm e m-")
            )
        }
    }

    /**
     * min is tested first, so if min exceeds max, every value below min gives min and every other
     * value gives max.
     */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    /**
     * Cancels the channel, keeping the cause of cancellation.
     */
    @JvmStatic
    fun cancelChannel(channel: ReceiveChannel<*>, cause: Throwable?) {
        // A null cause cancels with null, which leaves the default cancellation. A
        // CancellationException cause is passed through as is, and any other cause is wrapped so
        // it stays attached as the cancellation's cause.
        var exception: CancellationException? = null
        if (cause != null) {
            exception = cause as? CancellationException
            if (exception == null) {
                exception = kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", cause)
            }
        }
        channel.cancel(exception)
    }

    /**
     * 删除指定路径文件
     * @param context Context
     * @param file File
     */
    @JvmStatic
    fun deleteFile(context: Context, file: File) {
        //第一种方式
        if (file.exists() && (!file.delete() || file.exists())) {
            //第二种方式
            val fileDoc = StorageUtils.resolveDocumentFile(file, context, false)
            // Reached only when the file exists and a plain delete failed or left it in place. The
            // document route then tries again, and its result is not returned.
            fileDoc?.delete()
        }
    }

    /**
     * 获取默认字符集
     * @return Charset
     */
    @JvmStatic
    fun getDefaultCharset(): Charset {
        // Asks the runtime whether the named charset is supported, and falls back to the platform
        // default if it is not.
        return if (Charset.isSupported(StringDecoder.decode("U-F8T"))) Charset.forName(StringDecoder.decode("U-F8T")) else Charset.defaultCharset()
    }

    /**
     * 计算文件摘要
     * @param file File?
     * @return String?
     */
    @JvmStatic
    fun computeFileDigest(file: File?): String? {
        // The handles are declared outside the try so that finally can close both on every path,
        // including the null returns.
        var fileInputStream: FileInputStream? = null
        var fileChannel: FileChannel? = null
        return try {
            if (file != null && file.exists()) {
                // A 1 KB buffer is filled, flipped, fed to the digest and cleared on each pass
                // until read stops returning bytes. The casts to Buffer bind flip and clear to the
                // Buffer methods, so code built on a newer JDK still runs on older runtimes.
                fileInputStream = FileInputStream(file)
                // 获取文件通道
                fileChannel = fileInputStream.channel
                // 设置缓冲区大小为1KB
                val buffer = ByteBuffer.allocate(1024)
                // 初始化摘要生成器
                val digest = MessageDigest.getInstance(StringDecoder.decode("M5D"))
                // 循环读取文件数据，直到文件结尾
                while (fileChannel.read(buffer) > 0) {
                    // 将缓冲区切换到读模式
                    (buffer as Buffer).flip()
                    // 将缓冲区数据写入摘要生成器
                    digest.update(buffer)
                    // 清除缓冲区，使其可再次写入数据
                    (buffer as Buffer).clear()
                }
                // 转换为十六进制字符串
                HexEncoder.toHex(digest.digest())
            } else {
                null
            }
        } catch (error: Exception) {
            // The error is logged and reported as null, so callers cannot tell a read failure from
            // a missing file.
            ErrorLogger.logger.e(StringDecoder.decode("gDeSintMe5iFtrlg"), StringDecoder.decode("gf ea5d lteimd"), error)
            null
        } finally {
            // The channel and stream are closed quietly, which also covers the nulls left when no
            // file was opened.
            IoUtils.closeQuietly(fileChannel)
            IoUtils.closeQuietly(fileInputStream)
        }
    }

    /**
     * 格式化时长
     * @param duration Int
     * @return String
     */
    @JvmStatic
    fun formatDuration(duration: Int): String {
        // There is no zero or cap branch here. Under an hour, the result is minutes and seconds,
        // so 75 gives 01 and 15.
        val intMinute = duration / 60
        if (intMinute < 60) {
            val intSecond = duration % 60
            return padTwoDigits(intMinute) + StringDecoder.decode(":") + padTwoDigits(intSecond)
        } else {
            // From one hour up, three fields are produced: 3661 seconds gives 01, 01 and 01.
            // padTwoDigits pads only 0 to 9, so hours above 99 print with three or more digits.
            val intectHour = intMinute / 60
            val intectMinute = intMinute % 60
            val intSecond = duration - intectHour * 3600 - intectMinute * 60
            return padTwoDigits(intectHour) + StringDecoder.decode(":") +
                    padTwoDigits(intectMinute) + StringDecoder.decode(":") +
                    padTwoDigits(intSecond)
        }
    }

    /**
     * 根据路径中的后缀返回类型
     * @param fileName String?
     * @return String
     */
    @JvmStatic
    fun getTypeForPath(fileName: String?): String {
        // Only the last path segment is examined, so dots in directory names are ignored.
        // Everything after the last dot is appended to a fixed type prefix with its case kept, and
        // a name without a dot gets a default suffix.
        try {
            if (!TextUtils.isEmpty(fileName)) {
                val name = File(fileName!!).name //获得文件名
                var lastIndexOf = name.lastIndexOf(StringDecoder.decode("."))
                val suffix: String
                if (lastIndexOf == -1) {
                    suffix = StringDecoder.decode("jpge")
                } else {
                    // Skips the dot itself, so a name ending in a dot yields an empty suffix.
                    lastIndexOf++
                    suffix = name.substring(lastIndexOf)
                }
                return StringDecoder.decode("iaem/g") + suffix
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception and an empty or null input both return the same default type string.
            return StringDecoder.decode("iepga/emjg")
        }
        return StringDecoder.decode("iepga/emjg")
    }


    /**
     * 取最后一个分隔符之后的部分作为后缀
     * @param fileName String
     * @return String
     */
    @JvmStatic
    fun getSuffix(fileName: String): String {
        val fallback = StringDecoder.decode(".pgn")
        return try {
            // The split is at the last occurrence of the decoded separator. When it is absent,
            // lastIndexOf returns -1, extension + 1 is 0 and the fallback is returned. Otherwise
            // the decoded leading constant is prepended to the text after the separator.
            val extension = fileName.lastIndexOf(StringDecoder.decode("/"))
            if (extension + 1 > 0) {
                StringDecoder.decode(".") + fileName.substring(extension + 1)
            } else {
                fallback
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fallback
        }
    }
}
