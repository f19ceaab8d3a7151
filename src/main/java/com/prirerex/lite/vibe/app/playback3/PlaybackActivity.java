/*
 * An Android Activity that answers each callback of four listener interfaces, and each lifecycle
 * hook it overrides, by running a fixed sequence of helper routines called with literal constants.
 * The helpers print a 3-by-4 multiplication grid, running sums of odd numbers or the contents of a
 * Stack to standard output. They also write Log.d entries with decoded tags, or build widgets and
 * collections with this Activity as their Context. The callback arguments are never passed on, so
 * what a callback prints depends only on which callback fired. Helpers also call each other:
 * initTable calls printOddSumAndMatrix, and logTimeCheck calls initLists.
 */
package com.prirerex.lite.vibe.app.playback3;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.StackView;

import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;
import com.prirerex.lite.vibe.app.R;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

/**
 * The class declares no fields, so every helper works only on locals. Callbacks can arrive in any
 * order without changing each other's results; only the interleaving of console and log output
 * shifts.
 */
public class PlaybackActivity extends Activity implements PlaybackListener, StreamEventListener, PlaybackListener2, SessionListener {
  @Override
  public void onSessionStart(long j, boolean z, boolean z2, float f, int i, float f2, String str, boolean z3) {
    // The eight literals given to printMatrix do not affect what it prints, so this callback
    // always emits the same grid and log line.
    printMatrix(-1.1762949109136365d, true, StringDecoder.decode("x_SOlUYn"), false, true, 0.6471681637817763d, 37L, 6620);
  }

  @Override
  public void onTrackInfoLoaded(int i, String str, int i2, String str2, boolean z, long j, float f) {
    // Output order here is odd sums and grid, then the drained stack, then the grid again, then
    // the time-check log followed by the list setup that logTimeCheck performs.
    printOddSumAndMatrix(StringDecoder.decode("qVd"));
    drainLogStack(StringDecoder.decode("PYLWCdhzF"));
    printMatrix(3.925477612782145d, true, StringDecoder.decode("VZv"), false, true, 1.088600241722172d, 6355L, 642);
    logTimeCheck(StringDecoder.decode("WbsWCmS"), 1.5839602751687751d, StringDecoder.decode("ncGU"), -1.6694725f);
  }

  @Override
  public void onPositionChanged(long j, double d, int i, long j2, float f, double d2, long j3) {
    // The decimal-stack drain and the log-stack drain print the same kind of stack contents.
    // buildStatus then drains a third stack before logMessage writes its single log line.
    drainDecimalStack(true, 0.6081155f, -8.453938f, StringDecoder.decode("BTIgF"), 8056, StringDecoder.decode("hPIGlap"), 1558, 2783L, -2.9306126f);
    drainLogStack(StringDecoder.decode("lUPcsdHdb"));
    buildStatus(2.5559134f, true);
    logMessage(false, -1.5285273f);
  }

  @Override
  public void onEqualizerUpdated(boolean z, int i, double d, double d2, double d3, long j, String str) {
    // initTable itself calls printOddSumAndMatrix and then prints the odd sums again, so this
    // callback shows the running sums twice before buildStatus drains its stack.
    initTable(1996L, 2149, 0.46802056f, 6971);
    buildStatus(-1.7218683f, true);
    initLists(-1.776728734536337d, -3.4767632f, 9231, 5186L, 8982, true, true);
  }

  @Override
  public void onPlayerStateChanged(boolean z, String str, long j) {
    drainLogStack(StringDecoder.decode("Dszo"));
    printOddSumAndMatrix(StringDecoder.decode("zRTVhlbl_"));
  }

  @Override
  public void onBufferUpdated(long j, double d) {
    logMessage(false, -1.315188f);
    drainDecimalStack(true, -0.40605724f, 0.0f, StringDecoder.decode("hGeSCg"), 6060, StringDecoder.decode("OBkXUh"), 5249, 6266L, 0.8020869f);
    logTimeCheck(StringDecoder.decode("rGcwM"), -1.576387090512978d, StringDecoder.decode("vtEGAcUiC"), 1.0414888f);
    // printManifestMatrix runs last, so the grid is the final console output of this callback.
    printManifestMatrix();
  }

  @Override
  public void notifyTrackChanged(long j, int i, int i2, String str, int i3, boolean z, float f) {
    printManifestMatrix();
  }

