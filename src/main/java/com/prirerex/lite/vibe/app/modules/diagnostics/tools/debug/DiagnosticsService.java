/*
 * An Android service whose methods build local objects and then write fixed debug log lines or
 * standard output. None of them sets a field, so calls share no state and may run in any order.
 * drainAndLog calls buildObject, and forwardCode hands a fixed code to handleCode, whose body is
 * empty. onBind returns null, so clients cannot bind to this service.
 */
package com.prirerex.lite.vibe.app.modules.diagnostics.tools.debug;

import app.call5.LogHelper;

import StringDecoder.StringDecoder;

import app.dispatch2.ConfigHelpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TableLayout;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringUtils;

class DiagnosticsService extends Service {
    public DiagnosticsService() {}

	/**
	 * None of the three arguments is read. The collections, manifests and TableLayout are created
	 * and left unused, and only the clock comparison below produces output.
	 */
	public void compareTimes(long value, double ratio, double factor) {
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Manifest manifest3 = new Manifest();
        Manifest manifest4 = new Manifest();
        Manifest manifest5 = new Manifest();
        Manifest manifest6 = new Manifest();
        HashMap configMap = new HashMap();
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        ArrayList arrayList = new ArrayList();
        TableLayout tableLayout = new TableLayout(this);
        // The clock is read again in each condition, so the branch depends on how the clock moved
        // between reads. A step back in wall time takes the first branch, an unchanged millisecond
        // the second, and any later time the third.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(StringDecoder.decode("vMkRcjIjAxl"), StringDecoder.decode("pBiPHzQJzk_EAG"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(StringDecoder.decode("O_RANE"), StringDecoder.decode("xtLx_brgAFWgS"));
        } else {
            Log.d(StringDecoder.decode("RyXs"), StringDecoder.decode("mMjqaqPbsUFywM"));
        }
	}
	
	/**
	 * Prints the strings that LogHelper.buildMessage leaves in list, one per line, in list order.
	 * The input argument is not read.
	 */
	public void printItems(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        JarException jarException = new JarException();
        TableLayout tableLayout = new TableLayout(this);
        ArrayList list = new ArrayList();
        // The loop body is empty, so index advances only through the helper's return value. The
        // loop ends once the helper returns 10 or more, and never ends if it keeps returning less.
        for (int index = 0; index < 10; index = LogHelper.buildMessage("Srntgi", new StringBuilder(), index, list, index, 1)) {
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // The cast throws ClassCastException if the helper put a non-String element into the
            // list.
            System.out.println((String) it.next());
        }
	}
	
	/**
	 * Constructing an Exception does not throw, so the catch block is not reached and the method
	 * returns normally. All five parameters are ignored.
	 */
	public void throwError(String message, String source, double code, long duration, int count) {
		try {
			Exception exception = new Exception(StringDecoder.decode("IQTGpWgiXtkArf"));
		} catch (java.lang.Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Each Date captures the time at which it is built. None is read, and the only visible effect
	 * is the single debug log line.
	 */
	public void logDates(long startDate, double endDate) {
		HashMap map = new HashMap();
        Manifest manifest = new Manifest();
        Date date = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
        Date date7 = new Date();
        Log.d(StringDecoder.decode("vWiKmXWhlngU"), StringDecoder.decode("XnvcMwRrBOs"));
	}
	
	public void logMessage(double duration, String type) {
        HashMap map = new HashMap();
        Log.d(StringDecoder.decode("XUf"), StringDecoder.decode("NfE"));
	}
	
	/**
	 * Follows the same fill-then-print pattern as printItems, but fills a Stack through
	 * ConfigHelpers.buildMessage, then ends with the same three-way clock check as compareTimes.
	 * None of the seven arguments is read.
	 */
	public void drainAndLog(double value, float weight, int flag, double opacity, double rotation, int color, int textColor) {
		Object buildObject;
		// The returned Object is stored in a local and never read.
		buildObject = buildObject(-8.805396044200434, true, StringDecoder.decode("TBhJnalOo"), -3.4830416362603325, 0.0F, StringDecoder.decode("aMakVS"));
        Stack stack = new Stack();
        for (int index = 0; index < 10; index = ConfigHelpers.buildMessage("Srntgi", new StringBuilder(), index, stack, index, 1)) {
        }
        // Popping until the stack is empty prints the items in reverse order of insertion and
        // leaves the stack empty. A non-String element would fail the cast.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimeMillis2) {
            Log.d(StringDecoder.decode("BW_VDTZK"), StringDecoder.decode("AasDGfrTGtX"));
        } else if (System.currentTimeMillis() == currentTimeMillis2) {
            Log.d(StringDecoder.decode("uANkOMUVCg"), StringDecoder.decode("bUZ_gQ"));
        } else {
            Log.d(StringDecoder.decode("fLVqMgYpsbu_TRg"), StringDecoder.decode("qWfqSW"));
        }
	}
	
	/**
	 * Constructs a SeekBar with this service as its Context, then returns a new plain Object; none
	 * of the parameters affects the result.
	 */
	public Object buildObject(double value, boolean strength, String plaintext, double duration, float time, String encrypted) {
		SeekBar bar = new SeekBar(this);
		return new Object();
	}
	
	/**
	 * Every parameter is dropped, and the fixed value 8818 goes to handleCode.
	 */
	public void forwardCode(String context, float duration, long seed, float difficulty, boolean nonce, double timestamp, int hash, double salt, int lastHash) {
		handleCode(8818);
	}
	
	/**
	 * Builds a 3×4 int array through reflection using the dimensions in arr and fills each cell
	 * with (i+1)*(k+1). For example, the second row (i=1) becomes 2 4 6 8. Each value is printed
	 * with a space separator, and each row ends with a newline. None of the parameters is read.
	 */
	public void printMatrix(int rows, float randomness, int nonce, String hash, float difficulty, int timestamp) {
		int k, i;
		int[] arr = {3, 4};
		int[][] boardarr = (int[][])Array.newInstance(int.class, arr);
		
		// The loop bounds 3 and 4 are written out separately from arr, so shrinking arr without
		// changing them would throw ArrayIndexOutOfBoundsException.
		for (i = 0; i < 3; i++) {
		    for (k = 0; k < 4; k++) {
		    	boardarr[i][k] = (i + 1) * (k + 1);
		    	PrintStream out = System.out;
		    	StringUtils.printWithIndex(new StringBuilder(), boardarr[i][k], " ", out);
		    }
		    System.out.println();
		}
	}
	
    /**
     * Has an empty body, so calls to it, including the one from forwardCode, have no effect.
     */
    public void handleCode(int code) { }

	/**
	 * Returning null means that bindService clients receive no binder.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
