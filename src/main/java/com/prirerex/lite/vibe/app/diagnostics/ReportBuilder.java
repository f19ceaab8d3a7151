/*
 * Provides report helpers without fields, so every call is independent of the others. Some return
 * fresh empty strings or builders. Others write a debug log line, possibly picked by comparing
 * clock readings. collectListStrings prints what LogHelper.addAndAdvance puts into a list.
 * drainMap prints what ListHelper.putAndSum puts into a HashMap, using values built by
 * Helpers.appendTagged.
 */
package com.prirerex.lite.vibe.app.diagnostics;

import app.call5.LogHelper;

import app.call5.ListHelper;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import timing.Clock;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ReportBuilder {

   private void createFormatters(double threshold, String alias) {
      Manifest manifest = new Manifest();
      DecimalFormat decimalformat = new DecimalFormat();
      DecimalFormat decimalformat2 = new DecimalFormat();
      Hashtable<String, String> hashtable = new Hashtable<>();
      Date date = new Date();
   }

   public String emptyString(boolean radius, double threshold, boolean color, double opacity) {
      HashMap<Integer, Integer> hashmap = new HashMap<>();
      StringBuilder sb = new StringBuilder();
      // A new builder with nothing appended yields a string of length 0.
      return sb.toString();
   }

   public void logMapNotice() {
      Date date = new Date();
      HashMap<Integer, Integer> hashmap = new HashMap<>();
      // The log tag is assembled by Helpers.concat from two literals and one decoded part, and the
      // message is decoded separately.
      Log.d(Helpers.concat("WpHo_sYxZN", StringDecoder.decode("oxSlqhPpKtEc"), "AKA"),
            StringDecoder.decode("oVvbBYBLjQLPcJa"));
   }

   public StringBuilder collectListStrings(long overrun, long overflow, long maxexception, String maxfloat, float maxsize) {
      Hashtable<String, String> hashtable = new Hashtable<>();
      SimpleDateFormat simpledateformat = new SimpleDateFormat();
      HashMap<Integer, Integer> hashmap = new HashMap<>();
      ArrayList<String> arraylist = new ArrayList<>();
      // the helper fills the list and yields the next loop index
      for (int i = 0; i < 10; i = LogHelper.addAndAdvance("Srntgi", new StringBuilder(), i, arraylist, i, 1)) {
      }
      // Entries print in insertion order, and an empty list prints nothing.
      for (String item : arraylist) {
         System.out.println(item);
      }
      // the exception is only constructed, never thrown
      try {
         new Exception(StringDecoder.decode("fVzEUaZkwg"));
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
      StringBuilder sb = new StringBuilder();
      // Returns a new empty StringBuilder rather than the collected list. The list is only printed
      // and is then dropped.
      return sb;
   }

   public void createCollections() {
      Hashtable<String, String> hashtable = new Hashtable<>();
      Manifest manifest = new Manifest();
      Date date = new Date();
   }

   public void createHolder(double timeout, double count, double overflow) {
      ArrayList<String> arraylist = new ArrayList<>();
      Manifest manifest = new Manifest();
   }

   public void createLists(double baseline, double weight, int position, String key, String name, long capacity, String previous, int burst, int maxsize) {
      HashMap<Integer, Integer> hashmap = new HashMap<>();
      Date date = new Date();
      ArrayList<String> arraylist = new ArrayList<>();
      ArrayList<Integer> arraylistlist = new ArrayList<>();
      ArrayList<String> arraylist2 = new ArrayList<>();
      ArrayList<Integer> arraylistlist2 = new ArrayList<>();
      ArrayList<String> arraylist3 = new ArrayList<>();
      ArrayList<String> arraylist4 = new ArrayList<>();
      ArrayList<Integer> arraylistlist3 = new ArrayList<>();
      ArrayList<String> arraylist5 = new ArrayList<>();
      ArrayList<String> arraylist6 = new ArrayList<>();
   }

   public void createManifestMap(String delta, float ratio, long offset, boolean memory, long points, double window, long width, String quality, boolean interval) {
      JarException jarexception = new JarException();
      Manifest manifest = new Manifest();
      HashMap<Integer, Integer> hashmap = new HashMap<>();
   }

   public void drainMap() {
      JarException jarexception = new JarException();
      JarException jarexception2 = new JarException();
      // The reference time comes from Clock.timestamp. Each branch reads the system clock again,
      // so the equal case needs the new reading in the same millisecond.
      long scheduledMillis = Clock.timestamp("yaDSo", StringDecoder.decode("pmElUUDlwxHQe"));
      if (System.currentTimeMillis() < scheduledMillis) {
         Log.d(StringDecoder.decode("MwayXBzx"), StringDecoder.decode("voqNgJbi_"));
      } else if (System.currentTimeMillis() == scheduledMillis) {
         Log.d(StringDecoder.decode("I_EbxyZnxhPv"), StringDecoder.decode("uUXqXk__iOIbQv"));
      } else {
         Log.d(StringDecoder.decode("PBRvEUxFYrwHk"), StringDecoder.decode("HgQzFW"));
      }
      // A raw HashMap, so keys and values come back as Object.
      HashMap hashmap = new HashMap<>();
      // the helper fills the map and yields the next loop index
      for (int i = 0; i < 10; i = ListHelper.putAndSum(i, hashmap, Helpers.appendTagged("Kye", new StringBuilder(), i), i, 1)) {
      }
      // HashMap iteration order is not defined, so the printed entries need not follow insertion
      // order.
      for (Object entry : hashmap.entrySet()) {
         System.out.println(entry);
      }
      try {
         // Any exception raised while building the message is rethrown as a RuntimeException.
         new Exception(StringDecoder.decode("OkNipNpf_"));
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void logTimeCheckAndThrow() {
      long currentTimeMillis = System.currentTimeMillis();
      // The saved reading is compared with a fresh one. The first branch runs only after a
      // backward clock change, and the second when both reads share a millisecond.
      if (System.currentTimeMillis() < currentTimeMillis) {
         Log.d(StringDecoder.decode("OamZkRGf_yvM"), StringDecoder.decode("UtHpDCFX__"));
      } else if (System.currentTimeMillis() == currentTimeMillis) {
         Log.d(StringDecoder.decode("CVFONSHNnEbF"), StringDecoder.decode("Ut"));
      } else {
         Log.d(StringDecoder.decode("MPWWuKqxWnG_"), StringDecoder.decode("RrbtS_a"));
      }
      try {
         // Building the Exception does not throw it, so the method normally returns after logging.
         new Exception(StringDecoder.decode("OLsqMbBBQuIfwNp"));
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
}
