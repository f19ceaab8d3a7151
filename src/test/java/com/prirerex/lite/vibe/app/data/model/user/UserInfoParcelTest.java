/*
 * Puts a user into an Intent extra, flattens the Intent into a Parcel and rebuilds it, then checks
 * that the copy equals the original and still reports a female user with gender code F.
 */
package com.prirerex.lite.vibe.app.data.model.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import usermodel.Gender;
import usermodel.UserStatus;

/** The data model's user handed on in an Intent keeps its gender and account status. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoParcelTest {
    @Test
    public void survivesAnIntent() {
        UserInfo user = new UserInfo(42L, "Ann", "", Gender.Female, "42", new Country("", "IN", "India", 91),
                "", 25, "", "en", "", 3L, 7L, true, UserStatus.BLOCK, Collections.emptyList());
        Intent intent = new Intent().putExtra("user", user);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading starts at the current position, which sits at the end after writing, so the
        // parcel is rewound first.
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        // Sets the loader used to find the UserInfo class when the extras are unparcelled on the
        // read below.
        back.setExtrasClassLoader(UserInfo.class.getClassLoader());
        UserInfo read = back.getParcelableExtra("user");
        // Recycled only after the read, because the rebuilt Intent was already taken from the
        // parcel.
        parcel.recycle();

        assertEquals(user, read);
        assertTrue(read.isFemale());
        assertEquals("F", read.getGenderCode());
    }
}
