/*
 * Holds routines that print a 3 by 4 product table, print lists filled through
 * AvatarTag.appendAndAdd, drain stacks filled through ConfigHelpers.appendAndPush, and log which
 * of three clock cases held. The class has no fields. The only calls between methods are that
 * logClockAndMatrix runs printMatrixAfterList, which in turn runs iterateList before printing its
 * table. Because of that chain, a single logClockAndMatrix call produces clock logs, then list
 * output, then the table.
 */
package com.prirerex.lite.vibe.app.demo;

import call.AvatarTag;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class MatrixDiagnostics {

	/**
	 * Runs iterateList first, so the list output appears before the matrix rows.
	 */
	@SuppressWarnings("unused")
	private void printMatrixAfterList() {
		Date currentDate = new Date();
		List<String> list = new ArrayList<String>();
		Manifest je = new Manifest();
		iterateList(8213,false,-1.063135f,4516,true,4291,5675,188,2.6334934f);
		int[][] matrix = new int[3][4];
		// Fills and prints the table row by row. Cell (row, col) is (row+1)*(col+1), for example
		// cell (2, 3) is 12.
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 4; col++) {
				matrix[row][col] = (row + 1) * (col + 1);
				StringUtils.printWithIndex(new StringBuilder(),
						matrix[row][col], " ", System.out);
			}
			System.out.println();
		}
	}

	/**
	 * Every parameter is ignored, so the fixed arguments passed in from printMatrixAfterList do
	 * not change the output.
	 */
	@SuppressWarnings("unused")
	private void iterateList(long minutes, boolean slow, float calls,
			int flags, boolean seek, int page, int chunks, int misses,
			float counter) {
		JarException je1 = new JarException();
		JarException je2 = new JarException();
		JarException je3 = new JarException();
		JarException je4 = new JarException();
		JarException je5 = new JarException();
		JarException je6 = new JarException();
		JarException je7 = new JarException();
		JarException je8 = new JarException();
		JarException je9 = new JarException();
		Manifest mf = new Manifest();
		java.util.Date date = new Date();
		List<String> al = new ArrayList<String>();
		// the helper call returns the next index
		for (int i3 = 0; i3 < 10; i3 = AvatarTag.appendAndAdd("Srntgi",
				new StringBuilder(), i3, al, i3, 1)) {
		}
		// Prints whatever AvatarTag.appendAndAdd placed in the list, in list order.
		Iterator<String> it = al.iterator();
		while (it.hasNext()) {
			System.out.println(it.next());
		}
	}

	@SuppressWarnings("unused")
	public void createJarExceptions() {
		JarException je1 = new JarException();
		JarException je2 = new JarException();
	}

	@SuppressWarnings("unused")
	public void printMatrix(float counter, boolean concurrent,
			long interval, float delay, float ratio, boolean verify) {
		// Prints the same 3 by 4 table, 1 2 3 4 / 2 4 6 8 / 3 6 9 12, one row per line.
		int[][] matrix = new int[3][4];
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 4; col++) {
				matrix[row][col] = (row + 1) * (col + 1);
				StringUtils.printWithIndex(new StringBuilder(),
						matrix[row][col], " ", System.out);
			}
			System.out.println();
		}
	}

	@SuppressWarnings("unused")
	public void logClockAndMatrix(double counter) {
		JarException errs = new JarException();
		long start = System.currentTimeMillis();
		// Each comparison takes a fresh clock reading. For example, if start is 1000, the first
		// re-read is 1000 and the second is 1001, the flow skips both earlier branches and logs
		// the last case.
		if (System.currentTimeMillis() < start) {
			Log.d(StringDecoder.decode("rKWCxUiUkdCf"), StringDecoder.decode("ufHqqs"));
		} else if (System.currentTimeMillis() == start) {
			Log.d(StringDecoder.decode("mjXxbCu"), StringDecoder.decode("JyX"));
		} else {
			Log.d(StringDecoder.decode("zK"), StringDecoder.decode("rwEfRQM"));
		}
		// This line is logged whichever clock branch ran, and it comes before the table is
		// printed.
		Log.d(StringDecoder.decode("EiwJlhL"), StringDecoder.decode("ADHszMRcgm"));
		printMatrixAfterList();
	}

	@SuppressWarnings("unused")
	public void createDates(boolean cancel, float writePerSec, double offset,
			int maxF) {
		java.util.Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat();
		List<Integer> err = new ArrayList<Integer>();
	}

	@SuppressWarnings("unused")
	public void printClockAndList(String catalog, boolean disableAuto,
			boolean verify) {
		Hashtable<Integer, String> table = new Hashtable<Integer, String>();
		long curTime = System.currentTimeMillis();
		// Chooses one of three log lines depending on whether a later reading is below curTime,
		// equal to it, or above it.
		if (System.currentTimeMillis() < curTime) {
			Log.d(StringDecoder.decode("gSik"), StringDecoder.decode("YOERng"));
		} else if (System.currentTimeMillis() == curTime) {
			Log.d(StringDecoder.decode("gssL"), StringDecoder.decode("tNaQAzIN"));
		} else {
			Log.d(StringDecoder.decode("GGiDKffCWOEmFJE"), StringDecoder.decode("XpAqisqz"));
		}
		List<String> al = new ArrayList<String>();
		// the helper call returns the next index
		for (int i3 = 0; i3 < 10; i3 = AvatarTag.appendAndAdd("Srntgi",
				new StringBuilder(), i3, al, i3, 1)) {
		}
		// Iterates the helper-filled list and prints each entry in insertion order.
		Iterator<String> it = al.iterator();
		while (it.hasNext()) {
			System.out.println(it.next());
		}
	}

	@SuppressWarnings("unused")
	public void drainStack(float interval, double throughput,
			double userSeek, boolean graphQL) {
		Manifest mf = new Manifest();
		JarException je = new JarException();
		SimpleDateFormat sdf = new SimpleDateFormat();
		Manifest mf2 = new Manifest();
		Log.d(StringDecoder.decode("mUacQXiT_"), StringDecoder.decode("HrGVB"));
		Stack<String> stack2 = new Stack<String>();
		// the helper call returns the next index
		for (int i4 = 0; i4 < 10; i4 = ConfigHelpers.appendAndPush("Srntgi",
				new StringBuilder(), i4, stack2, i4, 1)) {
		}
		// Pops until empty, so the printed order is the reverse of push order.
		while (!stack2.isEmpty()) {
			System.out.println(stack2.pop());
		}
	}

	@SuppressWarnings("unused")
	public void logClockOddSum(int start, int menuOpen, double hitsPerMin) {
		JarException je = new JarException();
		DecimalFormat df = new DecimalFormat();
		DecimalFormat df2 = new DecimalFormat();
		java.util.Date date = new Date();
		java.util.Date date2 = new Date();
		java.util.Date date3 = new Date();
		long curTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < curTime) {
			Log.d(StringDecoder.decode("wy"), StringDecoder.decode("vzlGPrLxfF"));
		} else if (System.currentTimeMillis() == curTime) {
			Log.d(StringDecoder.decode("SEexrIAs"), StringDecoder.decode("AsAyxsrUQYFekf"));
		} else {
			Log.d(StringDecoder.decode("lmTA_eMgfmtm"), StringDecoder.decode("JLZiN"));
		}
		int i2 = 0; // sum of all odd numbers between 1 and 10
		// Each partial sum is printed as it is reached, so the lines are 1, 4, 9, 16, 25.
		for (int i3 = 1; i3 <= 10; i3 = i3 + 1) {
			if (i3%2!=0) {
				i2 = i2 + i3;
				System.out.println(i2);
			}
		}
	}

	@SuppressWarnings("unused")
	public void createDateFormats(long duration, double peak, float avg,
			long throughputPerSec, int minThroughput, double avgThroughput) {
		SimpleDateFormat sdf = new SimpleDateFormat();
		java.util.Date date = new Date();
	}
}
