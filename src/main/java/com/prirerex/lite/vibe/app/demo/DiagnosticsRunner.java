/*
 * Collects stand-alone routines that print running sums of odd numbers, print a 3 by 4 product
 * table, drain a helper-filled stack and write fixed log lines. The class has no fields, so each
 * call starts from nothing and the methods can be called in any order. Printing goes to
 * System.out, and logging goes through android.util.Log with runtime-decoded tags and messages.
 */
package com.prirerex.lite.vibe.app.demo;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class DiagnosticsRunner {

	@SuppressWarnings("unused")
	public void placeholderInt(int anchorInt, long scratchLong,
			long anchorLong, long notesLong) {
		Map<Integer, String> map = new HashMap<Integer, String>();
	}

	/**
	 * Prints two sequences and ignores every parameter.
	 */
	@SuppressWarnings("unused")
	public void printOddSums(double ratio, boolean rememberCalls,
			long accumulator, double temp) {
		List<Integer> calls = new ArrayList<Integer>();
		int temp1 = 0;
		// Adds each odd i2 and prints the running total, so the output is 1, 4, 9, 16, 25.
		for (int i2 = 1; i2 <= 10; i2++) {
			if (i2%2!=0) {
				temp1 = temp1 + i2;
				System.out.println(temp1);
			}
		}
		// The second loop sums 1, 2, 3 and stops as soon as the total reaches 5. The running
		// totals are 1, then 3, then 6, so it stops with a total of 6.
		int total = 0;
		int i3 = 1;
		while(i3<=10) {
			total = total + i3;
			if (total >= 5){
				break;
			}
			i3 = i3+1;
		}
		// Prints the value the second loop stopped at, which is 6.
		System.out.println(total);
	}

	@SuppressWarnings("unused")
	public void logOddSums(String output, int error, double mapping,
			long timeHack, String temp, float result, float mapping2,
			long eventsHack) {
		// Uses a while loop to print the same running odd sums as a for loop would: 1, 4, 9, 16,
		// 25. It writes a log line only after the loop ends.
		int i = 1;
		int temp2 = 0;
		while (i <= 10) {
			if (i%2!=0) {
				temp2 = temp2 + i;
				System.out.println(temp2);
			}
			i = i + 1;
		}
		Log.d(StringDecoder.decode("kBZJOKykI"), StringDecoder.decode("ddJcLRHbRPx"));
	}

	/**
	 * Returns a new, empty Properties whatever the arguments are.
	 */
	@SuppressWarnings("unused")
	public Properties buildDefaults(float interval, float queue) {
		Date currentDate = new Date();
		Date nextDate = new Date();
		Hashtable hashtable = new Hashtable();
		List question = new ArrayList();
		List questionList = new ArrayList();
		List agentList = new ArrayList();
		List callList = new ArrayList();
		List average = new ArrayList();
		List longest = new ArrayList();
		List sl = new ArrayList();
		List sl80 = new ArrayList();
		try{
			Exception i = new Exception(StringDecoder.decode("gl_WcNVxJnei"));
		} catch(Exception i){
			throw new RuntimeException(i);
		}
		int i = 0;
		// Counts i up from 0 to 39, which is 39 iterations.
		while (i<39) {
			i = i + 1;
		}
		Log.d(StringDecoder.decode("ZZzFcLJfAyw_lj"), StringDecoder.decode("tZTAwapTapyt_Zy"));
		return new Properties();
	}

	@SuppressWarnings("unused")
	public void createManifests(double delay, long queue, boolean rememberCalls,
			long hackMode, long interval, String temp, String errorPath,
			long averageTime) {
		List agentList = new ArrayList();
		Manifest rec = new Manifest();
		Manifest mf = new Manifest();
	}

	@SuppressWarnings("unused")
	public void logFloats(float result, float result2, long temp) {
		Map<Double, String> map = new HashMap<Double, String>();
		// The log tag is assembled by Helpers.concat from a literal, a decoded string and another
		// literal.
		Log.d(Helpers.concat("Fvr_wiw", StringDecoder.decode("OFvBxB"),
				"ukTKKDxArr"), StringDecoder.decode("gecJ"));
	}

	@SuppressWarnings("unused")
	public void printOddTotals(long accumulator, float output, int max,
			String temp, int user, double timeHack, double mapping) {
		JarException je = new JarException();
		JarException je1 = new JarException();
		JarException je2 = new JarException();
		JarException je3 = new JarException();
		JarException je4 = new JarException();
		Manifest mf = new Manifest();
		JarException je5 = new JarException();
		int i2 = 0;
		// Prints the odd running sums 1, 4, 9, 16, 25 after building the local exception and
		// manifest objects.
		for (int i3 = 1; i3 <= 10; i3++) {
			if (i3%2!=0) {
				i2 = i2 + i3;
				System.out.println(i2);
			}
		}
	}

	@SuppressWarnings("unused")
	public void printMatrixAndStack(boolean dates, double minutes, float tags,
			String sentence, long interval, boolean skipTests) {
		SimpleDateFormat sdf = new SimpleDateFormat();
		// Each cell holds (row+1)*(col+1), which gives the rows 1 2 3 4, 2 4 6 8 and 3 6 9 12.
		// Every value is passed to StringUtils.printWithIndex with a space separator, and each row
		// ends with a newline.
		int[][] matrix = new int[3][4];
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 4; col++) {
				matrix[row][col] = (row + 1) * (col + 1);
				StringUtils.printWithIndex(new StringBuilder(),
						matrix[row][col], " ", System.out);
			}
			System.out.println();
		}
		Stack<String> stack = new Stack<String>();
		// the helper call returns the next index
		for (int i3 = 0; i3 < 10; i3 = ConfigHelpers.appendAndPush("Srntgi",
				new StringBuilder(), i3, stack, i3, 1)) {
		}
		// Drains the stack, printing entries in the reverse of the order they were pushed.
		while (!stack.isEmpty()) {
			System.out.println(stack.pop());
		}
	}

	@SuppressWarnings("unused")
	public void placeholderLong(long mapping) {
	}

	public void placeholder() {
	}
}
