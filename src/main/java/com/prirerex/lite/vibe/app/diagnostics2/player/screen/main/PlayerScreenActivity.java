/*
 * Android activity that answers framework callbacks and three listener interfaces by running a
 * fixed set of helpers. The helpers build views and collections they do not keep, write Log lines
 * and print to standard output. Every call passes literal values, so the output never depends on
 * event data. The helpers chain: printOddSum calls logTimeAndLayout, which calls printTable, which
 * calls printMatrices, so one printOddSum call prints its running sums and then three 3x4 tables.
 * Each override that calls its superclass does so last, except onCreate, which calls it first.
 */
package com.prirerex.lite.vibe.app.diagnostics2.player.screen.main;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.EditTextWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * Implements all fifteen listener methods: eight from PlaybackEventListener, six from
 * PlayerStateListener and one from ScrollEventListener.
 */
public class PlayerScreenActivity extends Activity implements ScrollEventListener, PlaybackEventListener, PlayerStateListener {


	@Override
	public void onTrackChanged(String flowTag, boolean channelEmpty) {

		// Runs the clock check first, then printOddSum (running sums plus three tables), then
		// printTable (three more tables).
		logTimeCheck(3488L);

		printOddSum(StringDecoder.decode("EyGtsrIL"), 5770L, false, 0.4604795f, true, 6133L);
		printTable(StringDecoder.decode("cE_pWvWi"), 6576, 5994L, StringDecoder.decode("mpIv"), false, true);
	}
	@Override
	public void onPlaybackPaused() {


		logTimeCheck(5836L);

		// createFormatters and showLayoutSample only construct objects, so in this handler only
		// printTable prints anything.
		createFormatters(196, 9517, 9752, StringDecoder.decode("SMJENPC"));
		showLayoutSample(StringDecoder.decode("TOYBSMKfMa"), StringDecoder.decode("mLrdnSnvir"), 8151L, StringDecoder.decode("lqN"), 3.949645539193111, StringDecoder.decode("sFjRjwOxTc"), 6058L);
		printTable(StringDecoder.decode("Rfn"), 1853, 3813L, StringDecoder.decode("zE"), false, false);
	}


	@Override
	public void onVolumeChanged(double volume) {


		// logTimeAndLayout calls printTable before its clock check, so a volume change prints
		// three tables and then one Log line.
		logTimeAndLayout(-1.1370718285433652, -1.7540418507715234, 655, 8897L);
	}

	@Override
	public void onSeekCompleted(long positionMs, float speed, long growthRate, long interval) {

		// Prints the running odd sums, then three tables through the printOddSum chain.
		printOddSum(StringDecoder.decode("Ukxww_"), 5989L, true, -5.3003035f, false, 9672L);

	}
	@Override
	public void onScrollStateChanged(float averageTemperature, boolean isFunny, boolean isHumorous, boolean isAmazing, int popFactor, double taxRate) {

		// Order matters for the output: the parity log and odd numbers come first, then the stack
		// entries from runStackDemo, then two tables from printMatrices.
		logParity(8220);

		showLayoutSample(StringDecoder.decode("EPKvxt"), StringDecoder.decode("VaSeqfqEH"), 6694L, StringDecoder.decode("CIBrZiOl"), 5.54515570118052, StringDecoder.decode("maPfXIDd"), 7943L);
		runStackDemo(5371, true, false, -2.769190042846297, true, false, true);
		printMatrices(-4.1758103f, -1.82418839350466, 4669L);

	}
	@Override
	public void onQueueCleared() {


		// initLists has no output of its own, so this handler's printing comes only from
		// printTable.
		initLists(false, -1.2819278f, 2408);

		showLayoutSample(StringDecoder.decode("mtR"), StringDecoder.decode("ntGgfbr"), 4379L, StringDecoder.decode("jr"), -1.8064472642234146, StringDecoder.decode("vA"), 9668L);
		printTable(StringDecoder.decode("aiujaPHG"), 321, 4747L, StringDecoder.decode("ggYhRR"), false, true);
	}
	/**
	 * Constructs four objects against this activity's context and keeps none of them. It has no
	 * output beyond whatever those constructors do.
	 */
	public void showLayoutSample(final String label, final String title, final long schedule2, final String addTask, final double ratio, final String tag, final long onFailure) {

		new RelativeLayoutWrapper(this);
		new TableLayout(this);
		new Date();
		new EditTextWrapper(this);

		// Runs 39 iterations, i from 0 to 38, with an empty body.
		for (int i = 0; i < 39; i++) {

		}

	}
	@Override
	public void onPageSelected(int index, boolean facingRight) {


		// In this handler, printing comes only from printOddSum, which produces sums and three
		// tables.
		logTimeCheck(6914L);

		createFormatters(7873, 8542, 5342, StringDecoder.decode("louPhFy_"));
		printOddSum(StringDecoder.decode("JEFfYKe_"), 1027L, false, 7.547126f, true, 160L);
	}
	@Override
	public void onLayoutChanged(float layoutWidth, boolean gridChanged, double updatePeriod, boolean animating, boolean resizing, long availableSize, int currentPosition) {


		// Prints eight tables in all: two from printMatrices, three through printOddSum and three
		// from printTable. initLists runs last and prints nothing.
		printMatrices(-0.9656465f, 1.7593299805090967, 1505L);
		printOddSum(StringDecoder.decode("XhRmDmkoZk"), 6855L, true, -3.884852f, false, 7253L);
		printTable(StringDecoder.decode("HDpaTSq"), 1942, 8958L, StringDecoder.decode("gK"), true, false);
		initLists(true, 2.5282254f, 3081);


	}

