/*
 * Hooks an Android activity's lifecycle and transition callbacks, plus its listener callbacks, to
 * a fixed set of helper methods. The helpers write debug log lines, print to standard output and
 * build views and formatters. Each framework override calls its helpers with literal arguments and
 * then delegates to the superclass, while the listener callbacks make no super call. The class has
 * no instance fields, so the helpers share no state: each builds its own local objects with this
 * activity as context. The visible effects are log output, standard-output lines and the content
 * view set in onCreate.
 */
package com.prirerex.lite.vibe.app.listener;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lib.images.wrapper.RelativeLayoutWrapper;
import com.prirerex.lib.images.wrapper.TextViewWrapper;
import com.prirerex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.StringUtils;

/**
 * Every handle and applySettings callback below ignores the values it receives and runs a fixed
 * sequence of the helpers declared further down.
 */
public class ListenerActivity extends Activity implements CallbackListener, SettingsListener, MarkerInterface {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// verbose is false here, so recurseLog writes a single log line without its nested call.
		this.recurseLog(StringDecoder.decode("Z_wouv"), -3.323787696400914, 1614L, true, 1.0236013F, false);
		this.initScrollView(-3.1870232F, StringDecoder.decode("TlxXPcEr_"));
		this.fillMultiplicationTable(-3.8853807F, 2305L);

		// The layout is set only after the first three helpers have run; none of them reads or
		// changes the content view, so their order relative to this call does not affect what is
		// displayed.
		this.setContentView(R.layout.mbz);
		this.fillMultiplicationTable(-3.4424086F, 8691L);

