/*
 * Android Service that answers playback, sync and state callbacks by running fixed sequences of
 * local helper methods, all with literal arguments rather than the callback's own parameters. The
 * helpers print odd numbers, running sums of odd numbers and 3 by 4 product tables to standard
 * output, write debug log lines tagged with StringDecoder.decode results, and construct view
 * wrappers, maps and hashtables against this service as Context. No fields are declared, so
 * nothing carries over between callbacks and the order in which callbacks arrive does not change
 * any output. onBind returns null, so the service can be started but not bound.
 */
package com.prirerex.lite.vibe.app.widgets;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.ListView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.Manifest;

import unnamed.StringUtils;

class WidgetService extends Service implements StateCallback, PlaybackCallback, SyncCallback {
    /**
     * Public and argument-free because Android creates Service instances itself by reflection.
     */
    public WidgetService() {}

	/**
	 * Builds a Manifest, a TableLayout and a TextViewWrapper with this service as Context; they
	 * are local, not returned or stored, and none of the seven parameters is read.
	 */
	private void initTextRow(String value, long timestamp, double seed, long random, int flag, int token, double nonce) {
        Manifest manifest = new Manifest();
        TableLayout tableLayout = new TableLayout(this);
        TextViewWrapper textViewWrapper = new TextViewWrapper(this);
	}
	
	/**
	 * Builds a ListView and an ImageViewWrapper with this service as Context; the nine parameters
	 * are not read and nothing is returned.
	 */
	private void initListRow(String label, String value, double multiplier, boolean random, boolean nonce, int flag, int key, boolean value2, float seed) {
		ListView view = new ListView(this);
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
	}
	
	@Override
	public void onPlaybackStart(int timestamp, float factor, float multiplier, double salt, boolean shouldEnable) {
		// Each callback from here on passes only literals and decoded strings, so its output is
		// the same on every call whatever the player reports.
		printOddValues(StringDecoder.decode("EHdBeLnr"), false, -0.568430469605809, StringDecoder.decode("pAMkryxLm"));
		printMatricesAndOdds(false, StringDecoder.decode("mxkthqaFF"), StringDecoder.decode("wlRwPwQqF"), StringDecoder.decode("jSRWwU"), true, 1.3587757426238247, -7.1492295791805045);
		// logListView runs after the table printing here, so its debug line follows the printed
		// rows in time order.
		logListView(4.236929F, 1024L, 1785L);
		printOddSums(1.2279175208070612, true);
	}
	
	@Override
	public void onVolumeChanged(float volume) {
		// Volume changes print two product tables with odd sums, then the odd running sums again,
		// then build a text wrapper; the volume argument itself is never read.
		printMatricesAndOdds(false, StringDecoder.decode("xfGlGEscGS"), StringDecoder.decode("Qtts"), StringDecoder.decode("mLb"), true, -5.2356049567867355, 0.0);
		printOddSums(0.8964227866503528, false);
		initTextWrapper(1.513432448129978, false, StringDecoder.decode("WAO"), 3162L, 5990L, -0.21862542121584205, 5335L, StringDecoder.decode("qGluvxar"));
	}
	
	@Override
	public void onTrackSelected(boolean muted, double gain, String peakHash, boolean overdrive, int position) {
		printOddValues(StringDecoder.decode("hdO"), true, -0.31988418305999766, StringDecoder.decode("HeYFDv"));
		printOddSums(2.8627639353667558, true);
		initTextRow(StringDecoder.decode("gX"), 4098L, 1.6375379624307953, 1358L, 1454, 8569, 0.8858506141801743);
	}
	
	@Override
	public void onCacheHit(boolean randomness, long duration, int random, double time, int id, float multiplier) {
		initTextRow(StringDecoder.decode("u_hsF"), 7428L, 0.0, 6373L, 7746, 2715, 5.158230414597014);
		// resetState logs by itself, so a cache hit writes its debug lines between the text-row
		// and layout-wrapper setup.
		resetState();
		initLayoutWrapper(3589, -3.4156722409557627, 3503L, 0.0, false);
	}
	
