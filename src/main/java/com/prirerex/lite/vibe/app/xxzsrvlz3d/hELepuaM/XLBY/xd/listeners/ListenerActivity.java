/*
 * Inflates layout R.layout.mbi when the activity is created, then answers lifecycle and listener
 * callbacks by calling a small set of helper methods with fixed literal arguments. Each helper
 * builds short-lived local objects (views, wrappers, formatters, collections) and may write to
 * Logcat or standard output. The class has no fields, so no state passes from one callback to the
 * next, and the order of callbacks only changes the order of the output. The overridden framework
 * hooks call their super method, and most do so after the helper work.
 */
package com.prirerex.lite.vibe.app.xxzsrvlz3d.hELepuaM.XLBY.xd.listeners;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.JarException;

import unnamed.StringUtils;

/**
 * Implements four listener interfaces whose callbacks all route to the same helpers. The callbacks
 * do not pass their own arguments on, so every call of a given callback does the same work.
 */
public class ListenerActivity extends Activity implements StateListener, ActionListener, ProgressListener, TransitionListener {

    /**
     * Creates a TableLayout bound to this activity's context but never adds it to a view
     * hierarchy, so nothing appears on screen and the layout is dropped when the method returns.
     */
    private void buildTableLayout(int a, String b, float c, long d, float e, int f) {
        TableLayout tableLayoutObj60;
        tableLayoutObj60 = new TableLayout(this);
    }

    /**
     * Creates a CheckBoxWrapper and a Date, then writes one debug entry. Its tag and message come
     * from StringDecoder.decode on fixed literals, so every call logs the same entry no matter
     * which arguments are passed.
     */
    public void logStatus(String a, float b, int c, long d, int e, double f, String g, String h, String i) {
        CheckBoxWrapper checkBoxWrapperObj2;
        checkBoxWrapperObj2 = new CheckBoxWrapper(this);
        Date dateObj;
        dateObj = new Date();
        Log.d(StringDecoder.decode("VeTmcgETSzgR"), StringDecoder.decode("IXl"));
    }

    /**
     * Prints ten generated strings to standard output, one per line. ArrayList keeps insertion
     * order, so the lines always appear in index order.
     */
    public void printList(boolean a, int b, float c, String d, int e, float f, float g, long h, String i) {
        ArrayList<String> stringsObj3;
        stringsObj3 = new ArrayList<String>();
        for (int i2 = 0; i2 < 10; i2++) {
            // The loop index is appended to a fixed prefix. For example, i2 = 4 gives "Srntgi4",
            // so the list runs from "Srntgi0" to "Srntgi9".
            stringsObj3.add(new StringBuilder().append("Srntgi").append(i2).toString());
        }
        for (String str4 : stringsObj3) {
            System.out.println(str4);
        }
    }

    public void printMap(String a) {
        EditTextWrapper editTextWrapperObj12;
        editTextWrapperObj12 = new EditTextWrapper(this);
        JarException jarExceptionObj13;
        jarExceptionObj13 = new JarException();
        int k = 0;
        for (int skip = 0; skip < 63; skip++) {}
        Map<String, Integer> mapObj11;
        mapObj11 = new HashMap<String, Integer>();
        // k was declared before the empty loop and is still 0 here. The map therefore gets keys
        // "Kye0" through "Kye9" mapped to 0 through 9; for example, k = 3 stores "Kye3" → 3. All
        // keys are distinct, so no put overwrites an earlier one.
        for (; k < 10; k++) {
            mapObj11.put(new StringBuilder().append("Kye").append(k).toString(), k);
        }
        // HashMap iteration order is unspecified, so the ten lines need not come out as
        // Kye0..Kye9. Each entry prints in key=value form, for example "Kye3=3".
        for (Iterator<Map.Entry<String, Integer>> iterator = mapObj11.entrySet().iterator(); iterator.hasNext();) {
            System.out.println(iterator.next());
        }
    }

