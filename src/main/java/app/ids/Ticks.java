/*
 * Wraps one final long ticks as a value type. Equality and hashing use only that long, and
 * toString joins a decoded label, the number and a closing parenthesis through
 * IntFieldAppender.appendLongChar.
 */
package app.ids;

import StringDecoder.StringDecoder;
import ToStringHelper.IntFieldAppender;

public final class Ticks {
  public final long ticks;

  public Ticks(long ticks) {
    this.ticks = ticks;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Ticks)) return false;
    Ticks go = (Ticks) obj;
    return this.ticks == go.ticks;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.ticks);
  }
  @Override
  public String toString() {
    return IntFieldAppender.appendLongChar(
        new StringBuilder().append(StringDecoder.decode("QpuGgi(tou=pqerdorIRu")), this.ticks, ')');
  }
}
