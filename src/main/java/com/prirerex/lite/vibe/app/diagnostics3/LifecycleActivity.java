package com.prirerex.lite.vibe.app.diagnostics3;

import mixer.TextMixer;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lite.vibe.app.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.jar.JarException;

import unnamed.StringUtils;

/**
 * Every lifecycle and window callback runs its local helpers first and only then delegates to the
 * Activity superclass.
 */
public class LifecycleActivity extends Activity {

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Activity requires super.onCreate to be called. It comes first so the framework has
        // finished its setup before any view is built on this context.
        super.onCreate(savedInstanceState);
        warmUp();
        createViews(true, 0.317493889708354);
        initFormat();
        setupTable(-0.6233481077650919, 7626L, -1.5579054F, 0.14770925F);
        // The views built by createViews and setupTable above are locals and are never attached.
        // The layout set here is what the window shows.
        setContentView(R.layout.mbk);
        setupListView(7178L, 0.4559573880939447, -3.6192324F, 7565L, 534);
        initFormat();
    }

    @Override
    public void postponeEnterTransition() {
        setupListView(4535L, 1.1538101839783015, 0.4152736F, 1457L, 308);
        // The helper runs before the framework postpones the transition, so it always sees the
        // state from before the call.
        super.postponeEnterTransition();
    }

    @Override
    public void startPostponedEnterTransition()
    {
        setupListView(7824L, -2.588615343673557, -3.339099F, 3858L, 7126);
        initFormat();
        trackEvent(5862L, StringDecoder.decode("IfYS_TjuG"), -0.722844795569765, true, -1.1250422F, -7.874267626264133, 7510, true);
        super.startPostponedEnterTransition();
    }

    @Override
    public void onUserLeaveHint()
    {
        setupListView(9647L, 3.8777254731695, -0.1789527F, 639L, 655);
        applyConfig(-1.7032664F, 5268, false, 9590, false, 1.9467453106986912);
        resetState();
        setupOptions(-0.8095900258942318, -5.0741735F, 1.8632884F, 3632, StringDecoder.decode("zH_eMWCXcW"), 7584L, 2.2529262838565955, 9651, 2052L);
        super.onUserLeaveHint();
    }

    @Override
    public void closeContextMenu()
    {
        trackEvent(1200L, TextMixer.combine("ctlxentnoeesoMCu", StringDecoder.decode("RayAxiwftimbtcbv0"), "ydjUSuUFi"), -1.9694080893817685, true,
                -0.5526496F, -3.03092271126455, 4681, true);
        resetState();
        super.closeContextMenu();
    }

    @Override
    public void stopLockTask()
    {
        applyConfig(-2.8457246F, 8760, false, 5951, true, 3.270398080199744);
        super.stopLockTask();
    }

    @Override
    public void startLockTask()
    {
        createViews(false, 0.9893286933782158);
        setupTable(-4.483605463683594, 1007L, -3.53186F, -0.03151679F);
        super.startLockTask();
    }

    @Override
    public void showLockTaskEscapeMessage()
    {
        trackEvent(8877L, StringDecoder.decode("VVeUyS"), -4.920772596786777, false, 4.862384F, -0.9189287270039953, 4946, true);
        resetState();
        setupTable(-4.962706369516275, 7291L, -8.387416F, 0.0F);
        initFormat();
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void finishAfterTransition()
    {
        Log.d(StringDecoder.decode("RayAxiwftimbtcbv0"), StringDecoder.decode("ftisanrisfntTrnoAhiei"));
        setupTable(-0.9292914073204634, 1465L, 0.42119247F, -0.27018738F);
        setupOptions(0.0, 1.8567806F, -5.7085724F, 8616, StringDecoder.decode("Nh"), 2420L, -5.233803595542011, 7766, 4361L);
        trackEvent(4342L, StringDecoder.decode("ucqaRD"), -1.7819086665197603, false, 0.0F, 1.566802035295517, 4963, true);
        super.finishAfterTransition();
    }

    @Override
    public void onEnterAnimationComplete()
    {
        trackEvent(3821L, StringDecoder.decode("XNF"), 5.326604250091187, false, 3.4156299F, 1.2206454706184993, 3163, false);
        setupListView(8068L, -2.564665636014464, 0.40839636F, 28L, 2362);
        createViews(true, -6.847877574773031);
        super.onEnterAnimationComplete();
    }

    @Override
    public void onRestart()
    {
        Log.d(StringDecoder.decode("RayAxiwftimbtcbv0"), StringDecoder.decode("otneatRrs"));
        setupTable(1.0790097035039619, 7651L, -2.1004446F, 0.20413041F);
        warmUp();
        setupListView(1257L, 0.06399050255738747, -8.428924F, 7054L, 1060);
        // super.onRestart is reached only if setupTable and setupListView return normally. A
        // RuntimeException from either skips it.
        super.onRestart();
    }

    @Override
    public void onDestroy()
    {
        Log.d(StringDecoder.decode("RayAxiwftimbtcbv0"), StringDecoder.decode("oynertDos"));
        printMatrix();
        applyConfig(0.5279963F, 3717, true, 6809, false, 2.533867100207367);
        warmUp();
        // super.onDestroy comes last, so logging and helpers run while the activity is still
        // intact.
        super.onDestroy();
    }

    @Override
    public void onPostResume()
    {
        setupListView(3444L, -0.5347551886221177, 0.5647323F, 778L, 9161);
        printMatrix();
        super.onPostResume();
    }

    @Override
    public void onResume()
    {
        applyConfig(3.4611034F, 2701, true, 1715, false, -7.243627116726769d);
        warmUp();
        setupOptions(4.437837227688496, -2.0431168F, 0.010953426F, 290, StringDecoder.decode("Kj_ge"), 7204L, 4.044480116889404, 8703, 6021L);
        printMatrix();
        super.onResume();
    }

    @Override
    public void onStart()
    {
        Log.d(StringDecoder.decode("RayAxiwftimbtcbv0"), StringDecoder.decode("onStart"));
        applyConfig(-0.230739F, 5018, false, 8047, false, 7.023947010519495);
        setupListView(386L, -0.3324786001519341, -3.5569577F, 9670L, 9931);
        super.onStart();
    }

    @Override
    public void onLocalVoiceInteractionStopped()
    {
        Log.d(StringDecoder.decode("RayAxiwftimbtcbv0"), StringDecoder.decode("oortoIonencepcoiptLiaVlntdecaS"));
        resetState();
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onPause()
    {
        setupOptions(-1.9574732510001305, -1.0809066F, 3.8248057F, 322, StringDecoder.decode("xoLp"), 2205L, 6.54471793707623, 6105,
                761L);
        super.onPause();
    }

    @Override
    public void onUserInteraction()
    {
        Log.d(StringDecoder.decode("RayAxiwftimbtcbv0"), StringDecoder.decode("otneUcIsoinraretn"));
        resetState();
        createViews(false, 2.709440206491636);
        setupListView(6982L, 0.0, 6.7126412F, 5497L, 6286);
        setupTable(-0.0693091904385289, 1819L, -2.296984F, 6.956227F);
        super.onUserInteraction();
    }

    @Override
    public void stopLocalVoiceInteraction()
    {
        setupTable(-5.339888069281134, 8432L, 0.26389062F, 6.674723F);
        trackEvent(605L, StringDecoder.decode("AxNcLq"), 2.9953775243734966, false, 2.3480444F, 6.337823242326085, 4575, false);
        super.stopLocalVoiceInteraction();
    }

    /**
     * Builds a table and exceptions only as locals. The Exception objects are constructed but
     * never thrown.
     */
    public void setupTable(double ratio, long timeout, float duration, float offset) {
        TableLayout table = new TableLayout(this);
        ArrayList<String> items = new ArrayList<>();
        JarException ex = new JarException();
        // If decoding throws, the failure reaches the caller wrapped in a RuntimeException. The
        // same applies to the block below.
        try { new Exception(StringDecoder.decode("xrHAsKqG_h")); } catch (Exception e) { throw new RuntimeException(e); }
        try {
            new Exception(StringDecoder.decode("yTc"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void resetState()
    {
    }

    public void warmUp() {
    }

    /**
     * Always ends by calling setupTable, so every caller also runs setupTable's wrapped-exception
     * path.
     */
    public void setupListView(long id, double amount, float duration, long timeout, int count) {
        Hashtable<String, String> table = new Hashtable<>();
        ListView listView = new ListView(this);
        FrameLayoutWrapper frame = new FrameLayoutWrapper(this);
        setupTable(-0.7081498186063269, 3754L, 1.9328973F, -5.891994F);
    }

    /**
     * Prints three rows of four products, then runs the same wrap-and-rethrow step as setupTable.
     */
    public void printMatrix() {
        JarException ex = new JarException();
        int[][] matrix = new int[3][4];
        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 4; ++j) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringBuilder builder = new StringBuilder();
                StringUtils.printWithIndex(builder, matrix[i][j], " ", System.out);
            }
            System.out.println();
        }
        try {
            new Exception(StringDecoder.decode("VCvLL"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createViews(boolean newData, double amount) {
        ScrollView scrollView = new ScrollView(this);
        ArrayList<String> dataItems = new ArrayList<>();
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
        StackView stackView = new StackView(this);
    }

    public void initFormat() {
        java.text.DecimalFormat formatter = new java.text.DecimalFormat();
    }

    public void trackEvent(long eventId, String eventName, double eventValue, boolean isActive, float orientation, double velocity, int direction, boolean isVisible) {
        for (int i = 0; i < 63; i++) {
        }
    }

    private void applyConfig(float angle, int id, boolean enabled, int scale, boolean highlighted, double depth) {
        for (int i = 0; i < 47; i++) {
        }
    }

    /**
     * Creates four radio buttons and a checkbox on this context and calls setupTable. It then
     * prints the running odd sums 1, 4, 9, 16, 25.
     */
    private void setupOptions(double threshold, float duration, float offset, int count, String type, long timeout, double delta, int flags, long report) {
        RadioButtonWrapper radioButton = new RadioButtonWrapper(this);
        RadioButtonWrapper radioButton2 = new RadioButtonWrapper(this);
        RadioButtonWrapper radioButton3 = new RadioButtonWrapper(this);
        RadioButtonWrapper radioButton4 = new RadioButtonWrapper(this);
        CheckBoxWrapper checkBox = new CheckBoxWrapper(this);
        setupTable(0.3493932268919937, 5424L, 0.87871355F, 5.8800354F);
        int sum = 0;
        int i = 1;
        while (i <= 10) {
            // cond is nonzero only for odd i, since i is never negative here.
            int cond = i % 2;
            if (cond != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }
    }
}
