/*
 * Writes debug log lines and prints number patterns and stack contents to standard output, with no
 * fields shared between methods. runAll is the one chained entry point: it logs according to a
 * clock comparison, then calls buildLogBuilder and spinCounter with fixed arguments, and
 * triggerRunAll reaches it with constants of its own. Other methods print a 3x4 product table,
 * drain a stack filled through ConfigHelpers.pushIndexedEntry, or compare the clock with a
 * deadline from Clock.resolveTime.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import timing.Clock;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DiagnosticRunner {

  public DiagnosticRunner() {
  }

  /**
   * Logs one debug line and returns a new empty StringBuilder; runAll ignores the returned
   * builder.
   */
  private StringBuilder buildLogBuilder(boolean flag, float threshold) {
      Log.d(StringDecoder.decode("bYaKR"), StringDecoder.decode("bZ"));
      return new StringBuilder();
  }

  private void drainStack(long startedAt, boolean appendMode,
                          float multiplier, String status,
                          float limit, int iterations,
                          long endedAt, float baseline) {
      JarException stub = new JarException();

      Stack<String> stack = new Stack<>();
      // After each pass the index becomes pushIndexedEntry's return value, so the loop ends only
      // when that helper returns 10 or more; the stack it receives is then popped in last-in,
      // first-out order.
      for (int i = 0; i < 10; i = ConfigHelpers.pushIndexedEntry("Srntgi", new StringBuilder(), i, stack, i, 1)) {
      }
      while (!stack.isEmpty()) {
          System.out.println(stack.pop());
      }
  }

  public void printMatrix(boolean flag) {
      SimpleDateFormat now = new SimpleDateFormat();
      HashMap<Integer, String> numberWords = new HashMap<>();
      ArrayList<Integer> seqNums = new ArrayList<>();
      Date marker = new Date();

      int[][] matrix = new int[3][4];
      for (int row = 0; row < 3; row++) {
          for (int col = 0; col < 4; col++) {
              // (row + 1) * (col + 1) yields the rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
              matrix[row][col] = (row + 1) * (col + 1);
              StringUtils.printAppended(new StringBuilder(), matrix[row][col], " ", System.out);
          }
          System.out.println();
      }
  }

  public void printMatrixAndStack(float timeStamp, double ignoreBefore,
                                  String unusedTimer, long finalStart,
                                  int ratioBefore) {
      Manifest manifest = new Manifest();
      ArrayList<Integer> numbers = new ArrayList<>();
      SimpleDateFormat nowFormat = new SimpleDateFormat();

      int[][] matrix = new int[3][4];

      for (int r = 0; r < 3; r++) {
          for (int c = 0; c < 4; c++) {
              matrix[r][c] = (r + 1) * (c + 1);
              StringUtils.printAppended(new StringBuilder(), matrix[r][c], " ", System.out);
          }
          System.out.println();
      }

      Stack<String> stack = new Stack<>();
      for (int i = 0; i < 10; i = ConfigHelpers.pushIndexedEntry("Srntgi", new StringBuilder(), i, stack, i, 1)) {
      }

      while (!stack.isEmpty()) {
          System.out.println(stack.pop());
      }
  }

  public void logDeadlineAndThrow(float signalTime, double startTime,
                                  boolean unusedFlag, int expectedRatio,
                                  long ratinPer, long maxAge) {
      long deadline = Clock
              .resolveTime("JbdjoRdZgzmsp", StringDecoder.decode("QbRqyJdRJ"));
      // Each branch reads the clock anew, so a clock that ticks between the reads sends an exact
      // match to the else branch.
      if (System.currentTimeMillis() < deadline) {
          Log.d(StringDecoder.decode("fBREDUsd"), StringDecoder.decode("zBMkoaTqa"));
      } else if (System.currentTimeMillis() == deadline) {
          Log.d(StringDecoder.decode("cbyK"), StringDecoder.decode("w_GaRcePpUMjAHp"));
      } else {
          Log.d(StringDecoder.decode("iROaZnzUY"), StringDecoder.decode("YLFdV"));
      }

      // Logged unconditionally, after whichever deadline branch ran.
      Log.d(StringDecoder.decode("iOOQmX"), StringDecoder.decode("kWF"));

      // An exception raised in this block reaches the caller as a RuntimeException that wraps it.
      try {
          new Exception(StringDecoder.decode("fsyu_lvFLI"));
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }

  public void runAll(int retryCount, int id) {
      JarException stub = new JarException();
      long t1 = System.currentTimeMillis();
      // t1 was read just before this check, so the first branch runs only if the clock steps
      // backward; a reading in the same millisecond picks the second branch, and a later one picks
      // the third.
      if (System.currentTimeMillis() < t1) {
          Log.d(StringDecoder.decode("gRGFe"), StringDecoder.decode("XNLtnKIy"));
      } else if (System.currentTimeMillis() == t1) {
          Log.d(StringDecoder.decode("kzCJDmSE"), StringDecoder.decode("AsFaJQ"));
      } else {
          Log.d(StringDecoder.decode("eh"), StringDecoder.decode("yYVpbvgWy"));
      }

      buildLogBuilder(false, -1.2840233F);
      // Helpers.concat builds the audit tag from two literals around a decoded string; the other
      // arguments are fixed constants.
      spinCounter(6281L, 0.88584256F, 6991,
              Helpers.concat("vrhZmTAX", StringDecoder.decode("Vpkmt_eJyGbhpz"), "OSvoSb"),
              false, 4693);
  }

  public void throwOnCall(float eventRate) {
      HashMap<String, String> values = new HashMap<>();
      SimpleDateFormat now = new SimpleDateFormat();
      ArrayList<Integer> numbers = new ArrayList<>();
      try {
          new Exception(StringDecoder.decode("XdLSVzH"));
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
  }

  public void spinCounter(long deadline, float maxRetry, int avgLag,
                          String auditTag, boolean warnedOnce, int kills) {
      Manifest manifest = new Manifest();
      // Runs 78 empty iterations and returns.
      for (int i = 0; i < 78; i++) {
      }
  }

  public void prepareFormatters(String promptText, long deadline,
                                float retryCount, double baseRate,
                                boolean verbose, String metric,
                                boolean demoMode, int egaUnusedVar) {
      ArrayList<Integer> numbers = new ArrayList<>();
      SimpleDateFormat now = new SimpleDateFormat();
  }

    public void triggerRunAll(boolean unused, long delayMs, int retries) {
        // Passes the fixed values 2364 and 518, whatever arguments this method receives.
        runAll(2364, 518);
    }

}
