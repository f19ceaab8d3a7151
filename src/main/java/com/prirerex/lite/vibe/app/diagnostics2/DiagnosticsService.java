package com.prirerex.lite.vibe.app.diagnostics2;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Each callback here runs a fixed set of helper calls with constant arguments. None of the
 * callback parameters are read, so every callback has the same effect whatever values it receives.
 */
class DiagnosticsService extends Service implements StatusCallback, ServiceStateListener {

    /**
     * Android creates services through a public no-argument constructor.
     */
    public DiagnosticsService() {}

    @Override
    public void onSettingsUpdated(boolean flag, int index, double start, double end, boolean enabled, int count, double offset, boolean active, float scale) {
        buildProperties(true, -0.3685744921325398, -1.0836015f, 5864l, 0.8492371302911161);
        initScrollViews(2951, 7639l, 4081, 1.4871674f);
    }

    @Override
    public void onRefresh() {
        checkClockAndLog(4.7463264f);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null gives binding clients no IBinder, so this service is only started, never
        // bound.
        return null;
    }

    @Override
    public void onTrackChanged(float start, float end, float level, long timestamp, String title, int index, boolean enabled, String label, boolean active) {
        initWrappers(true, 4861l, -5.3445196f, 9183l);
        checkClockAndLog(-4.5058346f);
        printSquareGrid(StringDecoder.decode("rW"), -4.125004f, 441l, 5237, 4581l, StringDecoder.decode("YSdsf"));
    }

    @Override
    public void onPlaybackProgress(float start, float end, double value, boolean enabled, String label, boolean active) {
        initScrollViews(7217, 7453l, 6984, 1.8788254f);
        runDiagnostics();
    }

    @Override
    public void onBufferUpdate(long timestamp, int index, String label, int count, long duration) {
        buildProperties(false, 1.9554553765968858, -2.5956879f, 7744l, -2.6005726093755945);
        checkClockAndLog(0.6396661f);
    }

    @Override
    public void onVolumeChanged(int level, long timestamp) {
        initWrappers(true, 686l, 0.066877365f, 2911l);
        initScrollViews(6176, 1631l, 5989, -0.40694857f);
        drainStacks(5525);
    }

    @Override
    public void handleUpdate(long start, long end, float level, String key, String value, float min, float max, int count) {
        printProductGrid(6034l, 4336l, 9009l, 1051l, 3411, 737, 3225l, false);
        printSquareGrid(StringDecoder.decode("hka"), 0.21869552f, 6605l, 4203, 468l, StringDecoder.decode("yGuuGCvXE"));
        initLayouts(0.4388905845063835);
    }

