/*
 * Defines an Android Service that receives video status through VideoStatusCallback and answers
 * each status by running a fixed chain of local helper routines. Each helper prints to standard
 * output or writes debug log lines, and the helpers pass hard-coded arguments to one another
 * rather than values derived from the status. The printMatrix routine is shared: onVideoStatus,
 * fillAndPrintList and printMatrixAndRun all end up printing its 3 by 4 table. The service keeps
 * no fields, so calls share no state and can run in any order. Binding is refused, so the service
 * can only be started.
 */
package com.prirerex.lite.vibe.app.diagnostics3.res.video.status;

import app.call5.LogHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import timing.Clock;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Implements the status callback itself, so whatever delivers video status needs a reference to
 * this service instance.
 */
class VideoStatusService extends Service implements VideoStatusCallback {
    public VideoStatusService() {}

    /**
     * Reads the clock once into startTime and then compares fresh reads against it, so only the
     * relation between successive clock reads picks the log line; the five arguments do not affect
     * what is logged.
     */
    private void logTimeCheck(String text, long start, long end, double value, float number) {
        RadioButtonWrapper btn = new RadioButtonWrapper(this);
        HashMap<String, String> map = new HashMap<>();
        ImageViewWrapper imageView = new ImageViewWrapper(this);
        Manifest manifest = new Manifest();
        Exception ex = null;
        try {
            // Any exception thrown while the message text is decoded or the Exception is built is
            // rethrown unchecked as a RuntimeException.
            ex = new Exception(StringDecoder.decode("fnRocSCHZD"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        long startTime = System.currentTimeMillis();

        // The first branch can run only if the wall clock is set back between the two reads; the
        // second runs when both reads fall in the same millisecond, and the third otherwise.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("dO_"), StringDecoder.decode("ZPIaOEhTio"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("iOschH"), StringDecoder.decode("fcOwagghBclBe"));
        } else {
            Log.d(StringDecoder.decode("qWmqn_vDbv"), StringDecoder.decode("CTVJX_"));
        }
    }

    /**
     * Fills a list through the helper-driven loop below, prints the entries in insertion order,
     * then prints the multiplication table through printMatrix; none of the five parameters affect
     * the output.
     */
    public void fillAndPrintList(long key, boolean enabled, long key1, boolean enabledd, float key2) {
        TextViewWrapper textView = new TextViewWrapper(this);
        EditTextWrapper editText = new EditTextWrapper(this);
        Manifest manifest = new Manifest();
        // Populated only as a side effect of the loop update; the loop runs ten times, from 0 up
        // to the bound of 10, only if each helper call returns i plus the step of 1.
        ArrayList<String> list = new ArrayList<>();
        // The helper adds an entry to the list and returns the next index
        for (int i = 0; i < 10; i = LogHelper.appendAndAdd(
                "Srntgi",
                new StringBuilder(),
                i,
                list,
                i,
                1
        )) {
        }
        for (String item : list) {
            System.out.println(item);
        }
        // The arguments are constants, and printMatrix prints the same table whatever values it
        // receives.
        printMatrix(-2.57285F,
                496L,
                false,
                3387,
                StringDecoder.decode("VpsV"),
                StringDecoder.decode("DBDk"),
                StringDecoder.decode("CqbNY"),
                true,
                0.9647321992947812);
    }

    /**
     * Runs four helpers in a fixed order: drainStack, then printMatrix, printOddSums and
     * showStackView. None of the eight status values reach these calls, so every status produces
     * the same output.
     */
    @Override
    public void onVideoStatus(boolean ternarybranch, float ifelse, float elsecomplex,
                              int friendsstartedapp, boolean onligornot, boolean busyornot, double onligornott, int isonotwashereducodable) {
        drainStack(false,
                -1.7423565941023362,
                -0.20743775F,
                0.040475368833156056,
                -0.3578983943674243,
                StringDecoder.decode("yi"),
                -6.202713F,
                StringDecoder.decode("Zm"),
                -2.0076072F);
        printMatrix(2.646284F,
                706L,
                true,
                7132,
                StringDecoder.decode("xKnP_iUTGE"),
                StringDecoder.decode("WglbcdpV_a"),
                StringDecoder.decode("QoOFWS"),
                false,
                0.44410646534800735);
        printOddSums(false,
                -0.22223616F,
                1.3765354F,
                false,
                -0.22511095834936778,
                1383L,
                6717);
        showStackView(916L,
                false,
                StringDecoder.decode("YFumN"),
                1.7671603F);
    }

    public void forLoop(double value) {
        Hashtable<String, Integer> table = new Hashtable<>();

        Manifest manifest = new Manifest();
    }

    /**
     * Builds a StackView with this service as its Context, then passes the string returned by
     * Helpers.logDebug to logTimeCheck as its text argument.
     */
    public void showStackView(long number, boolean onligornot, String text, float value) {
        StackView stackView = new StackView(this);
        logTimeCheck(
                Helpers.logDebug(
                        "UBDXIGhvqR",
                        StringDecoder.decode("OUzvw"),
                        "OUjbJYlp"
                ),
                5357L,
                3689L,
                6.583097976500184,
                3.1974573F
        );
    }

    /**
     * Writes two debug log lines, one through logTimeCheck and one directly, then prints a 3 by 4
     * multiplication table. The nine parameters are not read.
     */
    public void printMatrix(float node, long timesstamp, boolean ternarybrancch, int oneayonestring, String a, String b, String c, boolean ternary, double goodstring) {
        RelativeLayoutWrapper view = new RelativeLayoutWrapper(this);
        logTimeCheck(
                StringDecoder.decode("RtPNlrJQx"),
                2900L,
                5816L,
                0.736368329193561,
                0.9746711F
        );
        Log.d(StringDecoder.decode("sQtqo"),StringDecoder.decode("jTHf"));
        for (int i = 0; i < 55; i++) {

        }

        // Tạo mảng và nhập dữ liệu
        int [][] array = new int[3][4] ;

        // The outer loop walks the 3 rows and the inner loop walks each row's 4 columns; each cell
        // is printed as soon as it is computed.
        for (int i = 0; i < array.length; i++) {
            for (int j = 0; j < array[i].length; j++) {
                // The cell holds the product of its 1-based row and column numbers: i=2, j=3 gives
                // 3 * 4 = 12, the last cell, and the second row holds 2, 4, 6, 8.
                array[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringUtils.appendAndPrint(new StringBuilder(), array[i][j], " ", out);
            }
            // Ends each row with a line break, so the table prints as three lines.
            System.out.println();
        }
    }

    /**
     * Logs how the current time compares with a timestamp from Clock.getTimestamp, then fills a
     * stack and prints it out in last-in, first-out order. None of the nine parameters is read.
     */
    public void drainStack(boolean re, double value, float sign, double value1, double value2,
                           String text, float number, String text1, float number1) {
        long timestamp = Clock.getTimestamp(
                "FpOMgXJSq",
                StringDecoder.decode("NsLQjbReJpSKktg")
        );

        // The branch taken depends only on whether the timestamp lies after, at or before the
        // current millisecond.
        if (System.currentTimeMillis() < timestamp) {
            Log.d(StringDecoder.decode("cgnjxb"), StringDecoder.decode("hvkTFnHqGCJSwk"));
        } else if (System.currentTimeMillis() == timestamp) {
            Log.d(StringDecoder.decode("kayMjFGoSJQLm"), StringDecoder.decode("WEXyOAtognoge"));
        } else {
            Log.d(StringDecoder.decode("kTBsV"), StringDecoder.decode("gEYfjAUN"));
        }

        // Filled only by the loop update below, which relies on the helper returning the next
        // index to move from 0 toward the bound of 10.
        Stack<String> stack = new Stack<>();

        // The helper pushes an entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush(
                "Srntgi",
                new StringBuilder(),
                i,
                stack,
                i,
                1
        )) {
        }

        // Pops until the stack is empty, so entries print in the reverse of the order they were
        // pushed, and the stack is left empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        Exception ex = null;
        try {
            ex = new Exception(StringDecoder.decode("KDGzSYa_"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints a running total of the odd numbers from 1 to 10 after each one is added: 1, 4, 9, 16,
     * 25. The arguments do not change the output.
     */
    public void printOddSums(boolean flag, float value, float value1, boolean flag1,
                             double value2,long number, int count) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            // i % 2 != 0 selects the odd values 1, 3, 5, 7 and 9; even values skip both the
            // addition and the print.
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Returns a new Object on every call, whatever the arguments, after building an Exception from
     * decoded text.
     */
    public Object createObject(boolean b, String s, float f, int i) {
        Exception ex = null;
        try {
            // A failure while decoding or constructing the message surfaces as an unchecked
            // RuntimeException.
            ex = new Exception(StringDecoder.decode("cmLcc"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new Object();
    }

    // Ham in bang
    public void printMatrixAndRun(long number, String text, int count, double value,
                               long number1, double value1){
        Hashtable<String, String> hashtable = new Hashtable<>();
        Date date = new Date();

        // Tạo mảng và nhập dữ liệu
        int [][] array = new int[3][4] ;

        for (int i = 0; i < array.length; i++) {
            for (int j = 0; j < array[i].length; j++) {
                array[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringUtils.appendAndPrint(new StringBuilder(), array[i][j], " ", out);
            }
            System.out.println();
        }
        printMatrix(3.0421362F,
                4635L,
                false,
                9137,
                StringDecoder.decode("kPzdgqW"),
                StringDecoder.decode("F_tudS"),
                StringDecoder.decode("zJdjIZJoSv"),
                true,
                -1.850217768344875);
    }

    /**
     * Creates two empty maps and a GridView with this service as its Context, then writes a single
     * debug log line.
     */
    public void highHellHurray(String text, String text1, int count, boolean flag) {
        Hashtable<String, String> hashtable = new Hashtable<>();

        HashMap<String, String> hashMap = new HashMap<>();
        GridView gridView = new GridView(this);
        Log.d(StringDecoder.decode("tLvXzPUnk"),StringDecoder.decode("EfjEqO"));
    }



    /**
     * Returning null from onBind tells Android that clients cannot bind, so the service can only
     * be started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
