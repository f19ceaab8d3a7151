/*
 * Wraps a CallSnapshot as a chat attachment of type 10. parsePayload builds the snapshot from
 * sixteen JSON values, buildPayload writes each snapshot field back under its key, and getData
 * hands the snapshot to callers. The summary is a string resource in square brackets, so a
 * resource text Live becomes [Live].
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;

import json.JsonObject;

public final class LiveRoomAttachment extends BaseAttachment {
  /**
   * Null until a non-null payload is parsed; getData then returns null and buildPayload an empty
   * object.
   */
  private CallSnapshot data;

  public LiveRoomAttachment() {
    super(10);
  }

  @Override
  public void parsePayload(JsonObject payload) {
    if (payload == null)
      return;

    Integer integer;
    this.data =
        new CallSnapshot(
            payload.getString(StringDecoder.decode("siudnree_d")),
            payload.getString(StringDecoder.decode("odweu_nir")),
            payload.getLongValue(StringDecoder.decode("sedmsitmanet_p")),
            payload.getString(StringDecoder.decode("ocemkn_ianwnre")),
            payload.getString(StringDecoder.decode("live_id")),
            payload.getString(StringDecoder.decode("cloeu_vrr")),
            payload.getString(StringDecoder.decode("tltei")),
            (integer = payload.getInteger(StringDecoder.decode("reomytop_"))) == null ? -1 : integer.intValue(),
            payload.getString(StringDecoder.decode("go_arulegom_l")),
            payload.getString(StringDecoder.decode("b_crsolra_gtot")),
            payload.getString(StringDecoder.decode("b_lc_ordnoge")),
            payload.getString(StringDecoder.decode("borcto_tr_glsnt_ba")),
            payload.getString(StringDecoder.decode("botobnrc_le_n_gd")),
            payload.getString(StringDecoder.decode("b__ocxetlntotr")),
            payload.getString(StringDecoder.decode("sneec")),
            payload.getString(StringDecoder.decode("regmo_mdiao_")));
  }

  @Override
  public String getSummary() {
    return "[" + AppResources.getString5(R.string.q3y) + "]";
  }

  @Override
  public JsonObject buildPayload() {
    JsonObject json;
    CallSnapshot callSnapshot = this.data;
    if (callSnapshot != null) {
      json = new JsonObject();
      json.putValue(callSnapshot.userId, StringDecoder.decode("siudnree_d"));
      json.putValue(callSnapshot.userNickname, StringDecoder.decode("odweu_nir"));
      json.putValue(callSnapshot.timestamp, StringDecoder.decode("sedmsitmanet_p"));
      json.putValue(callSnapshot.userAvatar, StringDecoder.decode("ocemkn_ianwnre"));
      json.putValue(callSnapshot.agentId, StringDecoder.decode("live_id"));
      json.putValue(callSnapshot.agentName, StringDecoder.decode("cloeu_vrr"));
      json.putValue(callSnapshot.agentAvatar, StringDecoder.decode("tltei"));
      json.putValue(callSnapshot.callType, StringDecoder.decode("reomytop_"));
      json.putValue(callSnapshot.callerId, StringDecoder.decode("go_arulegom_l"));
      json.putValue(callSnapshot.anchorId, StringDecoder.decode("b_crsolra_gtot"));
      json.putValue(callSnapshot.reason, StringDecoder.decode("b_lc_ordnoge"));
      json.putValue(callSnapshot.roomChannelId, StringDecoder.decode("borcto_tr_glsnt_ba"));
      json.putValue(callSnapshot.callScene, StringDecoder.decode("botobnrc_le_n_gd"));
      json.putValue(callSnapshot.callExt, StringDecoder.decode("b__ocxetlntotr"));
      json.putValue(callSnapshot.matchMode, StringDecoder.decode("sneec"));
      json.putValue(callSnapshot.callMatchId, StringDecoder.decode("regmo_mdiao_"));
    } else {
      // Without a snapshot the payload has no entries.
      json = new JsonObject();
    }
    return json;
  }

  public final CallSnapshot getData() {
    return this.data;
  }
}
