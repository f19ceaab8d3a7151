/*
 * Collects routines that print a 3 by 4 product table, print running odd sums, print lists filled
 * by AvatarTag.appendAndAdd, and log which case held when a stored time is compared with the
 * current clock. The class has no fields, so the methods are independent apart from
 * printOddSumSetup invoking createHashtables before it prints. checkJarTime takes its reference
 * time from timing.Clock.getTime, while the other clock checks take it from
 * System.currentTimeMillis.
 */
package com.prirerex.lite.vibe.app.demo;

import call.AvatarTag;

import StringDecoder.StringDecoder;

import timing.Clock;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

public class ProbeRunner {

	/**
	 * Prints cells (row+1)*(col+1) for 3 rows of 4 and ends each row with a newline.
	 */
	@SuppressWarnings("unused")
	public void printGrid(String inputData) {
		Map<Integer, String> map = new HashMap<Integer, String>();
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
	public void checkJarTime(double accuracy, String messageId, float rate) {
		Hashtable<String, String> table = new Hashtable<String, String>();
		// The reference time comes from Clock.getTime rather than the system clock. That means any
		// of the three branches below can be taken, depending on the value it returns.
		long curTime = Clock.getTime("bSZjlUtZiOfFOKe", StringDecoder.decode("ZWKMRkoeobIX"));
		// Each branch compares against a fresh System.currentTimeMillis reading. It logs whether
		// that reading is earlier than, equal to, or later than curTime.
		if (System.currentTimeMillis() < curTime) {
			Log.d(StringDecoder.decode("jG_IxjlOFLSFGw"), StringDecoder.decode("IDMXTXQTXqOBS"));
		} else if (System.currentTimeMillis() == curTime) {
			Log.d(StringDecoder.decode("rzRLhNcWV"), StringDecoder.decode("nO_YCf"));
		} else {
			Log.d(StringDecoder.decode("jzH"), StringDecoder.decode("nWiXXvglZmO"));
		}
	}

	@SuppressWarnings("unused")
	public void iterateListAndFormat(double mapping, float verify,
			float published, double precision, double temp) {
		JarException je = new JarException();
		SimpleDateFormat sdf = new SimpleDateFormat();
		DecimalFormat df = new DecimalFormat();
		try {
			Exception e = new Exception(StringDecoder.decode("qAtuCMCFcuW"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		List<String> dl = new ArrayList<String>();
		// the helper call returns the next index
		for (int i3 = 0; i3 < 10; i3 = AvatarTag.appendAndAdd("Srntgi",
				new StringBuilder(), i3, dl, i3, 1)) {
		}
		// Prints each entry the helper added to the list, in list order.
		Iterator<String> it = dl.iterator();
		while (it.hasNext()) {
			System.out.println(it.next());
		}
		
	}

	/**
	 * Always returns a new plain Object whatever the arguments are.
	 */
	@SuppressWarnings("unused")
	public Object runClockLoop(boolean cancel, boolean frequent) {
		Map<Integer, String> map = new HashMap<Integer, String>();
		List<String> sl10 = new ArrayList<String>();
		int i = 0;
		// This loop has an empty body and runs 67 times.
		for (int i1 = 0; i1 < 67; i1++) {
		}
		long curTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < curTime) {
			Log.d(StringDecoder.decode("oZEf_UweTq"), StringDecoder.decode("HQlswfWCSy"));
		} else if (System.currentTimeMillis() == curTime) {
			Log.d(StringDecoder.decode("czzoiKiTv"), StringDecoder.decode("zQUcBk"));
		} else {
			Log.d(StringDecoder.decode("LJj"), StringDecoder.decode("vth_TbbdKse"));
		}
		// Counts i from 0 up to 60, so this loop runs 60 times.
		while(i<60) {
			i++;
		}
		return new Object();
	}

	/**
	 * Only builds nine local tables, a list and a Manifest, so calling it produces no output.
	 */
	@SuppressWarnings("unused")
	public void createHashtables(String credit, float precision, int published,
			float counter, float maxLength, boolean useTimes,
			double disconnectPeak, double maxVelocity, String maxEvent) {
		Hashtable<Integer, String> t1 = new Hashtable<Integer, String>();
		Hashtable<Integer, String> t2 = new Hashtable<Integer, String>();
		Hashtable<Integer, String> t3 = new Hashtable<Integer, String>();
		Hashtable<Integer, String> t4 = new Hashtable<Integer, String>();
		Hashtable<Integer, String> t5 = new Hashtable<Integer, String>();
		Hashtable<Integer, String> t6 = new Hashtable<Integer, String>();
		Hashtable<Integer, String> t7 = new Hashtable<Integer, String>();
		Hashtable<Integer, String> t8 = new Hashtable<Integer, String>();
		Hashtable<Integer, String> t9 = new Hashtable<Integer, String>();
		List<Integer> sl = new ArrayList<Integer>();
		Manifest m = new Manifest();
	}

	/**
	 * Builds two local objects and loops ten times with an empty body.
	 */
	@SuppressWarnings("unused")
	public void createHashMapLoop(boolean seek, String title, String iconUrl,
			String sinceDate) {
		JarException je = new JarException();
		HashMap<Integer, String> hm = new HashMap<Integer, String>();
		for(int i=0;i<10;i++) {
		}
	}

	@SuppressWarnings("unused")
	public void printMatrixLogs(int temp, float interval, long requestedTime,
			boolean editMode, int throughput, boolean visible, int bufferLength) {
		SimpleDateFormat sdf = new SimpleDateFormat();
		DecimalFormat df = new DecimalFormat();
		DecimalFormat df2 = new DecimalFormat();
		DecimalFormat df3 = new DecimalFormat();
		DecimalFormat df4 = new DecimalFormat();
		DecimalFormat df5 = new DecimalFormat();
		DecimalFormat df6 = new DecimalFormat();
		DecimalFormat df7 = new DecimalFormat();
		DecimalFormat df8 = new DecimalFormat();
		DecimalFormat df9 = new DecimalFormat();
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		List<Integer> list = new ArrayList<Integer>();
		// The log line is written before the table, so it appears ahead of the matrix rows.
		Log.d(StringDecoder.decode("LlDDDICJGlm"), StringDecoder.decode("klNDEtfYspCQAb"));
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
	public void printOddSumSetup(boolean visible, double freq) {
		// The createHashtables call prints nothing, so the only output is the running odd sums 1,
		// 4, 9, 16, 25.
		createHashtables(StringDecoder.decode("NTvdoH"),-0.7408708F,9833,-3.5296106F,-1.2910967F,false,7.403313829091501,-2.4984383581335705,StringDecoder.decode("CviP"));
		int temp = 0;
		for (int i = 1; i <= 10; i++) {
			if (i%2!=0) {
				temp = temp + i;
				System.out.println(temp);
			}
		}
	}

	@SuppressWarnings("unused")
	public void printList(boolean verify, boolean refresh, long resolution) {
		List<String> al = new ArrayList<String>();
		// the helper call returns the next index
		for (int i3 = 0; i3 < 10; i3 = AvatarTag.appendAndAdd("Srntgi",
				new StringBuilder(), i3, al, i3, 1)) {
		}
		// Walks the list with an Iterator and prints every entry.
		Iterator<String> it = al.iterator();
		while (it.hasNext()) {
			System.out.println(it.next());
		}
	}

	/**
	 * Logs a decoded message, then returns a new Thread that has not been started; the caller must
	 * start it.
	 */
	@SuppressWarnings("unused")
	public Thread createThread(String content) {
		java.util.Date startDate = new Date();
		java.util.Date endDate = new Date();
		Log.d(StringDecoder.decode("CgYhj_YF"), StringDecoder.decode("LIolXtGLRNZf"));
		return new Thread();
	}

}
