/*
 * Static helpers that look up the telephony service, pick a country code, and draw centered text
 * into a new bitmap sized by a CallState. The lookups catch exceptions, print them and return null
 * or a decoded fallback string rather than propagating. The constructor ignores its argument, and
 * the static fields are not used by these methods.
 */
package app.media5;

import app.core2.EngineMarker;
import app.core2.GameViewBridge;
import app.feature.FeatureSubmitter;
import app.layout.CallState;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.telephony.TelephonyManager;
import android.text.TextPaint;

import java.lang.ref.WeakReference;
import java.util.Locale;

public final class MediaHelper implements EngineMarker {
  public static WeakReference contextRef;
  public static FeatureSubmitter listener;
  public MediaHelper(GameViewBridge view) {
  }

  public static TelephonyManager getTelephonyManager(Context context) {
    try {
      Object service = context.getSystemService(StringDecoder.decode("pnoeh"));
      // A missing service is turned into an exception that the catch below converts to a null
      // return.
      if (service == null) {
        throw new NullPointerException(StringDecoder.decode("nnaotreeMl tlnllncc- eegooy.Tebndnatnipl a. ntysontpu ouhlrd ayoaeepnh "));
      }
      return (TelephonyManager) service;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public static String getCountryCode(Context context) {
    try {
      // Priority order: SIM country, then network country, then default locale; the first
      // non-empty value is returned unchanged.
      TelephonyManager telephonyManager = getTelephonyManager(context);
      if (telephonyManager == null) {
        return StringDecoder.decode("");
      }
      String sim = telephonyManager.getSimCountryIso();
      boolean simEmpty = sim != null && !sim.isEmpty();
      if (simEmpty) {
        String out = sim;
        return out;
      }
      String network = telephonyManager.getNetworkCountryIso();
      boolean netEmpty = network != null && !network.isEmpty();
      if (netEmpty) {
        String out = network;
        return out;
      }
      String locale = Locale.getDefault().getCountry();
      if (!locale.isEmpty()) {
        String out = locale;
        return out;
      }
      return StringDecoder.decode("");
    } catch (Exception e) {
      e.printStackTrace();
      return StringDecoder.decode("");
    }
  }
  /**
   * Draws state.text in state.color, centered both ways. The text size starts at 80% of the bitmap
   * height and shrinks in 10% steps until the text fits the width.
   */
  public static Bitmap renderTextBitmap(CallState state) {
    Bitmap.Config config = Bitmap.Config.ARGB_8888;
    int width = state.width;
    int height = state.height;
    // createBitmap throws IllegalArgumentException if the width or height is zero or negative.
    Bitmap bitmap = Bitmap.createBitmap(width, height, config);
    Canvas canvas = new Canvas(bitmap);
    Rect rect = new Rect(0, 0, (int) width, (int) height);
    Rect bounds = new Rect();

    Paint paint = new TextPaint();
    float scale = 0.8f;
    paint.setTextSize((float) height * 0.8f);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    boolean bold = (state.fontWeight == CallState.FontWeight.BOLD);
    if (bold) {
      // Style 1 is Typeface.BOLD.
      paint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
    }
    paint.setColor(state.color);
    String text = state.text;
    // Example: with height 100 and text too wide at 80px, sizes 70, 60, and so on are tried.
    // Shrinking stops near 10% of the height even if the text still overflows.
    while (scale > 0.1f) {
      paint.getTextBounds(text, 0, text.length(), bounds);
      if (bounds.width() <= rect.width()) {
        break;
      }
      scale -= 0.1f;
      paint.setTextSize((float) height * scale);
    }
    Paint.FontMetricsInt fm = paint.getFontMetricsInt();
    // fm.top is negative and fm.bottom positive, so subtracting their halves places the midpoint
    // of the glyph box on centerY.
    int baseline = rect.centerY() - fm.top / 2 - fm.bottom / 2;
    canvas.drawText(text, rect.centerX(), baseline, paint);
    return bitmap;
  }
}
