/*
 * Collects independent methods that allocate local formatters, tables and jar objects, write fixed
 * decoded messages to the debug log, or return newly made objects. Two methods build an Exception
 * inside a try block without throwing it, so their catch blocks, which wrap and rethrow as
 * RuntimeException, run only if the decoder or the constructor throws. logClockStatus branches on
 * how the current time compares with a snapshot taken just before. With no fields, each call
 * stands alone.
 */
package com.prirerex.lite.vibe.app.diagnostics4;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * logLoopAndReturn always returns a new empty String after one log call and a seven-pass loop with
 * an empty body.
 */
public class ProbeUtils {   public void allocateHashMap(boolean enabled, int flags, String label) { HashMap collection = new HashMap(); }  public String logLoopAndReturn(int count, boolean use, long timeout, long span, int quantity, float bias, double delta, double percent) { ArrayList stash = new ArrayList(); DecimalFormat decimals = new DecimalFormat(); Log.d(StringDecoder.decode("ExARaSuh"), StringDecoder.decode("UZbqQ"));
        for (int i = 0; i < 7; i++) {
        }        String output = new String();
        return output; }  public void throwLoggedException(int count, int option, String ordering, float weight, float gain) { JarException unused = new JarException();
        try {
            // The Exception is built but not thrown, so control normally skips the catch and
            // reaches the log call below.
            new Exception(StringDecoder.decode("bEu"));
        } catch (Exception caught) {
            throw new RuntimeException(caught);
        }
        // The log tag is whatever Helpers.logDebug returns for the two literals and the decoded
        // middle argument.
        Log.d(Helpers.logDebug("uUpimBZPa", StringDecoder.decode("NiNDPgmaEW_Te"), "uJ"), StringDecoder.decode("dZ_yOX")); }  public void allocateHashtables(double degree) { Hashtable h1 = new Hashtable(); Hashtable h2 = new Hashtable(); Hashtable h3 = new Hashtable(); Hashtable h4 = new Hashtable(); Hashtable h5 = new Hashtable(); Hashtable h6 = new Hashtable(); Hashtable h7 = new Hashtable(); Hashtable h8 = new Hashtable(); Hashtable h9 = new Hashtable(); ArrayList temp = new ArrayList(); Manifest mf = new Manifest(); JarException je = new JarException(); Hashtable h10 = new Hashtable(); }  public void logManifestCheck(float power) { HashMap map = new HashMap(); JarException unused = new JarException(); Manifest mf = new Manifest(); Log.d(StringDecoder.decode("NfIfieXnDJ"), StringDecoder.decode("IDFGLn")); }  public void logFormatterSetup(String mode, float energy, int iterations) { DecimalFormat decimals = new DecimalFormat(); HashMap storage = new HashMap(); SimpleDateFormat sdf1 = new SimpleDateFormat(); SimpleDateFormat sdf2 = new SimpleDateFormat(); Log.d(StringDecoder.decode("nLJefOU_"), StringDecoder.decode("ZX_")); }  public void throwOrReturnLong(long limit, String mode, boolean skip, float charge, int height, boolean toggle, long steps) { try {
            new Exception(StringDecoder.decode("XiFuwpOF"));
            // The method returns here on the normal path; the catch is reached only if building
            // the message or the Exception throws.
            return;
        } catch (Exception caught) {
            throw new RuntimeException(caught);
        }
    }  public Object createDummyObject() { DecimalFormat forms = new DecimalFormat(); Date stamp = new Date(); Object meta = new Object(); return meta; }  public void logClockStatus(long span, double weight, float resistance, boolean power) { Date d1 = new Date(); SimpleDateFormat sdf = new SimpleDateFormat(); Date d2 = new Date(); long timeVal = System.currentTimeMillis();
        // Because timeVal was read first, this branch needs a backward clock step and the next
        // needs a read within the same millisecond; the else branch covers time moving forward.
        if (System.currentTimeMillis() < timeVal) {
            Log.d(StringDecoder.decode("EoDAceAQ"), StringDecoder.decode("hafGEoD"));
        } else if (System.currentTimeMillis() == timeVal) {
            Log.d(StringDecoder.decode("uu"), StringDecoder.decode("oHxExQTCQPPnG"));
        } else {
            Log.d(StringDecoder.decode("VcXaUH"), StringDecoder.decode("Sv"));
        } }  public void emptyTimestampProbe(long span, String type, long offset, float speed, String label, double rating, int units, String name) { } }
