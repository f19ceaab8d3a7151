/*
 * Picks the string resource from source by count and falls back to the bare number when source
 * gives none.
 */
package app.dialog.internal;

import app.core4.AppResources;

/** Formats a count with a plural or singular string resource. */
public final class CountFormatter<T extends GameLobbyList> {
  public final T source;
  public long count;

  public CountFormatter(long count, T source) {
    this.count = count;
    this.source = source;
  }

  public final String format() {
    // Only counts above 1 take the plural id, so 1, 0 and negatives use the singular. A negative
    // count is formatted as 0: -3 gives the singular text with 0.
    Integer resId = count > 1L ? source.getPluralResId() : source.getSingularResId();
    if (resId != null) {
      return AppResources.getFormattedString(resId, Math.max(count, 0L));
    }
    return String.valueOf(count);
  }
}