    public void printProductGrid(final long first, final long second, final long third, final long fourth, final int width, final int height,
            final long seed, final boolean enabled) {
        new ListView(this);

        // Create a 2D array
        int[][] multiplicationTable = new int[3][4];

        // Fill the array with multiplication values
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column, so the 3x4 grid runs
                // 1..4, 2..8, 3..12.
                multiplicationTable[i][j] = (i + 1) * (j + 1);
                // Print the array
                StringUtils.printWithIndex(new StringBuilder(), multiplicationTable[i][j], " ", System.out);
            }
            // A line break follows each row of four values.
            System.out.println();
        }

    }

    public void checkClockAndLog(final float level) {
        new java.util.jar.JarException();
        int sum = 0;
        // Only odd i add to the sum, and the running total prints each time: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum); // adds only odd numbers
            }
        }

        final long initialTime = System.currentTimeMillis();
        // Two separate clock reads decide the branch. "<" is taken only if the wall clock steps
        // backwards between reads, for example after a time adjustment. "==" is taken when both
        // reads fall in the same millisecond, and the else branch when the clock has advanced.
        if (System.currentTimeMillis() < initialTime) {
            Log.d(StringDecoder.decode("GUVAETlYMc"), StringDecoder.decode("oUgr"));
        } else if (System.currentTimeMillis() == initialTime) {
            Log.d(StringDecoder.decode("aWQmyMJ"), StringDecoder.decode("cofuMsEKB"));
        } else {
            Log.d(StringDecoder.decode("oPGiOA"), StringDecoder.decode("RmEnLwXwEri"));
        }

        // Counting loop without effect
        for (int i = 0; i < 43; i++) {}

    }

    public Properties buildProperties(final boolean enabled, final double start, final float level, final long timestamp, final double end) {
        new RelativeLayoutWrapper(this);
        // The raw HashMap holds keys and values as Object. Its iteration order is not insertion
        // order, so the printed entries may come out in any order.
        final HashMap keyedValues = new HashMap<>();

        new StackView(this);
        new java.util.jar.JarException();
        final long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            Log.d(StringDecoder.decode("GmvkkxSTpt"), StringDecoder.decode("hASZVbrFhRm"));
        } else if (System.currentTimeMillis() == initialTime) {
            Log.d(StringDecoder.decode("ahQWxxAYfPbJg"), StringDecoder.decode("MvUDPhhKjfLoswX"));
        } else {
            Log.d(StringDecoder.decode("moGQV_eW"), StringDecoder.decode("nQ"));
        }

        // The helper stores the tagged key and returns the next counter value
        for (int i = 0; i < 10; i = ListHelper.putAndSum(i, keyedValues, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {}

        // Iterate and print the data
        for (Object entry : keyedValues.entrySet()) {
            // Each entry prints in Map.Entry form, key=value.
            System.out.println(entry);
        }

        // The returned Properties is always empty. Entries collected above are printed, never
        // copied into it.
        return new Properties();
    }

    @Override
    public void notifyStatus(final int status, final String message, final double details) {
        initWrappers(false, 3748l, 0.6631278f, 4097l);
    }

    public void printSquareGrid(final String title, final float level, final long timestamp, final int count, final long duration,
            final String label) {
        new Date();
        final List<String> deviceIds = new ArrayList<>();
        new Manifest();
        int rows = 3;
        int columns = 4;
        int[][] multiplicationTable = new int[rows][columns];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                // This fills the same 3x4 product grid as printProductGrid. rows and columns set
                // its size.
                multiplicationTable[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), multiplicationTable[i][j], " ", System.out);
            }
            System.out.println();
        }

    }

    public void rethrowFailures(final String key, final String value, final long start, final long end, final float level,
            final String label, final double min, final double max) {
        final List<String> deviceIds = new ArrayList<>();
        new Manifest();
        try {
            final Exception exception = new Exception(StringDecoder.decode("tOwTDEWdz"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            final Exception exception = new Exception(StringDecoder.decode("xyGwO"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void acceptConfig(final String key, final float level, final int index, final double value, final int count) {
        drainStacks(8798);
        initWrappers(true, 2951l, -1.7260818f, 7433l);
    }

    public void drainStacks(final int count) {
        Log.d(StringDecoder.decode("xeUD_axjAsl"), StringDecoder.decode("Ioihlw"));

        // while loop
        int i = 0;
        // On exit, i is 40.
        while (i < 40) {
            i++;
        }

        java.util.Stack<String> itemStack = new java.util.Stack<>();

        // The counter is driven by the return value of appendAndPush. If that value never reaches
        // 10, this loop never ends.
        for (int i1 = 0; i1 < 10; i1 = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i1, itemStack, i1, 1)) {}
        while (!itemStack.isEmpty()) {
            // Stack pops last-in-first-out, so the lines print in the reverse of the order they
            // were pushed.
            System.out.println(itemStack.pop());
        }

        // The first stack is fully drained before this second one is filled, so the two printouts
        // never interleave.
        java.util.Stack<String> itemStack1 = new java.util.Stack<>();
        for (int i2 = 0; i2 < 10; i2 = ConfigHelpers.appendAndPush("Srntgi", new StringBuilder(), i2, itemStack1, i2, 1)) {}
        while (!itemStack1.isEmpty()) {
            System.out.println(itemStack1.pop());
        }

    }

    public void initWrappers(final boolean enabled, final long start, final float level, final long end) {
        new RadioButtonWrapper(this);
        new SeekBar(this);

        // initLayouts is always called with a fixed value here, so every caller of initWrappers
        // also builds the layout wrappers.
        initLayouts(6.711826900223687);
        Log.d(StringDecoder.decode("fU_"), StringDecoder.decode("tZ_A_CssrtJHV"));
    }

    public void initLayouts(final double value) {
        new RelativeLayoutWrapper(this);
        final List<String> filter = new ArrayList<>();
        new LinearLayoutWrapper(this);
    }

    @Override
    public void processValues(final int index, final long timestamp, final float start, final float end, final boolean enabled, final int count,
            final float scale, final double value) {
        printProductGrid(951l, 5033l, 409l, 2033l, 6700, 5281, 5363l, false);
        initWrappers(true, 2351l, 1.29228f, 6264l);
        runDiagnostics();
    }

    @Override
    public void onLayoutMeasured(final double left, final double top, final double right, final double bottom, final double width,
            final float scale, final double height, final boolean visible) {
        initLayouts(1.8544819616669337);
        initWrappers(true, 8227l, 0.39965242f, 1623l);
    }

    @Override
    public void onErrorReceived(final String message, final long timestamp) {
        checkClockAndLog(-0.99343735f);
        initLayouts(0.0);
        initWrappers(false, 4283l, -0.16499984f, 1092l);
    }

    public void initScrollViews(final int index, final long timestamp, final int count, final float level) {
        new ScrollView(this);
        new RadioButtonWrapper(this);
        new StackView(this);
        Log.d(StringDecoder.decode("PUWmwh"), StringDecoder.decode("YUzsEx"));
    }

    public void runDiagnostics() {
        new Manifest();
        new ImageViewWrapper(this);
        new FrameLayoutWrapper(this);
        int rows = 3;
        int columns = 4;
        int[][] multiplicationTable = new int[rows][columns];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                // This is the same 3x4 product grid, printed one row per line.
                multiplicationTable[i][j] = (i + 1) * (j + 1);
                StringUtils.printWithIndex(new StringBuilder(), multiplicationTable[i][j], " ", System.out);
            }
            System.out.println();
        }
        final long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            Log.d(StringDecoder.decode("c_Mrr"), StringDecoder.decode("uOPSRptx"));
        } else if (System.currentTimeMillis() == initialTime) {
            Log.d(StringDecoder.decode("qhygekUwz"), StringDecoder.decode("j_uqcWNYQVC"));
        } else {
            Log.d(StringDecoder.decode("sZKqsvpA_xr"), StringDecoder.decode("LsaWCG"));
        }
        // This is a second, independent clock check, and it may take a different branch from the
        // one above.
        final long initialTime1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime1) {
            Log.d(StringDecoder.decode("d_zyaEh"), StringDecoder.decode("yyiHqBzIpxZ"));
        } else if (System.currentTimeMillis() == initialTime1) {
            Log.d(StringDecoder.decode("REFcPQJS_HajLs"), StringDecoder.decode("YzLF"));
        } else {
            Log.d(StringDecoder.decode("ShwZSLoeJm_ZFF"), StringDecoder.decode("zSNDnJkh"));
        }
        try {
            final Exception exception = new Exception(StringDecoder.decode("Kj"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