	@Override
	public void onBufferUpdate(String responseSource, boolean responseChunked, double relativeGrowth, float level, double errorRate, int status, boolean success, double progress) {

		logTimeCheck(6742L);

		// showLayoutSample prints nothing itself, so this handler's printed output is the two
		// tables from printMatrices.
		showLayoutSample(StringDecoder.decode("RsIzic_Ale"), StringDecoder.decode("NMqkmp"), 3386L, StringDecoder.decode("Kd_oDdULry"), -3.1751396531887774, StringDecoder.decode("hbUKkTNA"), 1976L);
		printMatrices(4.311078f, -0.4721793655707679, 9902L);

	}

	/**
	 * Logs one of three tag and message pairs, chosen by comparing fresh clock readings with the
	 * first one. Then it prints the odd entries of 1 to 5.
	 */
	public void logParity(final int value) {
		long start = System.currentTimeMillis();
		// Each test reads the clock again. An equal later reading picks the middle pair, a later
		// one the last pair, and a wall clock stepped backward the first pair.
		if (System.currentTimeMillis() < start) {
			Log.d(StringDecoder.decode("tOIEElEZplHWGvZ"), StringDecoder.decode("ja"));
		} else if (System.currentTimeMillis() == start) {
			android.util.Log.d(StringDecoder.decode("kktDs"), StringDecoder.decode("rtX"));
		} else {
			android.util.Log.d(StringDecoder.decode("ASysGwOxFvdL"), StringDecoder.decode("qipr_cckwzkCz"));
		}

		int[] numbers = {1, 2, 3, 4, 5};
		for (int i = 0; i < numbers.length; i++) {
			// Keeps values with a remainder of one, so 1, 3 and 5 are printed, each on its own
			// line.
			if (numbers[i] % 2 != 0) {
				System.out.println(numbers[i]);
			}
		}
	}

	/**
	 * Creates a JarException, then performs the same three-way clock comparison as logParity. It
	 * prints no numbers.
	 */
	public void logTimeCheck(final long postId) {

		JarException jarException = new JarException();
		long startTime = System.currentTimeMillis();

		if (System.currentTimeMillis() < startTime) {
			android.util.Log.d(StringDecoder.decode("QMHwELVCmYDA"), StringDecoder.decode("MgZVhxlRlOskcPG"));
		} else if (System.currentTimeMillis() == startTime) {
			android.util.Log.d(StringDecoder.decode("y_nC"), StringDecoder.decode("ioUlKZYJauaDbFm"));
		} else {
			android.util.Log.d(StringDecoder.decode("DV"), StringDecoder.decode("gPlSvBDU"));
		}


	}

