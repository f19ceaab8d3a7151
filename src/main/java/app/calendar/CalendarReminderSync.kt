package app.calendar

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import app.analytics4.EventBuilder
import app.context5.AppContextHolder2
import app.core4.AppResources
import app.core4.Logger as LogModule
import app.core4.ToastHelper
import app.dispatch2.ImageCaptureUtils
import StringDecoder.StringDecoder.decode as stringDecode
import com.prirerex.lite.vibe.app.R
import log.api.Analytics
import pay.net.MediaUtils
import java.util.Calendar
import java.util.TimeZone

/**
 * Adds one calendar event with a 30-minute alert for reminderSettings. It is skipped when no
 * calendar qualifies, when a matching event already exists, when the remind time falls today, or
 * when it is not at least one day after the event start.
 */
class CalendarReminderSync(private val reminderSettings: RecordKey) {
    
    fun sync() {
        // Stays -1 until a calendar row qualifies, and the check after the query treats -1 as no
        // calendar found.
        var calendarId = -1L
        try {
            val projection = arrayOf(
                stringDecode("_di"),
                stringDecode("iysramPri"),
                stringDecode("naem"),
                stringDecode("atnocu_eptcy")
            )
            // The query is null-safe through ?.use, so a null cursor skips the loop and leaves
            // calendarId at -1, while use closes any cursor that is returned.
            AppContextHolder2.instance.contentResolver.query(Calendars.CONTENT_URI, projection,
                null, null, null)
                ?.use { cursor ->
                    // Prefer the primary Google calendar, else the first primary one.
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(stringDecode("_di")))
                        val name = cursor.getString(
                            cursor.getColumnIndexOrThrow(stringDecode("naem"))
                        )
                        val isPrimary = cursor.getInt(
                            cursor.getColumnIndexOrThrow(stringDecode("iysramPri"))
                        )
                        val accountType = cursor.getString(
                            cursor.getColumnIndexOrThrow(stringDecode("atnocu_eptcy"))
                        )
                        // Only the first primary row is kept here, so later primary rows do not
                        // replace it. For example, with rows A (primary, other account) and B
                        // (primary, "com.google"), A is taken first and B then replaces it at the
                        // check below.
                        if (isPrimary == 1 && calendarId == -1L) {
                            calendarId = id
                        }
                        LogModule.d(
                            stringDecode("xneera-lrladeshHCp"),
                            stringDecode("ci=d") + calendarId + 
                                    stringDecode(",aen=m") + name + 
                                    stringDecode(",rmia=Psyri") + isPrimary + 
                                    stringDecode(",Toaep=ctncyu") + accountType
                        )
                        
                        // A primary "com.google" row always wins over any earlier pick, and the
                        // break stops the scan at the first such row.
                        if (isPrimary == 1 && accountType == "com.google") {
                            calendarId = id
                            break
                        }
                    }
                }
        } catch (exception: Exception) {
            // A failed query does not abort sync. calendarId keeps whatever was set before the
            // exception, so a primary row read before the failure is still used.
            LogModule.e(
                stringDecode("xneera-lrladeshHCp"),
                stringDecode("graretlPda=raCndmiIye") + exception
            )
            val event = EventBuilder(stringDecode("arnitoero_cr"))
            event.putParam(
                ImageCaptureUtils.putAndGetLocalized(
                    "c_eoeadrrlarnr",
                    event,
                    stringDecode("soinbcaut_"),
                    "mgs"
                ),
                exception.message
            )
            Analytics.report(event, false, 3)
        }

        // Reached after both a normal and a failed query, and it returns when no primary row was
        // seen.
        if (calendarId == -1L) {
            LogModule.e(
                stringDecode("xneera-lrladeshHCp"),
                stringDecode("naea  oiedanlarllifvbdna c")
            )
            return
        }
        
        // The duplicate check runs before any time arithmetic, so an existing event ends the call
        // without inserting anything.
        if (CalendarEventChecker.hasEvent(reminderSettings)) {
            LogModule.e(
                stringDecode("xneera-lrladeshHCp"),
                stringDecode("eee vtsintx")
            )
            return
        }
        
        try {
            // recordId is treated as seconds and scaled to milliseconds. For example, recordId
            // 1,700,000,000 gives 1,700,000,000,000 ms.
            val remindTime = reminderSettings.recordId * 1000L
            if (MediaUtils.isSameDay(System.currentTimeMillis(), remindTime)) {
                LogModule.e(
                    stringDecode("xneera-lrladeshHCp"),
                    stringDecode("crsroee astmry i aae dre")
                )
                return
            }
            
            // Only the hour, minute and second of the remind time are read from this object later.
            // The date comes from finalDate.
            val finalHour = DateTimeParts(0)
            finalHour.setFromMillis(remindTime)

            // 86,400 × 1000 = 86,400,000 ms, one day ahead of now.
            val tomorrowMillis = System.currentTimeMillis() + 86400 * 1000L
            val finalDate = DateTimeParts(0)
            finalDate.setFromMillis(tomorrowMillis)

            val contentResolver = AppContextHolder2.instance.contentResolver

            // The start combines tomorrow's date with the remind time's clock time. Calendar.set
            // with these six fields leaves the millisecond field from getInstance unchanged.
            val startCalendar = Calendar.getInstance()
            startCalendar.set(
                finalDate.year, finalDate.month, finalDate.day,
                finalHour.hour, finalHour.minute, finalHour.second
            )
            val attemptMillis = startCalendar.timeInMillis

            // The end is one hour after the start. Calendar is lenient by default, so hour 23 + 1
            // rolls over to 00 on the following day.
            val endCalendar = Calendar.getInstance()
            endCalendar.set(
                finalDate.year, finalDate.month, finalDate.day,
                finalHour.hour + 1, finalHour.minute, finalHour.second
            )
            val finalMillis = endCalendar.timeInMillis
            
            // Counts whole days from the event start to the remind time, and integer division
            // drops any remainder. For example, a gap of 3.5 days gives 3.
            val endSeconds = ((remindTime / 1000) - (attemptMillis / 1000)) / 86400
            // A gap under one day gives zero, so sync returns. For example, 20 hours is 72,000 s,
            // and 72,000 / 86,400 = 0.
            if (endSeconds <= 0) {
                LogModule.e(
                    stringDecode("xneera-lrladeshHCp"),
                    "remind time is not after event start, count=" + endSeconds
                )
                return
            }
            LogModule.d(
                stringDecode("xneera-lrladeshHCp"),
                stringDecode("satt=r") + attemptMillis +
                        stringDecode(",dn=e") + finalMillis +
                        stringDecode(",i=d") + TimeZone.getDefault().id
            )
            LogModule.d(
                stringDecode("xneera-lrladeshHCp"),
                stringDecode("endGap=") + endSeconds
            )

            // Each key is decoded at runtime. The start and end are epoch milliseconds, paired
            // with the default time zone id.
            val values = ContentValues().apply {
                put(stringDecode("dtstart"), attemptMillis)
                put(stringDecode("dnedt"), finalMillis)
                put(stringDecode("tltei"), reminderSettings.label)
                put(stringDecode("dipitncsore"), AppResources.getString(R.string.j8e))
                put(stringDecode("c_adrdelina"), calendarId)
                put(stringDecode("eetvnoenmiezT"), TimeZone.getDefault().id)
                // The whole-day count from above is appended to the decoded prefix, so this value
                // grows with the distance between start and remind time.
                put(stringDecode("rluer"), 
                    stringDecode("FL=YEOAQTNRDC;=UI") + endSeconds)
            }
            // A null result means the provider did not create the event. That case is handled with
            // a toast rather than an exception.
            val eventUri = contentResolver.insert(Events.CONTENT_URI, values)

            if (eventUri == null) {
                LogModule.e(
                    stringDecode("xneera-lrladeshHCp"),
                    stringDecode("Fo inntv eiatsde r!tele")
                )
                ToastHelper.toast(R.string.j89)
            } else {
                // The new event's id is parsed from the returned URI. If parsing fails, the
                // exception is handled by the catch below, like any other failure.
                val eventID = ContentUris.parseId(eventUri)
                LogModule.d(
                    stringDecode("xneera-lrladeshHCp"),
                    stringDecode("EeteeDr cItvid taw : nh") + eventID
                )

                // Links a 30-minute alert to the event just inserted, through its parsed id.
                val reminderValues = ContentValues().apply {
                    put(stringDecode("minutes"), 30)
                    put(stringDecode("evni_edt"), eventID)
                    put(stringDecode("mtoedh"), Reminders.METHOD_ALERT)
                }
                val reminders = contentResolver.insert(Reminders.CONTENT_URI, reminderValues)
                
                // The event already exists at this point, so a failed reminder insert only changes
                // which message is shown.
                val toastMessage = if (reminders != null) {
                    R.string.qd5
                } else {
                    R.string.j89
                }
                ToastHelper.toast(AppResources.getString(toastMessage))
                // The provider call runs after both inserts, whichever toast was shown.
                contentResolver.call(Calendars.CONTENT_URI, stringDecode("sycn"), null, null)
            }
        } catch (e: Exception) {
            // Catches failures from the time arithmetic, both inserts, id parsing and the provider
            // call. It logs at debug level and reports under the same event name as the query
            // failure, with a different localized key.
            LogModule.d(
                stringDecode("xneera-lrladeshHCp"),
                stringDecode("ci=levDatnreEytea") + e
            )
            val event = EventBuilder(stringDecode("arnitoero_cr"))
            event.putParam(
                ImageCaptureUtils.putAndGetLocalized(
                    "ee_netretcva",
                    event,
                    stringDecode("soinbcaut_"),
                    "mgs"
                ),
                e.message.toString()
            )
            Analytics.report(event, false, 3)
        }
    }
}