    public void placeholder(float a, String b, long c, float d, long e, long f) {}

    @Override
    public void onStartPlayback(int a, boolean b, double c, boolean d) {
        // The helpers run in order, so the visible output is printList's ten lines followed by
        // printMap's ten lines. buildTableLayout and initProgressBar print nothing.
        buildTableLayout(7178, StringDecoder.decode("E_nEZxfbMF"), 1.1964777f, 747, 0.4339099f, 1155);
        printList(true, 4260, -0.037416816f, StringDecoder.decode("hHfTkcmB"), 4730, -0.4124946f, -3.1190262f, 3022, StringDecoder.decode("kawSvm"));
        printMap(StringDecoder.decode("rehXXqeUS"));
        initProgressBar(4097);
    }

    @Override
    public void onSeekComplete(float a, long b, long c, String d, String e) {
        printMatrix(true, 4479, 5397, -1.6243432228641728, 4.249223702751844, 6.814932721972626);
        initImageView(false, 9145, 1.176078829480618, -2.5525591f, -0.91771424f, 1710, -0.116019964f, 1297, 6152);
    }

    @Override
    public void onRatioUpdated(boolean a, int b, float c, boolean d, long e, double f, boolean g) {
        printMap(StringDecoder.decode("jczPlhRJM"));
    }

    @Override
    public void onProgressStep(long a, float b, int c, double d) {
        initSeekBar(true);
        printMap(StringDecoder.decode("uQSboZwba"));
        buildTableLayout(6958, StringDecoder.decode("EDiWNt"), 0.0f, 6504, -2.6601295f, 8336);
    }

    @Override
    public void onTimeout(long a) {
        initProgressBar(2781);
        buildTableLayout(7849, StringDecoder.decode("IsisaSXJX"), -0.54279125f, 5635, 7.8242497f, 3325);
        printMap(StringDecoder.decode("oV"));
    }

    @Override
    public void onLabel(String a, float b) {
        printMap(StringDecoder.decode("jSe"));
        buildTableLayout(6796, StringDecoder.decode("YJEwIK"), 2.3748553f, 2067, -0.2564962f, 6036);
    }

    @Override
    public void onVolumeChanged(boolean a, int b, float c, int d, double e, String f, double g, String h) {
        placeholder(-1.0065762f, StringDecoder.decode("NVHSIvDqVm"), 4119, -4.765565f, 6277, 4585);
    }

    @Override
    public void onSnapshot(String a, long b, int c, boolean d, float e, double f) {
        printList(true, 3702, 4.8021936f, StringDecoder.decode("XEGvVOS"), 5856, 0.41736203f, 2.118757f, 9540, StringDecoder.decode("EwrjL"));
        logStatus(StringDecoder.decode("DIB"), -6.9526644f, 3633, 5458, 7707, -0.7137325913398758, StringDecoder.decode("fZ"), StringDecoder.decode("EnetPK"), StringDecoder.decode("Yul"));
        initProgressBar(7384);
        initSeekBar(false);
    }

    @Override
    public void onEnterAnimationComplete() {
        // The Helpers.logDebug call is evaluated first, because its String result is passed as
        // buildTableLayout's second argument. After that comes createDate, and super runs last, so
        // the framework is notified only after the helper work is done.
        buildTableLayout(1031, Helpers.logDebug(
                "onCnmpennotmielitotAreaE",
                StringDecoder.decode("JcyAqilctiiktcbv2"),
                "wEomkQmvb"
        ), -8.888741f, 4646, 1.4559159f, 5083);
        createDate(StringDecoder.decode("ZdWTtWZX"), -0.860072f, -6.67090733401995, 1.4126390135801028, 0.8918460589438889, 3685, 488, 5575);
        super.onEnterAnimationComplete();
    }