	@Override
	public void onStopRequested() {

		// initLists only allocates local lists, so a stop request produces no output.
		initLists(false, 0.0f, 544);

	}

	@Override
	public void onProgressTick(long currentPositionMs) {

		// Prints stack entries through runStackDemo. Nothing else in this handler writes output.
		initLists(true, -0.34285802f, 1410);
		runStackDemo(2016, false, false, 0.2862891134894854, false, true, false);

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView and the helpers so the activity is initialised when views
		// are built with this context.
		super.onCreate(savedInstanceState);

		// These three calls run before the layout is set, so the views they build are never part
		// of the screen.
		logParity(7166);
		printMatrices(-0.686529f, 5.428626167985667, 7448L);
		logTimeAndLayout(3.19426323892525, 0.9830920687590048, 4752, 4715L);
		// Inflates R.layout.mbr as the content view. Calls below it run after the layout exists.
		setContentView(R.layout.mbr);


		printOddSum(StringDecoder.decode("wwrdu"), 6929L, false, -3.8465543f, true, 2727L);
		createFormatters(1713, 5077, 414, StringDecoder.decode("Qf"));
		printTable(StringDecoder.decode("e_jzA"), 7227, 80L, StringDecoder.decode("TuNvqTNsAZ"), true, true);
	}

	@Override
	public void onDestroy() {

		Log.d(StringDecoder.decode("Ocmvbbytw1itdiA"), StringDecoder.decode("oynertDos"));

		// The helpers run before super.onDestroy, so view construction with this context happens
		// before the framework tears the activity down.
		logTimeCheck(2600L);

		printOddSum(StringDecoder.decode("KQmOzRZX"), 7552L, true, 0.06556702f, false, 9973L);
		initLists(false, -2.6562614f, 4942);
		super.onDestroy();
	}

	@Override
	public void onDetachedFromWindow() {

		Log.d(StringDecoder.decode("Ocmvbbytw1itdiA"), StringDecoder.decode("oenaWtihwodeDcrodFnm"));

		// The order of output here is parity output, then clock-check logging, then the
		// printOddSum chain; super is called last.
		logParity(5068);

		createFormatters(4710, 4427, 4215, StringDecoder.decode("Fu"));
		logTimeCheck(6702L);

		printOddSum(StringDecoder.decode("bmIs"), 5123L, false, -0.71920586f, false, 291L);

		super.onDetachedFromWindow();

	}




	@Override
	public void onLocalVoiceInteractionStopped() {


		logTimeCheck(8401L);

		// Prints three tables, then runs createFormatters, then the printOddSum chain.
		printTable(StringDecoder.decode("TDzd"), 735, 4876L, StringDecoder.decode("cZkTjC"), true, true);
		createFormatters(378, 3171, 7414, StringDecoder.decode("uc"));
		printOddSum(StringDecoder.decode("a_WuuQpA"), 8363L, true, -5.7950945f, true, 3109L);
		super.onLocalVoiceInteractionStopped();
	}

	@Override
	public void onPostResume() {
		// Helpers.logDebug runs first, and its return value becomes printOddSum's name argument.
		printOddSum(Helpers.logDebug("ostoPseemRnu", StringDecoder.decode("Ocmvbbytw1itdiA"), "iJwBHTOZ"), 6586L, false, 1.1713028f, true, 2299L);
		super.onPostResume();
	}


	@Override
	public void onRestart() {

		// Prints three tables, then the printOddSum chain, then the parity output, then the stack
		// entries, before super.onRestart.
		printTable(StringDecoder.decode("pcQggaIIoF"), 8447, 1306L, StringDecoder.decode("Qtx"), true, false);
		printOddSum(StringDecoder.decode("GtUDBF"), 2688L, true, 2.3842156f, false, 4496L);
		logParity(4488);
		runStackDemo(4793, false, false, 1.583290504318665, true, true, true);
		super.onRestart();
	}
	@Override
	public void onStop() {

		// Only printTable produces output here: three tables before super.onStop.
		initLists(false, -7.711518f, 3506);
		printTable(StringDecoder.decode("yzySISD"), 2598, 377L, StringDecoder.decode("mLOeyPjaK"), true, false);
		super.onStop();
	}


