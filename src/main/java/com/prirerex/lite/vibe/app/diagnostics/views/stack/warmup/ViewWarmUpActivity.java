/*
 * An Android activity whose lifecycle and window callbacks call a set of helpers with literal
 * arguments and pass each callback on to the framework's own method. The helpers build views,
 * wrappers, number and date formats and dates as locals. They also print a 3 by 4 multiplication
 * table and the odd values 1, 3 and 5 to standard output, and they write debug log lines whose
 * strings come through StringDecoder.decode. The class declares no fields, so no helper reads what
 * another has built, and each call starts from nothing.
 */
package com.prirerex.lite.vibe.app.diagnostics.views.stack.warmup;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.StackView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;

import unnamed.StringUtils;

public class ViewWarmUpActivity extends Activity {

    public void printMultiplicationGrid(String gridName, String rowHeader) {

        // The views and wrappers take this activity as their context and are held only in locals,
        // never added to a layout here.
        StackView stackView = new StackView(this);
        TableLayout tableLayout = new TableLayout(this);

        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(this);
        LinearLayoutWrapper linearLayoutWrapper = new LinearLayoutWrapper(this);

        // The fixed size of 3 rows by 4 columns gives 12 cells; the largest is the product of the
        // last row and column numbers, 3 * 4 = 12.
        int rows2First = 3;
        int cols2First = 4;
        int[][] table = new int[rows2First][cols2First];

        for (int row = 0; row < rows2First; row++) {
            for (int col = 0; col < cols2First; col++) {
                // Each cell holds the product of its 1-based row and column numbers; for example,
                // row 1, col 2 holds 2 * 3 = 6.
                table[row][col] = (row + 1) * (col + 1);
                StringUtils.printWithIndex(new StringBuilder(), table[row][col], " ", System.out);
            }


            // Breaks the line after each row of four values.
            System.out.println();
        }
    }

    public void warmUpViews(int length, float diameter, long radius) {

        ScrollView scrollView = new ScrollView(this);
        CheckBoxWrapper checkBox = new CheckBoxWrapper(this);
        scrollView = new ScrollView(this);
        JarException jarException = new JarException();

        List<Runnable> mList = new ArrayList<>();
        // The loop runs 59 times with an empty body, so mList stays empty.
        for (int index = 0; index < 59; index++) {
        }
    }


    public void prepareFormats(long duration,
                               float pitch, float rate, String tone, double modulation,
                               boolean normalize,
                               long current,
                               int steps,
                               String template) {

        Date date = new Date();
        DecimalFormat formatter = new DecimalFormat();
        // Each assignment replaces the previous DecimalFormat, so only the last instance is left
        // in formatter.
        formatter = new DecimalFormat();
        formatter = new DecimalFormat();
        formatter = new DecimalFormat();
        formatter = new DecimalFormat();
        formatter = new DecimalFormat();

    }

