/*
 * Converts a UserProfile into a UserInfo. It maps the gender and status enums one to one, builds a
 * Country only when country info is present, and turns each decoration ItemInfo into a decoration.
 * Several UserInfo fields get fixed values: three empty strings and an age of 0.
 */
package app.network9;

import Collections2.CollectionUtils;

import kotlin.text.StringsKt;

import usermodel.Gender;
import usermodel.UserStatus;

import app.country2.Country2;
import app.country2.Gender2;
import app.country2.UserProfile;
import app.country2.UserStatus2;

import app.item.ItemInfo;

import app.device.util.AppUtils;

import com.prirerex.lite.vibe.app.data.model.user.Country;
import com.prirerex.lite.vibe.app.data.model.user.UserInfo;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class UserInfoMapper {
    public static final UserInfo toUserInfo(UserProfile profile) {
        long uid = profile.getUid();
        String nickname = profile.getNickname();
        Gender2 profileGender = profile.getGender();
        Gender gender;
        // A null gender throws NullPointerException from the switch. A constant with no case
        // throws NoWhenBranchMatchedException.
        switch (profileGender) {
            case GENDER_NONE:
                gender = Gender.None;
                break;
            case GENDER_MALE:
                gender = Gender.Male;
                break;
            case GENDER_FEMALE:
                gender = Gender.Female;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String avatar = profile.getAvatar_url();
        String birthday = profile.getBirthday();
        long wealthLevel = profile.getWealth_level();
        Country2 countryInfo = profile.getCountry_info();
        int age = 0;
        Country country;
        // Without country info the UserInfo gets a null country.
        if (countryInfo != null) {
            // The flag URL goes into Country's first argument, and an empty string goes into its
            // second.
            String countryCode = countryInfo.getFlag_url();
            String name = countryInfo.getName();
            // A country id that is not a number falls back to 0
            Integer parsedId = StringsKt.toIntOrNull(countryInfo.getCountry_code());
            // For example, a country_code of "86" gives 86. Values "CN", "" and "2147483648" all
            // give 0, because toIntOrNull returns null when the text is not an int or does not fit
            // in one.
            int countryId = parsedId != null ? parsedId.intValue() : 0;
            country = new Country(countryCode, "", name, countryId);
        } else {
            country = null;
        }
        // The utype value is passed in the slot after the two empty strings. The specie level goes
        // next to the wealth level.
        String signature = profile.getUtype();
        long charmLevel = profile.getSpecie_level();
        boolean online = profile.is_online();
        // UserProfile carries no age; it stays 0 (UserInfo's default).
        UserStatus2 profileStatus = profile.getStatus();
        UserStatus status;
        // All five statuses map by name. A null status or an unmatched status throws, the same way
        // as gender.
        switch (profileStatus) {
            case USER_STATUS_NONE:
                status = UserStatus.NONE;
                break;
            case USER_STATUS_NORMAL:
                status = UserStatus.NORMAL;
                break;
            case USER_STATUS_BLOCK:
                status = UserStatus.BLOCK;
                break;
            case USER_STATUS_DELETE:
                status = UserStatus.DELETE;
                break;
            case USER_STATUS_TEMP_DELETE:
                status = UserStatus.TEMP_DELETE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Iterable<ItemInfo> decorations = (Iterable) profile.getDecoration_list();
        // Sets the ArrayList's starting capacity before the loop fills it.
        int capacity = CollectionUtils.collectionSizeOrDefault(decorations);
        ArrayList list = new ArrayList<>(capacity);
        // Keeps the input order. An empty decoration list gives an empty list.
        for (ItemInfo item : decorations) {
            list.add(AppUtils.toDecoration(item));
        }
        // The country may be null here. Age is the constant 0.
        return new UserInfo(uid, nickname, avatar, gender, "", country, birthday, age, "", "", signature, wealthLevel, charmLevel, online, status, list);
    }
}