	@Override
	public void onUserInteraction() {
		// The framework calls onUserInteraction for every dispatched key, touch or trackball
		// event. Each event therefore builds a GridView, a HashMap and eight Hashtables inside
		// runStackDemo.
		Log.d(StringDecoder.decode("Ocmvbbytw1itdiA"), StringDecoder.decode("otneUcIsoinraretn"));
		runStackDemo(6857, true, true, 0.15130598566387177, true, false, true);
		super.onUserInteraction();
	}


	@Override
	public void onUserLeaveHint() {


		// Prints three tables through logTimeAndLayout and three more from printTable, then stack
		// entries; showLayoutSample adds no output.
		logTimeAndLayout(-1.9066092690589782, 2.891021424610882, 1582, 6792L);


		printTable(StringDecoder.decode("rEwCJRq"), 3144, 7880L, StringDecoder.decode("kPem_fAh"), false, false);

		runStackDemo(263, false, false, 0.2538377507004448, true, true, true);
		showLayoutSample(StringDecoder.decode("SZD_gmGR"), StringDecoder.decode("JkApewK"), 8000L, StringDecoder.decode("rjMAf_vT"), 4.6066568993491055, StringDecoder.decode("LBMu"), 7858L);
		super.onUserLeaveHint();
	}

	@Override
	public void onRepeatChanged(boolean repeatOne, long currentPositionMs, long totalDurationMs) {

		// Prints 1, 3 and 5 after a clock-check log line.
		logParity(3981);

	}

