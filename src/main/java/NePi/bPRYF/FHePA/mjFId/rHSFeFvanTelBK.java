/*
 * Declares static native entry points whose bodies live in a library loaded when the class
 * initializes; the Java side adds no logic of its own.
 */
package NePi.bPRYF.FHePA.mjFId;

import StringDecoder.StringDecoder;

public final class rHSFeFvanTelBK {
   static {
      // Runs once during class initialization, so any native call here fails with an error if this
      // library cannot be loaded.
      System.loadLibrary(StringDecoder.decode("LsZL3q"));
   }

   public static final native void KbwrLVYb(String text, boolean enabled, float scale, double amount, String label, String extra);

   public static final native void LSu(String text);

   public static final native void SQUbBKK_(double amount, boolean enabled, double limit, boolean active);

   public static final native void XoThjyIp(int start, int count, float scale, String text);

   public static final native void _ejth(double amount, boolean enabled, int count, String text, boolean active, String extra);
}