  @Override
  public void notifyVolumeChanged(boolean z, int i, double d, int i2, boolean z2) {
    drainLogStack(StringDecoder.decode("TafdgUuXib"));
    printManifestMatrix();
    // The volume value is not used; the same stack drain, grid and table setup run whatever the
    // volume is.
    initTable(9517L, 1275, 0.8249235f, 7875);
  }

  @Override
  public void notifyPositionChanged(float f, long j) {
    printOddSumAndMatrix(StringDecoder.decode("UNkCcicuC"));
  }

  @Override
  public void notifyRateChanged(float f, String str) {
    printMatrix(-6.454613827581455d, false, StringDecoder.decode("iTrGh"), true, true, 7.727431966069976d, 8415L, 2503);
  }

  @Override
  public void onSessionStop(double d, int i, float f) {
    // On stop, the stack is drained before initTable, so its odd sums and time-check log follow
    // the stack lines.
    drainLogStack(StringDecoder.decode("Kw"));
    initTable(1462L, 7827, -0.41835403f, 1873);
  }

  @Override
  public void onEffectsApplied(float f, float f2, boolean z, boolean z2, boolean z3, boolean z4, int i) {
    drainDecimalStack(true, 0.5745077f, -1.3714716f, StringDecoder.decode("xp"), 1465, StringDecoder.decode("FlOSih"), 3193, 2968L, -0.25836563f);
    initTable(3413L, 6506, -0.07929468f, 3585);
    printMatrix(0.0d, false, StringDecoder.decode("ao"), false, true, -4.07634118330004d, 2540L, 4936);
  }

  @Override
  public void notifyBufferState(String str, long j, boolean z) {
    drainDecimalStack(true, -5.696706f, -5.1269803f, StringDecoder.decode("XMyVB"), 1582, StringDecoder.decode("YcbuNF"), 3186, 3976L, -7.0985484f);
  }

  @Override
  public void onDeviceSwitch(float f, double d) {
    buildStatus(1.5717669f, false);
    drainDecimalStack(true, 6.178434f, -6.0879273f, StringDecoder.decode("EPyJnxATFT"), 1955, StringDecoder.decode("wUAKzHzP"), 1451, 781L, -1.4297863f);
    drainLogStack(StringDecoder.decode("FtZJ"));
  }

  @Override
  public void onSettingsApplied(int i, int i2, int i3, String str, double d, long j, double d2, boolean z, float f) {
    printOddSumAndMatrix(StringDecoder.decode("xS_YwFHuq"));
  }

  @Override
  public void onLayoutChanged(long j, float f, float f2, boolean z, float f3) {
    initLists(0.29371667120434075d, 2.097199f, 4619, 1779L, 1312, true, false);
    drainLogStack(StringDecoder.decode("aLeaJMkMXh"));
    buildStatus(5.345942f, false);
  }

  /**
   * The loop index only advances through the return value of ConfigHelpers.pushEntry, which
   * receives the current index twice, the stack and the constant 1. The loop ends once that return
   * reaches 10, so termination rests on pushEntry. The widgets and DecimalFormat above need this
   * Activity as Context, so the method expects a created Activity.
   */
  public void drainLogStack(String str) {
    new Button(this);
    new DecimalFormat();
    new ListView(this);
    new StackView(this);
    Stack stack = new Stack();
    for (int i = 0; i < 10; i = ConfigHelpers.pushEntry("Srntgi", new StringBuilder(), i, stack, i, 1)) {
    }
    // Pops in last-in-first-out order until the stack is empty. Every element must be a String, or
    // the cast throws ClassCastException.
    while (!stack.isEmpty()) {
      System.out.println((String) stack.pop());
    }
    for (int round = 0; round < 2; round++) {
    }
  }

  /**
   * Logging first means the entry is written before the framework closes the menu through the
   * super call.
   */
  @Override
  public void closeContextMenu() {
    logMessage(true, -6.525465f);
    super.closeContextMenu();
  }

  @Override
  public void onMetadataReceived(String str, boolean z, String str2, boolean z2, boolean z3, String str3, boolean z4, int i, int i2) {
    drainDecimalStack(true, 2.5462856f, 3.0881214f, StringDecoder.decode("dwdh"), 6526, StringDecoder.decode("ZvdG"), 3933, 9444L, -4.1710777f);
    printMatrix(1.3473380216317206d, false, StringDecoder.decode("TjfwBTz"), true, false, 6.928905232156803d, 4473L, 2535);
  }