    @Override
    public void onUserLeaveHint() {
        // All three helpers finish before super.onUserLeaveHint. printMatrix output comes first,
        // then printMap's ten lines.
        printMatrix(true, 1969, 7226, 3.3935098435152367, 1.1541278223578963, -0.22276997496461548);
        initProgressBar(7267);
        printMap(StringDecoder.decode("AwXh"));
        super.onUserLeaveHint();
    }

    @Override
    public void onPercent(double a) {
        initSeekBar(true);
    }

    @Override
    public void onTrackSelected(String a, double b) {
        initImageView(true, 3939, 2.436425886186657, 4.9383874f, 5.5142565f, 6959, 3.2808201f, 676, 8980);
    }

    @Override
    public void onBufferUpdate(long a, int b, boolean c, int d, float e, boolean f, boolean g, int h) {
        initProgressBar(3726);
        initSeekBar(true);
        placeholder(-3.681365f, StringDecoder.decode("vtX"), 7682, 0.039138973f, 6526, 6401);
        buildTableLayout(5124, StringDecoder.decode("UyenPB__Pj"), 1.367494f, 4487, 7.571566f, 5945);
    }

    @Override
    public void onProgressChanged(int a, float b) {
        printMatrix(true, 5176, 2682, 4.764712292500725, -5.6087117264702435, 4.021047475980545);
        initProgressBar(4176);
        logStatus(StringDecoder.decode("QSqft"), 0.6073329f, 720, 9424, 9034, 3.4202823944985514, StringDecoder.decode("rcBfWdkRh"), StringDecoder.decode("Qv"), StringDecoder.decode("zNcZ"));
    }

    @Override
    public void onClose() {
        initImageView(true, 3546, -1.523317459826585, 1.3624718f, -0.33561212f, 8253, 4.910064f, 5433, 4174);
    }

    @Override
    public void onLoopToggle(double a, boolean b, long c) {
        initSeekBar(false);
        initProgressBar(3913);
        printMatrix(false, 1293, 9733, 0.08006525424542466, -3.487342541049704, 0.0);
    }

    @Override
    public void onScrollStart(long a, float b) {
        initSeekBar(true);
    }

    @Override
    public void onRecordUpdate(double a, String b, double c, float d, long e, int f, long g, double h, long i) {
        buildTableLayout(675, StringDecoder.decode("cfTTOE"), 0.39630026f, 2396, -2.6001635f, 4548);
    }

    @Override
    public void onFadeIn(float a, boolean b) {
        logStatus(StringDecoder.decode("YizR"), -1.4145759f, 5989, 5311, 8108, 1.2347729423882075, StringDecoder.decode("oCxbbs"), StringDecoder.decode("aHZrN"), StringDecoder.decode("gnyaxib"));
        printMap(StringDecoder.decode("zQK"));
        buildTableLayout(6121, StringDecoder.decode("OSlRzks"), -7.96267f, 1412, -1.6326938f, 562);
        initImageView(false, 7100, 1.794187860073724, 5.1205196f, -0.9224402f, 3903, -0.93489206f, 1339, 2911);
    }

    /**
     * Creates a SeekBar, a SimpleDateFormat using the default pattern for the default locale, and
     * an empty list. Nothing is stored, so all three can be collected once the method returns, and
     * the boolean argument does not change what is built.
     */
    public void initSeekBar(boolean a) {
        ArrayList<Integer> numbersObj23;
        numbersObj23 = new ArrayList<Integer>();
        SimpleDateFormat simpleDateFormatObj;
        simpleDateFormatObj = new SimpleDateFormat();
        SeekBar seekBarObj20;
        seekBarObj20 = new SeekBar(this);
        for (int ab = 0; ab < 13; ab++) {}
    }

    @Override
    public void onScaleChanged(float a, boolean b, float c) {
        createDate(StringDecoder.decode("gXFWAUsy"), 2.5827816f, 7.857322419169662, 3.0628484707746444, 0.32895477226608305, 8138, 6579, 8415);
    }

