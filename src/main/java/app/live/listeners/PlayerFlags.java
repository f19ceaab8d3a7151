/*
 * Holds seven player values fixed at construction and compares them by value. equals and hashCode
 * use the same seven fields, so equal instances always produce the same hash.
 */
package app.live.listeners;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import strings.BooleanAppender;

/**
 * Immutable set of player state values with value-based equality.
 */
public final class PlayerFlags {
  public final int retryCount;
  public final boolean enabled;
  public final int mode;
  public final boolean muted;
  public final boolean visible;
  public final boolean active;
  public final boolean locked;

  /**
   * Each argument goes to the field at the same position, and the field names differ from the
   * parameter names: playerState goes to retryCount, playWhenReady to enabled, and so on down to
   * muteEarsBack, which goes to locked.
   */
  public PlayerFlags(
      int playerState,
      boolean playWhenReady,
      int playbackSuppression,
      boolean isMuted,
      boolean hasVideo,
      boolean muteLocalMic,
      boolean muteEarsBack) {
    this.retryCount = playerState;
    this.enabled = playWhenReady;
    this.mode = playbackSuppression;
    this.muted = isMuted;
    this.visible = hasVideo;
    this.active = muteLocalMic;
    this.locked = muteEarsBack;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof PlayerFlags)) {
      return false;
    }
    PlayerFlags other = (PlayerFlags) object;
    if (this.retryCount != other.retryCount) {
      return false;
    }
    if (this.enabled != other.enabled) {
      return false;
    }
    if (this.mode != other.mode) {
      return false;
    }
    if (this.muted != other.muted) {
      return false;
    }
    if (this.visible != other.visible) {
      return false;
    }
    if (this.active != other.active) {
      return false;
    }
    return this.locked == other.locked;
  }

  /**
   * Uses the 31-multiplier scheme with 1231 for true and 1237 for false; for example retryCount 2
   * and enabled true give 31*2+1231 = 1293 before the next field is folded in.
   */
  @Override
  public int hashCode() {
    int result = retryCount;
    result = 31 * result + (enabled ? 1231 : 1237);
    result = 31 * result + mode;
    result = 31 * result + (muted ? 1231 : 1237);
    result = 31 * result + (visible ? 1231 : 1237);
    result = 31 * result + (active ? 1231 : 1237);
    result = 31 * result + (locked ? 1231 : 1237);
    return result;
  }

  /**
   * Writes a decoded prefix, then each field through the appender helpers in declaration order,
   * and the last helper closes the text with ')'.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(StringDecoder.decode("NVaowiseim=bobaLrarspmPe(yleTle"));
    BuilderAppender.appendField(sb, retryCount, ",ocnh=sirA ");
    BuilderAppender.appendField(sb, enabled, ",pTey=omed ");
    BuilderAppender.appendField(sb, mode, ",RP mo=shsiou");
    BuilderAppender.appendField(sb, muted, ",re=iwO ns");
    BuilderAppender.appendField(sb, visible, ",Sgewneoluo kBbahc=danr");
    BuilderAppender.appendField(sb, active, ",n=AcTiaks Sdnnag");
    return BooleanAppender.appendLast(sb, locked, ')');
  }
}