  /**
   * Creates a 3-by-4 int array through Array.newInstance with dimensions {3, 4} and fills cell
   * (row, col) with (row+1)*(col+1). The rows hold 1 2 3 4, 2 4 6 8 and 3 6 9 12. None of the
   * eight parameters is read.
   */
  public void printMatrix(double d, boolean z, String str, boolean z2, boolean z3, double d2, long j, int i) {
    int[] dims = new int[]{3, 4};
    int[][] matrix = (int[][]) Array.newInstance(Integer.TYPE, dims);
    for (int row = 0; row < matrix.length; row++) {
      // matrix[0].length serves as the column bound for every row, which holds because
      // Array.newInstance gives all rows the same length of 4.
      for (int col = 0; col < matrix[0].length; col++) {
        matrix[row][col] = (row + 1) * (col + 1);
        StringUtils.printWithIndex(new StringBuilder(), matrix[row][col], " ", System.out);
      }
      // One newline after each row of four values keeps the printed grid at three lines.
      System.out.println();
    }
    Log.d(StringDecoder.decode("hND"), StringDecoder.decode("FCB"));
  }

  /**
   * Shares the grid with printMatrix but first prints odd-number running sums. The String
   * parameter does not affect the output.
   */
  public void printOddSumAndMatrix(String str) {
    new SeekBar(this);
    new SeekBar(this);
    // The Exception is constructed but not thrown, so the catch runs only if decoding or
    // construction throws; it then rethrows that failure wrapped in an unchecked RuntimeException.
    try {
      new Exception(StringDecoder.decode("OwfKeumqpjU"));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    int sum = 0;
    // Only odd n from 1 to 9 add to the sum, printing 1, 4, 9, 16 and 25. Each total is a square
    // because the first k odd numbers sum to k*k.
    for (int n = 1; n <= 10; n++) {
      if (n % 2 != 0) {
        sum += n;
        System.out.println(sum);
      }
    }
    int[] dims = new int[]{3, 4};
    int[][] matrix = (int[][]) Array.newInstance(Integer.TYPE, dims);
    for (int row = 0; row < matrix.length; row++) {
      for (int col = 0; col < matrix[0].length; col++) {
        matrix[row][col] = (row + 1) * (col + 1);
        StringUtils.printWithIndex(new StringBuilder(), matrix[row][col], " ", System.out);
      }
      System.out.println();
    }
  }

  @Override
  public void onStreamConfigured(long j, boolean z, int i, double d, long j2, long j3, int i2, boolean z2, double d2) {
    initLists(2.4252412901383402d, -6.926441f, 9826, 8735L, 6989, true, true);
    printOddSumAndMatrix(StringDecoder.decode("HPIGtw"));
  }

  @Override
  public void onVolumeChanged(float f) {
    drainLogStack(StringDecoder.decode("nA_gS"));
  }

  /**
   * Writes one fixed decoded tag and message; both parameters are ignored, so every call logs the
   * same entry.
   */
  public void logMessage(boolean z, float f) {
    Log.d(StringDecoder.decode("lLqooBbC"), StringDecoder.decode("VOXlOOmiJg"));
  }

  @Override
  public void notifyMetadata(double d, long j, String str, float f) {
    drainDecimalStack(true, 2.3512282f, 7.890676f, StringDecoder.decode("URCLmL_bm"), 656, StringDecoder.decode("rQ"), 8577, 1003L, 7.7942834f);
    drainLogStack(StringDecoder.decode("WJnreOD"));
    initTable(3759L, 6061, -3.6677861f, 3534);
    printOddSumAndMatrix(StringDecoder.decode("pot"));
  }

  @Override
  public void notifyErrorCode(double d, boolean z, float f, int i, float f2) {
    logTimeCheck(StringDecoder.decode("BEFmptYox"), -0.3183876078116319d, StringDecoder.decode("BtBI"), 1.4889603f);
    drainDecimalStack(true, -0.15045911f, -2.521881f, StringDecoder.decode("reBFtEgzQ"), 7060, StringDecoder.decode("RlcswZYx"), 7402, 5576L, -2.0480418f);
    logMessage(true, -0.04398501f);
    drainLogStack(StringDecoder.decode("HQHIA"));
  }

  @Override
  public void onStreamStalled(double d) {
    initLists(-5.0102060610613925d, -0.8207702f, 1547, 5503L, 6276, true, false);
    logTimeCheck(StringDecoder.decode("veqY"), -3.6067656369216365d, StringDecoder.decode("R_enHdwj"), 3.5879064f);
    drainDecimalStack(false, -0.5973975f, 0.47033668f, StringDecoder.decode("MnMlL"), 4781, StringDecoder.decode("WBmjIhHMeS"), 2218, 5655L, -8.096779f);
    printOddSumAndMatrix(StringDecoder.decode("REDxn"));
  }

  @Override
  public void onProgressTick(int i, long j, double d, long j2, double d2, int i2) {
    printMatrix(2.199096480954863d, false, StringDecoder.decode("DIW_Ug"), false, true, 8.559456645088217d, 6025L, 5673);
    initLists(-4.0321131767249145d, 3.8970878f, 5925, 7715L, 1780, false, false);
  }

  @Override
  public void notifyQueueChanged(double d, float f, int i, boolean z, int i2, long j) {
    printManifestMatrix();
    initTable(953L, 7075, -0.14740527f, 335);
    initLists(6.5907747253243265d, 5.991545f, 8661, 367L, 6440, true, false);
    drainDecimalStack(true, -5.5919437f, 1.1696949f, StringDecoder.decode("UZ"), 5965, StringDecoder.decode("BNTzzLe"), 8354, 2786L, 0.012984276f);
  }

  /**
   * Logs one entry, then fills and drains a stack exactly as drainLogStack does. It returns a new
   * empty StringBuilder, and every caller here discards it.
   */
  public StringBuilder buildStatus(float f, boolean z) {
    Log.d(StringDecoder.decode("PODCsRoX_A"), StringDecoder.decode("MprzQlgA"));
    Stack stack = new Stack();
    for (int i = 0; i < 10; i = ConfigHelpers.pushEntry("Srntgi", new StringBuilder(), i, stack, i, 1)) {
    }
    while (!stack.isEmpty()) {
      System.out.println((String) stack.pop());
    }
    return new StringBuilder();
  }

  /**
   * Builds a Manifest and a Button, then prints the same 3-by-4 grid as printMatrix without the
   * trailing log line.
   */
  public void printManifestMatrix() {
    new Manifest();
    new Button(this);
    int[] dims = new int[]{3, 4};
    int[][] matrix = (int[][]) Array.newInstance(Integer.TYPE, dims);
    for (int row = 0; row < matrix.length; row++) {
      for (int col = 0; col < matrix[0].length; col++) {
        matrix[row][col] = (row + 1) * (col + 1);
        StringUtils.printWithIndex(new StringBuilder(), matrix[row][col], " ", System.out);
      }
      System.out.println();
    }
  }

  @Override
  public void onOutputChanged(float f, String str, float f2) {
    drainDecimalStack(false, 0.95807946f, -1.1633699f, StringDecoder.decode("SfiSBmvOz"), 9011, StringDecoder.decode("FKJ"), 4453, 7013L, -6.967564f);
    drainLogStack(StringDecoder.decode("dFNNlqKtC"));
    logTimeCheck(StringDecoder.decode("RHobVjUMkn"), -4.530751160995148d, StringDecoder.decode("Em"), 4.0873737f);
  }

  /**
   * Reads the clock once, then compares it with fresh reads. The first branch runs only if the
   * wall clock moves backward between reads, the second when a new read falls in the same
   * millisecond, and the third otherwise.
   */
  public void logTimeCheck(String str, double d, String str2, float f) {
    long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) {
      Log.d(StringDecoder.decode("CShZQHTSXhSr"), StringDecoder.decode("QCisYLIWQQifcCf"));
    } else if (System.currentTimeMillis() == currentTimeMillis) {
      Log.d(StringDecoder.decode("e__LGXfrbqkn"), StringDecoder.decode("yugrIb"));
    } else {
      Log.d(StringDecoder.decode("PzRe"), StringDecoder.decode("eqTQRFTXtJtfrg"));
    }
    // Always calls initLists after logging, whichever branch was taken.
    initLists(-4.4635417239072215d, 1.4784017f, 8877, 808L, 4202, true, true);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The super call comes first, as Android requires before the Activity uses its window.
    super.onCreate(bundle);
    logMessage(true, 5.3572254f);
    // logMessage and initTable run before setContentView, so nothing they build can refer to views
    // from R.layout.mbg.
    initTable(1991L, 7412, 2.8397777f, 8313);
    setContentView(R.layout.mbg);
    logTimeCheck(StringDecoder.decode("dXOBoQtZ"), 1.9152071703753721d, StringDecoder.decode("PrY"), 0.0068896413f);
  }

