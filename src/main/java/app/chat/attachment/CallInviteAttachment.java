/*
 * Carries a call invitation as a chat attachment: the caller's uid, nickname, avatar, type,
 * gender, age and address, plus the room channel id, action, call type, time, message and vip
 * data. It is filled in one of two ways: parsePayload reads an incoming JsonObject, while populate
 * takes model objects and setTime adds the time. buildPayload writes the fields back under keys
 * from the same StringDecoder.decode arguments that parsePayload reads. Accessors expose the
 * action, message, uid, a RoomInfo built from the channel id, and a gender check. The remote
 * extension map is kept apart from the payload.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import app.dispatch2.ImageCaptureUtils;
import app.dispatch4.Debugging;
import app.settings4.CallType;
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser;
import com.prirerex.lite.vibe.app.lib_commons.model.RoomInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public final class CallInviteAttachment extends BaseAttachment {
  public static final Companion Companion = new Companion();

  private static final String ACTION = "action";

  private static final String ADDRESS = "address";

  private static final String AGE = "age";

  /**
   * Starts at 10, the same value parsePayload falls back to when the action key is absent, so a
   * fresh instance and one parsed without an action agree.
   */
  private int mAction = 10;

  private String mAddress;

  /**
   * Boxed so it can stay null; it stays null until parsePayload runs, which always assigns it, or
   * until populate receives a non-null extraInfo.
   */
  private Integer mCallType;

  private int mAge;

  /**
   * Boxed, and populate never sets it, so only parsePayload or setTime give it a value.
   */
  private Long mTime;

  private String mMsg;

  private String mRoomChannelId;

  private String mUserAvatar;

  private String mUserGender;

  private String mUserNickname;

  private int mUserType;

  private static final String MSG = "chat_msg";

  private long mVipExpire;

  private int mVipLevel;

  private String mUserUid;

  /**
   * Neither parsePayload nor buildPayload reads or writes this map; it is only reached through its
   * getter and setter.
   */
  private Map<String, ? extends Object> remoteExtension;

  private static final String CALL_TYPE = "call_type";

  private static final String ROOM_CHANNEL_ID = "room_channel_id";

  private static final String TIME = "time";

  private static final String USER_AVATAR = "user_avatar";

  private static final String USER_GENDER = "user_gender";

  private static final String USER_NICKNAME = "user_nickname";

  private static final String USER_TYPE = "user_type";

  private static final String USER_UID = "user_uid";

  private static final String VIP_EXPIRE_TIME = "vip_expire";

  private static final String VIP_LEVEL = "vip_level";

  public CallInviteAttachment() {
    super(6);
  }

  @Override
  public void parsePayload(json.JsonObject payload) throws UnsupportedEncodingException {
    // A null payload returns at once and leaves every field as it was.
    if (payload == null)
      return;

    String str = payload.getString(StringDecoder.decode("utvaarrea_s"));
    // A missing avatar is replaced before URL decoding, so URLDecoder.decode below is never handed
    // null.
    String avatar = (str == null) ? StringDecoder.decode("") : str;
    this.mUserUid = payload.getString(StringDecoder.decode("usriued_"));
    this.mUserNickname = payload.getString(StringDecoder.decode("uk_smaercienn"));
    // The charset name comes from StringDecoder.decode; if it names no supported charset,
    // UnsupportedEncodingException leaves this method with the later fields unread.
    this.mUserAvatar = URLDecoder.decode(avatar, StringDecoder.decode("U-F8T"));
    this.mRoomChannelId = payload.getString(StringDecoder.decode("rnolhmdiocen__a"));
    Integer userType = payload.getInteger(StringDecoder.decode("uesrytep_"));
    // Absent numeric keys fall back: user type to 0, action to 10 and call type to
    // CallType.VIDEO's value, so mCallType is never null after a parse.
    this.mUserType = (userType == null) ? 0 : userType.intValue();
    Integer action = payload.getInteger(StringDecoder.decode("atocni"));
    this.mAction = (action == null) ? 10 : action.intValue();
    Integer integer = payload.getInteger(StringDecoder.decode("cealytlp_"));
    this.mCallType = (integer != null) ? integer : Integer.valueOf(CallType.VIDEO.getValue());
    // The time is read through getByType into a boxed Long, while the vip fields and age below use
    // the primitive getters.
    this.mTime = payload.getByType(Long.class, StringDecoder.decode("tiem"));
    this.mMsg = payload.getString(StringDecoder.decode("chtsmag_"));
    this.mUserGender = payload.getString(StringDecoder.decode("udegnrree_s"));
    this.mVipExpire = payload.getLongValue(StringDecoder.decode("vriepxeip_"));
    this.mVipLevel = payload.getIntValue(StringDecoder.decode("vli_vepel"));
    this.mAge = payload.getIntValue(StringDecoder.decode("aeg"));
    this.mAddress = payload.getString(StringDecoder.decode("address"));
  }

  @Override
  public String getSummary() { return StringDecoder.decode("CMahtgllsCa"); }

  /**
   * Unchecked cast of whatever setRemoteExtension stored; it is null until that setter has been
   * called.
   */
  public final Map<String, Object> getRemoteExtension() { return (Map<String, Object>)this.remoteExtension; }

  @Override
  public json.JsonObject buildPayload() {
    json.JsonObject json = new json.JsonObject();
    json.put(StringDecoder.decode("usriued_"), this.mUserUid);
    json.put(StringDecoder.decode("uk_smaercienn"), this.mUserNickname);
    json.put(StringDecoder.decode("utvaarrea_s"), this.mUserAvatar);
    String userTypeKey = StringDecoder.decode("uesrytep_");
    // The key returned by putIntAndGetKey, called with the user type, its key and a literal name,
    // is the key under which the room channel id is stored. The action/call type and age/address
    // pairs below follow the same pattern.
    json.put(
        ImageCaptureUtils.putIntAndGetKey(this.mUserType, json, userTypeKey, "rnolhmdiocen__a"),
        this.mRoomChannelId);
    String actionKey = StringDecoder.decode("atocni");
    json.put(
        ImageCaptureUtils.putIntAndGetKey(this.mAction, json, actionKey, "cealytlp_"),
        this.mCallType);
    json.put(StringDecoder.decode("tiem"), this.mTime);
    json.put(StringDecoder.decode("chtsmag_"), this.mMsg);
    json.put(StringDecoder.decode("udegnrree_s"), this.mUserGender);
    json.put(StringDecoder.decode("vriepxeip_"), this.mVipExpire);
    json.put(StringDecoder.decode("vli_vepel"), this.mVipLevel);
    String ageKey = StringDecoder.decode("aeg");
    json.put(
        ImageCaptureUtils.putIntAndGetKey(this.mAge, json, ageKey, "address"),
        this.mAddress);
    return json;
  }

  public final int getAction() { return this.mAction; }

  public final String getMsg() { return this.mMsg; }

  public final String getUserUid() { return this.mUserUid; }

  public final RoomInfo getRoomInfo() {
    // Yields null when no channel id is set, so callers must check the result before use.
    String str = this.mRoomChannelId;
    return (str != null) ? new RoomInfo(str) : null;
  }

  public final void setRemoteExtension(Map<String, ? extends Object> remoteExtension) {
    this.remoteExtension = remoteExtension;
  }

  public final void populate(int action, String msg, CallUser user,
      RoomInfo roomInfo, CallExtraInfo extraInfo) {
    // user and roomInfo are dereferenced without checks and must be non-null. A null extraInfo
    // keeps the previous mCallType. mTime, the vip fields and the remote extension are not touched
    // here, so setTime must be called separately if the payload needs a time.
    this.mAction = action;
    this.mMsg = msg;
    this.mUserUid = user.getUid();
    this.mUserNickname = user.getNickname();
    this.mUserAvatar = user.getAvatarUrl();
    this.mUserType = user.getUserType();
    this.mUserGender = user.getUserGender();
    this.mAge = user.getAge();
    this.mAddress = user.getAddress();
    this.mRoomChannelId = roomInfo.getChannelId();
    if (extraInfo != null) {
      this.mCallType = Integer.valueOf(extraInfo.getCallType().getValue());
    }
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    // Encoded label literals are interleaved with field values. Only action, uid, nickname,
    // avatar, user type, channel id, call type and time appear, with the time appended raw before
    // the closing parenthesis.
    stringBuilder.append(StringDecoder.decode("UMhcrt(sAmCcogtsiaetmtatn=nehA"));
    FieldFormatter.BuilderAppender.appendIntField(stringBuilder, this.mAction, ",ireU=Umds ");
    Debugging.FieldAppender.appendField(stringBuilder, this.mUserUid, ",i ksenNrcmUmae=");
    Debugging.FieldAppender.appendField(stringBuilder, this.mUserNickname, ",vUrareAam ts=");
    Debugging.FieldAppender.appendField(stringBuilder, this.mUserAvatar, ",yeUmsT=er p");
    FieldFormatter.BuilderAppender.appendIntField(stringBuilder, this.mUserType, ",h=amemRdI onnolC");
    Debugging.FieldAppender.appendField(stringBuilder, this.mRoomChannelId, ",ylCmaT=el p");
    LogWriter.TokenCompleteListener.appendInteger(stringBuilder, this.mCallType, ", Temm=i");
    stringBuilder.append(this.mTime);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }

  public final boolean isFemale() {
    // Compares the stored gender with a decoded literal through StringCommon.equals, passing false
    // as its third argument; only mUserGender affects the result.
    return textutil.StringCommon.equals(this.mUserGender, StringDecoder.decode("F"), false);
  }

  public final void setTime(Long time) { this.mTime = time; }

  /**
   * Has no members; the static Companion field above holds an instance of it.
   */
  public static final class Companion {}

}
