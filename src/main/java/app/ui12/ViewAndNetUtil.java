package app.ui12;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import app.dispatch3.CameraErrorLogger;
import app.core4.Logger;
import app.crypto2.StringCipher;
import app.identity3.DeviceInfo2;
import app.interceptor.JsonResponseInterceptor;
import app.interceptor.ParamInjectInterceptor;
import app.interceptor.RetryInterceptor;
import app.permission.PermissionUtils;
import image.glide.GlideOptionsFactory;
import pay.net.MediaUtils;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ViewAndNetUtil {

    public static void setVisible(View view, boolean isVisible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view gives up its layout space.
        view.setVisibility(isVisible ? 0 : 8);
    }

    public static void setInvisible(View view, boolean isVisible) {
        // 4 is View.INVISIBLE, so the view keeps its layout space while hidden.
        view.setVisibility(isVisible ? 0 : 4);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == 0;
    }

    public static float dpToPx(float dp) {
        // The 0.5 makes a later int cast round to nearest. With density 2.625, 10 dp gives 26.75,
        // which casts to 27.
        return (dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f;
    }

    /** {@link #dpToPx(float)} for callers that pass whole dp. */
    public static float dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    @ComposeTypes.Marker
    public static float dpToPxScaled(int i) {
        // The 0.5 offset is scaled as well. With density 2.0 and i of 10 this gives 25.0.
        return dpToPx(1.0f) * i;
    }

    public static boolean isTiramisuOrNewer() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /**
     * Interceptors run in the order they are added. Parameters are injected before the retry
     * layer, and the response interceptor sees each attempt first.
     */
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        OkHttpClient.Builder okHttpClient = builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit);
        okHttpClient.addInterceptor(new ParamInjectInterceptor());
        okHttpClient.addInterceptor(new RetryInterceptor());
        DeviceInfo2 deviceInfo1 = DeviceInfo2.INSTANCE;
        // The cipher is read once, while the client is built. A cipher set afterwards does not
        // apply to this client.
        StringCipher stringCipher = DeviceInfo2.getConfig().cipher;
        if (stringCipher != null) {
            okHttpClient.addInterceptor(new JsonResponseInterceptor(stringCipher));
        }
        return okHttpClient.build();
    }

    /**
     * Exceptions thrown by the callback are not caught. Only a failure in toString falls back to
     * the decoded default.
     */
    public static String buildJson(Function1<? super JsonObject, Unit> function1) {
        String jsonElement;
        JsonObject jsonObject = new JsonObject();
        function1.invoke(jsonObject);
        try {
            jsonElement = jsonObject.toString();
        } catch (Exception e) {
            Logger loggerInstance = Logger.INSTANCE;
            String TAG = StringDecoder.decode("xh-ossnj");
            CameraErrorLogger.appendErrorAndLog("e:", new StringBuilder(), e, loggerInstance, TAG);
            jsonElement = StringDecoder.decode("");
        }
        return jsonElement;
    }

    /**
     * Values are truncated to two decimals, never rounded up. 1999999 gives 1.99 in the M form,
     * and 5000000 is whole, so it takes the first format. Negative values are returned as plain
     * digits.
     */
    public static String formatCompactCount(long j) {
        if (j >= 1000000) {
            double floor = Math.floor(100 * (j / 1000000.0d)) / 100.0d;
            String format;
            if (floor % 1 == 0.0d) {
                format = String.format(StringDecoder.decode("%f0M."), Arrays.copyOf(new Object[]{Double.valueOf(floor)}, 1));
            } else {
                format = String.format(StringDecoder.decode("%f2M."), Arrays.copyOf(new Object[]{Double.valueOf(floor)}, 1));
            }
            return format;
        } else if (j >= 1000) {
            double floor2 = Math.floor(100 * (j / 1000.0d)) / 100.0d;
            String format2;
            if (floor2 % 1 == 0.0d) {
                format2 = String.format(StringDecoder.decode("%f0K."), Arrays.copyOf(new Object[]{Double.valueOf(floor2)}, 1));
            } else {
                format2 = String.format(StringDecoder.decode("%f2K."), Arrays.copyOf(new Object[]{Double.valueOf(floor2)}, 1));
            }
            return format2;
        } else {
            return String.valueOf(j);
        }
    }

    /**
     * Returns the two values in key order. A missing bundle or key yields the literal string
     * "null", because String.valueOf is given null.
     */
    public static String[] readMetaData(Application application, PackageManager packageManager) {
        String valueOf = StringDecoder.decode("");
        String valueOf2 = StringDecoder.decode("");
        try {
            String packageName = application.getPackageName();
            // 128 is PackageManager.GET_META_DATA. Without it, metaData is null.
            BaseBundle metaData = packageManager.getApplicationInfo(
                    packageName == null ? StringDecoder.decode("") : packageName,
                    128
            ).metaData;
            valueOf = String.valueOf(metaData != null
                    ? metaData.getString(StringDecoder.decode("cb.t..iokcfknoioodmlAecspdIpaa")) : null);
            valueOf2 = String.valueOf(metaData != null
                    ? metaData.getString(StringDecoder.decode("cb.oadTcCnktonoekfoeik.s.mle")) : null);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new String[]{valueOf, valueOf2};
    }

    /**
     * Hours are not capped. 3725 gives hours 1, minutes 2 and seconds 3725-3600-120=5.
     */
    public static String formatSeconds(int i) {
        int i2 = i / 60;
        String str;
        if (i2 < 60) {
            int i3 = i % 60;
            str = StringDecoder.decode("0:0") + MediaUtils.padTwoDigits(i2) +
                ':' + MediaUtils.padTwoDigits(i3);
        } else {
            int i4 = i2 / 60;
            int i5 = i2 % 60;
            str = MediaUtils.padTwoDigits(i4) + ':' + MediaUtils.padTwoDigits(i5) + ':' + MediaUtils.padTwoDigits(i - (i4 * 3600) - (i5 * 60));
        }
        return str;
    }

    /**
     * Hours wrap at 24 and whole days go in front. 90061 gives 1 day, then 01:01:01.
     */
    public static String formatDuration(int i) {
        int i2 = i / 60;
        String str;
        if (i2 < 60) {
            int i3 = i % 60;
            str = StringDecoder.decode("0:0") + MediaUtils.padTwoDigits(i2) +
                ':' + MediaUtils.padTwoDigits(i3);
        } else {
            int i4 = i2 / 60;
            int i5 = i2 % 60;
            int i6 = i4 / 24;
            str = MediaUtils.padTwoDigits(i4 % 24) + ':' + MediaUtils.padTwoDigits(i5) + ':' + MediaUtils.padTwoDigits((i - (i4 * 3600)) - (i5 * 60));
            if (i6 > 0) {
                str = GlideOptionsFactory.appendPair("d ", new StringBuilder().append(i6), str);
            }
        }
        return str;
    }

    /**
     * 2.005 gives 2.01, 1.50 gives 1.5 and 1000.0 gives 1000.
     */
    public static String formatDecimal(double value) {
        return BigDecimal.valueOf(value)
                // 保留 2 位小数
                .setScale(2, RoundingMode.HALF_UP)
                // 去除末尾多余的 0
        .stripTrailingZeros()
                // 转换为平面字符串，避免科学计数法（如 1E+3）
        .toPlainString();
    }

    public static float dpToPxFloat(int i) {
        return dpToPx(i * 1.0f);
    }

    public static int dpToPxInt(int i) {
        // The cast truncates, and after the 0.5 offset this rounds positive values to nearest.
        return (int) dpToPx(i * 1.0f);
    }

    /**
     * From API 33 this returns true without checking. Keep the two names in step with
     * getPermissions.
     */
    public static boolean hasRequiredPermissions(Context context) {
        return isTiramisuOrNewer() || PermissionUtils.hasPermissions(
                context,
                StringDecoder.decode("apo_LEe.TOiiXR.RArnNoITiRrEmSWdAEE_nssGTd"),
                StringDecoder.decode("apoE_nrRRA..NEi_OeDRsEoAdErTmTAniXSdiLsG")
        );
    }

    /**
     * From 10000 up, thousands are truncated, so 12999 gives 12K.
     */
    public static String formatCountLarge(int count) {
        return count < 10000 ? String.valueOf(
                count
        ) : (count / 1000) + "K";
    }

    public static String[] getPermissions() {
        return isTiramisuOrNewer() ? new String[0] : new String[]{
                StringDecoder.decode("apo_LEe.TOiiXR.RArnNoITiRrEmSWdAEE_nssGTd"),
                StringDecoder.decode("apoE_nrRRA..NEi_OeDRsEoAdErTmTAniXSdiLsG")
        };
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The K form starts at 1000, and 1500 gives 1K.
     */
    public static String formatCountK(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        return (count / 1000) + "K";
    }

    /**
     * An empty array always gives false.
     */
    public static boolean containsInt(int value, int... array) {
        for (int item : array) {
            if (value == item) {
                return true;
            }
        }
        return false;
    }

    /** {@link #containsInt(int, int...)} under the name the pay launcher uses. */
    public static boolean isOneOf(int value, int... array) {
        return containsInt(value, array);
    }

    /** {@link #setVisibleOrGone(View, boolean)} under the name some callers use. */
    public static void setVisibilityOrGone(View view, boolean visible) {
        setVisibleOrGone(view, visible);
    }

    /** {@link #dpToPxFloat(int)} under the callers' shorter names. */
    public static float dpToPxF(int dp) {
        return dpToPxFloat(dp);
    }

    public static float dp2px(int dp) {
        return dpToPxFloat(dp);
    }
}