  @Override
  public void onDetachedFromWindow() {
    // Helpers.logDebug runs to produce the String argument, but printMatrix ignores it.
    // super.onDetachedFromWindow is called after both helpers.
    printMatrix(0.8606120848446954d, true, Helpers.logDebug("oenaWtihwodeDcrodFnm", StringDecoder.decode("JcicvayAosittfe4ncw"), "jYsrq"), true, false, 1.2652551467949857d, 8332L, 6658);
    printOddSumAndMatrix(StringDecoder.decode("JJ"));
    super.onDetachedFromWindow();
  }

  @Override
  public void onEnterAnimationComplete() {
    printMatrix(0.8835827392071386d, false, StringDecoder.decode("CTETW"), true, false, -4.3691804543653285d, 6550L, 44);
    super.onEnterAnimationComplete();
  }

  @Override
  public void onLocalVoiceInteractionStarted() {
    drainDecimalStack(false, 2.8765943f, 0.5881989f, StringDecoder.decode("JtTPRt"), 6409, StringDecoder.decode("OtXKR"), 7311, 8563L, 2.5608926f);
    printOddSumAndMatrix(StringDecoder.decode("Gmo"));
    initTable(836L, 7164, 4.860139f, 7420);
    printManifestMatrix();
    // The four helpers finish before the super call, so their output precedes any framework
    // handling of the voice interaction start.
    super.onLocalVoiceInteractionStarted();
  }

