package app.chat.attachment;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;

/**
 * Type id 10. Holds a CallSnapshot built from sixteen payload fields.
 */
public final class LiveRoomAttachment extends BaseAttachment {
  private CallSnapshot data;

  public LiveRoomAttachment() {
    super(10);
  }

  @Override
  public void parsePayload(gff.jf_2 payload) {
    // A null payload keeps data as it was, which is null on a fresh instance.
    if (payload == null)
      return;

    Integer integer;
    // Argument order must match the CallSnapshot constructor. A missing call type becomes -1, so
    // readers must treat -1 as absent.
    this.data =
        new CallSnapshot(
            payload.Ui(StringDecoder.decode("siudnree_d")),
            payload.Ui(StringDecoder.decode("odweu_nir")),
            payload.WF(StringDecoder.decode("sedmsitmanet_p")),
            payload.Ui(StringDecoder.decode("ocemkn_ianwnre")),
            payload.Ui(StringDecoder.decode("live_id")),
            payload.Ui(StringDecoder.decode("cloeu_vrr")),
            payload.Ui(StringDecoder.decode("tltei")),
            (integer = payload.Kn(StringDecoder.decode("reomytop_"))) == null ? -1 : integer.intValue(),
            payload.Ui(StringDecoder.decode("go_arulegom_l")),
            payload.Ui(StringDecoder.decode("b_crsolra_gtot")),
            payload.Ui(StringDecoder.decode("b_lc_ordnoge")),
            payload.Ui(StringDecoder.decode("borcto_tr_glsnt_ba")),
            payload.Ui(StringDecoder.decode("botobnrc_le_n_gd")),
            payload.Ui(StringDecoder.decode("b__ocxetlntotr")),
            payload.Ui(StringDecoder.decode("sneec")),
            payload.Ui(StringDecoder.decode("regmo_mdiao_")));
  }

  @Override
  public String getSummary() {
    // Wraps the resource text in brackets, for example "[text]".
    return "[" + AppResources.getString5(R.string.q3y) + "]";
  }

  @Override
  public gff.jf_2 buildPayload() {
    gff.jf_2 json;
    CallSnapshot callSnapshot = this.data;
    // XT takes the value before the key, the reverse of put. With no data, an empty object is
    // returned rather than null.
    if (callSnapshot != null) {
      json = new gff.jf_2();
      json.XT(callSnapshot.userId, StringDecoder.decode("siudnree_d"));
      json.XT(callSnapshot.userNickname, StringDecoder.decode("odweu_nir"));
      json.XT(callSnapshot.timestamp, StringDecoder.decode("sedmsitmanet_p"));
      json.XT(callSnapshot.userAvatar, StringDecoder.decode("ocemkn_ianwnre"));
      json.XT(callSnapshot.agentId, StringDecoder.decode("live_id"));
      json.XT(callSnapshot.agentName, StringDecoder.decode("cloeu_vrr"));
      json.XT(callSnapshot.agentAvatar, StringDecoder.decode("tltei"));
      json.XT(callSnapshot.callType, StringDecoder.decode("reomytop_"));
      json.XT(callSnapshot.callerId, StringDecoder.decode("go_arulegom_l"));
      json.XT(callSnapshot.anchorId, StringDecoder.decode("b_crsolra_gtot"));
      json.XT(callSnapshot.reason, StringDecoder.decode("b_lc_ordnoge"));
      json.XT(callSnapshot.roomChannelId, StringDecoder.decode("borcto_tr_glsnt_ba"));
      json.XT(callSnapshot.callScene, StringDecoder.decode("botobnrc_le_n_gd"));
      json.XT(callSnapshot.callExt, StringDecoder.decode("b__ocxetlntotr"));
      json.XT(callSnapshot.matchMode, StringDecoder.decode("sneec"));
      json.XT(callSnapshot.callMatchId, StringDecoder.decode("regmo_mdiao_"));
    } else {
      json = new gff.jf_2();
    }
    return json;
  }

  public final CallSnapshot getData() {
    return this.data;
  }
}
