/*
 * Gson model of one user's profile: uid, nickname, avatar, age, country, gender, role, two level
 * strings, a user type, and nested intimacy, membership and decoration objects. getLevel first
 * asks usesSpecieLevel, which tests the user type, to choose one of the two level strings. It then
 * parses the chosen string to an int.
 */
package app.live.model2;

import com.prirerex.lite.vibe.app.lib_commons.model.FansInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData;
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;
import com.google.gson.annotations.SerializedName;

public class UserProfile2 {
    @SerializedName("uid")
    private String uid = StringDecoder.StringDecoder.decode("");
    @SerializedName("nickname")
    private String nickname = StringDecoder.StringDecoder.decode("");
    @SerializedName("avatar_url")
    private String avatarUrl = StringDecoder.StringDecoder.decode("");
    @SerializedName("age")
    private String age = StringDecoder.StringDecoder.decode("");
    @SerializedName("country")
    private String country = StringDecoder.StringDecoder.decode("");
    @SerializedName("cash_level")
    private String cashLevel = StringDecoder.StringDecoder.decode("");
    @SerializedName("specie_level")
    private String specieLevel = StringDecoder.StringDecoder.decode("");
    @SerializedName("role")
    private String role = StringDecoder.StringDecoder.decode("");
    @SerializedName("intimacy_relation_info")
    private IntimacyRelationInfo intimacyRelationInfo;
    @SerializedName("gender")
    private String gender = StringDecoder.StringDecoder.decode("");
    @SerializedName("member_info")
    private FansInfo memberInfo;
    @SerializedName("package_items")
    private PersonalDecorationsData packageItems;
    /**
     * This field has no initializer, so it stays null when the JSON lacks utype; usesSpecieLevel
     * passes it to the contains check as is.
     */
    @SerializedName("utype")
    private String userType;

    public final FansInfo getMemberInfo() {
        return memberInfo;
    }

    public final String getGender() {
        return gender;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final IntimacyRelationInfo getIntimacyRelationInfo() {
        return intimacyRelationInfo;
    }

    public final String getNickname() {
        return nickname;
    }

    /**
     * True when userType contains any of three fixed markers, with false passed as the third
     * argument to each contains call. The checks short-circuit, so later ones run only when
     * earlier ones fail.
     */
    public final boolean usesSpecieLevel() {
        return TextParsing.StringContains.contains(this.userType, StringDecoder.StringDecoder.decode("t_noharc"), false) || TextParsing.StringContains.contains(this.userType, StringDecoder.StringDecoder.decode("c_noharc"), false) || TextParsing.StringContains.contains(this.userType, StringDecoder.StringDecoder.decode("l_noharc"), false);
    }

    // Level parsed from specie_level or cash_level depending on the user type; -1 if missing or not a number.
    public final int getLevel() {
        boolean usesSpecieLevel = usesSpecieLevel();
        // Stays -1 unless the chosen string parses. The other level string is never used as a
        // fallback, so a specie-type user with only cash_level set still gets -1.
        int level = -1;
        if (usesSpecieLevel) {
            String specieLevel = this.specieLevel;
            if (specieLevel != null) {
                // A non-numeric string makes toIntOrNull return null, which leaves level at -1; a
                // string such as 12 gives 12.
                Integer value = TextParsing.LongParser.toIntOrNull(specieLevel);
                if (value != null) {
                    level = value;
                }
            }
        } else {
            String cashLevel = this.cashLevel;
            if (cashLevel != null) {
                Integer value = TextParsing.LongParser.toIntOrNull(cashLevel);
                if (value != null) {
                    level = value;
                }
            }
        }
        return level;
    }

    public final String getUid() {
        return this.uid;
    }

    public final PersonalDecorationsData getPackageItems() {
        return packageItems;
    }

    public final String getRole() {
        return this.role;
    }
}
