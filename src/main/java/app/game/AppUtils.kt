/*
 * Groups stateless helpers in one singleton object. They cover argument and state checks that
 * throw on failure, packing and blending colors into 64-bit color longs, gzip and Base64 byte
 * conversion, lenient number parsing and compact count formatting, position tests on ColorState,
 * and reflective access to a View field and an AppOpsManager method. For sRGB, packColor and
 * packArgb go through packInt. blendColors and the non-sRGB branch of packColor build the same
 * half-float layout, with blendColors using floatToHalf. The only state methods share is the
 * cached reflective Field and its resolved flag, which the first setViewFlagsBits call writes and
 * later calls reuse. The JsBridge callbacks have empty bodies.
 */
package app.game

import StringDecoder.StringDecoder as StringDecoder2
import strings.StringSplitter
import StringUtils.StringContains
import kotlin.text.Charsets
import graphics.ColorLong
import graphics.FetchResponse
import colorspace.MappingDelegate
import colorspace.RgbMappingDelegate
import colorspace.ColorModelCodes
import colorspace.StandardColorSpaces
import input.ColorState
import input.TypeMatcher
import filecache.AnchorChangeAvatarNotifyType as IoUtils
import androidx.compose.ui.geometry.Rect
import geom.RectMath
import androidx.compose.ui.unit.IntRect
import editing.AnchorActionHandler
import textrange.RelationMessageStatus
import app.context5.AppContextHolder2
import app.device3.RomDetector
import unnamed.StringUtils
import app.core4.Logger
import app.core4.PermissionStatus
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.ExtractedText
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object AppUtils:JsBridge {
    @JvmField
    var sizeCounter: Int = 0
    @JvmField
    var textCounter: Int = 0
    /**
     * Volatile makes a write to this flag on one thread visible to reads on other threads; nothing
     * in this object reads or writes it.
     */
    @Volatile
    @JvmField
    var initialized = false

    /**
     * Every JsBridge callback here has an empty body, so calls through the bridge return without
     * any effect.
     */
    override fun sendEvent(z: String, i: String, j: String, k: Boolean) {

    }
    override fun onStatus(d: Int, title: String) {}
    override fun setListener(ev: GemType) {}
    override fun callJsWithString(cs: String, typ: String) {}

    override fun onScale(i: Float, j: Float) {}
    override fun dispatchMessage(c: Int, l: String) {}
    override fun onReady() {}

    /**
     * Cached reflective handle to View's mViewFlags. It stays null when the lookup fails, and then
     * setViewFlagsBits does nothing.
     */
    @JvmField
    var viewFlagsField: Field? = null
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is not
     * repeated on later calls.
     */
    @JvmField
    var viewFlagsFieldResolved = false

    /**
     * The three ColorState predicates combine the consumed, enabled and focused flags. This one is
     * true only for an unconsumed, enabled, unfocused state, while the next two ignore the
     * consumed flag.
     */
    @JvmStatic
    fun isFocusableOnly(na: ColorState): Boolean = !na.isConsumed() && na.enabled && !na.focused
    @JvmStatic
    fun isEnabledNotFocused(na: ColorState): Boolean = na.enabled && !na.focused
    @JvmStatic
    fun isDisabledFocused(na: ColorState): Boolean = !na.enabled && na.focused
    /**
     * Throws an IllegalArgumentException with no message when the condition is false; a true
     * condition returns with no effect.
     */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }
    /**
     * Zero passes; only negative sizes throw.
     */
    @JvmStatic
    fun checkNonNegative(
        sequenceSize: Int,
    ) {
        if (sequenceSize < 0) {
            throw IllegalArgumentException()
        }
    }
    /**
     * Calling toString on a null message yields the text "null", so the thrown
     * NullPointerException always carries a non-null message.
     */
    @JvmStatic
    fun checkNotNull(obj: Any?, message: String?) {
        if (obj == null) {
            throw NullPointerException(message.toString())
        }
    }
    /**
     * Same check as the message-less overload, but the message goes through toString, so a null
     * message becomes the text "null".
     */
    @JvmStatic
    fun checkArgument(
        expression: Boolean,
        errorMessage: String?,
    ) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }
    /**
     * Returns true as soon as StringUtils.fileExists reports any of the decoded paths present. The
     * any call stops at the first match, so later paths are not checked.
     */
    @JvmStatic
    fun isDeviceRooted(): Boolean {
        return arrayOf(
            StringDecoder2.decode("/bssime//ysntu"),
            StringDecoder2.decode("/xynmsusseibt//"),
            StringDecoder2.decode("/sis/bun"),
            StringDecoder2.decode("/s/uyetsms"),
            StringDecoder2.decode("/b/extt/u.isym/s.nse"),
            StringDecoder2.decode("/ue/u/euywop/tsnar-sb-sodmeerkc-ts"),
            StringDecoder2.decode("/xynmsumseibt//"),
            StringDecoder2.decode("/c/lnou/adibstlaax/"),
            StringDecoder2.decode("/csoultn/l/aiadba/"),
            StringDecoder2.decode("/ctsal/o/adlau"),
            StringDecoder2.decode("/s/uuibsn/"),
            StringDecoder2.decode("/ss/u/snxmediysbt/"),
            StringDecoder2.decode("/bsy///fmenslfetiiusasa")
        ).any { StringUtils.fileExists(it) }
    }
    /**
     * Composites foreground over background with source-over alpha. The foreground is first
     * converted into the background's color space, and the result is packed in that space.
     * Example: half-transparent red (1,0,0, alpha 0.5) over opaque sRGB blue gives outAlpha
     * 1*0.5+0.5 = 1. Red is (1*0.5)/1 = 0.5 and blue is (1*1*0.5)/1 = 0.5, packed as alpha 255
     * with red and blue 128.
     */
    @JvmStatic
    fun blendColors(foreground: Long, background: Long): Long {
        val converted = ColorLong.convert(foreground, ColorLong.getColorSpace(background))
        val backgroundAlpha = ColorLong.getAlpha(background)
        val foregroundAlpha = ColorLong.getAlpha(converted)
        // Fraction of the background that stays visible through the foreground.
        val foregroundCover = 1.0f - foregroundAlpha
        val outAlpha = backgroundAlpha * foregroundCover + foregroundAlpha

        // Channels are weighted by alpha while mixing and then divided by outAlpha. A fully
        // transparent result would divide by zero, so that case maps each channel to 0.
        val red = if (outAlpha == 0.0f) 0.0f else (ColorLong.getRed(background) * backgroundAlpha * foregroundCover + ColorLong.getRed(converted) * foregroundAlpha) / outAlpha
        val green = if (outAlpha == 0.0f) 0.0f else (ColorLong.getGreen(background) * backgroundAlpha * foregroundCover + ColorLong.getGreen(converted) * foregroundAlpha) / outAlpha
        val blue = if (outAlpha == 0.0f) 0.0f else (ColorLong.getBlue(background) * backgroundAlpha * foregroundCover + ColorLong.getBlue(converted) * foregroundAlpha) / outAlpha

        val colorSpace = ColorLong.getColorSpace(background)
        // sRGB results use the 8-bit ARGB layout in the upper 32 bits with the lower 32 bits zero;
        // other spaces use the half-float layout below.
        if (colorSpace.isSrgb()) {
            val alphaBits = (outAlpha * 255.0f + 0.5f).toInt() shl 24
            val redBits = (red * 255.0f + 0.5f).toInt() shl 16
            val greenBits = (green * 255.0f + 0.5f).toInt() shl 8
            val blueBits = (blue * 255.0f + 0.5f).toInt()
            return (alphaBits or redBits or greenBits or blueBits).toLong() shl 32
        }

        // Convert the 3 components to 16-bit shorts
        val redHalf = floatToHalf(red)
        val greenHalf = floatToHalf(green)
        val blueHalf = floatToHalf(blue)

        // Clamp alpha to [0f, 1f]
        val clampedAlpha = outAlpha.coerceIn(0.0f, 1.0f)
        // Alpha keeps 10 bits (0..1023) in bits 6-15. The low 6 bits hold the color space id, so
        // only its lowest 6 bits survive.
        val alpha10bit = ((clampedAlpha * 1023.0f) + 0.5f).toInt() and 0x3FF
        val colorModelId = colorSpace.id and 0x3F

        // Red, green and blue halves land in bits 48-63, 32-47 and 16-31. Each is masked to 16
        // bits first because toLong sign-extends a negative Short.
        return (redHalf.toLong() and 0xFFFF shl 48) or
                (greenHalf.toLong() and 0xFFFF shl 32) or
                (blueHalf.toLong() and 0xFFFF shl 16) or
                (alpha10bit.toLong() shl 6) or
                (colorModelId.toLong())
    }

    // Converts a float to the 16-bit half bit pattern used by packed colors (overflow uses exponent 49)
    private fun floatToHalf(value: Float): Short {
        // Splits the float into sign, 8-bit exponent and 23-bit mantissa, then rebiases from float
        // bias 127 to half bias 15 by subtracting 112. Example: 1.0f has exponent 127 and mantissa
        // 0, giving exponent 15 and half bits 15 shl 10 = 0x3C00.
        val bits = value.toRawBits()
        val sign = bits ushr 31
        var exponent = (bits ushr 23) and 0xff
        val mantissa = bits and 0x7fffff
        val half: Int
        // Exponent 255 means infinity or NaN. A non-zero mantissa sets bit 9 so NaN stays NaN, and
        // the half exponent field becomes 31.
        if (exponent == 255) {
            half = (if (mantissa != 0) 0x200 else 0) or (sign shl 15) or (31 shl 10)
        } else {
            exponent -= 112
            // Values too large for a half exponent keep their sign and get the fixed overflow
            // pattern.
            if (exponent >= 31) {
                half = (sign shl 15) or (49 shl 10)
            } else if (exponent <= 0) {
                var m = 0
                if (exponent >= -10) {
                    val shifted = (mantissa or 0x800000) shr (1 - exponent)
                    m = (if (shifted and 0x1000 != 0) shifted + 8192 else shifted) shr 13
                }
                half = m or (sign shl 15)
            } else {
                // The normal case keeps the top 10 mantissa bits. When bit 12 of the float is set,
                // exponent and mantissa are incremented together, so a mantissa carry rolls into
                // the exponent.
                val m = mantissa shr 13
                half = if (bits and 0x1000 != 0) {
                    ((exponent shl 10) or m) + 1 or (sign shl 15)
                } else {
                    m or (sign shl 15) or (exponent shl 10)
                }
            }
        }
        return half.toShort()
    }

    /**
     * close must run before toByteArray because GZIPOutputStream writes its remaining deflate data
     * and trailer only on finish or close. An IOException prints the trace and returns null.
     */
    @JvmStatic
    fun gzipCompress(content: ByteArray): ByteArray? {
        val outputStream = ByteArrayOutputStream()
        return try {
            val gos = GZIPOutputStream(outputStream)
            gos.write(content)
            gos.close()
            val compressed = outputStream.toByteArray()
            compressed
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Unlike checkArgument, the message is passed through unchanged, so a null message gives an
     * exception whose message is null.
     */
    @JvmStatic
    fun checkState(
        expression: Boolean,
        errorMessage: String?,
    ) {
        if (!expression) {
            throw IllegalStateException(errorMessage)
        }
    }

    /**
     * Null or empty input returns null. Input that does not start with the gzip magic is returned
     * as the same array instance, so callers can pass plain or compressed data.
     */
    @JvmStatic
    fun gzipDecompress(input: ByteArray?): ByteArray? {
        if (input == null) return null
        if (input.isEmpty()) return null

        var gzipInputStream: GZIPInputStream? = null
        val output = ByteArrayOutputStream()
        val bis = ByteArrayInputStream(input)
        try {
            // The first two bytes read little-endian must equal 0x8B1F, that is 0x1F then 0x8B,
            // the gzip header magic. A single-byte input throws on input[1], which the catch turns
            // into null.
            if ((input[0].toInt() and 255) or ((input[1].toInt() and 255) shl 8) != 0x8B1F) {
                // 无需解压
                return input
            }

            gzipInputStream = GZIPInputStream(bis)
            val buf = ByteArray(256)
            var len: Int
            // Copies in 256-byte chunks until read returns -1. Any failure, including a corrupt
            // stream, returns null rather than partial output.
            while (gzipInputStream.read(buf).also { len = it } >= 0) {
                output.write(buf, 0, len)
            }
            return output.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Streams are closed quietly in finally, which also runs on the early return of
            // unchanged input.
            IoUtils.closeQuietly(output)
            IoUtils.closeQuietly(gzipInputStream)
            IoUtils.closeQuietly(bis)
        }
    }
    /**
     * position packs x in its high 32 bits and y in its low 32 bits as float bits; size packs
     * integer width and height, and bounds packs float margins. Margins apply only when
     * TypeMatcher.matches(na.type, 1) is true; otherwise factor 0 leaves the plain 0..size box.
     * Example: size 100x50, margins 10: x = 105 is inside with margins (105 > 110 is false) but
     * outside without.
     */
    @JvmStatic
    fun isOutsideBounds(na: ColorState, size: Long, bounds: Long): Boolean {
        val marginFactor = if (TypeMatcher.matches(na.type, 1)) 1 else 0
        val position = na.position
        val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat((position and 0xffffffff).toInt())
        val factor = marginFactor.toFloat()
        val xMargin = java.lang.Float.intBitsToFloat((bounds shr 32).toInt()) * factor
        val yMargin = java.lang.Float.intBitsToFloat((bounds and 0xffffffff).toInt()) * factor
        // Edges are inclusive: a point exactly on zero minus margin or on size plus margin counts
        // as inside.
        return x > (size shr 32).toInt() + xMargin || x < -xMargin || y < -yMargin || y > (size and 0xffffffff).toInt() + yMargin
    }
    /**
     * Picks a branch by magnitude: 1,000,000 and up gets an m suffix, 100,000 and up a whole k
     * count, 1,000 and up a formatted k count; smaller values print as is. Example: 250,000 takes
     * the 100,000 branch, and 250000 / 1000 = 250 gives "250k". A null count or a formatting
     * exception returns the decoded zero text.
     */
    @JvmStatic
    fun formatCompactCount(count: Number?): String {
        val zero = StringDecoder2.decode("0")
        if (count == null) return zero
        // toLong drops any fraction before the branch is chosen, and every negative value falls
        // through to plain toString.
        val value = count.toLong()
        return try {
            when {
                value >= 1_000_000 -> {
                    val v = value.toDouble() / 1_000_000
                    val df = java.text.DecimalFormat(StringDecoder2.decode("#.##"))
                    // FLOOR rounding truncates, so a displayed figure never rounds up past the
                    // real value.
                    df.roundingMode = java.math.RoundingMode.FLOOR
                    val formatted = df.format(v)
                    // When the text ends with the decoded suffix and is longer than three
                    // characters, its last three characters are removed before the m is appended.
                    if (StringSplitter.endsWith(formatted, StringDecoder2.decode(".00"), false) && formatted.length > 3) {
                        formatted.substring(0, formatted.length - 3) + "m"
                    } else {
                        "${formatted}m"
                    }
                }
                value >= 100_000 -> {
                    // Integer division truncates: 199,999 gives 199k.
                    val v = value / 1_000
                    "${v}k"
                }
                value >= 10_000 -> {
                    val v = value.toDouble() / 1_000
                    val df = java.text.DecimalFormat(StringDecoder2.decode("##."))
                    df.roundingMode = java.math.RoundingMode.FLOOR
                    val formatted = df.format(v)
                    // When the text ends with the decoded suffix and is longer than two
                    // characters, its last two characters are removed before the k is appended.
                    if (StringSplitter.endsWith(formatted, StringDecoder2.decode(".0"), false) && formatted.length > 2) {
                        formatted.substring(0, formatted.length - 2) + "k"
                    } else {
                        "${formatted}k"
                    }
                }
                value >= 1_000 -> {
                    val v = value.toDouble() / 1_000
                    val df = java.text.DecimalFormat(StringDecoder2.decode("#.##"))
                    df.roundingMode = java.math.RoundingMode.FLOOR
                    val formatted = df.format(v)
                    // Same two-character trimming as the 10,000 branch, checked through
                    // StringContains.endsWith.
                    if (StringContains.endsWith(formatted, StringDecoder2.decode(".0"), false) && formatted.length > 2) {
                        formatted.substring(0, formatted.length - 2) + "k"
                    } else {
                        "${formatted}k"
                    }
                }
                else -> value.toString()
            }
        } catch (_: Exception) {
            zero
        }
    }
    /**
     * True for a non-null array with two or more elements; hasMinimumTwo below has the same body.
     */
    @JvmStatic
    fun hasAtLeastTwo(arr: IntArray?): Boolean = arr != null && arr.size >= 2
    /**
     * Returns null for null or empty data, for data that is not valid gzip, and for an unsupported
     * charset name, because UnsupportedEncodingException is an IOException. Only IOException is
     * caught; other exceptions propagate.
     */
    @JvmStatic
    fun gunzipToString(
        charsetName: String,
        gzipData: ByteArray?,
    ): String? {
        if (gzipData == null || gzipData.isEmpty()) return null
        var gunzippedData: String? = null
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        var byteArrayInputStream: ByteArrayInputStream? = null
        var gzipInputStream: GZIPInputStream? = null
        try {
            byteArrayOutputStream = ByteArrayOutputStream()
            byteArrayInputStream = ByteArrayInputStream(gzipData)
            gzipInputStream = GZIPInputStream(byteArrayInputStream)
            val bytes = ByteArray(256)
            var len: Int
            while ((gzipInputStream.read(bytes).also { len = it }) >= 0) {
                byteArrayOutputStream.write(bytes, 0, len)
            }
            gzipInputStream.close()
            // Decoding happens after the whole stream is read, so multibyte characters split
            // across 256-byte chunks decode correctly.
            gunzippedData = byteArrayOutputStream.toString(charsetName)
        } catch (e: IOException) {
            // Exception occurred, do nothing
        } finally {
            IoUtils.closeQuietly(gzipInputStream)
            IoUtils.closeQuietly(byteArrayInputStream)
            IoUtils.closeQuietly(byteArrayOutputStream)
        }
        return gunzippedData
    }

    /**
     * Computes relative luminance with the Rec. 709 weights 0.2126, 0.7152 and 0.0722. They apply
     * to each component after the color space's transfer mapping, and the sum is clamped to 0..1.
     * Example: mapped values red 1, green 0, blue 0 give 0.2126.
     */
    @JvmStatic
    fun luminance(color: Long): Float {
        val colorSpace = ColorLong.getColorSpace(color)
        // Non-RGB color spaces reach FetchResponse.fail before the cast to RgbMappingDelegate.
        if (!ColorModelCodes.isSame(colorSpace.model, ColorModelCodes.RGB)) {
            FetchResponse.fail("The specified color must be encoded in an RGB color space. The supplied color space is " + ColorModelCodes.describe(colorSpace.model))
        }
        val rgbSpace = colorSpace as RgbMappingDelegate
        val red = ColorLong.getRed(color).toDouble()
        val transfer = rgbSpace.transfer
        val linearRed = transfer.map(red)
        val linearGreen = transfer.map(ColorLong.getGreen(color).toDouble())
        val linearBlue = transfer.map(ColorLong.getBlue(color).toDouble())
        val lum = (linearBlue * 0.0722 + (linearGreen * 0.7152 + linearRed * 0.2126)).toFloat()
        return if (lum < 0.0f) 0.0f else if (lum > 1.0f) 1.0f else lum
    }
    /**
     * Clears indices start through endExclusive - 1. When start >= endExclusive nothing changes;
     * indices outside the array throw ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun fillNull(start: Int, endExclusive: Int, array: Array<Any?>) {
        for (i in start until endExclusive) {
            array[i] = null
        }
    }
    /**
     * Math.round on Float rounds halves toward positive infinity, so 1.5 becomes 2 and -1.5
     * becomes -1.
     */
    @JvmStatic
    fun toRoundedRect(rect: Rect): IntRect = IntRect(
        Math.round(rect.left),
        Math.round(rect.top),
        Math.round(rect.right),
        Math.round(rect.bottom)
    )
    /**
     * Returns the difference between current and previous position from RectMath.subtract. A
     * consumed state yields 0 unless isRtl is true.
     */
    @JvmStatic
    fun getSpanOrZero(na: ColorState, isRtl: Boolean): Long {
        val pos = na.previousPosition
        val delta = RectMath.subtract(na.position, pos)
        return if (isRtl || !na.isConsumed()) delta else 0L
    }
    /**
     * The sRGB-converted color long holds ARGB in its upper 32 bits, so shifting right by 32 and
     * narrowing gives the 0xAARRGGBB Int.
     */
    @JvmStatic
    fun toSrgbInt(longColor: Long): Int {
        val referenceValues = StandardColorSpaces.referenceValues
        val srgbColor = ColorLong.convert(longColor, StandardColorSpaces.srgb)
        val argb = srgbColor ushr 32
        return argb.toInt()
    }



    /**
     * NO_WRAP keeps the Base64 output on one line with no inserted line breaks.
     */
    @JvmStatic
    fun base64Encode(bytes: ByteArray): String {
        return String(android.util.Base64.encode(bytes, Base64.NO_WRAP), Charsets.UTF_8)
    }
    /**
     * Reports the whole text: startOffset 0 with partialStartOffset -1 marks the full text rather
     * than a changed range. The selection comes from RelationMessageStatus start and end. flags is
     * 1, ExtractedText.FLAG_SINGLE_LINE, only when the text has no newline.
     */
    @JvmStatic
    fun toExtractedText(an: AnchorActionHandler): ExtractedText {
        return ExtractedText().apply {
            val tc = an.content.text
            text = tc
            startOffset = 0
            partialEndOffset = tc.length
            partialStartOffset = -1
            val cv = an.selection
            selectionStart = RelationMessageStatus.getStart(cv)
            selectionEnd = RelationMessageStatus.getEnd(cv)
            flags = if (StringSplitter.contains(an.content.text, '\n')) 0 else 1
        }
    }
    /**
     * Builds a pattern from the decoded prefix followed by the decoded piece twice and formats
     * with HALF_UP rounding; null returns the decoded zero text.
     */
    @JvmStatic
    fun formatTwoDecimals(value: Float?): String {
        if (value == null) return StringDecoder2.decode("0")

        // 构造重复两次的模式
        val pattern = buildString {
            repeat(2) { append(StringDecoder2.decode("#")) }
        }

        val decimalFormat = DecimalFormat(StringDecoder2.decode("0.") + pattern)

        // DecimalFormatSymbols() uses the default locale, so the decimal separator is forced to
        // '.' to keep output the same across locales; other symbols still follow that locale.
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        decimalFormat.decimalFormatSymbols = symbols

        decimalFormat.roundingMode = RoundingMode.HALF_UP

        return decimalFormat.format(value)
    }
    /**
     * A null value returns 0. Otherwise the trimmed text is cut at the last occurrence of the
     * decoded separator and parsed as Int; text that fails to parse or overflows Int also returns
     * 0.
     */
    @JvmStatic
    fun toIntSafe(value: Any?): Int {
        return try {
            val s = value?.toString()?.trim() ?: return 0
            return if (s.contains(StringDecoder2.decode("."))) {
                s.substring(0, s.lastIndexOf(StringDecoder2.decode("."))).toInt()
            } else {
                s.toInt()
            }
        } catch (_: Exception) {
            0
        }
    }
    /**
     * A null value throws at !!, and the catch turns that into the decoded fallback text; non-null
     * values return their toString.
     */
    @JvmStatic
    fun numberToStringSafe(value: Number?): String {
        return try {
            value!!.toString()
        } catch (_: Exception) {
            StringDecoder2.decode("")
        }
    }
    /**
     * Drops everything from the first '-' onward, splits the rest, and returns the input unchanged
     * if fewer than three parts come back. Parts beyond the third are ignored. A non-numeric part
     * makes toInt throw NumberFormatException to the caller, since nothing here catches it.
     */
    @JvmStatic
    fun formatVersion(version: String): String {
        var split = StringSplitter.split(StringSplitter.substringBefore(version, '-'), arrayOf(StringDecoder2.decode(".")), 0, 6)

        if (split.size < 3) return version

        if (split.size > 3) {
            split = split.subList(0, 3)
        }

        val major = split[0].toInt()
        val minor = split[1].toInt()
        val patch = split[2].toInt()

        // Locale.US keeps the digits ASCII regardless of the device locale.
        return String.format(
            Locale.US,
            StringDecoder2.decode("%20d%d2d%0"),
            major,
            minor,
            patch
        )
    }
    /**
     * Long counterpart of toIntSafe with the same rules: null or unparsable text gives 0, and text
     * is cut at the last decoded separator before parsing.
     */
    @JvmStatic
    fun toLongSafe(value: Any?): Long {
        return try {
            val str = value?.toString()?.trim() ?: return 0L

            if (str.contains(StringDecoder2.decode(".")) == true) {
                val truncated = str.substring(0, str.lastIndexOf(StringDecoder2.decode(".")))
                truncated.toLong()
            } else {
                str.toLong()
            }
        } catch (e: Exception) {
            0L
        }
    }
    /**
     * Cuts the last three characters from strings longer than four and appends K. Example: 12345
     * gives "12K", 1234 stays "1234", and -1234, with length five, gives "-1K". Non-integers are
     * cut on their text too, so 12345.6 gives "1234K".
     */
    @JvmStatic
    fun formatCountK(number: Number?): String {
        if (number == null) return StringDecoder2.decode("0")

        val str = number.toString()
        return if (str.length > 4) {
            str.substring(0, str.length - 3) + "K"
        } else {
            str
        }
    }
    /**
     * Places the Int in bits 32-63. The shift pushes the sign-extended upper half out, so a
     * negative Int such as 0xFF000000 keeps exactly its own bits on top, and the low half is zero.
     */
    @JvmStatic
    fun packInt(value: Int): Long {
        val t1 = ColorLong.initState
        return value.toLong() shl 32
    }
    /**
     * Same shift for a Long argument; anything in its upper 32 bits is discarded.
     */
    @JvmStatic
    fun shiftLeft32(value: Long): Long {
        val t1 = ColorLong.initState
        return value shl 32
    }
    /**
     * For sRGB, inputs are clamped to 0..1, scaled to 8 bits with +0.5 rounding and packed as ARGB
     * through packInt. Example: r 1, g 0.5, b 0, a 1 gives alpha 0xFF, red 0xFF, green 0x80 and
     * blue 0x00, so the top half is 0xFFFF8000.
     */
    @JvmStatic
    fun packColor(red: Float, green: Float, blue: Float, alphav: Float, colorSpace: MappingDelegate): Long {
        var r = red
        var g = green
        var b = blue
        var a = alphav
        if (colorSpace.isSrgb()) {
            if (a < 0.0f) a = 0.0f else if (a > 1.0f) a = 1.0f
            if (r < 0.0f) r = 0.0f else if (r > 1.0f) r = 1.0f
            if (g < 0.0f) g = 0.0f else if (g > 1.0f) g = 1.0f
            if (b < 0.0f) b = 0.0f else if (b > 1.0f) b = 1.0f
            return packInt(((a * 255.0f + 0.5f).toInt() shl 24) or ((r * 255.0f + 0.5f).toInt() shl 16) or ((g * 255.0f + 0.5f).toInt() shl 8) or ((b * 255.0f + 0.5f).toInt()))
        } else {
            val modelState = ColorModelCodes.initState
            // Other spaces must report 3 components in the upper 32 bits of model and an id other
            // than -1; failures go to FetchResponse.fail.
            if ((colorSpace.model shr 32).toInt() != 3) {
                FetchResponse.fail("Color only works with ColorSpaces with 3 components")
            }
            val e = colorSpace
            val colorSpaceId = e.id
            if (colorSpaceId == -1) {
                FetchResponse.fail("Unknown color space, please use a color space in ColorSpaces")
            }

            // component 0 (r)
            val min0 = e.getMinValue(0)
            // Each component is clamped to that space's own min and max before conversion, since
            // those ranges can lie outside 0..1.
            val max0 = e.getMaxValue(0)
            var clampedRed = if (r < min0) min0 else r
            if (clampedRed > max0) clampedRed = max0
            val redBits = clampedRed.toRawBits()
            val exponentMask = 255
            val redExponent = (redBits ushr 23) and exponentMask
            // Repeats the floatToHalf steps inline: rebias by 112, then special handling for
            // infinity and NaN, overflow, and subnormal rounding by adding bit 12 shifted into bit
            // 13. Normal values round with a carry into the exponent.
            val redHalfExponent = (redExponent - (127 - 15)).toInt()
            val rh = if (redExponent == 255) {
                val mantissa = redBits and 0x7fffff
                val nanBit = if (mantissa != 0) 0x200 else 0
                (31 shl 10) or ((redBits ushr 31) shl 15) or nanBit
            } else if (redHalfExponent >= 0x1f) {
                (49 shl 10) or ((redBits ushr 31) shl 15)
            } else if (redHalfExponent <= 0) {
                val halfMantissa = if (redHalfExponent >= -10) {
                    val fullMantissa = (redBits and 0x7fffff) or 0x800000
                    val shifted = fullMantissa shr (1 - redHalfExponent)
                    (shifted + ((shifted and 0x00001000) shl 1)) shr 13
                } else {
                    0
                }
                (redBits ushr 31).toInt() shl 15 or halfMantissa
            } else {
                val halfMantissa = (redBits and 0x7fffff) shr 13
                if (redBits and 0x00001000 != 0) {
                    halfMantissa + 1 + ((redHalfExponent shl 10) or ((redBits ushr 31).toInt() shl 15))
                } else {
                    halfMantissa or ((redHalfExponent shl 10) or ((redBits ushr 31) shl 15).toInt())
                }
            }.toShort()

            // component 1 (g)
            val min1 = e.getMinValue(1)
            // Green goes through the same clamp and half conversion as red, using component 1's
            // range.
            val max1 = e.getMaxValue(1)
            var clampedGreen = if (g < min1) min1 else g
            if (clampedGreen > max1) clampedGreen = max1
            val greenBits = clampedGreen.toRawBits()
            val greenExponent = (greenBits ushr 23) and exponentMask
            val greenHalfExponent = (greenExponent - (127 - 15))
            val gh = if (greenExponent == 255) {
                val mantissa = greenBits and 0x7fffff
                val nanBit = if (mantissa != 0) 0x200 else 0
                (31 shl 10) or ((greenBits ushr 31) shl 15) or nanBit
            } else if (greenHalfExponent >= 0x1f) {
                (49 shl 10) or ((greenBits ushr 31) shl 15)
            } else if (greenHalfExponent <= 0) {
                val halfMantissa = if (greenHalfExponent >= -10) {
                    val fullMantissa = (greenBits and 0x7fffff) or 0x800000
                    val shifted = fullMantissa shr (1 - greenHalfExponent)
                    (shifted + ((shifted and 0x00001000) shl 1)) shr 13
                } else {
                    0
                }
                (greenBits ushr 31) shl 15 or halfMantissa
            } else {
                val halfMantissa = (greenBits and 0x7fffff) shr 13
                if (greenBits and 0x00001000 != 0) {
                    halfMantissa+1 + ((greenHalfExponent shl 10) or ((greenBits ushr 31) shl 15))
                } else {
                    halfMantissa or ((greenHalfExponent shl 10) or ((greenBits ushr 31) shl 15))
                }
            }.toShort()

            // component 2 (b)
            val min2 = e.getMinValue(2)
            // Blue follows the same steps with component 2's range.
            val max2 = e.getMaxValue(2)
            var clampedBlue = if (b < min2) min2 else b
            if (clampedBlue > max2) clampedBlue = max2
            val blueBits = clampedBlue.toRawBits()
            val blueExponent = (blueBits ushr 23) and exponentMask
            val blueHalfExponent = blueExponent - (127 - 15)
            val bh = if (blueExponent == 255) {
                val mantissa = blueBits and 0x7fffff
                val nanBit = if (mantissa != 0) 0x200 else 0
                (31 shl 10) or ((blueBits ushr 31) shl 15) or nanBit
            } else if (blueHalfExponent >= 0x1f) {
                (49 shl 10) or ((blueBits ushr 31) shl 15)
            } else if (blueHalfExponent <= 0) {
                val halfMantissa = if (blueHalfExponent >= -10) {
                    val fullMantissa = (blueBits and 0x7fffff) or 0x800000
                    val shifted = fullMantissa shr (1 - blueHalfExponent)
                    (shifted + ((shifted and 0x00001000) shl 1)) shr 13
                } else {
                    0
                }
                (blueBits ushr 31) shl 15 or halfMantissa
            } else {
                val halfMantissa = (blueBits and 0x7fffff) shr 13
                if (blueBits and 0x00001000 != 0) {
                    halfMantissa+1 + ((blueHalfExponent shl 10) or ((blueBits ushr 31) shl 15))
                } else {
                    halfMantissa or ((blueHalfExponent shl 10) or ((blueBits ushr 31) shl 15))
                }
            }.toShort()

            // alpha handling
            if (a < 0.0f) a = 0.0f else if (a > 1.0f) a = 1.0f

            // Alpha is clamped to 0..1 and stored as 10 bits in bits 6-15, matching blendColors'
            // layout, with the color space id in the low 6 bits.
            val alphaBits = ((a * 1023.0f + 0.5f).toInt() and 0x3FF).toLong() shl 6
            val color = (rh.toLong() and 0xFFFFL shl 48) or
                    (gh.toLong() and 0xFFFFL shl 32) or
                    (bh.toLong() and 0xFFFFL shl 16) or
                    alphaBits or
                    (colorSpaceId and 0x3F).toLong()

            val t1 = ColorLong.initState
            return color
        }
    }
    /**
     * Alpha is fixed at 0xFF and each channel is masked to its low 8 bits, so out-of-range input
     * wraps instead of clamping: 300 becomes 300 and 0xFF = 44.
     */
    @JvmStatic
    fun packArgb(r: Int, g: Int, b: Int): Long {
        val packed = (0xFF shl 24) or (r and 0xFF shl 16) or (g and 0xFF shl 8) or (b and 0xFF)
        return packInt(packed)
    }
    /**
     * toIndex acts as a count, not an end index. The list must have exactly toIndex elements,
     * compared with equals against array[fromIndex] onward. A list of a different size returns
     * false without reading the array.
     */
    @JvmStatic
    fun rangeEqualsList(array: Array<Any?>, fromIndex: Int, toIndex: Int, list: List<*>): Boolean {
        if (toIndex != list.size) return false
        for (i in 0 until toIndex) {
            if (array[fromIndex + i] != list[i]) return false
        }
        return true
    }
    @JvmStatic
    fun hasMinimumTwo(arr: IntArray?): Boolean = arr != null && arr.size >= 2
    @JvmStatic
    fun collectionToString(array: Array<Any?>, fromIndex: Int, toIndex: Int, collection: Collection<*>): String {
        // Capacity guesses three characters per element plus the brackets; the builder grows if
        // needed.
        val sb = StringBuilder(toIndex * 3 + 2)
        sb.append("[")
        for (i in 0 until toIndex) {
            if (i > 0) sb.append(", ")
            val o = array[fromIndex + i]
            // An element identical to the collection itself prints as a placeholder, which stops
            // endless recursion when a collection contains itself.
            if (o === collection) sb.append("(this Collection)") else sb.append(o)
        }
        sb.append("]")
        return sb.toString()
    }
    /**
     * Resolves the private field once, then clears bits 0xC of the view's flags and ORs in
     * setBits. Example: old flags 0x1F with setBits 0x4 gives 0x13 after clearing, then 0x17.
     * setBits is not masked, so any other bits passed in are set too. An IllegalAccessException
     * leaves the view unchanged.
     */
    @SuppressLint("UseKtx")
    fun setViewFlagsBits(setBits: Int, view: View) {
        if (!viewFlagsFieldResolved) {
            try {
                viewFlagsField = View::class.java
                    .getDeclaredField("mViewFlags")
                    .apply { isAccessible = true }
            } catch (ignored: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldResolved = true
        }

        viewFlagsField?.let { field ->
            try {
                val oldFlags = field.getInt(view)
                val newFlags = setBits or (oldFlags and 0xc.inv())
                field.setInt(view, newFlags)
            } catch (_: IllegalAccessException) {
                // 忽略错误
            }
        }
    }
    /**
     * Returns UnKnown without touching AppOpsManager on devices RomDetector does not match.
     * Otherwise it gets the decoded system service and reflectively calls a method found by
     * decoded name with (int, int, String) parameters. The arguments are the fixed number 10020,
     * the process uid and the package name. MODE_ALLOWED maps to Allowed and any other mode to
     * Ignored.
     */
    @SuppressLint("DiscouragedPrivateApi")
    @JvmStatic
    fun checkBackgroundPermission(): PermissionStatus {
        val context = AppContextHolder2.context
        val result = if (!RomDetector.isTargetManufacturer()) {
            PermissionStatus.UnKnown
        } else {
            try {
                val currentContext = AppContextHolder2.context
                val appOpsManager =
                    currentContext!!.getSystemService(StringDecoder2.decode("apppso")) as? AppOpsManager
                val processNitifyMethod = appOpsManager?.javaClass?.getMethod(
                    StringDecoder2.decode("cocoTpONrehhkw"),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
                val state = processNitifyMethod?.invoke(
                    appOpsManager,10020, android.os.Process.myUid(),
                    context!!.packageName
                ) as Int

                if (state == AppOpsManager.MODE_ALLOWED) {
                    PermissionStatus.Allowed
                } else {
                    PermissionStatus.Ignored
                }
            } catch (e: Exception) {
                e.printStackTrace()
                PermissionStatus.UnKnown
            }
        }
        // Logs the result on every path before returning it.
        Logger.log(
            StringDecoder2.decode("SPcokrwoeLh"),
            StringDecoder2.decode("co:cniwS waoVkheL") + result
        )
        return result
    }
}