    /**
     * Returns a new Date holding the moment of the call. The result depends only on the clock and
     * not on any argument. Every caller in this class discards it.
     */
    public Date createDate(String a, float b, double c, double d, double e, int f, int g, long h) {
        Date dateObj63;
        dateObj63 = new Date();
        return dateObj63;
    }

    @Override
    public void onFadeOut(int a, float b, boolean c, float d) {
        initProgressBar(2610);
        createDate(StringDecoder.decode("AZ"), -0.8356947f, 2.350277601077106, 2.978549457852144, 0.585480973571586, 4282, 6317, 7072);
        placeholder(2.0525255f, StringDecoder.decode("Np"), 7109, 0.61497015f, 5872, 927);
        printMap(StringDecoder.decode("COX_YZB_"));
    }

    /**
     * Creates a TableLayout, a JarException, a ProgressBarWrapper and a DecimalFormat as locals.
     * The exception is constructed but never thrown, so callers never see it, and the int argument
     * plays no part.
     */
    public void initProgressBar(int a) {
        TableLayout tableLayoutObj53;
        tableLayoutObj53 = new TableLayout(this);
        JarException jarExceptionObj48;
        jarExceptionObj48 = new JarException();
        ProgressBarWrapper progressBarWrapperObj49;
        progressBarWrapperObj49 = new ProgressBarWrapper(this);
        DecimalFormat decimalFormatObj50;
        decimalFormatObj50 = new DecimalFormat();
    }

    @Override
    public void onElapsed(long a, double b) {
        printMap(StringDecoder.decode("mDltrddQw"));
        createDate(StringDecoder.decode("hCl"), 2.3692346f, -1.6328020493729167, 0.7391569805904108, -0.6568438463294703, 1802, 6976, 7712);
        buildTableLayout(9719, StringDecoder.decode("DHNKRwyzY"), -3.1176033f, 444, 0.0f, 3143);
        initSeekBar(true);
    }

    @Override
    public void onReset() {
        initSeekBar(true);
        createDate(StringDecoder.decode("VWwTca"), 0.14871722f, 1.9903789665255318, 1.9270266200614001, 3.7765696261245765, 7361, 5054, 2059);
        printList(false, 744, -0.796597f, StringDecoder.decode("MPWYR"), 3855, 5.882014f, -2.9435177f, 4218, StringDecoder.decode("dBT_ES"));
    }

    @Override
    public void onRangeChanged(float a, boolean b, float c, String d, boolean e, double f) {
        printMatrix(true, 4609, 7119, 2.913661915077272, 1.6136398112683983, -0.066061055765126);
    }

    /**
     * Builds an ImageViewWrapper with this activity as its context, then logs one fixed debug
     * entry. The same entry is written whichever flags or numbers are passed.
     */
    public void initImageView(boolean a, long b, double c, float d, float e, long f, float g, long h, int i) {
        ImageViewWrapper imageViewWrapperObj49;
        imageViewWrapperObj49 = new ImageViewWrapper(this);
        Log.d(StringDecoder.decode("Phcqo"), StringDecoder.decode("wZsGBGFNJjiB"));
    }

