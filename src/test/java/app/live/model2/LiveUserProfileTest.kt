/*
 * Parses live-room user profiles from JSON with one shared Gson and checks the rules the profile
 * classes derive from their fields: the gender and role tests, which place name is shown as the
 * location, the level, and the invite-mic switch. UserProfile3 carries the card rules, while
 * UserProfile turns the text cash_level into a number.
 */
package app.live.model2

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The live-room user card reads these users from server JSON. */
class LiveUserProfileTest {
    private val gson = Gson()

    @Test
    fun userCardRulesFromServerJson() {
        val user = gson.fromJson(
            """{"uid":"u1","gender":"F","role":"manager","state":"","city":"Lyon","country":"FR",
               "invite_mic_status":0,"cash_level":12,"specie_level":5,"utype":"normal"}""",
            UserProfile3::class.java
        )
        assertEquals("u1", user.userId)
        assertTrue(user.isFemale())
        assertFalse(user.isMale())
        assertTrue(user.isManager())
        assertFalse(user.isOwner())
        assertEquals("Lyon", user.getLocation())
        assertEquals(12, user.getLevel())
        // invite_mic_status 0 reads as enabled, and disableInviteMic turns it off locally without
        // any new JSON.
        assertTrue(user.isInviteMicEnabled())
        user.disableInviteMic()
        assertFalse(user.isInviteMicEnabled())
    }

    @Test
    fun locationPrefersStateAndServerMicFlagDisables() {
        val user = gson.fromJson(
            """{"gender":"M","role":"owner","state":"Texas","city":"Austin","invite_mic_status":2}""",
            UserProfile3::class.java
        )
        // A non-empty state "Texas" wins over city "Austin". In the first test the state was "",
        // so the location fell back to "Lyon". A profile built without JSON gives "" rather than
        // null.
        assertEquals("Texas", user.getLocation())
        assertTrue(user.isOwner())
        // invite_mic_status 2 from the server reads as disabled.
        assertFalse(user.isInviteMicEnabled())
        assertEquals("", UserProfile3().getLocation())
    }

    @Test
    fun cashLevelIsParsedOrMinusOne() {
        val ok = gson.fromJson("""{"cash_level":"12","specie_level":"5"}""", UserProfile::class.java)
        assertEquals(12, ok.getLevelValue())
        // Text that is not a number gives -1 instead of throwing.
        val bad = gson.fromJson("""{"cash_level":"abc"}""", UserProfile::class.java)
        assertEquals(-1, bad.getLevelValue())
    }
}