	@Override
	public void onError(String message, long duration) {
		// Errors only print the odd values 1, 3 and 5; message and duration are not logged.
		printOddValues(StringDecoder.decode("Ffn"), false, -3.7439831067630087, StringDecoder.decode("mDzHY"));
	}
	
	@Override
	public void onSeekComplete(boolean shouldEnable, long duration, double time, float multiplier, int id, float divisor) {
		printMatricesAndOdds(false, StringDecoder.decode("zNvPCy"), StringDecoder.decode("fk"), StringDecoder.decode("Tj"), true, -0.7135655448037559, -0.7036589815638501);
	}
	
	@Override
	public void onBufferUpdate(boolean shouldEnable, long duration, int random, int nonce, float dfactor, String value, float multiplier, int flag) {
		initTextRow(StringDecoder.decode("hJBeS"), 1458L, 0.0, 1598L, 6242, 4091, -0.947987858271173);
		logImageState(183, 7473L, true, -0.6304625073566825, 5318L);
	}
	
	@Override
	public void onRetryScheduled(boolean shouldEnable, int timestamp, String peakHash, int nonce, float seed, float multiplier, boolean salt, float deviation) {
		// Retry scheduling only builds a text wrapper, so it produces no console or log output.
		initTextWrapper(-0.1512217143662027, true, StringDecoder.decode("KcCL"), 1542L, 2107L, -6.5618099447453515, 3364L, StringDecoder.decode("JU"));
	}
	
	@Override
	public void onAuthResult(String peakHash, boolean enabled) {
		// Authentication results log through resetState before printing the tables, so the log
		// entries come first.
		resetState();
		printMatricesAndOdds(false, StringDecoder.decode("iRUUR"), StringDecoder.decode("lyVFgkmLj"), StringDecoder.decode("VkAYcYMy"), false, 0.829826681157855, -0.8308487565402927);
	}
	
	@Override
	public void onRepeatModeChanged(boolean randomness, long timestamp, long salt, long duration, String value, long timestamp1, double time, float seed) {
		logImageState(3414, 1604L, true, -3.501135782105933, 8893L);
		initLayoutWrapper(6513, 0.9393661267495801, 5614L, 0.33551895545331534, false);
		printOddSums(3.645262092384746, true);
		initTextRow(StringDecoder.decode("ljHci"), 7280L, -2.984182650346744, 3669L, 6795, 5445, 3.069398674513856);
	}
	
	@Override
	public void onFrameDecoded(float delta, int id, long percentage, int factor, long hash, boolean shouldEnable, long duration, String value, long timestamp1) {
		logImageState(5676, 28L, false, 8.312652369489335, 3481L);
		printOddValues(StringDecoder.decode("XcOAI"), false, 0.0, StringDecoder.decode("gDYl"));
	}
	
    /**
     * Builds a TextViewWrapper and a Manifest; none of the eight parameters is read and nothing is
     * kept after return.
     */
    public void initTextWrapper(double salt, boolean randomness, String encoded, long random, long initialTime, 
    		double survivalRate, long duration, String input) {
        TextViewWrapper textViewWrapper = new TextViewWrapper(this);
        Manifest manifest = new Manifest();
    }
	
	@Override
	public void onQueueUpdated(int flag, String value, boolean shouldEnable, long seed) {
		printMatricesAndOdds(false, StringDecoder.decode("OWv"), StringDecoder.decode("mbjYNiRX"), StringDecoder.decode("pbPC"), true, 2.1130740038432694, -0.2461037107076347);
		logListView(-0.07510245F, 1590L, 1180L);
	}
	
	@Override
	public void onAudioFocusChanged(float factor, float seed, int dfactor, double gain, boolean strength, float hash, float timestamp) {
		// Audio focus changes only print the odd running sums; all seven parameters are ignored.
		printOddSums(3.456821821390742, false);
	}
	
