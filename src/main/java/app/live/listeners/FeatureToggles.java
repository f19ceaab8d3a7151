package app.live.listeners;

import StringDecoder.StringDecoder;

/**
 * Named toggle flags persisted in the key-value store.
 */
public final class FeatureToggles {
  /**
   * Each key is decoded once, when the class loads. Each flag reads and writes the store under its
   * own key. Keys must stay distinct, because two flags with the same key would share one stored
   * value.
   */
  public static final ToggleFlag toggleAlpha = new ToggleFlag(StringDecoder.decode("k_etoeinesk_ycpr"));

  public static final ToggleFlag toggleBeta = new ToggleFlag(StringDecoder.decode("k_mytansesoe_tpobmego_e"));

  public static final ToggleFlag toggleGamma = new ToggleFlag(StringDecoder.decode("k_ueondcoergn_abykp"));

  public static final ToggleFlag toggleDelta = new ToggleFlag(StringDecoder.decode("k_tpmo_nktb_yetsaoeo"));

  public static final ToggleFlag toggleEpsilon =
      new ToggleFlag(StringDecoder.decode("k_aae_sbh_meoycntottn_porok"));

  public static final ToggleFlag toggleZeta = new ToggleFlag(StringDecoder.decode("kicgtt_f__lffyeese"));

  public static final ToggleFlag toggleEta = new ToggleFlag(StringDecoder.decode("ksoaonsttet_l_alyer"));

  public static final ToggleFlag toggleTheta = new ToggleFlag(StringDecoder.decode("kob_ryptay_evuaedytie_"));

  public static final ToggleFlag toggleIota = new ToggleFlag(StringDecoder.decode("k_cike_ympe"));

  /*
   * The live menu's entries by name. Three are the flags above (the effect entry's badge is
   * toggleAlpha in the room's other tool menu, the message entry's toggleBeta, the anchor filter's
   * toggleEta); the others have keys of their own.
   */
  public static final ToggleFlag effect = toggleAlpha;

  public static final ToggleFlag unread = toggleBeta;

  public static final ToggleFlag anchorFilter = toggleEta;

  public static final ToggleFlag melraRa = new ToggleFlag("live_menu_seen_pick_me");

  public static final ToggleFlag switchItem = new ToggleFlag("live_menu_seen_switch");

  public static final ToggleFlag task = new ToggleFlag("live_menu_seen_task");

  public static final ToggleFlag taskLite = new ToggleFlag("live_menu_seen_task_lite");

  public static final ToggleFlag beauty = new ToggleFlag("live_menu_seen_beauty");

  public static final ToggleFlag config = new ToggleFlag("live_menu_seen_config");
}
