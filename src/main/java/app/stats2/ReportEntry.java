package app.stats2;

import StringDecoder.StringDecoder;

import java.util.Map;

/**
 * Abstract base class representing an entry in a report.
 *
 * Subclasses must implement {@link #getLabel()} to provide a label,
 * and {@link #getExtras()} to provide additional metadata as a key-value map.
 */
public abstract class ReportEntry {

  public abstract String getLabel();

  public abstract Map<String, String> getExtras();

  /**
   * A null label or extras map prints as "null" rather than throwing.
   */
  @Override
  public String toString(){
    String arrow = StringDecoder.decode(" - >");
    return getLabel()
      + arrow
      + getExtras();
  }
}
