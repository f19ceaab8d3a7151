/*
 * Wire enum adapter that maps a decoded integer tag to its SplashScreenImgType constant. It covers
 * tags 0 through 5 and returns null for any other tag, which the base EnumAdapter treats as an
 * unrecognized value.
 */
package app.splash;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class SplashImgTypeAdapter extends EnumAdapter {
    public SplashImgTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }
    @Override
    public WireEnum fromValue(int tagValue) {
        SplashScreenImgType.Companion companion = SplashScreenImgType.Companion;
        companion.getClass();

        // The tags are split across an outer and an inner switch, which acts like a single
        // six-case switch. For example, tag 5 misses the outer cases and reaches MP4 in the inner
        // switch, while 6 or -1 falls through both and returns null.
        switch (tagValue) {
            case 0:
                return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_UNKNOWN;
            case 1:
                return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_JPEG;
            case 2:
                return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG;
            case 3:
                return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_GIF;
            default:
                switch (tagValue) {
                    case 4:
                        return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_SVGA;
                    case 5:
                        return SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_MP4;
                    default:
                        return null;
                }
        }
    }

}
