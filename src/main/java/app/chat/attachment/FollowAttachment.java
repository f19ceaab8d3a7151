/*
 * Carries a follow event between two users as a chat attachment: the acting user's id, nickname
 * and avatar, the target user's id, nickname and avatar, and a follow content text. Sending code
 * fills it with setFollowData, which URL-encodes both avatars, and buildPayload writes every field
 * as stored to a JsonObject. Receiving code calls parsePayload, which reads keys from the same
 * StringDecoder.decode arguments and URL-decodes the avatars. The getters expose the two ids and
 * the target nickname.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class FollowAttachment extends BaseAttachment {
  public static final Companion Companion = new Companion();

  private static final String FOLLOW_CONTENT = "follow_content";

  /**
   * Only parsePayload assigns this; setFollowData leaves it as it was, so an instance filled only
   * by setFollowData writes null here.
   */
  private String mFollowContent;

  private String mTargetUserAvatar;

  private static final String USER_AVATAR = "user_avatar";

  private String mTargetUserId;

  private String mTargetUserNickname;

  private static final String TARGET_USER_AVATAR = "target_user_avatar";

  private String mUserAvatar;

  private static final String TARGET_USER_ID = "target_user_id";

  private String mUserId;

  private String mUserNickname;

  private static final String TARGET_USER_NICKNAME = "target_user_nickname";

  private static final String USER_ID = "user_id";

  private static final String USER_NICKNAME = "user_nickname";

  public FollowAttachment() { super(8); }

  @Override
  public void parsePayload(json.JsonObject payload) throws UnsupportedEncodingException {
    // A null payload leaves every field unchanged.
    if (payload != null) {
      this.mUserId = payload.getString(StringDecoder.decode("user_id"));
      this.mUserNickname = payload.getString(StringDecoder.decode("uk_smaercienn"));
      String userAvatar = payload.getString(StringDecoder.decode("utvaarrea_s"));
      // Avatars are URL-decoded only when present, so an absent key leaves the field null rather
      // than reaching URLDecoder.decode. A malformed percent sequence throws
      // IllegalArgumentException.
      this.mUserAvatar = userAvatar == null ? null : URLDecoder.decode(userAvatar, StringDecoder.decode("U-F8T"));
      this.mFollowContent = payload.getString(StringDecoder.decode("folnn_wcelotot"));
      this.mTargetUserId = payload.getString(StringDecoder.decode("tsgie_tu_rared"));
      this.mTargetUserNickname = payload.getString(StringDecoder.decode("tsntcekuenegr__marai"));
      String targetUserAvatar = payload.getString(StringDecoder.decode("tsaurrga__tevraaet"));
      this.mTargetUserAvatar = targetUserAvatar == null ? null : URLDecoder.decode(targetUserAvatar, StringDecoder.decode("U-F8T"));
    }
  }

  @Override
  public String getSummary() { return StringDecoder.decode("Floowl"); }

  @Override
  public json.JsonObject buildPayload() {
    json.JsonObject json = new json.JsonObject();
    json.put(StringDecoder.decode("user_id"), this.mUserId);
    json.put(StringDecoder.decode("uk_smaercienn"), this.mUserNickname);
    // Avatars are written as stored: URL-encoded after setFollowData, already decoded after
    // parsePayload.
    json.put(StringDecoder.decode("utvaarrea_s"), this.mUserAvatar);
    json.put(StringDecoder.decode("folnn_wcelotot"), this.mFollowContent);
    json.put(StringDecoder.decode("tsgie_tu_rared"), this.mTargetUserId);
    json.put(
        StringDecoder.decode("tsntcekuenegr__marai"),
        this.mTargetUserNickname);

    json.put(StringDecoder.decode("tsaurrga__tevraaet"), this.mTargetUserAvatar);
    return json;
  }

  public final String getTargetUserId() { return this.mTargetUserId; }

  public final String getTargetUserNickname() { return this.mTargetUserNickname; }

  public final String getUserId() { return this.mUserId; }

  public final void setFollowData(String userId, String userNickname,
      String userAvatar, String targetUserId, String targetUserNickname,
      String targetUserAvatar) throws UnsupportedEncodingException {
    this.mUserId = userId;
    this.mUserNickname = userNickname;
    // Null avatars are replaced before encoding, so URLEncoder.encode never receives null. The
    // charset name comes from StringDecoder.decode, and an unsupported one throws
    // UnsupportedEncodingException to the caller after the earlier fields are already set.
    if (userAvatar == null) {
      userAvatar = StringDecoder.decode("");
    }
    this.mUserAvatar = URLEncoder.encode(userAvatar, StringDecoder.decode("U-F8T"));
    this.mTargetUserId = targetUserId;
    this.mTargetUserNickname = targetUserNickname;
    if (targetUserAvatar == null) {
      targetUserAvatar = StringDecoder.decode("");
    }
    this.mTargetUserAvatar = URLEncoder.encode(targetUserAvatar, StringDecoder.decode("U-F8T"));
  }

  public static final class Companion {}
}
