package app.serialize

import Collections2.FetchRequest
import Collections2.StringDecoder2
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import android.util.DisplayMetrics
import androidx.appcompat.app.Mm
import androidx.appcompat.app.Q7_2
import app.system.compat.ColorFactory
import app.system.compat.SystemCompat
import bitmaps.AfterCallActionData
import colorcompat.ColorSpaceCompat
import colorspace.ChatPanelMode
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import fetch.FetchResponse
import imaging.BitmapWrapper
import imaging.GameLobbyList
import imaging.Primaries
import imaging.WhitePoint
import org.acra.collector.ConfigurationCollector

/**
 * Members moved unchanged out of [AppHelper]: copies of library internals (the stdlib's
 * map-with-default wrapper, Compose ui's ImageBitmap creation with its colour-space conversion, and Compose ui's
 * layout-node root walk) that nothing in the tree calls and that cannot compile against any public API.
 * This file stays out of the build.
 */
object AppHelperInternals {

        fun wrapMap(map:Map<*,*>,e:ConfigurationCollector.e2):Map<*,*>
        {
            // Nested wrappers are unwrapped recursively, so FetchRequest never receives a
            // StringDecoder2.
            if(map is StringDecoder2){
                return wrapMap(map.unwrap(),e)
            }
            return FetchRequest(map, e)
        }

        fun createBitmap(i: Int, i1: Int, i2: Int):BitmapWrapper{
            var rgb: ColorSpace.Rgb? = null

            fun v(v:ChatPanelMode): ColorSpace?{
                return when{
                    v== ColorSpaces.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
                    v== ColorSpaces.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
                    v== ColorSpaces.Acescg ->ColorSpace.get(ColorSpace.Named.ACESCG)
                    v==ColorSpaces.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
                    v== ColorSpaces.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
                    v== ColorSpaces.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
                    v== ColorSpaces.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
                    v== ColorSpaces.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
                    v== ColorSpaces.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
                    v== ColorSpaces.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
                    v== ColorSpaces.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
                    v== ColorSpaces.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
                    v== ColorSpaces.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
                    v== ColorSpaces.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
                    v== ColorSpaces.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
                    v== ColorSpaces.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
                    // BT2020_HLG and BT2020_PQ exist only from API 34. On older versions these
                    // modes fall through to the later branches.
                    Build.VERSION.SDK_INT >=  34 && v== ColorSpaces.Bt2020Hlg -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
                    Build.VERSION.SDK_INT >= 34 && v== ColorSpaces.Bt2020Pq -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
                    // A custom mode uses its transfer parameters when they are present. Otherwise
                    // it is built from its oetf/eotf pair, limited to the min..max range.
                    v is ChatPanelMode -> {
                        val fs = v.whitePoint.toXyz()
                        val transferParameters = v.transferParameters
                        var parameters: ColorSpace.Rgb.TransferParameters? = null
                        if (transferParameters != null) {
                            Q7_2.jf()
                            parameters = SystemCompat.createTransferParameters(transferParameters.a, transferParameters.b, transferParameters.c, transferParameters.d, transferParameters.e, transferParameters.f, transferParameters.g)
                        }
                        if (parameters != null) {
                            ColorSpaceCompat.prepare()
                            rgb = ColorFactory.createRgbColorSpace(v.name, v.primaries, fs, parameters)
                        } else {
                            ColorSpaceCompat.prepare()
                            rgb = Mm.fE(
                                v.name,
                                v.primaries,
                                fs,
                                WhitePoint(v.oetf),
                                Primaries(v.eotf),
                                v.min,
                                v.max
                            )
                        }
                        rgb
                    }
                    else ->  ColorSpace.get(ColorSpace.Named.SRGB)

                }

            }
            // The mode is fixed to sRGB, so v() always takes its first branch here.
            val mode= ColorSpaces.Srgb
            val config:Bitmap.Config= GameLobbyList.toConfig(i2);
            // A bitmap with a chosen color space needs API 26. Older versions get a plain bitmap,
            // with alpha set explicitly.
            val bitmap:Bitmap=if(Build.VERSION.SDK_INT >= 26)
            {
                val config1=GameLobbyList.toConfig(i2)
                AfterCallActionData.createBitmap(i,i1,config1,true, v(mode))

            }else{
                val createBitmap=Bitmap.createBitmap(null as DisplayMetrics?,i,i1,config)
                createBitmap.setHasAlpha(true)
                createBitmap
            }
            return BitmapWrapper(bitmap)

        }

        fun findRootNode(m:FetchResponse): FetchResponse {

            var node=m.body.root
            // Climb while the parent still has a next node
            while ( true) {
                val parent=node.parent()
                // The loop stops at the first node whose parent is missing or whose parent has no
                // next node. The chain must end, or the loop never exits.
                if(parent?.next == null){break}
                node=node.parent()!!.next!!

            }
            val builder=node.owner.builder.build()
            val result= builder
            return result
        }
}
