package app.dialog.internal;

/**
 * A unit of time for CountFormatter: its length in seconds and the string resources used for one
 * and for several of it. A unit without resources is shown as the bare count.
 */
public class GameLobbyList {
  public static final GameLobbyList Second = new GameLobbyList(1L, null, null);
  public static final GameLobbyList Minute = new GameLobbyList(60L, null, null);
  public static final GameLobbyList Hour = new GameLobbyList(60L * 60L, null, null);
  public static final GameLobbyList Day = new GameLobbyList(24L * 60L * 60L, null, null);

  private final long seconds;
  private final Integer singularResId;
  private final Integer pluralResId;

  protected GameLobbyList(long seconds, Integer singularResId, Integer pluralResId) {
    this.seconds = seconds;
    this.singularResId = singularResId;
    this.pluralResId = pluralResId;
  }

  /** Length of one unit in seconds. */
  public final long getSeconds() {
    return seconds;
  }

  public final Integer getSingularResId() {
    return singularResId;
  }

  public final Integer getPluralResId() {
    return pluralResId;
  }
}