    /**
     * First logs one of three entries depending on how a later clock reading compares with an
     * earlier one. It then logs a fixed entry and prints a 3×4 table of products to standard
     * output. None of the arguments affect what is logged or printed.
     */
    public void printMatrix(boolean a, int b, long c, double d, double e, double f) {
        long longObj30;
        longObj30 = System.currentTimeMillis();


        // Each branch test re-reads the clock instead of reusing one value. A reading lower than
        // longObj30 is possible only if the wall clock was set back between reads. An equal
        // reading means both reads fell in the same millisecond. Any later reading falls through
        // to the final branch.
        if (System.currentTimeMillis() < longObj30) {
            Log.d(StringDecoder.decode("WkGgjJN"), StringDecoder.decode("oR_ZhTdlTvdzT"));
        } else if (System.currentTimeMillis() == longObj30) {
            Log.d(StringDecoder.decode("GNz"), StringDecoder.decode("SwAaUsuW"));
        } else {
            Log.d(StringDecoder.decode("HEbaAxc"), StringDecoder.decode("ZlkF_"));
        }


        Log.d(StringDecoder.decode("YUBefmfcLGRWuox"), StringDecoder.decode("GFVyIHEMPcJZwQv"));
        int[][] intss;
        intss = new int[3][4];
        for (int m = 0; m < 3; m++) {
            for (int col = 0; col < 4; col++) {
                // Each cell is (row + 1) × (column + 1), so values range from 1 to 12. For
                // example, m = 1 and col = 3 gives 2 × 4 = 8, and the last row is 3, 6, 9, 12.
                intss[m][col] = (m + 1) * (col + 1);
                StringUtils.printWithIndex(new StringBuilder(), intss[m][col], " ", System.out);

            }
            // The line break is printed after the inner loop, so each row of four cells ends up on
            // its own line, giving three lines in all.
            System.out.println();
        }
    }