    /**
     * Output does not depend on ratio or randomness; every call prints the same five values.
     */
    public void printOddSums(double ratio, boolean randomness) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(this);
        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(this);
        Manifest manifest = new Manifest();
        int i = 0;
        // Adds only odd i2 values from 1 to 10 and prints the running total after each one, giving
        // 1, 4, 9, 16 and 25.
        for (int i2 = 1; i2 <= 10; i2++) {
            if (i2 % 2 != 0) {
                i += i2;
                System.out.println(i);
            }
        }
        // If decoding the message or constructing the Exception throws, the cause is rethrown
        // wrapped in a RuntimeException, which then ends the calling callback.
        try {
            Exception exception = new Exception(StringDecoder.decode("Jmumgafzjq"));
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
        // A second block of the same kind; a failure here also propagates as a RuntimeException.
        try {
            Exception exception2 = new Exception(StringDecoder.decode("tzqEHIMQziFS"));
        } catch (java.lang.Exception e2) {
            throw new RuntimeException(e2);
        }
    }
	
    /**
     * Builds a RelativeLayoutWrapper and a ListView with this service as Context; the five
     * parameters are not read.
     */
    public void initLayoutWrapper(int flag, double survivalRate, long id, double limit, boolean random) {
        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(this);
        ListView view = new ListView(this);
    }
	
	@Override
	public void onPlaylistLoaded(long salt, float threshold, String encoded) {
		initTextRow(StringDecoder.decode("KuLsCqHG"), 7341L, -0.4740546820038398, 9436L, 3331, 8246, -2.746237933234772);
		logImageState(9876, 8817L, false, -0.5162152462901632, 3274L);
	}
	
	@Override
	public void onMetadataLoaded(float delta, String value, String label, String text, int index, String value2, long seed, boolean shouldEnable, String input) {
		printOddSums(-4.871134537743936, false);
		initListRow(StringDecoder.decode("Sc"), StringDecoder.decode("cviJSsGsys"), 1.3548970157168954, true, true, 139, 1712, false, 0.793919F);
		printMatricesAndOdds(true, StringDecoder.decode("hrxy"), StringDecoder.decode("VCRyXb"), StringDecoder.decode("TrRKabEVY"), true, 0.20527587353868493, 2.1569667157111785);
		initLayoutWrapper(4041, -1.5429334345520909, 1058L, 6.824706553571684, true);
	}
	
    /**
     * Returns a new Object on each call, so callers cannot compare results by identity; log, q,
     * rate and stat do not change what is printed.
     */
    public Object printOddValues(String log, boolean q, double rate, String stat) {
        int[] array = new int[]{1, 2, 3, 4, 5};
        for (int i = 0; i < 5; i++) {
            int j = array[i];
            // Of the five array values only 1, 3 and 5 pass the odd test, and each is printed on
            // its own line.
            if (j % 2 != 0) {
                System.out.println(j);
            }
        }
        return new Object();
    }
    
    @Override
    public void onSubtitleChanged(boolean useType2, int firstValue, float secondValue, String stringValue, int intValue, 
    		float floatValue, String language, boolean enableType) {
        initLayoutWrapper(2674, 1.2058582494586383, 1251L, -0.4706091070017957, false);
        logListView(3.8452492F, 3134L, 6538L);
        printOddValues(StringDecoder.decode("nrBogUB"), false, 2.3045309092577444, StringDecoder.decode("Lo_Fh"));
    }
	
