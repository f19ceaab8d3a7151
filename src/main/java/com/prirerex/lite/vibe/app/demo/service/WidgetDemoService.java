/*
 * Provides a Service that builds Android views and wrapper widgets with itself as Context, prints
 * running sums and stack contents to standard output, and writes debug logs. onBind returns null,
 * so the service accepts no bindings. runLayoutDemo is the only method that calls another method
 * of this class, setupWrapperWidgets. With no fields declared, calls share no state.
 */
package com.prirerex.lite.vibe.app.demo.service;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;
import java.util.jar.Manifest;

/**
 * The class is package-private and has a public no-argument constructor, which is what Android
 * needs to instantiate a Service.
 */
class WidgetDemoService extends Service {

    public WidgetDemoService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initGridWidgets(int count, boolean flag, double ratio, long seed) {
        new GridView(this);
        new DecimalFormat();
    }

    /**
     * Logs first, then prints the stack contents in reverse of push order, since Stack pops
     * last-in first-out. Each popped entry is cast to String.
     */
    public void drainStackToStdout(float weight, int count, double ratio) {
        Log.d(StringDecoder.decode("UDgThPrarhM_hGR"), StringDecoder.decode("FgctNul"));
        Stack stack = new Stack<>();
        // the helper pushes an entry and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    public void reportOddSum(boolean flag) {
        new CheckBoxWrapper(this);
        new HashMap<>();
        new StackView(this);
        int sum = 0;
        // This loop runs 12 times with an empty body and leaves sum unchanged.
        for (int i = 0; i < 12; i++) {
        }
        // Prints the running total after each odd i, giving 1, 4, 9, 16 and 25, and then logs.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        Log.d(StringDecoder.decode("KpB"), StringDecoder.decode("gVkeGqFzvclW"));
    }

    public void sumUntilLimit(String label, float low, float high, double scaleX, double scaleY, boolean flag, long seed, float weight) {
        new ScrollView(this);
        new Date();
        int sum = 0;
        // Stops at the first total that reaches 5. The trace is i=1 giving sum 1, i=2 giving sum
        // 3, and i=3 giving sum 6, which breaks, so the method prints 6 once.
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
    }

    public void runLayoutDemo(int count, int index, boolean flag, long seed) {
        new ArrayList<>();
        new ArrayList<>();
        new DecimalFormat();
        new LinearLayoutWrapper(this);
        // Passes fixed arguments to setupWrapperWidgets, so the count, index, flag and seed
        // parameters are never forwarded.
        setupWrapperWidgets(StringDecoder.decode("RIrrFn"), 2.536003890605466, 3.090275584500233, true, false, 1.484097785301573, StringDecoder.decode("itTC"), 4416L);
        Log.d(StringDecoder.decode("BX"), StringDecoder.decode("EtROu"));
    }

    public void setupWrapperWidgets(String label, double scaleX, double scaleY, boolean flagA, boolean flagB, double ratio, String name, long seed) {
        new CheckBoxWrapper(this);
        new SimpleDateFormat();
        // This loop runs 89 times with an empty body.
        for (int i = 0; i < 89; i++) {
        }
    }

    public void createLayoutWrappers(boolean flag) {
        new Manifest();
        new RelativeLayoutWrapper(this);
        new ListView(this);
    }

    /**
     * After building a TextViewWrapper, it drains the stack the same way drainStackToStdout does,
     * printing in reverse of push order.
     */
    public void drainTextStack(long seedA, long seedB, float weight) {
        new HashMap<>();
        new TextViewWrapper(this);
        Stack stack = new Stack<>();
        // the helper pushes an entry and returns the next index
        for (int i = 0; i < 10; i = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    /**
     * Returns a new, empty StringBuilder regardless of its arguments.
     */
    public StringBuilder buildFrameSummary(long seed, float low, float high, double ratio, boolean flagA, boolean flagB, String label, int count, double scale) {
        new FrameLayoutWrapper(this);
        return new StringBuilder();
    }

    public void throwDemoError(int count, int index, double ratioA, double ratioB, float weight, double ratio, float weightB) {
        new ArrayList<>();
        new SimpleDateFormat();
        new Manifest();
        new Manifest();
        new Manifest();
        // The exception is only constructed, so the catch runs only if building the message or the
        // exception throws. In that case it rethrows the failure wrapped in a RuntimeException,
        // and otherwise the method returns normally.
        try {
            new Exception(StringDecoder.decode("zaRouqAlHAM"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