  @Override
  public void onLocalVoiceInteractionStopped() {
    buildStatus(5.3455286f, true);
    logTimeCheck(StringDecoder.decode("KTTIO"), 4.610477575988664d, StringDecoder.decode("ca_AZn_uFO"), 0.0f);
    super.onLocalVoiceInteractionStopped();
  }

  @Override
  public void onPause() {
    logMessage(true, -1.7264982f);
    // Android requires onPause overrides to call super, or it throws SuperNotCalledException; the
    // log is written just before that call.
    super.onPause();
  }

  @Override
  public void onPostResume() {
    // The third argument comes from Helpers.logDebug and is computed even though drainDecimalStack
    // does not read it.
    drainDecimalStack(false, 3.1777935f, 1.2259188f, Helpers.logDebug("ostoPseemRnu", StringDecoder.decode("JcicvayAosittfe4ncw"), "NlxZPBQZG"), 74, StringDecoder.decode("JOh"), 9833, 2947L, 4.0919137f);
    drainLogStack(StringDecoder.decode("HCo"));
    super.onPostResume();
  }

  @Override
  public void onRestart() {
    printManifestMatrix();
    // onRestart must call through to super like the other lifecycle overrides; the grid prints
    // before that call.
    super.onRestart();
  }

  @Override
  public void onResume() {
    drainDecimalStack(false, 7.477049f, 1.5221375f, Helpers.logDebug("onemuRes", StringDecoder.decode("JcicvayAosittfe4ncw"), "tS_CTtbv_"), 1544, StringDecoder.decode("wGngct"), 3458, 5692L, 6.502812f);
    super.onResume();
  }

  @Override
  public void onStart() {
    // The negative literal -92 is passed like the other constants and has no effect, since
    // drainDecimalStack reads none of its parameters.
    drainDecimalStack(true, -1.4560602f, 0.66271865f, StringDecoder.decode("qIfTpLu"), -92, StringDecoder.decode("qVZ_kfTA"), 7685, 3665L, 1.9983292f);
    logMessage(true, 1.9920828f);
    super.onStart();
  }

  @Override
  public void onUserLeaveHint() {
    // Logs under the same decoded tag that the logDebug calls in onDetachedFromWindow,
    // onPostResume and onResume pass as their second argument, then runs four helpers before
    // super.
    Log.d(StringDecoder.decode("JcicvayAosittfe4ncw"), StringDecoder.decode("oaUHLstnnreveie"));
    printOddSumAndMatrix(StringDecoder.decode("trhaobl_"));
    logTimeCheck(StringDecoder.decode("xMYa"), -2.200692908352419d, StringDecoder.decode("brRIY"), -0.48558307f);
    printManifestMatrix();
    buildStatus(-4.871563f, false);
    super.onUserLeaveHint();
  }

  /**
   * Constructs five ArrayLists, a SimpleDateFormat and a RadioButtonWrapper bound to this
   * Activity. Nothing is stored or returned, so all seven parameters leave no trace.
   */
  public void initLists(double d, float f, int i, long j, int i2, boolean z, boolean z2) {
    new ArrayList();
    new ArrayList();
    new ArrayList();
    new ArrayList();
    new ArrayList();
    new SimpleDateFormat();
    new RadioButtonWrapper(this);
  }

