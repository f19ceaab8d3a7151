/*
 * Prints small integer patterns to standard output and writes debug lines through
 * android.util.Log, with no fields, so each public method runs on its own. Number output comes
 * from loops: a 3x4 product table, the odd members of a fixed array, and map or stack contents
 * filled by helper calls whose return value drives the loop index. Log tags and messages pass
 * through StringDecoder.decode at each call, and logDeadline picks one of three messages by
 * comparing the clock with a deadline from Clock.resolveTime.
 */
package com.prirerex.lite.vibe.app.diagnostics2;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import timing.Clock;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ConsoleDemo {
	public ConsoleDemo() {
	}

	/**
	 * Prints the odd members of the fixed array {1, 2, 3, 4, 5}, which are 1, 3 and 5, one per
	 * line, because val % 2 is 1 for those and 0 for 2 and 4.
	 */
	private void printOddValues(String tag, String flag, String name,
								float scale, String rounding, long durationHint,
								boolean start, String clipMode, boolean weakness) {
		Date startedAt = new Date();
		int[] scores = {1, 2, 3, 4, 5};
		for (int i = 0; i < scores.length; i++) {
			int val = scores[i];
			if (val % 2 != 0) {
				System.out.println(val);
			}
		}
	}

	/**
	 * Any exception raised inside the try block is rethrown wrapped in a RuntimeException;
	 * otherwise the method returns a Date holding the current time.
	 */
	public Date createDate(double unitValue, int factor, int limit,
						   String banner, long startStamp,
						   long finalStamp, boolean diagnose) {
		SimpleDateFormat formatA = new SimpleDateFormat();
		SimpleDateFormat formatB = new SimpleDateFormat();
		try {
			new Exception(StringDecoder.decode("tTBwUAaOhrUg"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return new Date();
	}

	public void printMatrixAndMap(boolean unused, String title,
								  double scale, long delta,
								  long offset, double rate) {
		HashMap<Integer, String> counter = new HashMap<>();
		SimpleDateFormat now = new SimpleDateFormat();

		Log.d(StringDecoder.decode("dltPbQG"), StringDecoder.decode("bVsrERaG"));

		int position = 0;
		for (int i = 0; i < 16; i++) {
		}

		int[][] grid = new int[3][4];
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 4; col++) {
				// Each cell is (row + 1) * (col + 1), so the rows print as 1 2 3 4, then 2 4 6 8,
				// then 3 6 9 12, and println closes each row.
				grid[row][col] = (row + 1) * (col + 1);
				StringUtils.printAppended(new StringBuilder(), grid[row][col], " ", System.out);
			}
			System.out.println();
		}

		HashMap<String, Integer> register = new HashMap<>();
		// The loop index is replaced by ListHelper.putAndSum's return value, and that call also
		// receives the map and a key built by Helpers.appendTagged from "Kye" and the index; the
		// loop ends only once that return value reaches 10.
		for (; position < 10; position = ListHelper.putAndSum(position, register,
				Helpers.appendTagged("Kye", new StringBuilder(), position), position, 1)) {
		}

		// HashMap keeps no insertion order, so entries may print in any order.
		Iterator<Map.Entry<String, Integer>> iterator = register.entrySet().iterator();
		while (iterator.hasNext()) {
			System.out.println(iterator.next());
		}
	}

	public void logDeadline(int factor, double unitValue,
							String banner, boolean diagnose,
							boolean enforce, double scale,
							String metric, int limit) {
		Hashtable<String, String> table = new Hashtable<>();
		long deadline = Clock.resolveTime("UTdbVG_NWHuxNp", StringDecoder.decode("spWYVRUK"));
		// The clock is read again for each comparison, so a millisecond tick between the reads can
		// move an exact match into the last branch.
		if (System.currentTimeMillis() < deadline) {
			Log.d(StringDecoder.decode("RmgiAJjDJsdobfD"), StringDecoder.decode("QLinCs"));
		} else if (System.currentTimeMillis() == deadline) {
			Log.d(StringDecoder.decode("mXekiLLXXMgn"), StringDecoder.decode("hs_SR"));
		} else {
			Log.d(StringDecoder.decode("cCewSXbvOGesFS"), StringDecoder.decode("jvVXMvmPItv"));
		}
	}

	public void createFormatters() {
		SimpleDateFormat local = new SimpleDateFormat();
		DecimalFormat metric = new DecimalFormat();
	}

	public void prepareCollections(double x, double y,
								   long width, String title,
								   float ratio, boolean secure) {
		Manifest manifest = new Manifest();
		ArrayList<Integer> itemBag = new ArrayList<>();
	}

	public void logMessage(float seed) {
		Log.d(StringDecoder.decode("OfTfATZIdSzHV"), StringDecoder.decode("ABpxT"));
	}

	public void printStackAndMatrices(boolean flag) {
		Date marker = new Date();
		Stack<String> stack = new Stack<>();
		for (int i = 0; i < 10; i = ConfigHelpers.pushIndexedEntry("Srntgi", new StringBuilder(), i, stack, i, 1)) {
		}
		// A Stack pops the last-pushed entry first, so entries print in reverse of push order.
		while (!stack.isEmpty()) {
			System.out.println(stack.pop());
		}

		int[][] matrix1 = new int[3][4];
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 4; col++) {
				matrix1[row][col] = (row + 1) * (col + 1);
				StringUtils.printAppended(new StringBuilder(), matrix1[row][col], " ", System.out);
			}
			System.out.println();
		}
		// Holds the same products as matrix1, so the table prints twice in a row.
		int[][] matrix2 = new int[3][4];
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 4; col++) {
				matrix2[row][col] = (row + 1) * (col + 1);
				StringUtils.printAppended(new StringBuilder(), matrix2[row][col], " ", System.out);
			}
			System.out.println();
		}
	}

	public void noopStep(String alpha, double beta, int gamma, long delta) {
	}

	public void noopAction(String first, float cutoff) {
	}

}
