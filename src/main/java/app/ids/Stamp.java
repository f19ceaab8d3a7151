/*
 * Wraps one final long stamp as a value type. equals and hashCode depend only on that long, and
 * toString appends a decoded label, the value and a closing parenthesis through
 * IntFieldAppender.appendLongChar.
 */
package app.ids;

import StringDecoder.StringDecoder;
import ToStringHelper.IntFieldAppender;

public final class Stamp {
  public final long stamp;

  public Stamp(long stamp) {
    this.stamp = stamp;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Stamp)) return false;
    Stamp other = (Stamp) obj;
    return this.stamp == other.stamp;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.stamp);
  }
  @Override
  public String toString() {
    return IntFieldAppender.appendLongChar(
        new StringBuilder().append(StringDecoder.decode("CoreRIruGpprgsetu(=dpao")), this.stamp, ')');
  }
}
