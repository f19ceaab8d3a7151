package com.prirerex.lite.vibe.app.xxzsrvlz3d.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;

import com.prirerex.lib.images.wrapper.CheckBoxWrapper;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lib.images.wrapper.ImageViewWrapper;
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper;
import com.prirerex.lib.images.wrapper.ProgressBarWrapper;
import com.prirerex.lib.images.wrapper.RadioButtonWrapper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import StringDecoder.StringDecoder;

/**
 * Each lifecycle hook below runs its helpers in order on the calling thread; a helper that throws
 * stops the ones after it.
 */
class BackgroundService extends Service implements ServiceCallbacks {
	public BackgroundService() {}

	@Override
	public void onStartup() {
		setupLayout(StringDecoder.decode("ZwwIJs"), 3.5978377F, -2.7286146F, 3443L, 3999);
	}
	@Override
	public void onConfigured(boolean flag, String s, double d, long l) {
		// The table prints before setupLayout runs, so its rows appear ahead of setupLayout's log
		// line.
		printTable(true, 2.954411175905304, 9944L, 1181);
		setupLayout(StringDecoder.decode("ZpUUDqr"), 7.017399F, -4.173298F, 3200L, 4529);
	}
	public Object buildPlaceholder(long l, long l1, int i, boolean flag) {
		new ProgressBarWrapper(this);
		new Date();
		new JarException();
		return new Object();
	}
	public SimpleDateFormat createDateFormat() {
		new CheckBoxWrapper(this);
		new JarException();
		new Manifest();
		long startTime = System.currentTimeMillis();
		// The clock is read again for each comparison, so the two tests see different readings;
		// only a clock that moved backwards takes this branch.
		if (System.currentTimeMillis() < startTime) {
			Log.d(StringDecoder.decode("gDsxqYRCzZhR"), StringDecoder.decode("aMrNBJmEpLByCe"));
		} else if (System.currentTimeMillis() == startTime) {
			Log.d(StringDecoder.decode("YpPzNOKyUxq"), StringDecoder.decode("QRppCsUPhHrq"));
		} else {
			Log.d(StringDecoder.decode("gILDylRPzeIhHS"), StringDecoder.decode("WndQbYe"));
		}
		for (int i = 0; i < 66; i++) {
		}
		return new SimpleDateFormat();
	}
	@Override
	public void onBackgroundTick(float f, float f1, String s, String s1, int i, double d, int j) {
		printTable(true, 2.3043351619552377, 694L, 1663);
	}
	public void inflateImageViews(String s, float f, String s1, long l, long l1, String s2, double d, int i) {
		new Hashtable<>();
		new ArrayList<>();
		new Hashtable<>();
		new Hashtable<>();
		new Hashtable<>();
		new ImageViewWrapper(this);
		new ImageViewWrapper(this);
		new ImageViewWrapper(this);
		new ImageViewWrapper(this);
		new ImageViewWrapper(this);
		new ImageViewWrapper(this);
		new ImageViewWrapper(this);
		// The exception is only created, never thrown.
		try {
			new Exception(StringDecoder.decode("zqIQaR"));
			return;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public SimpleDateFormat buildDateFormat(int i, boolean flag, String s, float f, float f1, int i1) {
		new SimpleDateFormat();
		new SimpleDateFormat();
		new SimpleDateFormat();
		new SimpleDateFormat();
		new Manifest();
		return new SimpleDateFormat();
	}
	public void performCheck(float f, int i, float f1, boolean flag, String s, float f2, boolean flag1) {
		try {
			new Exception(StringDecoder.decode("enXFsAQMma_z"));
			return;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void printFrameTable(float f, int i, long l, long l1, boolean flag, double d, double d1, float f1, String s) {
		new HashMap<>();
		new ArrayList<>();
		new FrameLayoutWrapper(this);
		// Each cell is (row+1)*(col+1), so row 2, column 3 holds 12, the largest value, and each
		// printed row ends with a trailing space.
		int[][] matrix = new int[3][4];
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 4; col++) {
				matrix[row][col] = (row + 1) * (col + 1);
				System.out.print(matrix[row][col] + " ");
			}
			System.out.println();
		}
	}
	public void logFormat(String s, int i, String s1) {
		new DecimalFormat();
		for (int j = 0; j < 52; j++) {
		}
		Log.d(StringDecoder.decode("tTXJqsWa"), StringDecoder.decode("ZYQPQHhwpDoHKO"));
	}
	public void setupGrid(float f, float f1) {
		new GridView(this);
		new RadioButtonWrapper(this);
		try {
			new Exception(StringDecoder.decode("KNktzLA"));
			return;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void setupLayout(String s, float f, float f1, long l, int i) {
		new LinearLayoutWrapper(this);
		new Manifest();
		Log.d(StringDecoder.decode("rMo"), StringDecoder.decode("QopNmRjMMChyo"));
		// Building an Exception does not throw it, so this block returns normally; the catch only
		// turns any exception raised while building it into a RuntimeException.
		try {
			new Exception(StringDecoder.decode("NWtd_QLk"));
			return;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void onStateRestored(boolean flag, long l) {
		// These three run in order, so a RuntimeException from setupLayout means setupGrid and
		// buildPlaceholder never run.
		setupLayout(StringDecoder.decode("QcHkD"), -4.1575565F, -3.3563519F, 8152L, 967);
		setupGrid(-3.3156562F, -1.8621874F);
		buildPlaceholder(7905L, 7007L, 4481, true);
	}
	// Prints a 3x4 multiplication table.
	public void printTable(boolean flag, double d, long l, int i) {
		int[][] matrix = new int[3][4];
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 4; col++) {
				matrix[row][col] = (row + 1) * (col + 1);
				System.out.print(matrix[row][col] + " ");
			}
			System.out.println();
		}
	}
	/**
	 * Returning null means bindService clients get no binder, so only a started service can be
	 * used.
	 */
	@Override
	public IBinder onBind(Intent intent) {return null;}
}