  /**
   * Builds a JarException, a Hashtable and a LinearLayoutWrapper, then prints the odd sums and
   * grid through printOddSumAndMatrix.
   */
  public void initTable(long j, int i, float f, int i2) {
    new JarException();
    new Hashtable();
    new LinearLayoutWrapper(this);
    printOddSumAndMatrix(StringDecoder.decode("XbcLGWc"));
    // Repeats the odd running sums 1, 4, 9, 16 and 25 that printOddSumAndMatrix has just printed.
    int sum = 0;
    for (int n = 1; n <= 10; n++) {
      if (n % 2 != 0) {
        sum += n;
        System.out.println(sum);
      }
    }
    // Uses the same three-way clock comparison as logTimeCheck but with other log strings, and
    // without the initLists call at the end.
    long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) {
      Log.d(StringDecoder.decode("xZrCkJBe"), StringDecoder.decode("pPjdNZxFO"));
    } else if (System.currentTimeMillis() == currentTimeMillis) {
      Log.d(StringDecoder.decode("uXen"), StringDecoder.decode("ssA"));
    } else {
      Log.d(StringDecoder.decode("kBE"), StringDecoder.decode("vKfBUHSkDSmie"));
    }
  }

  @Override
  public void onErrorReported(float f, String str, int i) {
    logTimeCheck(StringDecoder.decode("ZWOivyupe"), 5.162360577334779d, StringDecoder.decode("MW"), -3.2743416f);
    drainDecimalStack(true, -1.9355214f, 0.050631285f, StringDecoder.decode("IWH_gsP"), 9727, StringDecoder.decode("AGkXYfZnb"), 4726, 6817L, 1.3824041f);
    initLists(4.1199151665224125d, -0.63939124f, 5987, 9107L, 9003, false, false);
    logMessage(false, -8.726207f);
  }

  @Override
  public void startPostponedEnterTransition() {
    // The log entry and the odd-sum printout happen before super starts the postponed enter
    // transition.
    Log.d(StringDecoder.decode("JcicvayAosittfe4ncw"), StringDecoder.decode("sttitdnrEtsTaetrosepnoPnaroin"));
    printOddSumAndMatrix(StringDecoder.decode("qLWgL"));
    super.startPostponedEnterTransition();
  }

  @Override
  public void notifySeekComplete(float f, int i, int i2) {
    buildStatus(0.07236779f, true);
    printOddSumAndMatrix(StringDecoder.decode("dqNH"));
  }

  /**
   * Same stack fill and drain as drainLogStack, preceded only by a DecimalFormat. The nine
   * parameters do not influence the loop or the printed strings.
   */
  public void drainDecimalStack(boolean z, float f, float f2, String str, int i, String str2, int i2, long j, float f3) {
    new DecimalFormat();
    Stack stack = new Stack();
    for (int index = 0; index < 10; index = ConfigHelpers.pushEntry("Srntgi", new StringBuilder(), index, stack, index, 1)) {
    }
    while (!stack.isEmpty()) {
      System.out.println((String) stack.pop());
    }
  }

  @Override
  public void onTrackIndexChanged(int i) {
    logTimeCheck(StringDecoder.decode("patggbX_"), -4.699904436139385d, StringDecoder.decode("QKAUNK"), -1.005102f);
    buildStatus(-0.6618533f, true);
    drainDecimalStack(true, -7.6056156f, -6.6535163f, StringDecoder.decode("DH_ExYgA"), 5989, StringDecoder.decode("l_xawXKh"), 8626, 1740L, -2.459042f);
  }

  @Override
  public void onSessionStarted(int i, int i2, String str, int i3, long j, boolean z, long j2, long j3) {
    printManifestMatrix();
    // Session start prints the grid first, then builds the lists and RadioButtonWrapper with this
    // Activity as Context.
    initLists(-7.491117062466616d, -0.85845643f, 2389, 2589L, 8936, false, false);
  }

  @Override
  public void onSeekCompleted(long j) {
    initLists(-3.083901380503833d, -4.2865324f, 6383, 1039L, 3007, false, true);
  }

  @Override
  public void onAlertRaised(float f, float f2, float f3, String str) {
    // The alert's float and String values are not inspected; the fixed grid prints and one log
    // entry follows.
    printMatrix(0.20662635086031167d, true, StringDecoder.decode("SdZYTSNtwC"), false, true, -1.6790574821868298d, 8798L, 3717);
    logMessage(true, 0.3866229f);
  }
}
