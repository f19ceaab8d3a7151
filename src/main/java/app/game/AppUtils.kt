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
    @Volatile
    @JvmField
    var initialized = false

    override fun sendEvent(z: String, i: String, j: String, k: Boolean) {

    }
    override fun onStatus(d: Int, title: String) {}
    override fun setListener(ev: GemType) {}
    override fun callJsWithString(cs: String, typ: String) {}

    override fun onScale(i: Float, j: Float) {}
    override fun dispatchMessage(c: Int, l: String) {}
    override fun onReady() {}

    @JvmField
    var viewFlagsField: Field? = null
    @JvmField
    var viewFlagsFieldResolved = false

    @JvmStatic
    fun isFocusableOnly(na: ColorState): Boolean = !na.isConsumed() && na.enabled && !na.focused
    @JvmStatic
    fun isEnabledNotFocused(na: ColorState): Boolean = na.enabled && !na.focused
    @JvmStatic
    fun isDisabledFocused(na: ColorState): Boolean = !na.enabled && na.focused
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }
    @JvmStatic
    fun checkNonNegative(
        sequenceSize: Int,
    ) {
        if (sequenceSize < 0) {
            throw IllegalArgumentException()
        }
    }
    @JvmStatic
    fun checkNotNull(obj: Any?, message: String?) {
        if (obj == null) {
            throw NullPointerException(message.toString())
        }
    }
    @JvmStatic
    fun checkArgument(
        expression: Boolean,
        errorMessage: String?,
    ) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }
    @JvmStatic
    fun isDeviceRooted(): Boolean {
        // Reports true as soon as any one of these paths exists.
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
     * Composites foreground over background in the background's color space. Output alpha = bgA *
     * (1 - fgA) + fgA, so fgA 0.5 over bgA 1.0 gives 1.0.
     */
    @JvmStatic
    fun blendColors(foreground: Long, background: Long): Long {
        val i = ColorLong.convert(foreground, ColorLong.getColorSpace(background))
        val le = ColorLong.getAlpha(background)
        val t5 = ColorLong.getAlpha(i)
        val t2 = 1.0f - t5
        val t8 = le * t2 + t5

        // When the output alpha is 0 the channels are forced to 0 rather than divided by zero.
        val t1 = if (t8 == 0.0f) 0.0f else (ColorLong.getRed(background) * le * t2 + ColorLong.getRed(i) * t5) / t8
        val t14 = if (t8 == 0.0f) 0.0f else (ColorLong.getGreen(background) * le * t2 + ColorLong.getGreen(i) * t5) / t8
        val t9 = if (t8 == 0.0f) 0.0f else (ColorLong.getBlue(background) * le * t2 + ColorLong.getBlue(i) * t5) / t8

        val u8 = ColorLong.getColorSpace(background)
        // sRGB results are packed as an 8-bit ARGB int in the upper 32 bits, with the lower 32
        // bits zero, matching packInt.
        if (u8.isSrgb()) {
            val y0 = (t8 * 255.0f + 0.5f).toInt() shl 24
            val y1 = (t1 * 255.0f + 0.5f).toInt() shl 16
            val y2 = (t14 * 255.0f + 0.5f).toInt() shl 8
            val y3 = (t9 * 255.0f + 0.5f).toInt()
            return (y0 or y1 or y2 or y3).toLong() shl 32
        }

        // Convert the 3 components to 16-bit shorts
        val s1 = floatToHalf(t1)
        val s2 = floatToHalf(t14)
        val s3 = floatToHalf(t9)

        // Clamp alpha to [0f, 1f]
        val clampedAlpha = t8.coerceIn(0.0f, 1.0f)
        // Non-sRGB layout: three half-float channels in bits 16-63, 10-bit alpha at bit 6 (1.0 ->
        // 1023), and the color space id in the low 6 bits.
        val alpha10bit = ((clampedAlpha * 1023.0f) + 0.5f).toInt() and 0x3FF
        val colorModelId = u8.id and 0x3F

        return (s1.toLong() and 0xFFFF shl 48) or
                (s2.toLong() and 0xFFFF shl 32) or
                (s3.toLong() and 0xFFFF shl 16) or
                (alpha10bit.toLong() shl 6) or
                (colorModelId.toLong())
    }

    // Converts a float to the 16-bit half bit pattern used by packed colors (overflow uses exponent 49)
    private fun floatToHalf(value: Float): Short {
        val bits = value.toRawBits()
        val sign = bits ushr 31
        var exponent = (bits ushr 23) and 0xff
        val mantissa = bits and 0x7fffff
        val half: Int
        // NaN and infinity keep exponent 31. A NaN also sets mantissa bit 0x200, so it stays a NaN
        // after packing.
        if (exponent == 255) {
            half = (if (mantissa != 0) 0x200 else 0) or (sign shl 15) or (31 shl 10)
        } else {
            exponent -= 112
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

    @JvmStatic
    fun gzipCompress(content: ByteArray): ByteArray? {
        val outputStream = ByteArrayOutputStream()
        return try {
            val gos = GZIPOutputStream(outputStream)
            gos.write(content)
            // close() must come before toByteArray(), because it finishes the deflate stream and
            // writes the gzip trailer. Without it the bytes would be truncated.
            gos.close()
            val compressed = outputStream.toByteArray()
            compressed
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
    @JvmStatic
    fun checkState(
        expression: Boolean,
        errorMessage: String?,
    ) {
        if (!expression) {
            throw IllegalStateException(errorMessage)
        }
    }

    @JvmStatic
    fun gzipDecompress(input: ByteArray?): ByteArray? {
        if (input == null) return null
        if (input.isEmpty()) return null

        var gzipInputStream: GZIPInputStream? = null
        val output = ByteArrayOutputStream()
        val bis = ByteArrayInputStream(input)
        try {
            // The first two bytes are read as a little-endian 16-bit value, so 0x8B1F matches the
            // gzip magic 1F 8B. Data without it is returned as the same array, not a copy. A
            // one-byte input fails the index read and ends in the catch, giving null.
            if ((input[0].toInt() and 255) or ((input[1].toInt() and 255) shl 8) != 0x8B1F) {
                // 无需解压
                return input
            }

            gzipInputStream = GZIPInputStream(bis)
            val buf = ByteArray(256)
            var len: Int
            while (gzipInputStream.read(buf).also { len = it } >= 0) {
                output.write(buf, 0, len)
            }
            return output.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // All three streams are closed on every path, including the early return of
            // uncompressed input.
            IoUtils.closeQuietly(output)
            IoUtils.closeQuietly(gzipInputStream)
            IoUtils.closeQuietly(bis)
        }
    }
    /**
     * position holds float x in the high 32 bits and float y in the low 32. size holds int width
     * and height; bounds holds float margins the same way. Margins only apply when the type
     * matches 1, otherwise they are 0. For example, width 100 with margin 10 accepts x from -10 to
     * 110.
     */
    @JvmStatic
    fun isOutsideBounds(na: ColorState, size: Long, bounds: Long): Boolean {
        val t4 = if (TypeMatcher.matches(na.type, 1)) 1 else 0
        val t3_ = na.position
        val x = java.lang.Float.intBitsToFloat((t3_ shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat((t3_ and 0xffffffff).toInt())
        val whlf = java.lang.Float.intBitsToFloat((bounds shr 32).toInt())
        val t11 = t4.toFloat()
        val t12 = whlf * t11
        val t11b = java.lang.Float.intBitsToFloat((bounds and 0xffffffff).toInt())
        val t13 = t4.toFloat()
        val t14 = t11b * t13
        val t4b = x > (size shr 32).toInt() + t12 || x < -t12 || y < -t14 || y > (size and 0xffffffff).toInt() + t14
        return t4b
    }
    @JvmStatic
    fun formatCompactCount(count: Number?): String {
        val zero = StringDecoder2.decode("0")
        if (count == null) return zero
        val value = count.toLong()
        return try {
            when {
                // Thresholds are checked from largest down, and fractional parts are floored,
                // never rounded up. Any exception yields the zero text.
                value >= 1_000_000 -> {
                    val v = value.toDouble() / 1_000_000
                    val df = java.text.DecimalFormat(StringDecoder2.decode("#.##"))
                    df.roundingMode = java.math.RoundingMode.FLOOR
                    val formatted = df.format(v)
                    if (StringSplitter.endsWith(formatted, StringDecoder2.decode(".00"), false) && formatted.length > 3) {
                        formatted.substring(0, formatted.length - 3) + "m"
                    } else {
                        "${formatted}m"
                    }
                }
                value >= 100_000 -> {
                    // Integer division truncates: 123456 becomes "123k".
                    val v = value / 1_000
                    "${v}k"
                }
                value >= 10_000 -> {
                    val v = value.toDouble() / 1_000
                    val df = java.text.DecimalFormat(StringDecoder2.decode("##."))
                    df.roundingMode = java.math.RoundingMode.FLOOR
                    val formatted = df.format(v)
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
    @JvmStatic
    fun hasAtLeastTwo(arr: IntArray?): Boolean = arr != null && arr.size >= 2
    @JvmStatic
    fun gunzipToString(
        charsetName: String,
        gzipData: ByteArray?,
    ): String? {
        // Returns null for null or empty input. It also returns null for any IOException, which
        // covers data that is not gzip and an unknown charset name.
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
     * Relative luminance: each channel is linearized through the space's transfer function, then
     * weighted 0.2126, 0.7152 and 0.0722. The result is clamped to [0, 1].
     */
    @JvmStatic
    fun luminance(color: Long): Float {
        val t = ColorLong.getColorSpace(color)
        if (!ColorModelCodes.isSame(t.model, ColorModelCodes.RGB)) {
            FetchResponse.fail("The specified color must be encoded in an RGB color space. The supplied color space is " + ColorModelCodes.describe(t.model))
        }
        // This cast relies on the RGB model check above; any other model is sent to
        // FetchResponse.fail first.
        val t1 = t as RgbMappingDelegate
        val t7 = ColorLong.getRed(color).toDouble()
        val transfer = t1.transfer
        val td = transfer.map(t7)
        val t10 = transfer.map(ColorLong.getGreen(color).toDouble())
        val t0c = transfer.map(ColorLong.getBlue(color).toDouble())
        val t02 = (t0c * 0.0722 + (t10 * 0.7152 + td * 0.2126)).toFloat()
        return if (t02 < 0.0f) 0.0f else if (t02 > 1.0f) 1.0f else t02
    }
    @JvmStatic
    fun fillNull(start: Int, endExclusive: Int, array: Array<Any?>) {
        for (i in start until endExclusive) {
            array[i] = null
        }
    }
    @JvmStatic
    fun toRoundedRect(rect: Rect): IntRect = IntRect(
        Math.round(rect.left),
        Math.round(rect.top),
        Math.round(rect.right),
        Math.round(rect.bottom)
    )
    /**
     * Returns the movement since the previous position. It is 0 when the state is consumed, unless
     * isRtl is set.
     */
    @JvmStatic
    fun getSpanOrZero(na: ColorState, isRtl: Boolean): Long {
        val pos = na.previousPosition
        val t1 = RectMath.subtract(na.position, pos)
        return if (isRtl || !na.isConsumed()) t1 else 0L
    }
    @JvmStatic
    fun toSrgbInt(longColor: Long): Int {
        val referenceValues = StandardColorSpaces.referenceValues
        // After conversion to sRGB, the upper 32 bits are the ARGB int.
        val t2 = ColorLong.convert(longColor, StandardColorSpaces.srgb)
        val t3_ = t2 ushr 32
        return t3_.toInt()
    }



    @JvmStatic
    fun base64Encode(bytes: ByteArray): String {
        return String(android.util.Base64.encode(bytes, Base64.NO_WRAP), Charsets.UTF_8)
    }
    /**
     * partialStartOffset -1 marks the whole text as reported. Flag 1 is single-line, and it is set
     * only when the text has no newline.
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
    @JvmStatic
    fun formatTwoDecimals(value: Float?): String {
        if (value == null) return StringDecoder2.decode("0")

        // 构造重复两次的模式
        val pattern = buildString {
            repeat(2) { append(StringDecoder2.decode("#")) }
        }

        // Decimal separator is fixed to '.' whatever the default locale, and ties round half up.
        val decimalFormat = DecimalFormat(StringDecoder2.decode("0.") + pattern)

        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        decimalFormat.decimalFormatSymbols = symbols

        decimalFormat.roundingMode = RoundingMode.HALF_UP

        return decimalFormat.format(value)
    }
    @JvmStatic
    fun toIntSafe(value: Any?): Int {
        return try {
            // Null gives 0. Text containing the separator is parsed only up to its last
            // occurrence, so the fraction is truncated. Any parse failure returns 0.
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
    @JvmStatic
    fun numberToStringSafe(value: Number?): String {
        return try {
            // Null trips the !! and falls through to the fallback string.
            value!!.toString()
        } catch (_: Exception) {
            StringDecoder2.decode("")
        }
    }
    @JvmStatic
    fun formatVersion(version: String): String {
        // Text after the first '-' is dropped before splitting. Fewer than three parts returns the
        // input unchanged, and more than three keeps only the first three.
        var split = StringSplitter.split(StringSplitter.substringBefore(version, '-'), arrayOf(StringDecoder2.decode(".")), 0, 6)

        if (split.size < 3) return version

        if (split.size > 3) {
            split = split.subList(0, 3)
        }

        // A non-numeric part throws NumberFormatException here, because nothing in this method
        // catches it.
        val major = split[0].toInt()
        val minor = split[1].toInt()
        val patch = split[2].toInt()

        // Locale.US keeps the digits ASCII in every default locale.
        return String.format(
            Locale.US,
            StringDecoder2.decode("%20d%d2d%0"),
            major,
            minor,
            patch
        )
    }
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
     * Drops the last three characters with no rounding: 12345 gives "12K", while 1234 stays
     * "1234". A minus sign counts toward the length.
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
    @JvmStatic
    fun packInt(value: Int): Long {
        val t1 = ColorLong.initState
        return value.toLong() shl 32
    }
    @JvmStatic
    fun shiftLeft32(value: Long): Long {
        val t1 = ColorLong.initState
        return value shl 32
    }
    /**
     * Builds the same packed color layout as blendColors. sRGB channels are clamped to [0, 1];
     * other spaces clamp each channel to that space's own min and max before half encoding.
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
            // The upper 32 bits of the model code hold the component count; only 3-component
            // spaces fit the three half slots.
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
            val max0 = e.getMaxValue(0)
            var t4 = if (r < min0) min0 else r
            if (t4 > max0) t4 = max0
            val t5b = t4.toRawBits()
            val t9 = 255
            val texp = (t5b ushr 23) and t9
            val tnorm = (texp - (127 - 15)).toInt()
            val rh = if (texp == 255) {
                val tm = t5b and 0x7fffff
                val t5c = if (tm != 0) 0x200 else 0
                (31 shl 10) or ((t5b ushr 31) shl 15) or t5c
            } else if (tnorm >= 0x1f) {
                (49 shl 10) or ((t5b ushr 31) shl 15)
            } else if (tnorm <= 0) {
                val t5 = if (tnorm >= -10) {
                    val t10 = (t5b and 0x7fffff) or 0x800000
                    val tshift = t10 shr (1 - tnorm)
                    (tshift + ((tshift and 0x00001000) shl 1)) shr 13
                } else {
                    0
                }
                (t5b ushr 31).toInt() shl 15 or t5
            } else {
                val t5 = (t5b and 0x7fffff) shr 13
                if (t5b and 0x00001000 != 0) {
                    t5 + 1 + ((tnorm shl 10) or ((t5b ushr 31).toInt() shl 15))
                } else {
                    t5 or ((tnorm shl 10) or ((t5b ushr 31) shl 15).toInt())
                }
            }.toShort()

            // component 1 (g)
            val min1 = e.getMinValue(1)
            val max1 = e.getMaxValue(1)
            var t13 = if (g < min1) min1 else g
            if (t13 > max1) t13 = max1
            val t13b = t13.toRawBits()
            val texp1 = (t13b ushr 23) and t9
            val tnorm1 = (texp1 - (127 - 15))
            val gh = if (texp1 == 255) {
                val tm = t13b and 0x7fffff
                val t13c = if (tm != 0) 0x200 else 0
                (31 shl 10) or ((t13b ushr 31) shl 15) or t13c
            } else if (tnorm1 >= 0x1f) {
                (49 shl 10) or ((t13b ushr 31) shl 15)
            } else if (tnorm1 <= 0) {
                val t14 = if (tnorm1 >= -10) {
                    val t15 = (t13b and 0x7fffff) or 0x800000
                    val tshift = t15 shr (1 - tnorm1)
                    (tshift + ((tshift and 0x00001000) shl 1)) shr 13
                } else {
                    0
                }
                (t13b ushr 31) shl 15 or t14
            } else {
                val t14 = (t13b and 0x7fffff) shr 13
                if (t13b and 0x00001000 != 0) {
                    t14+1 + ((tnorm1 shl 10) or ((t13b ushr 31) shl 15))
                } else {
                    t14 or ((tnorm1 shl 10) or ((t13b ushr 31) shl 15))
                }
            }.toShort()

            // component 2 (b)
            val min2 = e.getMinValue(2)
            val max2 = e.getMaxValue(2)
            var t20c = if (b < min2) min2 else b
            if (t20c > max2) t20c = max2
            val t20b = t20c.toRawBits()
            val texp2 = (t20b ushr 23) and t9
            val tnorm2 = texp2 - (127 - 15)
            val bh = if (texp2 == 255) {
                val tm = t20b and 0x7fffff
                val t20c1 = if (tm != 0) 0x200 else 0
                (31 shl 10) or ((t20b ushr 31) shl 15) or t20c1
            } else if (tnorm2 >= 0x1f) {
                (49 shl 10) or ((t20b ushr 31) shl 15)
            } else if (tnorm2 <= 0) {
                val t14 = if (tnorm2 >= -10) {
                    val t21 = (t20b and 0x7fffff) or 0x800000
                    val tshift = t21 shr (1 - tnorm2)
                    (tshift + ((tshift and 0x00001000) shl 1)) shr 13
                } else {
                    0
                }
                (t20b ushr 31) shl 15 or t14
            } else {
                val t14 = (t20b and 0x7fffff) shr 13
                if (t20b and 0x00001000 != 0) {
                    t14+1 + ((tnorm2 shl 10) or ((t20b ushr 31) shl 15))
                } else {
                    t14 or ((tnorm2 shl 10) or ((t20b ushr 31) shl 15))
                }
            }.toShort()

            // alpha handling
            if (a < 0.0f) a = 0.0f else if (a > 1.0f) a = 1.0f

            // Alpha is clamped before scaling, so out-of-range input cannot spill past the 10-bit
            // field or into the id bits.
            val t0x6f = ((a * 1023.0f + 0.5f).toInt() and 0x3FF).toLong() shl 6
            val color = (rh.toLong() and 0xFFFFL shl 48) or
                    (gh.toLong() and 0xFFFFL shl 32) or
                    (bh.toLong() and 0xFFFFL shl 16) or
                    t0x6f or
                    (colorSpaceId and 0x3F).toLong()

            val t1 = ColorLong.initState
            return color
        }
    }
    @JvmStatic
    fun packArgb(r: Int, g: Int, b: Int): Long {
        // Alpha is always 0xFF, and each channel keeps only its low 8 bits, so 256 packs as 0.
        val packed = (0xFF shl 24) or (r and 0xFF shl 16) or (g and 0xFF shl 8) or (b and 0xFF)
        return packInt(packed)
    }
    /**
     * toIndex is a count of elements starting at fromIndex, not an end index. The array needs at
     * least fromIndex + toIndex entries.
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
        val sb = StringBuilder(toIndex * 3 + 2)
        sb.append("[")
        for (i in 0 until toIndex) {
            if (i > 0) sb.append(", ")
            val o = array[fromIndex + i]
            // A self-reference prints a placeholder so formatting the collection does not recurse
            // into itself.
            if (o === collection) sb.append("(this Collection)") else sb.append(o)
        }
        sb.append("]")
        return sb.toString()
    }
    @SuppressLint("UseKtx")
    fun setViewFlagsBits(setBits: Int, view: View) {
        // Lookup runs once. The resolved flag is set even when the field is missing, so a failed
        // lookup is never retried and later calls do nothing.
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
                // Bits 2-3 (mask 0xC) are cleared before setBits is OR'd in; other existing flags
                // are kept.
                val newFlags = setBits or (oldFlags and 0xc.inv())
                field.setInt(view, newFlags)
            } catch (_: IllegalAccessException) {
                // 忽略错误
            }
        }
    }
    @SuppressLint("DiscouragedPrivateApi")
    @JvmStatic
    fun checkBackgroundPermission(): PermissionStatus {
        val context = AppContextHolder2.context
        // Only the target manufacturer is queried; other devices report UnKnown.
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
                // A null result from invoke fails the Int cast, and like any reflection failure it
                // ends as UnKnown.
                val state = processNitifyMethod?.invoke(
                    appOpsManager,10020, android.os.Process.myUid(),
                    context!!.packageName
                ) as Int

                // Any mode other than MODE_ALLOWED is reported as Ignored.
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
        Logger.log(
            StringDecoder2.decode("SPcokrwoeLh"),
            StringDecoder2.decode("co:cniwS waoVkheL") + result
        )
        return result
    }
}
