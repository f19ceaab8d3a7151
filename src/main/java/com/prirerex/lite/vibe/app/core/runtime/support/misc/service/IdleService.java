package com.prirerex.lite.vibe.app.core.runtime.support.misc.service;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.StackView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;

/**
 * Bare Service with no fields; every method builds its own locals, so nothing carries over between
 * calls.
 */
class IdleService extends Service{

    /**
     * Runs initTable first, which in turn runs processItems, so their output comes before this
     * method's own.
     */
    private void setupLayout(float someFloat, long someLong) {
        RelativeLayoutWrapper layout = new RelativeLayoutWrapper(this);

        initTable(2230L, -0.68989336f, false, StringDecoder.decode("UPEs"));
        int result = 0;
        // Only odd i are added, so the running totals printed are 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {  // skip even numbers
                result += i;
                System.out.println(result);
            }
        }
    }

    public void compareTimes(long someLong) {
        TextViewWrapper textView = new TextViewWrapper(this);

        // Later reads come after this one, so the first branch needs the wall clock set back in
        // between, and the second needs both reads in the same millisecond.
        long time1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < time1) {
            Log.d(StringDecoder.decode("TkBMFVfj"), StringDecoder.decode("AVTHkCUqLnB"));
        } else if (System.currentTimeMillis() == time1) {
            Log.d(StringDecoder.decode("GTtXg"), StringDecoder.decode("cstejFg"));
        } else {
            Log.d(StringDecoder.decode("sbbv"), StringDecoder.decode("UXJvuyotSVQj"));
        }

    }

    /**
     * None of the parameters is read.
     */
    public void processItems(int someInt, long someLong, boolean someBool, double someDouble, String someString, int someInt2, long someLong2, float someFloat, boolean someBool2) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat();
        SimpleDateFormat dateFormat3 = new SimpleDateFormat();
        SimpleDateFormat dateFormat4 = new SimpleDateFormat();
        SimpleDateFormat dateFormat5 = new SimpleDateFormat();
        int result = 0;
        // Stops at the first running total of at least 5: 1, 3, then 6, so 6 is printed.
        for (int i = 1; i <= 10; i++) {
            result += i;
            if (result >= 5) {
                break;
            }
        }
        System.out.println(result);
        ArrayList<String> strings = new ArrayList<>();

        // appendIndexed adds an entry to the list and returns the next index
        for (int i = 0; i < 10; i = LogHelper.appendIndexed("Srntgi", new StringBuilder(), i, strings, i, 1)) {
        }


        for (String str : strings) {
            System.out.println(str);
        }


        // Same three-way clock comparison as compareTimes.
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("slTqYvhRjktswN"), StringDecoder.decode("lF"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("cyCn"), StringDecoder.decode("LvPmI"));
        } else {
            Log.d(StringDecoder.decode("gsYuhaFt"), StringDecoder.decode("gfeaXOi"));
        }

    }

    public void runPipeline(String someString, String someString2, boolean someBool, String someString3, long someLong, double someDouble, float someFloat, boolean someBool2, double someDouble2) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        SimpleDateFormat sdf3 = new SimpleDateFormat();
        SimpleDateFormat sdf4 = new SimpleDateFormat();
        SimpleDateFormat sdf5 = new SimpleDateFormat();
        SimpleDateFormat sdf6 = new SimpleDateFormat();
        SimpleDateFormat sdf7 = new SimpleDateFormat();
        SimpleDateFormat sdf8 = new SimpleDateFormat();
        SimpleDateFormat sdf9 = new SimpleDateFormat();
        Hashtable<String, Integer> table = new Hashtable<>();
        Stack<String> stack = new Stack<>();
        // pushIndexed pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }



        // Stack pops last-in first, so entries print in reverse order of pushing.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        ArrayList<String> strings = new ArrayList<>();
        // Ends only when the returned index reaches 10 or more.
        for (int i = 0; i < 10; i = LogHelper.appendIndexed("Srntgi", new StringBuilder(), i, strings, i, 1)) {
        }


        for (String str : strings) {
            System.out.println(str);
        }
        Log.d(StringDecoder.decode("pkhnnxYZ"), StringDecoder.decode("wZJtWyf"));

        try {

            new Exception(StringDecoder.decode("dg_d_tTlDr"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);

        }
    }

    public void initTable(long someLong, float someFloat, boolean someBool, String someString) {
        TableLayout tableLayout = new TableLayout(this);

        SimpleDateFormat dateFormat = new SimpleDateFormat();
        // Fixed arguments; processItems reads none of them.
        processItems(-92, 2545L, true, 4.712536841195087, StringDecoder.decode("FOs"), 9630, 3872L, 2.4753623f, false);
        Log.d(StringDecoder.decode("OSOzSThIShMHs"), StringDecoder.decode("eQgt"));

        int result = 0;
        // Prints the same running totals as setupLayout: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                result += i;
                System.out.println(result);
            }}
    }

    public void checkError(boolean someBool, int someInt, boolean someBool1) {

        try {
            new Exception(StringDecoder.decode("OIUa_CljOaHf"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(StringDecoder.decode("BDU_EdgKaBele"), StringDecoder.decode("fdWPBkjaeoY"));
    }

    public Properties buildProperties(String someString, long someLong, double someDouble, String someString2, int someInt, String someString3, long someLong2, boolean someBool) {
        GridView gridView = new GridView(this);
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < 10; i = LogHelper.appendIndexed("Srntgi", new StringBuilder(), i, strings, i, 1)) {
        }



        for (String str : strings) {
            System.out.println(str);
        }
        for (int i = 0; i < 4; i++) {
        }
        // A new, empty Properties on every call, so no two callers share one.
        Properties properties = new Properties();
        return properties;
    }


    /**
     * Ends with setupLayout, so one call enters setupLayout, initTable and processItems in that
     * order.
     */
    public void initViews(int someInt, boolean someBool, long someLong, double someDouble, double someDouble2) {
        ImageViewWrapper imageView = new ImageViewWrapper(this);
        ScrollView scrollView = new ScrollView(this);
        EditTextWrapper editText = new EditTextWrapper(this);
        StackView stackView = new StackView(this);
        StackView stackView1 = new StackView(this);
        StackView stackView2 = new StackView(this);
        StackView stackView3 = new StackView(this);
        StackView stackView4 = new StackView(this);
        StackView stackView5 = new StackView(this);

        HashMap<String, String> map = new HashMap<>();
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("HBtkXXna"), StringDecoder.decode("oqRuD_xIVCdBM"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("ibiFqsV_VVrSrp"), StringDecoder.decode("bDExQvONd_trG"));
        } else {
            Log.d(StringDecoder.decode("FCaVRuRSySG_U"), StringDecoder.decode("BMZ"));
        }

        setupLayout(-0.78305304f,9496L);
    }

    public void applyTimeout(long someLong, boolean someBool, long someLong2, String someString, boolean someBool2, float someFloat) {
    }

    public void applySize(int someInt, int someInt2, float someFloat, double someDouble, double someDouble2, double someDouble3, boolean someBool, String someString) {
    }




    public IdleService() {
        super();
    }

    /**
     * Returning null gives binding clients no IBinder; the service can be started, not bound.
     */
    @Override
    public IBinder onBind(Intent i) {
        return null;
    }
}
