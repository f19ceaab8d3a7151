/*
 * A factory whose every invoke returns a new MeetMatchTipAdapter instance.
 */
package app.valdazo

import app.contacts.list.MatchTipAdapter as MeetMatchTipAdapter

object CreateInstanceFunction : Function0<MeetMatchTipAdapter> {
    override fun invoke(): MeetMatchTipAdapter = MeetMatchTipAdapter()
}
