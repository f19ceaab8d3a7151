/*
 * Groups routines that log which of three clock cases held, print lists filled by
 * AvatarTag.appendAndAdd, and build assorted local formatter, list and manifest objects. The class
 * has no fields, so no state is shared between methods. The one call chain is runListDemo calling
 * printListItems, which calls createLists. The clock checks read System.currentTimeMillis once,
 * then compare a new reading against it in each branch test.
 */
package com.prirerex.lite.vibe.app.demo;

import call.AvatarTag;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class TimeChecker {

	/**
	 * Logs one of three decoded messages depending on how later clock readings compare with
	 * curTime.
	 */
	private void checkClock(int timeOut, boolean trackTime, int timeHack,
			double currentAccuracy) {
		Hashtable<Integer, String> table = new Hashtable<Integer, String>();
		DecimalFormat formatter = new DecimalFormat();
		SimpleDateFormat sdf = new SimpleDateFormat();
		Manifest mf = new Manifest();
		long curTime = System.currentTimeMillis();
		// Each test reads the clock again. For example, curTime 500 with re-reads of 500 and then
		// 501 fails both tests and reaches the final branch.
		if (System.currentTimeMillis() < curTime) {
			Log.d(StringDecoder.decode("gIHL"), StringDecoder.decode("NgKrieCyGOdFA"));
		} else if (System.currentTimeMillis() == curTime) {
			Log.d(StringDecoder.decode("CGqBReKexBlG"), StringDecoder.decode("nFt"));
		} else {
			Log.d(StringDecoder.decode("FrAaeVLUmUM"), StringDecoder.decode("OoPMXfO"));
		}
	}

	/**
	 * Prints the helper-filled list first, then performs the three-way clock check and its
	 * logging.
	 */
	private void printListAndClock(long timeMode, double threshold,
			boolean strict, boolean userSeek, String tag, double reverse,
			float delay) {
		Date startDate = new Date();
		Date currentDate = new Date();
		try {
			Exception e = new Exception(StringDecoder.decode("wdTMzwsmPDdmHp"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		List<String> al = new ArrayList<String>();
		// the helper call returns the next index
		for (int i3 = 0; i3 < 10; i3 = AvatarTag.appendAndAdd("Srntgi",
				new StringBuilder(), i3, al, i3, 1)) {
		}
		Iterator<String> it = al.iterator();
		while (it.hasNext()) {
			System.out.println(it.next());
		}
		// The clock reading is taken after the list has been printed, so printing time does not
		// affect which branch is chosen.
		long curTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < curTime) {
			Log.d(StringDecoder.decode("SSR"), StringDecoder.decode("SuqzGwlyh"));
		} else if (System.currentTimeMillis() == curTime) {
			Log.d(StringDecoder.decode("FSauIecyXXQ"), StringDecoder.decode("Srq"));
		} else {
			Log.d(StringDecoder.decode("GhhSJ_PY_XCv"), StringDecoder.decode("hijIk"));
		}
	}

	/**
	 * Builds only a local table and has no other effect.
	 */
	private void initTable() {
		Hashtable<Integer, String> table = new Hashtable<Integer, String>();
	}

	/**
	 * Constructs two date formatters, a manifest and an exception as locals and produces no
	 * output.
	 */
	@SuppressWarnings("unused")
	public void createFormatters(boolean assertTimeZone, String encoding,
			double accuracy, long accumulator, int offset, long throughput) {
		SimpleDateFormat sdf = new SimpleDateFormat();
		SimpleDateFormat sdf2 = new SimpleDateFormat();
		Manifest mf = new Manifest();
		JarException ex = new JarException();
	}

	@SuppressWarnings("unused")
	public void createJarErrors(double accuracy, double accuracy2,
			float precision, long jitter, long accumulator, long accumulator2,
			float power, int flags, boolean algorithm) {
		JarException ex = new JarException();
	}

	/**
	 * Runs printListItems with fixed arguments and decoded strings, then writes one log line, so
	 * the list output comes before the log entry.
	 */
	@SuppressWarnings("unused")
	public void runListDemo(long maximum, double power, int maximum2) {
		JarException ex = new JarException();
		Manifest mf = new Manifest();
		Manifest mf2 = new Manifest();
		printListItems(1745,StringDecoder.decode("KaUB"),5.573368F,7237,6867,9091,StringDecoder.decode("PUvWwUbh"),true, false);
		Log.d(StringDecoder.decode("cIBvLhBCy"), StringDecoder.decode("RNfrnKo"));
	}

	/**
	 * Builds seven untyped lists and a Date, all of which are discarded when the method returns.
	 */
	@SuppressWarnings("unused")
	public void createLists(long intervalFlag, int dateSeek) {
		Date currentDate = new Date();
		List sl70 = new ArrayList();
		List sl80 = new ArrayList();
		List acc = new ArrayList();
		List err = new ArrayList();
		List mode = new ArrayList();
		List count = new ArrayList();
		List mapping = new ArrayList();
	}

	/**
	 * Prints the helper-filled list in order and then calls createLists, which produces no output.
	 */
	@SuppressWarnings("unused")
	public void printListItems(int data, String tag, float curr, int maximum,
			int temp, int sum, String name, boolean rounding, boolean useBig) {
		List<Integer> list = new ArrayList<Integer>();
		DecimalFormat df = new DecimalFormat();
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		Hashtable<Integer, String> table = new Hashtable<Integer, String>();
		java.util.Date date = new Date();
		List<String> al2 = new ArrayList<String>();
		// the helper call returns the next index
		for (int i3 = 0; i3 < 10; i3 = AvatarTag.appendAndAdd("Srntgi",
				new StringBuilder(), i3, al2, i3, 1)) {
		}
		Iterator<String> it2 = al2.iterator();
		while (it2.hasNext()) {
			System.out.println(it2.next());
		}
		createLists(7611, 2654);
	}

	/**
	 * Always returns a new, empty Properties and reads none of its arguments.
	 */
	@SuppressWarnings("unused")
	public Properties createProperties(String rawData, long accumulator,
			boolean disconnect, boolean compute, String encoding, long accuracy) {
		return new Properties();
	}

	/**
	 * Creates a formatter and a list, then runs 16 empty loop iterations.
	 */
	@SuppressWarnings("unused")
	public void loopFormatter(float precision, String series, String titles,
			int offset) {
		DecimalFormat formatter = new DecimalFormat();
		List<Integer> list = new ArrayList<Integer>();
		for (int i3 = 0; i3 < 16; i3 = i3 + 1) {
		}
	}
}