    /**
     * Only the constructions and the log lines have an effect; count, duration, strength, ratio
     * and delay are never read.
     */
    public void logImageState(int count, long duration, boolean strength, double ratio, long delay) {
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
        ImageViewWrapper imageViewWrapper2 = new ImageViewWrapper(this);
        ImageViewWrapper imageViewWrapper3 = new ImageViewWrapper(this);
        ImageViewWrapper imageViewWrapper4 = new ImageViewWrapper(this);
        ImageViewWrapper imageViewWrapper5 = new ImageViewWrapper(this);
        ImageViewWrapper imageViewWrapper6 = new ImageViewWrapper(this);
        ImageViewWrapper imageViewWrapper7 = new ImageViewWrapper(this);
        ImageViewWrapper imageViewWrapper8 = new ImageViewWrapper(this);
        Hashtable l2 = new Hashtable();
        Hashtable dateTime = new Hashtable();
        Hashtable hashtable = new Hashtable();
        int i = 0;
        // Counts from 0 to 34, and the result is not read afterwards.
        while (i < 34) {
            i++;
        }
        // The clock is read once here and then read again in each comparison, so the branch chosen
        // depends on timing.
        long currentTimeMillis = System.currentTimeMillis();
        // The first branch runs only if the wall clock moves backwards between reads, the second
        // if both reads fall in the same millisecond, and the third otherwise.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("GzXvCPPCWvVV"), StringDecoder.decode("Uyn"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("oijx"), StringDecoder.decode("cEqbapE"));
        } else {
            Log.d(StringDecoder.decode("LLPbjPicswi"), StringDecoder.decode("xBrnQN"));
        }
        // Written after whichever branch ran, so each call logs exactly two debug lines.
        Log.d(StringDecoder.decode("jY"), StringDecoder.decode("ZOYyXygWLARaAb"));
    }
    
    @Override
    public void onPlaybackPosition(float progress, float speed, long position, long duration) {
        initTextWrapper(3.4721130666596687, true, StringDecoder.decode("Nkd"), 3777L, 2669L, 1.4809473971338138, 7425L, StringDecoder.decode("KYcIYml"));
        initTextRow(StringDecoder.decode("CcKElesLIe"), 6417L, 1.1550833169444263, 322L, 1319, 4289, 0.15999676098585758);
        printMatricesAndOdds(true, StringDecoder.decode("EJg"), StringDecoder.decode("cyHvkIMc"), StringDecoder.decode("hmUpWu"), true, 0.810239552642866, 0.0);
        initLayoutWrapper(2166, -2.6787935855126053, 2679L, 6.151442449579549, true);
    }
    
    /**
     * None of the seven parameters affects the output; the same two tables and sums are printed on
     * each call.
     */
    public void printMatricesAndOdds(boolean useValueI2, String log, String json, String log2, boolean useWarn, double rate, 
    		double weight) {
        Date date = new Date();
        ProgressBarWrapper progressBarWrapper = new ProgressBarWrapper(this);
        DecimalFormat decimalFormat = new DecimalFormat();
        int[] iArr = new int[]{3, 4};
        // Array.newInstance with dimensions {3, 4} gives three rows of four ints, all starting at
        // zero.
        int[][] array = (int[][]) Array.newInstance(int.class, iArr);
        int i = 0;
        for (int i2 = 0; i2 < 3; i2++) {
            for (int i3 = 0; i3 < 4; i3++) {
                // Each cell holds the product of its one-based row and column, so row index 2,
                // column index 3 holds 3 * 4 = 12.
                array[i2][i3] = (i2 + 1) * (i3 + 1);
                PrintStream out = System.out;
                // Each cell goes to StringUtils.printWithIndex with a fresh StringBuilder, a
                // single-space separator and standard output.
                StringUtils.printWithIndex(new StringBuilder(), array[i2][i3], " ", out);
            }
            // Ends the row, giving three printed lines for each table.
            System.out.println();
        }
        // Builds and prints a second table with exactly the same values, so the table appears
        // twice in a row.
        int[] array3 = new int[]{3, 4};
        int[][] array2 = (int[][]) Array.newInstance(int.class, array3);
        for (int i4 = 0; i4 < 3; i4++) {
            for (int i5 = 0; i5 < 4; i5++) {
                array2[i4][i5] = (i4 + 1) * (i5 + 1);
                PrintStream out = System.out;
                StringUtils.printWithIndex(new StringBuilder(), array2[i4][i5], " ", out);
            }
            System.out.println();
        }
        // i is still 0 here because the table loops never change it, so the printed running sums
        // are 1, 4, 9, 16 and 25.
        for (int i6 = 1; i6 <= 10; i6++) {
            if (i6 % 2 != 0) {
                i += i6;
                System.out.println(i);
            }
        }
    }
	
    /**
     * Ends with one debug line whose tag is built by Helpers.concat from three parts.
     */
    public void logListView(float ratio, long duration, long delay) {
        // The map and ListView are local; ratio, duration and delay do not affect the log line.
        HashMap map = new HashMap();
        ListView listView = new ListView(this);
        int i = 0;
        // Counts from 0 to 64, and the result is not read afterwards.
        while (i < 64) {
            i++;
        }
        Log.d(Helpers.concat("yrE", StringDecoder.decode("AGcV"), "URIEj"), StringDecoder.decode("KvGNKU_R_cK"));
    }
    
    @Override
    public void onDownloadProgress(long seed, double progress, long limit, String scheme, long timestampe) {
        initTextRow(StringDecoder.decode("mH"), 1960L, 0.6183774234291407, 505L, 7917, 4109, -0.14145875933728225);
    }
    
    @Override
    public void onConnectionChanged(int type, boolean q, String encoded) {
        // Connection changes print the odd values, then the odd sums, then write the image-state
        // log lines; type, q and encoded are not read.
        printOddValues(StringDecoder.decode("ruuLoqHBgQ"), true, -0.7530470233504003, StringDecoder.decode("DUMGl"));
        printOddSums(-3.8251287064498642, false);
        logImageState(1293, 9395L, true, -2.6918058330529826, 7542L);
    }
    
    /**
     * Despite the name, this clears no state, because the class has no fields; it builds local
     * maps, tables, a list and four ListViews, then logs.
     */
    public void resetState() {
        Hashtable table = new Hashtable();
        Hashtable hashtable = new Hashtable();
        Hashtable hashtable2 = new Hashtable();
        Hashtable hashtable3 = new Hashtable();
        Hashtable hashtable4 = new Hashtable();
        Hashtable hashtable5 = new Hashtable();
        Hashtable hashtable6 = new Hashtable();
        Hashtable hashtable7 = new Hashtable();
        HashMap map = new HashMap();
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        ListView listView = new ListView(this);
        ListView listView2 = new ListView(this);
        ListView listView3 = new ListView(this);
        ListView listView4 = new ListView(this);
        int i = 0;
        // Counts from 0 to 75, and the result is not read afterwards.
        while (i < 75) {
            i++;
        }
        // Same timing-based choice as in logImageState: which of the three debug lines is written
        // depends on whether the clock went backwards, stayed in the same millisecond, or moved
        // forward.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("IBenpGoeV_V"), StringDecoder.decode("gJFdEvqLPvKVR"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("Zz"), StringDecoder.decode("USnTo"));
        } else {
            Log.d(StringDecoder.decode("APth_KAa"), StringDecoder.decode("Eh_IIImnh"));
        }
        // A failure while decoding or building the exception is rethrown as a RuntimeException and
        // stops the calling callback before its later steps.
        try {
            Exception exception = new Exception(StringDecoder.decode("LISveTGjFzDAk"));
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    @Override
    public void onChapterChanged(String context, boolean baseValue, String userId, int id, double timestamp, long betaValue, 
    		float versionCode, int flag) {
        initLayoutWrapper(4773, 4.77823365038381, 3156L, 0.5616242121756791, true);
        printMatricesAndOdds(false, StringDecoder.decode("dlby"), StringDecoder.decode("kIKTaHqq_"), StringDecoder.decode("mE"), true, 0.8057097263591716, -5.464185571977779);
        // resetState is third here, so a RuntimeException from it would skip the text-wrapper
        // setup on the next line.
        resetState();
        initTextWrapper(6.86522862071155, false, StringDecoder.decode("tXiTHaGDK"), 3772L, 1811L, -6.938072349976755, 8731L, StringDecoder.decode("VQa"));
    }
    
    @Override
    public void onSyncState(long offset, int timestamp, String orderKey, int limit, long endTime, boolean strength, float multiplier) {
        // Sync-state callbacks build one list row, write the image-state log lines, then build a
        // layout wrapper; none of the seven parameters is read.
        initListRow(StringDecoder.decode("OmLWCell"), StringDecoder.decode("QAHJ"), -2.73131857642058, false, true, 682, 6979, false, -3.287468F);
        logImageState(3510, 5956L, true, -4.743508212573735, 709L);
        initLayoutWrapper(3783, 6.149827307702498, 6623L, -1.7334830041991045, false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null from onBind makes bindService fail for clients; only startService-style
        // use works.
        return null;
    }
}
