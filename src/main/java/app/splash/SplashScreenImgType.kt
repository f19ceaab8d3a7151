package app.splash

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The media type of a splash item's image (the imgType of [SplashScreen]). The wire value is
 * the tag of the constant.
 */
enum class SplashScreenImgType(override val value: Int) : WireEnum {
    SPLASH_SCREEN_IMG_TYPE_UNKNOWN(0),
    SPLASH_SCREEN_IMG_TYPE_JPEG(1),
    SPLASH_SCREEN_IMG_TYPE_PNG(2),
    SPLASH_SCREEN_IMG_TYPE_GIF(3),
    SPLASH_SCREEN_IMG_TYPE_SVGA(4),
    SPLASH_SCREEN_IMG_TYPE_MP4(5);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SplashScreenImgType> = object : EnumAdapter<SplashScreenImgType>(
            SplashScreenImgType::class, Syntax.PROTO_3, SPLASH_SCREEN_IMG_TYPE_UNKNOWN
        ) {
            override fun fromValue(value: Int): SplashScreenImgType? = SplashScreenImgType.fromValue(value)
        }

        /** The constant of a wire tag; null for an unknown tag. */
        @JvmStatic
        fun fromValue(value: Int): SplashScreenImgType? = entries.firstOrNull { it.value == value }
    }
}