    public Date buildDate(float date,
                          long pigDate,

                          int bargain,
                          double streetPrice,

                          float discount,
                          String drawing) {


        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(this);

        Hashtable mHashtable = new Hashtable();

        try {
            // The new Exception is not thrown. The catch sees only an exception raised while
            // building it, such as one from StringDecoder.decode, and rethrows that exception
            // wrapped in a RuntimeException.
            new Exception(StringDecoder.decode("hYCIpHsxt"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        // Returns a Date holding the time of the call.
        return new Date();
    }

    @Override
    public void closeContextMenu() {

        // The first argument passed on as the version is the value returned by Helpers.logDebug.
        prepareDateFormat(
                Helpers.logDebug("ctlxentnoeesoMCu", StringDecoder.decode("BbyAliqmtiuttcxv1"), "Moc_"),
                9638,
                true
        );

        super.closeContextMenu();
    }

    @Override
    public void finishAfterTransition() {

        Log.d(StringDecoder.decode("BbyAliqmtiuttcxv1"), StringDecoder.decode("ftisanrisfntTrnoAhiei"));

        // The helpers run before super.finishAfterTransition(), which starts the exit transition
        // and finishes the activity once it ends.
        createOddReport(
                4463, 1.3165774884288703, 4310,
                -0.1551625743680347, 5.5696325f,
                558, 1998, 7179, 4620);

        prepareDateFormat(
                StringDecoder.decode("jD_cMzmY"), 5264,
                true);


        super.finishAfterTransition();
    }

    @Override
    public void onAttachedToWindow() {

        startWorkerThread(StringDecoder.decode("vJ"), 4773);
        buildDate(6.626615f, 2270, 420,
                -0.6178962536110109, -3.265594f,
                StringDecoder.decode("vk"));
        printMultiplicationGrid(StringDecoder.decode("NAARlB"), StringDecoder.decode("jVtcDoEwi"));

        configureDefaults(1784, false, -2.23588f, StringDecoder.decode("k_vXjZk"), 3134);

        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate; it runs before the helpers and before
        // setContentView.
        super.onCreate(savedInstanceState);
        warmUpViews(8018, -4.6524143f, 2414);
        configureDefaults(9082, true, 0.25428307f, StringDecoder.decode("mXvHyqJ"), 6412);

        // The mbl layout is set only after warmUpViews and configureDefaults have run.
        setContentView(R.layout.mbl);

        printMultiplicationGrid(StringDecoder.decode("qv"), StringDecoder.decode("ZIyswuFp"));

        startWorkerThread(StringDecoder.decode("HmhBdaDfHl"), 5913);
        logFormattedDate();
    }

    @Override
    public void onEnterAnimationComplete() {
        prepareFormats(3278,
                5.747271f, 3.975036f, StringDecoder.decode("Vc"), -0.3094125376878395,
                true, 6198, 2347, StringDecoder.decode("GEgDqdZgQ"));
        prepareDateFormat(
                StringDecoder.decode("PYMimlP"), 9106,
                false);

        initViewStack(8871, true, StringDecoder.decode("yF"), StringDecoder.decode("JdL"), false);
        configureDefaults(5750, false, 2.44569f, StringDecoder.decode("qXpgwp"), 3155);

        super.onEnterAnimationComplete();
    }

    @Override
    public void onUserInteraction() {
        startWorkerThread(StringDecoder.decode("qPQ_"), 7980);
        super.onUserInteraction();
    }

    public Object createOddReport(int accumulator,
                                  double numericAlpha,
                                  long index,
                                  double val,
                                  float tolerance,
                                  int schemeID,
                                  int defaultID,
                                  long mappedID,
                                  long mapperScheme) {
        DecimalFormat formatter = new DecimalFormat();

        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);

        int[] arr = {1, 2, 3, 4, 5};

        for (int num : arr) {
            // The test keeps 1, 3 and 5 from the array and prints each on its own line.
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }

        // Returns a new plain Object on every call.
        return new Object();
    }

    public void prepareDateFormat(String version, int scope, boolean scan) {
        DecimalFormat decimalFormat = new DecimalFormat();
        // The no-argument SimpleDateFormat uses the default locale's pattern and symbols.
        DateFormat strFormat = new SimpleDateFormat();
    }

    public void initViewStack(long streamId, boolean isWorking, String acceptable,
                              String roomName,
                              boolean visible) {

        Map<String, Integer> xMap = new HashMap<>();
        Map<String, Integer> yMap = new HashMap<>();

        StackView hStackView = new StackView(this);
        // Reassigning a local drops the previous instance, so only the last StackView,
        // DecimalFormat and ScrollView remain in their variables.
        hStackView = new StackView(this);

        DecimalFormat formatter = new DecimalFormat();
        formatter = new DecimalFormat();
        formatter = new DecimalFormat();
        formatter = new DecimalFormat();
        formatter = new DecimalFormat();
        formatter = new DecimalFormat();
        formatter = new DecimalFormat();
        formatter = new DecimalFormat();

        ScrollView scrollView = new ScrollView(this);
        scrollView = new ScrollView(this);
        scrollView = new ScrollView(this);
        scrollView = new ScrollView(this);
        scrollView = new ScrollView(this);
        scrollView = new ScrollView(this);


        // The loop runs 34 times with an empty body.
        for (int index = 0; index < 34; index++) {
        }
    }

    public Thread startWorkerThread(String command, long delay) {

        ScrollView scrollView = new ScrollView(this);
        LinearLayoutWrapper linearLayout = new LinearLayoutWrapper(this);
        Map mMap = new HashMap();

        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);

        // The returned Thread has no Runnable and has not been started, so its run() does nothing;
        // a caller would have to call start() itself.
        return new Thread();
    }

    public void logFormattedDate() {

        Date date = new Date();

        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);

        DateFormat dateFormat = new SimpleDateFormat();
        // date2 is read after the wrapper and the format are built, so on a clock that does not
        // move backwards it is never earlier than date.
        Date date2 = new Date();

        Log.d(StringDecoder.decode("oW"), StringDecoder.decode("QiwDkoaQPjKX"));
    }

    /**
     * Has an empty body, so its calls from onCreate, onAttachedToWindow and
     * onEnterAnimationComplete change nothing.
     */
    public void configureDefaults(long gearRatio,
                                  boolean hasSensor,
                                  float tempo,
                                  String folio,
                                  int cardNo) {


    }
}