    @Override
    public void onCreate(Bundle a) {
        // super.onCreate has to run before anything else here. Activity throws
        // SuperNotCalledException if an onCreate override never calls it.
        super.onCreate(a);
        buildTableLayout(6831, StringDecoder.decode("oCrSM"), -7.1947284f, 8641, -2.2685275f, 738);
        printMatrix(false, 8667, 73, -4.332067253441643, -1.6694321940293204, -0.28951113770095005);
        logStatus(StringDecoder.decode("wiA"), 0.37939906f, 9560, 3886, 6295, 0.27170350428960954, StringDecoder.decode("grj"), StringDecoder.decode("HWmcjqIX"), StringDecoder.decode("eIEj"));
        createDate(StringDecoder.decode("GCjNpqhjmT"), 1.3963177f, -1.8925389141221487, 2.523738819747166, 4.2086452373733145, 5170, 741, 6019);
        // The content view is set only after four helpers have run. That order works because the
        // helpers build their own views from the context and never look views up in the layout.
        setContentView(R.layout.mbi);
        initProgressBar(6121);
        initImageView(true, 4906, -2.341387695433108, -1.6471293f, 3.4352036f, 5211, 4.3096185f, 9842, 5078);
        printMap(StringDecoder.decode("sQB"));
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        // The helpers run before super.onLocalVoiceInteractionStopped, so printList's ten lines
        // and the log entry from initImageView appear before the framework handles the stop.
        printList(false, 1377, -6.8866706f, StringDecoder.decode("fVydK"), 2225, -3.4386551f, -3.486168f, 6500, StringDecoder.decode("neuN"));
        initProgressBar(136);
        initImageView(false, 5632, 2.491613620040779, 0.19397914f, -1.9995549f, 3071, 3.138304f, 8592, 6803);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onFlagsUpdated(boolean a, int b, int c, int d, boolean e, boolean f, double g, boolean h) {
        placeholder(-4.0241566f, StringDecoder.decode("KEVeDGTrpD"), 7575, 2.120665f, 9269, 7283);
        initImageView(false, 2714, 4.612437750868551, 3.3861783f, 5.6316285f, 9488, 0.805224f, 4036, 9987);
        printList(false, 6612, -4.9315763f, StringDecoder.decode("arvr"), 6315, -1.6535844f, 3.077344f, 7166, StringDecoder.decode("iwIuGAzE"));
        logStatus(StringDecoder.decode("RmbXlrs"), -0.11912513f, 9050, 6300, 4356, 0.7813285487587422, StringDecoder.decode("tktVaFpPQ"), StringDecoder.decode("aBCa"), StringDecoder.decode("nmV_BcDPb"));
    }

    @Override
    public void startLockTask() {
        // initProgressBar runs before the framework starts lock task mode, so its local objects
        // are created whether or not the super call succeeds.
        initProgressBar(736);
        super.startLockTask();
    }

    @Override
    public void onRestart() {
        printList(true, 3215, -2.4889843f, StringDecoder.decode("Xr"), 5289, -4.0558786f, 1.0718281f, 3593, StringDecoder.decode("YfDCM"));
        initImageView(true, 5870, -0.830845808087168, 5.9282603f, -0.15144974f, 2358, -2.8633623f, 3461, 7285);
        placeholder(1.3310969f, StringDecoder.decode("GIlmd"), 4043, 3.5614533f, 3756, 4098);
        initProgressBar(1310);
        super.onRestart();
    }

    @Override
    public void postponeEnterTransition() {
        // Logs a fixed entry and runs four helpers before super.postponeEnterTransition. The
        // transition is actually postponed only at the final call.
        Log.d(StringDecoder.decode("JcyAqilctiiktcbv2"), StringDecoder.decode("pEnseieinttoaropnrnoTts"));
        printMatrix(false, 2761, 4770, 0.5330479819142986, 1.6464930858546998, -0.6265272687653859);
        buildTableLayout(1257, StringDecoder.decode("aPNsyK"), 0.87206227f, 1301, 0.9594629f, 1642);
        initSeekBar(false);
        initProgressBar(7803);
        super.postponeEnterTransition();
    }

    @Override
    public void onOpen() {
        printMatrix(false, 1770, 3990, 3.014022975673998, -1.5782393404947013, -5.472620225057876);
    }

    @Override
    public void onLayoutChanged(float a, boolean b, float c, int d, float e, long f, double g) {
        initImageView(false, 9596, 3.776895848364694, 0.0f, 2.6407423f, 685, 2.421593f, 6161, 7198);
        logStatus(StringDecoder.decode("RXB"), -3.6595387f, 1753, 6998, 7151, -6.848958608609971, StringDecoder.decode("Gy"), StringDecoder.decode("siV"), StringDecoder.decode("GteyQEJfe"));
        printList(true, 128, -1.2121874f, StringDecoder.decode("are"), 5045, 3.6693747f, -5.97721f, 150, StringDecoder.decode("Pb"));
        printMap(StringDecoder.decode("Jo_zo"));
    }

    @Override
    public void startPostponedEnterTransition() {
        // Helpers.logDebug is evaluated first to supply createDate's String argument. The returned
        // Date is discarded, and super then starts the postponed transition.
        createDate(Helpers.logDebug(
                "sttitdnrEtsTaetrosepnoPnaroin",
                StringDecoder.decode("JcyAqilctiiktcbv2"),
                "mRUiox"
        ), 0.0f, -1.5546515379043895, 1.490343719304032, -0.7602169407710951, 1235, 8389, 7683);
        super.startPostponedEnterTransition();
    }

    @Override
    public void onStop() {
        // Logs a fixed entry before the stop work. super.onStop must still be called, because
        // Activity throws SuperNotCalledException when a lifecycle override skips it.
        Log.d(StringDecoder.decode("JcyAqilctiiktcbv2"), StringDecoder.decode("oSonpt"));
        initProgressBar(4947);
        super.onStop();
    }

    @Override
    public void onPostResume() {
        // Runs three helpers, then super.onPostResume, which is required in the same way as the
        // other lifecycle callbacks. The log entries from initImageView and logStatus are written
        // before the framework finishes resuming.
        initImageView(true, 6826, -1.4439213703612035, -8.937186f, 1.7708507f, 7701, 3.2287056f, 7556, 5925);
        logStatus(StringDecoder.decode("oyIh"), -3.7970903f, 5747, 3234, 9849, -0.005203204597947209, StringDecoder.decode("mDKtpcXdDF"), StringDecoder.decode("IZE"), StringDecoder.decode("sK"));
        initProgressBar(1505);
        super.onPostResume();
    }
}
