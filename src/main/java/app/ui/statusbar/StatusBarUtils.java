/*
 * Applies status and navigation bar colors to an activity through one of three device-specific
 * paths. The path type is found once, from the shell probe (above 3 gives type 1) or the
 * display-string version (above 3 gives type 2), with type 3 as the default, and is cached in
 * RomVersionUtils. Types 2 and 1 try to toggle a dark status bar flag through reflection and fall
 * back to ChatViewModel.applySystemBars when that fails. Every path ends by setting both colors,
 * and any exception anywhere is swallowed.
 */
package app.ui.statusbar;

import StringDecoder.StringDecoder;

import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;

public final class StatusBarUtils {
    public static void setStatusBarTheme(AppCompatActivity activity, int statusBarColor, int navigationBarColor, boolean darkMode) {
        try {
            Window window = activity.getWindow();
            // requestFeature throws once content has been set; the outer catch then silently skips
            // every later step, including the colors.
            window.requestFeature(1);
            // 201326592 is 0x0C000000, so this clears the two window flag bits 0x04000000 and
            // 0x08000000.
            window.clearFlags(201326592);
            // Only a color value of exactly 0 counts as transparent.
            boolean transparent = statusBarColor == 0;
            // Detect once which of the three ROM-specific paths applies and cache it
            Integer cached = RomVersionUtils.cachedRomVersion;
            int romType;
            if (cached != null) {
                romType = cached.intValue();
            } else {
                String versionCode = RomVersionUtils.runShellCommand(StringDecoder.decode("ruo.vo..ic.oieuiisedrmn"));
                boolean recentVersion = false;
                if (!TextUtils.isEmpty(versionCode)) {
                    try {
                        // Output that is not an integer is ignored; for example "5" selects type
                        // 1, while "3" or "abc" moves on to the display-string check.
                        if (Integer.parseInt(versionCode) >= 4) {
                            recentVersion = true;
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (recentVersion) {
                    romType = 1;
                } else if (RomVersionUtils.getRomVersion() >= 4) {
                    romType = 2;
                } else {
                    romType = 3;
                }
                // Cached for the process, so later calls skip both probes even if device settings
                // change.
                RomVersionUtils.cachedRomVersion = Integer.valueOf(romType);
            }
            if (romType != 1) {
                if (romType != 2) {
                    if (romType == 3) {
                        ChatViewModel.applySystemBars(activity, false, false, transparent, darkMode);
                    }
                } else {
                    ChatViewModel.prepareSystemBars(activity, false, false);
                    try {
                        // Set or clear a private flag in the window attributes
                        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                        // Reads a static int mask from one field and the window's current int
                        // flags from another.
                        Field declaredField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode("MASAIDUOGTNAB_AZTU__CR_KSILF_RE"));
                        Field declaredField2 = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode("mgasiFuelz"));
                        declaredField.setAccessible(true);
                        declaredField2.setAccessible(true);
                        int darkFlag = declaredField.getInt(null);
                        int currentFlags = declaredField2.getInt(attributes);
                        // Sets the mask bits for dark mode or clears them otherwise; for example,
                        // a mask of 0x10 on flags 0x31 gives 0x31 when dark and 0x21 when not.
                        declaredField2.setInt(attributes, darkMode ? darkFlag | currentFlags : ~darkFlag & currentFlags);
                        // The modified attributes only take effect once they are set back on the
                        // window.
                        activity.getWindow().setAttributes(attributes);
                        if (RomVersionUtils.getRomVersion() >= 7) {
                            ChatViewModel.applySystemBars(activity, false, false, transparent, darkMode);
                        }
                    } catch (Exception ignored) {
                        // A missing field or a denied access falls back to the generic path.
                        ChatViewModel.applySystemBars(activity, false, false, transparent, darkMode);
                    }
                }
            } else {
                // Type 1 runs the shell probe again, this time requiring a value of at least 7 to
                // use the generic path.
                String versionCode = RomVersionUtils.runShellCommand(StringDecoder.decode("ruo.vo..ic.oieuiisedrmn"));
                boolean recentVersion = false;
                if (!TextUtils.isEmpty(versionCode)) {
                    try {
                        if (Integer.parseInt(versionCode) >= 7) {
                            recentVersion = true;
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (recentVersion) {
                    ChatViewModel.applySystemBars(activity, false, false, transparent, darkMode);
                } else {
                    ChatViewModel.prepareSystemBars(activity, false, false);
                    Class<?> windowClass = activity.getWindow().getClass();
                    try {
                        // Toggle the dark status bar flag through a hidden window method
                        Class<?> flagHolder = Class.forName(StringDecoder.decode("aviaaadunonwoLs.MtinyodPeeradgiuiMmr.W$riaw"));
                        // The field is static, so the object passed to getInt is ignored.
                        int darkModeFlag = flagHolder.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(flagHolder);
                        // The two ints are a value and a mask: the mask selects the dark-mode bit,
                        // and the value sets it when darkMode is true or clears it with 0.
                        windowClass.getMethod(StringDecoder.decode("sFxegasEartlt"), Integer.TYPE, Integer.TYPE).invoke(activity.getWindow(), Integer.valueOf(darkMode ? darkModeFlag : 0), Integer.valueOf(darkModeFlag));
                    } catch (Exception ignored) {
                        ChatViewModel.applySystemBars(activity, false, false, transparent, darkMode);
                    }
                }
            }
            // Sets the top bit, 0x80000000, which the window needs before it draws the bar colors
            // set below.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(navigationBarColor);
        } catch (Exception ignored) {
        }
    }
}