	@Override
	public void postponeEnterTransition() {
		Log.d(StringDecoder.decode("Ocmvbbytw1itdiA"), StringDecoder.decode("pEnseieinttoaropnrnoTts"));


		// Runs the logging helpers and runStackDemo before super.postponeEnterTransition.
		logTimeAndLayout(-0.10828249465082695, -1.6480980922902906, 9539, 8340L);
		runStackDemo(1095, false, true, 0.22484434238513595, true, true, false);

		super.postponeEnterTransition();
	}
	/**
	 * Fills two identical 3x4 tables with (row + 1) * (column + 1). Each cell goes to
	 * StringUtils.printWithSuffix with a space suffix and System.out, and each row ends with
	 * println. For example, row index 1 and column index 2 hold 2 * 3 = 6, and the last row holds
	 * 3, 6, 9, 12.
	 */
	public void printMatrices(float padding, double gap, long spacing) {
		new RadioButtonWrapper(this);
		int[][] matrix1 = new int[3][4];
		//fill the matrices with some values
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 4; j++) {
				matrix1[i][j] = (i + 1) * (j + 1);
				StringUtils.printWithSuffix(new StringBuilder(), matrix1[i][j], " ", System.out);
			}
			System.out.println();
		}

		// Recomputes the same values into a second array, so its rows follow the first table's
		// rows in the output.
		int[][] matrix = new int[3][4];
		//fill the matrices with some values
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 4; j++) {
				matrix[i][j] = (i + 1) * (j + 1);
				StringUtils.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
			}
			System.out.println();

		}

	}

	@Override
	public void onMetadataLoaded(String metadataTitle, String version, float bpm, long popFactor, int trackNumber, double rating, double gain) {

		// The printed output comes from logParity alone, since the other two helpers only
		// construct objects.
		showLayoutSample(StringDecoder.decode("ayAcFIn"), StringDecoder.decode("nwT"), 5808L, StringDecoder.decode("LIuvjDDegE"), -0.24367310270748987, StringDecoder.decode("AwwTy"), 6623L);
		logParity(3210);
		createFormatters(4753, 7337, 7997, StringDecoder.decode("Cpz"));
	}
	@Override
	public void startPostponedEnterTransition() {
		Log.d(StringDecoder.decode("Ocmvbbytw1itdiA"), StringDecoder.decode("sttitdnrEtsTaetrosepnoPnaroin"));

		// Prints two tables, then the parity output; initLists adds nothing before super is
		// called.
		printMatrices(-5.6756067f, -2.5234292519966584, 5806L);
		logParity(9789);
		initLists(false, -6.366973f, 9860);


		super.startPostponedEnterTransition();
	}

	@Override
	public void stopLocalVoiceInteraction() {

		// The only logging here is the clock check; showLayoutSample builds views and prints
		// nothing.
		logTimeCheck(8824L);

		showLayoutSample(StringDecoder.decode("SCRff"), StringDecoder.decode("cyClxXLyOd"), 7437L, StringDecoder.decode("AElz"), 1.5962242285706412, StringDecoder.decode("jsRINiRmQv"), 7476L);
		super.stopLocalVoiceInteraction();
	}

	/**
	 * Keeps a local running total, reset to zero on every call, and prints it after each odd
	 * number. It then hands off to logTimeAndLayout.
	 */
	public void printOddSum(String name, long duration, boolean enabled, float scale, boolean visible, long timestamp) {
		HashMap<String, Integer> map = new HashMap<>();
		DecimalFormat df = new DecimalFormat();
		int sum = 0;
		// i runs from 1 to 10 inclusive and the odd values 1, 3, 5, 7, 9 are added. The printed
		// totals are therefore 1, 4, 9, 16 and 25.
		for (int i = 1; i <= 10; i++) {
			if (i % 2 != 0) {
				sum += i;
				System.out.println(sum);
			}
		}
		// This call leads to printTable, so every printOddSum call also prints three tables and
		// one Log line.
		logTimeAndLayout(-0.8066001781283682, 0.02737515960366288, 2091, 1632L);
	}

	/**
	 * Builds a Manifest, a DecimalFormat and a TableLayout, then prints through printTable. It
	 * finishes with the three-way clock comparison, so the tables are printed before the Log line.
	 */
	public void logTimeAndLayout(double x, double y, final int count, long delay) {
		Manifest manifest = new Manifest();
		DecimalFormat df = new DecimalFormat();
		TableLayout tl = new TableLayout(PlayerScreenActivity.this);
		printTable(StringDecoder.decode("bRgjfUFol"), 4508, 3009L, StringDecoder.decode("ZgQi"), false, false);
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			android.util.Log.d(StringDecoder.decode("XesTGRd"), StringDecoder.decode("vg__RfYWN_PqVcw"));
		} else if (System.currentTimeMillis() == start) {
			android.util.Log.d(StringDecoder.decode("eiQwggnlGcHd"), StringDecoder.decode("vEtO_AcHSBDXMf"));
		} else {
			android.util.Log.d(StringDecoder.decode("kjMAJFhdIrETrVH"), StringDecoder.decode("Odpwzw"));
		}
	}

	/**
	 * Builds a HashMap, a GridView and eight Hashtables without using them. It logs one
	 * clock-check line and then fills and drains a stack of labelled entries.
	 */
	public void runStackDemo(final int id, boolean enabled, final boolean visible, final double ratio, boolean animated, boolean cached, final boolean forced) {
		HashMap<String, Integer> map = new HashMap<>();
		GridView gridView = new GridView(this);
		Hashtable<String, Integer> hashtable1 = new Hashtable<>();
		Hashtable<String, Integer> hashtable2 = new Hashtable<>();
		Hashtable<String, Integer> hashtable3 = new Hashtable<>();
		Hashtable<String, Integer> hashtable4 = new Hashtable<>();
		Hashtable<String, Integer> hashtable5 = new Hashtable<>();
		Hashtable<String, Integer> hashtable6 = new Hashtable<>();
		Hashtable<String, Integer> hashtable7 = new Hashtable<>();
		Hashtable<String, Integer> hashtable8 = new Hashtable<>();
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			android.util.Log.d(StringDecoder.decode("FCsbUgtke_Nvxf"), StringDecoder.decode("lLsfBxv"));
		} else if (System.currentTimeMillis() == start) {
			android.util.Log.d(StringDecoder.decode("dZ_OsoFwRgdeNB"), StringDecoder.decode("SYu__Tbht"));
		} else {
			android.util.Log.d(StringDecoder.decode("yjmnFOjsa_"), StringDecoder.decode("xAI"));
		}
		// If building the message throws, the exception is wrapped in a RuntimeException that
		// reaches the caller. The stack part of the method is then skipped.
		try {
			Exception exception = new Exception(StringDecoder.decode("qekchBdnyT_"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		Stack<String> stack = new Stack<>();
		// the helper pushes one labelled entry and returns the next index
		for (int i = 0; i < 10; i = ConfigHelpers.pushLabelAndAdvance("Srntgi", new StringBuilder(), i, stack, i, 1)) {
		}
		// Pops until the stack is empty, so entries print in the reverse of the order they were
		// pushed.
		while (!stack.isEmpty()) {
			System.out.println(stack.pop());
		}

	}

	/**
	 * Allocates seven empty ArrayLists held only in locals, so they are gone when the method
	 * returns. The arguments do not affect them.
	 */
	public void initLists(boolean reset, float weight, int capacity) {
		List<String> namesList;
		List<String> namesList1;
		List<String> namesList2;
		List<String> namesList3;
		List<String> namesList4;
		List<String> namesList5;
		List<String> namesList6;
		namesList = new ArrayList<>();
		namesList1 = new ArrayList<>();
		namesList2 = new ArrayList<>();
		namesList3 = new ArrayList<>();
		namesList4 = new ArrayList<>();
		namesList5 = new ArrayList<>();
		namesList6 = new ArrayList<>();

	}

	@Override
	public void onSkipNext() {

		// Prints 1, 3 and 5 after the clock-check log line; showLayoutSample adds no output.
		logParity(6392);

		showLayoutSample(StringDecoder.decode("fd"), StringDecoder.decode("psP"), 5499L, StringDecoder.decode("rMAE"), -2.9129074358909457, StringDecoder.decode("Ew"), 5525L);
	}

	/**
	 * Constructs a SimpleDateFormat with the default pattern and locale, and a ProgressBarWrapper
	 * on this activity's context. Neither is returned or stored.
	 */
	public void createFormatters(int year, int month, int day, String pattern) {

		new SimpleDateFormat();
		new ProgressBarWrapper(PlayerScreenActivity.this);
	}

	@Override
	public void onTimeout(long elapsedMs) {

		// initLists prints nothing, so this handler's output is the three tables and the Log line
		// from logTimeAndLayout.
		initLists(false, 0.0f, 5725);
		logTimeAndLayout(0.30187886535031094, 2.937796859666122, 1638, 5403L);
	}


	@Override
	public void closeContextMenu() {
		// Helpers.logDebug runs before printOddSum, whose running sums and three tables precede
		// runStackDemo's stack entries.
		printOddSum(Helpers.logDebug("ctlxentnoeesoMCu", StringDecoder.decode("Ocmvbbytw1itdiA"), "nyFSvq"), 4903L, true, 0.0f, true, 2335L);
		runStackDemo(5940, true, true, 0.5276369302241455, false, true, false);
		super.closeContextMenu();
	}

	/**
	 * Builds a ListView and a LinearLayoutWrapper, then calls printMatrices for two tables. It
	 * then prints a third identical table, giving nine printed rows per call.
	 */
	private void printTable(String title, int rows, long delay, String caption, boolean bordered, boolean striped) {

		ListView listView = new ListView(this);
		LinearLayoutWrapper layout = new LinearLayoutWrapper(this);
		printMatrices(0.4888761f, 1.279971453243709, 5579L);

		int[][] matrix = new int[3][4];
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 4; j++) {
				matrix[i][j] = (i + 1) * (j + 1);
				StringUtils.printWithSuffix(new StringBuilder(), matrix[i][j], " ", System.out);
			}
			System.out.println();
		}
	}


}
