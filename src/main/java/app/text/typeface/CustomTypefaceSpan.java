/*
 * A text span that draws and measures text with a fixed Typeface, faking bold and italic on the
 * paint when the old typeface had a style the new one lacks. Both draw and measure states go
 * through applyTypeface, so layout width matches what is drawn.
 */
package app.text.typeface;

import StringDecoder.StringDecoder;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class CustomTypefaceSpan extends MetricAffectingSpan {
  public final Typeface typeface;

  public CustomTypefaceSpan(Typeface typeface) {
    super();
    // A null typeface is rejected at construction, so applyTypeface can rely on it.
    if (typeface == null) {
      throw new IllegalArgumentException(StringDecoder.decode("t ysfl eciuepnal"));
    }
    this.typeface = typeface;
  }

  public void applyTypeface(Paint paint) {
    int oldStyle;
    Typeface old = paint.getTypeface();
    if (old == null) {
      oldStyle = 0;
    } else {
      oldStyle = old.getStyle();
    }
    Typeface typeface = this.typeface;
    // Styles the old typeface had but the new one lacks are faked on the paint.
    int fake = oldStyle & ~typeface.getStyle();
    if ((fake & 1) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((fake & 2) != 0) {
      // A negative horizontal skew slants the text to imitate italic.
      paint.setTextSkewX(-0.25f);
    }
    paint.setTypeface(typeface);
  }

  @Override
  public void updateDrawState(TextPaint tp) {
    applyTypeface(tp);
  }

  @Override
  public void updateMeasureState(TextPaint tp) {
    applyTypeface(tp);
  }
}