		// These three helpers keep the objects they build in local variables and add nothing to
		// the layout that was just set.
		this.initRadioButtons(false, true, 9495, 8189L, 7.4362664F, 9612, 0.0F, 8591, true);
		this.initTextViews(4.242269472437834, 6473L, StringDecoder.decode("jGb"), true, StringDecoder.decode("nF"), 1.719875026972688, false);
		this.initTableLayout(4.607647F, 8605L, -0.1463368983560438, -4.322247420880507, true, 2276, true);
	}

	@Override
	public void onResume() {
		this.fillMultiplicationTable(0.07752055F, 3230L);
		this.logTimeAndDrain(true, 0.38799805268755483, -0.7692167938589967, StringDecoder.decode("UKSGEQfi"));
		this.initScrollView(6.973064F, StringDecoder.decode("USaiqf"));
		this.drainStackLog(0.616755F, StringDecoder.decode("OxY"), -3.4438133F, -7.933195242207503, StringDecoder.decode("UUBHKe"), 1.4871444728518508, 700, 0.73561674F);

		// The superclass call comes last here; Android requires every lifecycle override to reach
		// it, and the framework throws if it is skipped.
		super.onResume();
	}

	@Override
	public void onStart() {
		// Helpers.logDebug is evaluated first and its result becomes the label; verbose is true,
		// so recurseLog also runs its one nested call and logs twice.
		this.recurseLog(Helpers.logDebug("onStart", StringDecoder.decode("XjidvqyAiaittae4dcl"), "vu"), 2.7492913155300522, 909L, true, -2.8178139F, true);
		// This is a direct three-way clock comparison, with no objects built and no stack drained.
		this.logTimeCheck();
		this.drainStackLog(-1.857179F, StringDecoder.decode("YaQhLQ"), 2.4682922F, 5.096117098506284, StringDecoder.decode("uwjvKqK"), 2.6342274010762856, 7128, 4.367076F);
		this.fillMultiplicationTable(-1.1748078F, 3703L);

		super.onStart();
	}

	@Override
	public void onStop() {
		this.recurseLog(StringDecoder.decode("eOw"), 4.356845947436349, 7476L, false, -0.6965549F, true);
		this.drainStackLog(0.34969366F, StringDecoder.decode("YV"), 0.8469343F, 1.0666731452307734, StringDecoder.decode("vij"), 3.3127096908865585, 441, -0.31981462F);

		super.onStop();
	}

	@Override
	public void onUserLeaveHint() {
		this.initTextViews(1.6175259292296125, 9409L, StringDecoder.decode("QmmI"), false, StringDecoder.decode("nAKkVO"), 1.4848925832798723, true);
		this.recurseLog(StringDecoder.decode("HUT_Dp"), 0.9010992917410282, 7571L, true, -3.5069723F, true);
		super.onUserLeaveHint();
	}

	@Override
	public void closeContextMenu() {
		// The logDebug result is only passed on as createDateFormat's pattern argument, which that
		// method never reads.
		this.createDateFormat(-3.4298193F, -2.5983663478969143, Helpers.logDebug("ctlxentnoeesoMCu", StringDecoder.decode("XjidvqyAiaittae4dcl"), "xahXDi"), 6372, 0.36357793130676996, true);
		this.fillMultiplicationTable(1.8043734F, 2848L);
		super.closeContextMenu();
	}

	@Override
	public void finishAfterTransition() {
		this.fillMultiplicationTable(-2.2880406F, 1685L);
		this.logTimeAndDrain(true, -0.32552710642412097, -3.9421951403206124, StringDecoder.decode("mqwJw"));
		this.initTextViews(6.950440007033214, 1098L, StringDecoder.decode("Tpa"), false, StringDecoder.decode("JF"), -4.570231854243343, true);

		super.finishAfterTransition();
	}

	@Override
	public void showLockTaskEscapeMessage() {
		this.recurseLog(StringDecoder.decode("IhboqkNveI"), 3.706759822469387, 1485L, true, 0.5060501F, true);
		this.logTimeCheck();
		this.initScrollView(3.1459932F, StringDecoder.decode("lze"));
		this.logTimeAndDrain(true, -3.407588825334979, 2.765257225640849, StringDecoder.decode("uL"));

		super.showLockTaskEscapeMessage();
	}

	@Override
	public void startPostponedEnterTransition() {
		this.createDateFormat(-6.779648F, 2.6268044871863596, StringDecoder.decode("Vclp"), 8648, -0.18975969447023666, true);
		this.drainStackLog(-0.73988575F, StringDecoder.decode("iePaPYHnJ"), 5.3740907F, 1.7387306059484042, StringDecoder.decode("YgIZhn"), -0.7880848164867611, 1624, 2.6885252F);
		this.initRadioButtons(true, false, 2887, 7651L, 0.92384815F, 8362, 0.0F, 2224, true);

		super.startPostponedEnterTransition();
	}

	@Override
	public void stopLocalVoiceInteraction() {
		this.createDateFormat(-0.41061103F, -1.8640283764386987,
				Helpers.logDebug("sltnVrpeoiicoeaLtctcnIoao", StringDecoder.decode("XjidvqyAiaittae4dcl"), "bM"), 3463, -4.00942205567828, true);

		super.stopLocalVoiceInteraction();
	}

	@Override
	public void stopLockTask() {
		this.initTextViews(-1.522022198242258, 801L, Helpers.logDebug("sTopoLkkscta", StringDecoder.decode("XjidvqyAiaittae4dcl"), "Jwv"), true,
				StringDecoder.decode("nslbvdF"), 0.8252650622117628, true);

		super.stopLockTask();
	}

	@Override
	public void onLocalVoiceInteractionStopped() {
		// verbose is false, so exactly one log line is written before the table is printed.
		this.recurseLog(Helpers.logDebug("oortoIonencepcoiptLiaVlntdecaS", StringDecoder.decode("XjidvqyAiaittae4dcl"), "ObViQQ"), 0.0, 8612L, false,
				-5.77531F, false);
		this.fillMultiplicationTable(5.1939454F, 76L);

		super.onLocalVoiceInteractionStopped();
	}

	@Override
	public void postponeEnterTransition() {
		// This logs directly instead of through a helper, before the four helper calls run.
		Log.d(StringDecoder.decode("XjidvqyAiaittae4dcl"), StringDecoder.decode("pEnseieinttoaropnrnoTts"));
		this.initTableLayout(0.9445384F, 5936L, -1.1254573664890932, -5.836470550764634, false, 692, false);
		this.initRadioButtons(false, true, 2888, 2058L, -4.876042F, 8650, -1.488668F, 9207, true);
		this.drainStackLog(-5.0505652F, StringDecoder.decode("BmjcjOeHN"), -3.7249966F, -3.4718038449208475, StringDecoder.decode("VlJ"),
				-1.9806900820348832, 4766, 0.8254714F);
		this.createDateFormat(-0.09434533F, 0.0, StringDecoder.decode("WF"), 2314, -1.121543510726049, true);

		super.postponeEnterTransition();
	}

	@Override
	public void onUserInteraction() {
		this.initRadioButtons(true, false, 8827, 177L, -0.713176F, 1101, 3.2462628F, 2920, true);
		this.fillMultiplicationTable(-6.4101977F, 5425L);
		this.drainStackLog(0.90406626F, StringDecoder.decode("VJmHUcaUh"), 0.0F, 2.6759179719699695, StringDecoder.decode("wg"), -1.9910541279803964, 2959,
				0.58658206F);

		super.onUserInteraction();
	}

	/**
	 * Neither enabled nor mode is read; the response is the same for any status.
	 */
	@Override
	public void handleStatusUpdate(boolean enabled, String mode) {
		this.initTableLayout(-0.19591361F, 2176L, -3.6652183953275053, 3.655437756168174, false, 5738, false);
		this.fillMultiplicationTable(2.6082804F, 1762L);
		this.createDateFormat(-0.9521651F, -2.4824154104540668, StringDecoder.decode("rhjZ"), 7936, 3.072663410262758, false);
		this.logTimeCheck();
	}

	@Override
	public void handleConfigChange(float sensitivity, boolean active, int interval, int timeout, String target,
			boolean notify, boolean strict, int retries, boolean logEnabled) {
		this.recurseLog(StringDecoder.decode("cQkMfEK"), 0.0, 2836L, true, -2.4977696F, false);
		this.logTimeCheck();
		this.initRadioButtons(false, false, 596, 3779L, -0.061545968F, 7269, 1.9906716F, 9952, true);
		this.fillMultiplicationTable(-0.10660052F, 697L);
	}

	@Override
	public void handleAlert(String message, int level) {
		// The alert's message and level are not used; each alert only builds radio button wrappers
		// and logs once.
		this.initRadioButtons(true, false, 3224, 7223L, -6.129096F, 1266, -0.12544298F, 4057, false);
	}

	@Override
	public void handleMetrics(float value, double timestamp, float accuracy, float speed, String source,
			boolean valid) {
		this.initRadioButtons(true, false, 648, 3799L, 0.04241711F, 8959, 1.8567903F, 5037, true);
		this.drainStackLog(0.061651886F, StringDecoder.decode("ZdrXIhEh_T"), -0.6439888F, -0.49387143187814, StringDecoder.decode("o_GC"), 0.0, 2698,
				1.6191183F);
		this.createDateFormat(1.6764137F, 3.398563941333586, StringDecoder.decode("lvX"), 3259, -0.05109849127572952, false);
	}

	@Override
	public void handleTimer(float remainingMs, long elapsedMs, boolean running, int ticks) {
		// The timer values are ignored, so every tick prints the same 3-by-4 table.
		this.fillMultiplicationTable(0.47546196F, 4725L);
		this.initRadioButtons(true, true, 2292, 238L, -1.4546156F, 2976, 0.9058306F, 3136, false);
	}

	@Override
	public void handleRecord(String name, String timestamp, String value, String category, float priority) {
		this.initTextViews(4.900827845580866, 6352L, StringDecoder.decode("GQ"), true, StringDecoder.decode("Vca"), -3.4088393369793835, false);
	}

	@Override
	public void handleRefresh() {
		this.recurseLog(StringDecoder.decode("mI"), -0.7837593943680243, 6162L, true, 6.0539722F, true);
		this.createDateFormat(-3.3492362F, 0.7898928443245802, StringDecoder.decode("VTIGZyaTzZ"), 7839, 3.1292616989724973, true);
		this.fillMultiplicationTable(-4.5423403F, 7158L);
		this.initTextViews(0.13151691675542498, 1109L, StringDecoder.decode("xyP"), false, StringDecoder.decode("BbVfwOuE"), -0.6613803896528117, false);
	}

	@Override
	public void applySettings(boolean enabled, double threshold, boolean debug, String endpoint,
			double intervalSec, float opacity, boolean persist) {
		this.logTimeCheck();
		this.createDateFormat(6.77759F, 7.9458267049871045, StringDecoder.decode("WGHcf"), 6383, -0.16865001462629392, true);
		this.fillMultiplicationTable(-6.076376F, 3454L);
		this.recurseLog(StringDecoder.decode("XYzLUuX"), 0.0, 1664L, false, -2.9160748F, true);
	}

	@Override
	public void handleSample(boolean enabled, double version, float x, long timestampA, long timestampB,
			double score, boolean metadata, int count) {
		this.createDateFormat(2.9341464F, 1.07759540138654, StringDecoder.decode("EkrJELP"), 4031, 0.9216998120691312, true);
	}

	@Override
	public void handleEvent(int id, long timestamp, String label, long duration, int level, boolean flagged,
			String context, boolean state, double measurement) {
		this.drainStackLog(-0.8855555F, StringDecoder.decode("RWkB_VGlk"), -0.036893785F, 3.274072257452289, StringDecoder.decode("dDD"),
				-3.731696862084986, 4480, 5.757356F);
	}

	// Logs which branch a second clock reading falls into compared to the first.
	public void logTimeCheck() {
		// Each condition calls System.currentTimeMillis anew, so the equality test compares a
		// third reading against now, not the one used by the less-than test. Less-than can occur
		// only if the wall clock is set back between reads; equality means both reads fell in the
		// same millisecond.
		long now = System.currentTimeMillis();

		if (System.currentTimeMillis() < now) {
			Log.d(StringDecoder.decode("daq"), StringDecoder.decode("KddbTOb"));
		} else if (System.currentTimeMillis() == now) {
			Log.d(StringDecoder.decode("PpwBUgcEXz"), StringDecoder.decode("XzTWOBxCu_MbD"));
		} else {
			Log.d(StringDecoder.decode("tsTShkL"), StringDecoder.decode("PejMgOMcrZ"));
		}
	}

	/**
	 * Runs the same three-way clock comparison as logTimeCheck, then fills and drains a stack;
	 * none of the four parameters is read.
	 */
	public void logTimeAndDrain(boolean flag, double start, double end, String label) {
		RelativeLayoutWrapper layout = new RelativeLayoutWrapper(this);

		new ArrayList<>();
		new HashMap<>();

		long now = System.currentTimeMillis();

		if (System.currentTimeMillis() < now) {
			Log.d(StringDecoder.decode("ThNRcYNWBUps"), StringDecoder.decode("YbxRMMmt"));
		} else if (System.currentTimeMillis() == now) {
			Log.d(StringDecoder.decode("MxBIlSsfS"), StringDecoder.decode("rie"));
		} else {
			Log.d(StringDecoder.decode("GNsIu"), StringDecoder.decode("Vs_DVd"));
		}

		Stack<String> stack = new Stack<String>();
		// The loop body is empty: pushIndexed gets the current index twice, the stack and a step
		// of 1, and its return value becomes the next index, so the loop ends only once that value
		// is 10 or more.
		for (int i = 0; i < 10; i = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), i, stack, i, 1)) {
		}

		// Popping until empty prints the entries in reverse push order; if nothing was pushed,
		// nothing is printed.
		while (!stack.isEmpty()) {
			System.out.println(stack.pop());
		}

	}

	/**
	 * Returns a SimpleDateFormat with the default pattern and symbols for the default locale; no
	 * parameter affects it, and every caller in this class discards the result.
	 */
	public SimpleDateFormat createDateFormat(float scale, double offset, String pattern, int count, double limit, boolean lenient) {
		Log.d(Helpers.logDebug("thlb", StringDecoder.decode("cn_efcHx"), "QZprT"), StringDecoder.decode("fQVlZ_udQ"));
		return new SimpleDateFormat();
	}

	/**
	 * Creates seven radio button wrappers bound to this activity and writes one debug line; none
	 * of the nine parameters is read.
	 */
	public void initRadioButtons(boolean flag, boolean enabled, int count, long id, float scale, int width, float weight, int height, boolean checked) {
		DecimalFormat decimalFormat = new DecimalFormat();

		RadioButtonWrapper radio1 = new RadioButtonWrapper(this);
		RadioButtonWrapper radio2 = new RadioButtonWrapper(this);
		RadioButtonWrapper radio3 = new RadioButtonWrapper(this);
		RadioButtonWrapper radio4 = new RadioButtonWrapper(this);
		RadioButtonWrapper radio5 = new RadioButtonWrapper(this);
		RadioButtonWrapper radio6 = new RadioButtonWrapper(this);
		RadioButtonWrapper radio7 = new RadioButtonWrapper(this);

		new Hashtable<>();

		Log.d(Helpers.logDebug("rJf_", StringDecoder.decode("EzLjqtZQdJYbyeG"), "InsI"), StringDecoder.decode("sNGU"));
	}

	/**
	 * Repeats the stack fill-and-drain sequence of logTimeAndDrain without its clock check or log
	 * lines; the four exceptions are constructed and never thrown.
	 */
	public void drainStackLog(float first, String label, float second, double value, String tag, double extra, int count, float weight) {
		new JarException();
		new JarException();
		new JarException();
		new JarException();

		new HashMap<>();
		new ArrayList<>();

		Stack<String> stack = new Stack<String>();
		for (int i = 0; i < 10; i = ConfigHelpers.pushIndexed("Srntgi", new StringBuilder(), i, stack, i, 1)) {
		}

		while (!stack.isEmpty()) {
			System.out.println(stack.pop());
		}
	}

	/**
	 * Builds a text view wrapper and a default date format as locals and produces no log or
	 * console output.
	 */
	public void initTextViews(double size, long id, String text, boolean visible, String hint, double spacing, boolean bold) {
		TextViewWrapper textView = new TextViewWrapper(this);
		SimpleDateFormat sdf = new SimpleDateFormat();

		new ArrayList<>();

		for (int i = 0; i < 39; i++) {
		}
	}

	/**
	 * Builds a table layout that is not added to any parent, so the only observable effect is the
	 * debug line.
	 */
	public void initTableLayout(float weight, long id, double width, double height, boolean shrink, int columns, boolean stretch) {
		DecimalFormat decimalFormat = new DecimalFormat();
		TableLayout tableLayout = new TableLayout(this);

		Log.d(StringDecoder.decode("qXVviHrolaw"), StringDecoder.decode("RUGsv_sN"));
	}

	/**
	 * The scroll view is local and is not attached, so each call only emits its debug line.
	 */
	private void initScrollView(float scrollOffset, String label) {
		ScrollView scrollView = new ScrollView(this);
		Log.d(StringDecoder.decode("tWTpgrBRft"), StringDecoder.decode("LFrsLvYvIaYc"));
	}

	// Calls itself once, non-verbosely, when verbose is set, before logging.
	public void recurseLog(String label, double value, long id, boolean flag, float weight, boolean verbose) {
		Date date = new Date();
		RadioButtonWrapper radio = new RadioButtonWrapper(this);
		new Date();

		// Recursion depth is at most one, because the nested call passes verbose as false. A
		// verbose call therefore logs twice, with the inner line first, and a non-verbose call
		// logs once.
		if (verbose) {
			recurseLog(Helpers.logDebug("kyqq", StringDecoder.decode("eyQTZhVEcoF"), "BoSjxgrC"), -2.6459843494089226, 1254L, true, -0.967154F, false);
		}

		Log.d(StringDecoder.decode("kRbKfU__i"), StringDecoder.decode("yBnZtGaWHRdC"));
	}

	/**
	 * Prints a 3-by-4 multiplication table to standard output; neither parameter is read.
	 */
	public void fillMultiplicationTable(float scale, long seed) {
		new Hashtable<>();
		new Hashtable<>();
		new ArrayList<>();

		// Constructing the exception does not throw it, so control normally reaches the loops;
		// anything thrown inside the block is rethrown wrapped in a RuntimeException.
		try {
			new Exception(StringDecoder.decode("JLlaps"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		for (int k = 0; k < 81; k++) {
		}

		// j starts at 0 but is reset by the inner loop before it is first read.
		int i, j = 0;
		int a[][] = new int[3][4];
		// The indices run from 1, so each cell stores its 1-based row times column in the 0-based
		// slot; with a.length 3 and rows of length 4, row i = 2 holds 2, 4, 6 and 8.
		for (i = 1; i <= a.length; i++) {
			for (j = 1; j <= a[i-1].length; j++) {
				a[i-1][j-1] = i * j;
				// Each product is handed to StringUtils.printWithSuffix together with a
				// single-space suffix and System.out, along with a fresh builder.
				StringUtils.printWithSuffix(new StringBuilder(), a[i-1][j-1], " ", System.out);
			}

			// Ends the row after its four values, giving three output lines in all.
			System.out.println();
		}
	}
}
