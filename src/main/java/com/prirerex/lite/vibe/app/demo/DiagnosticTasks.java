/*
 * Builds short-lived formatter, table, list, map, manifest and stack objects inside each method
 * and discards them, with no field or shared state between calls. buildProperties runs a counting
 * loop and returns an empty Properties. drainStacks logs one debug line, then twice fills a stack
 * through ConfigHelpers.appendAndPush and prints it until empty. reloadManifest calls itself once
 * when maxMode is false.
 */
package com.prirerex.lite.vibe.app.demo;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.Manifest;

public class DiagnosticTasks {

	@SuppressWarnings("unused")
	public void createFormatters(boolean encoding, float offset,
			double accuracy, String series, int flags, double accuracy2,
			String titles) {

		HashMap<Integer, String> map = new HashMap<Integer, String>();
		DecimalFormat df = new DecimalFormat();
		SimpleDateFormat sdf = new SimpleDateFormat();
		java.util.Date date = new Date();
	}

	@SuppressWarnings("unused")
	public void createTable(double mins) {
		Hashtable<String, String> table = new Hashtable<String, String>();
	}

	@SuppressWarnings("unused")
	public Properties buildProperties(double threshold, long delay,
			long elapsed, double temp, int rawAt, long saveDelay) {
		List<String> callList = new ArrayList<String>();
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		int i = 0;

		// The loop runs while i is at most 46, so it stops after 47 increments with i equal to 47;
		// neither the result nor any parameter depends on it.
		while (!(i > 46)) {
			i = i + 1;
		}
		// Each call returns a new, empty Properties, whatever the arguments.
		return new Properties();
	}

	@SuppressWarnings("unused")
	public void drainStacks() {
		SimpleDateFormat sdf = new SimpleDateFormat();
		Manifest je = new Manifest();
		// Both tag and message come from StringDecoder.decode, and the line is logged before
		// either stack is filled.
		Log.d(StringDecoder.decode("GjhdOmcODw"), StringDecoder.decode("ZmIvIn"));
		Stack<String> stack = new Stack<String>();
		// the helper call returns the next index
		for (int i3 = 0; i3 < 10; i3 = ConfigHelpers.appendAndPush("Srntgi",
				new StringBuilder(), i3, stack, i3, 1)) {
		}
		// Stack pops the last element pushed first, so the helper's entries print in reverse order
		// of pushing.
		while (!stack.isEmpty()) {
			System.out.println(stack.pop());
		}
		Stack<String> stack2 = new Stack<String>();
		// the helper call returns the next index
		for (int i4 = 0; i4 < 10; i4 = ConfigHelpers.appendAndPush("Srntgi",
				new StringBuilder(), i4, stack2, i4, 1)) {
		}
		while (!stack2.isEmpty()) {
			System.out.println(stack2.pop());
		}
	}

	@SuppressWarnings("unused")
	public void reloadManifest(long mapping, boolean maxMode, String sentence) {
		Manifest value = new Manifest();
		if (!maxMode) {
			// The nested call passes maxMode as true, so it skips this branch and recursion goes
			// only one level deep.
			reloadManifest(4889,true,StringDecoder.decode("VMSEQ"));
		}
	}

	/**
	 * Empty bodies; every parameter is ignored.
	 */
	@SuppressWarnings("unused")
	public void stubLong(long accumulator) {
	}

	@SuppressWarnings("unused")
	public void stubMixed(int user, String errMsg, boolean accurate, int round,
			int bufferLength, long interval) {
	}

	@SuppressWarnings("unused")
	public void stubNoArgs() {
	}

	@SuppressWarnings("unused")
	public void stubFlag(boolean rounding) {
	}

	@SuppressWarnings("unused")
	public void stubStrings(String units, boolean strict, double peak,
			double rate, String tag, String encoding, boolean disconnect,
			boolean preserved) {
	}
}
