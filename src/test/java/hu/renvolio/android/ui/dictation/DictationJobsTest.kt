/*
 * Robolectric tests walk through meter reading screens reached from the bottom navigation of a
 * signed-in main activity against StandInServer. The tall w400dp-h2000dp screen lets
 * contentRecyclerView lay out enough rows that openPremise and seesOneMonthsHistory can find their
 * rows among its children. Each test opens a premise through openPremise and waits for dialogs
 * shown as child fragments through dialog(). Every step is polled with idleUntil because screens
 * and answers arrive asynchronously. Some tests sign in as another user to get premises with other
 * reading rules.
 */
package hu.renvolio.android.ui.dictation

import android.content.Intent
import android.Manifest
import android.provider.CalendarContract
import hu.renvolio.android.ui.dictation.sendmanualdictation.SendManualDictationFragment
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.answerPermissionPrompts
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.main.signedInMain
import hu.renvolio.android.ui.main.startedUp
import hu.renvolio.android.ui.main.texts
import hu.renvolio.android.ui.main.screen
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import hu.renvolio.android.ui.dictation.dictationmethodselector.DictationMethodSelectorDialogFragment
import hu.renvolio.android.ui.dictation.manualdictation.ManualDictationFragment
import hu.renvolio.android.ui.dictation.meterreadhistory.MeterReadHistoryFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Meter reading as a signed-in user reaches it from the main screen's tab: the premises, one
 * premise, the choice of method, leaving a manual reading, and one month's history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DictationJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StandInServer.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StandInServer.stop()
    }

    /**
     * Switches to the dictation tab only when that screen is not already shown, after waiting for
     * a started dashboard. It then taps the premise button of the row that contains the address
     * and waits until the meter number appears. Only rows that are laid out are searched, and
     * first throws if the address is missing from them.
     */
    private fun MainActivity.openPremise(address: String = "1111 Budapest, Fő utca 1.", meter: String = "E1234567"): DictationFragment {
        if (screen() !is DictationFragment) {
            idleUntil("the dashboard") { screen() is DashboardFragment && startedUp() }
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.dictationFragment
        }
        idleUntil("the premises") { screen() is DictationFragment && texts(screen().requireView()).contains(address) }
        val rows = screen().requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(address) }
            .findViewById<View>(R.id.premiseButtonTextView).performClick()
        idleUntil("one premise") { texts(screen().requireView()).contains(meter) }
        return screen() as DictationFragment
    }

    /**
     * Waits until a child fragment of type T has a view, then returns the first one; the reified T
     * allows the type checks at run time.
     */
    private inline fun <reified T : DialogFragment> Fragment.dialog(): T {
        idleUntil(T::class.java.simpleName) { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.first { it is T } as T
    }

    @Test
    fun seesPremisesAndOpensOne() {
        val main = signedInMain()
        val premise = main.openPremise()
        // premiseId is read from the fragment itself, not from the screen.
        assertEquals("V0000001", premise.premiseId)
        val shown = texts(premise.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("1.8.0", "12 345 kWh", "Diktálás", "2024. február")))
    }

    @Test
    fun choosesHowToReadAndLeavesAManualReading() {
        val main = signedInMain()
        val premise = main.openPremise()
        // The button with id btn_dictation_checkPrepaid_paypal_payment_link opens the method
        // selector on this screen.
        premise.requireView().findViewById<View>(R.id.btn_dictation_checkPrepaid_paypal_payment_link).performClick()
        premise.dialog<DictationMethodSelectorDialogFragment>().requireView().findViewById<View>(R.id.layoutManual).performClick()
        // Waits for the input layout as well, since the fragment can become current before its
        // view exists.
        idleUntil("manual reading") { main.screen() is ManualDictationFragment && main.screen().view?.findViewById<View>(R.id.manualDictationInputLayout) != null }

        // A value below the meter's minimum is refused once the field is left.
        val manual = main.screen()
        val input = manual.requireView().findViewById<EonInputLayout>(R.id.manualDictationInputLayout)
        val edit = input.findViewById<EditText>(R.id.inputLayoutEditText)
        // The value is checked when the field loses focus. Focusing, setting 11000 and clearing
        // focus, then idling, runs that check, which is expected to reject the value as below the
        // previous reading.
        edit.requestFocus()
        edit.setText("11000")
        edit.clearFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.manual_dictation_value_less_than_prev), input.error)
        assertFalse(manual.requireView().findViewById<View>(R.id.sendButton).isEnabled)

        // Leaving asks first: declining stays, confirming goes back to the premise.
        manual.requireView().findViewById<View>(R.id.toolbarLeftIcon).performClick()
        // btnCancel declines leaving, so the manual screen stays current.
        manual.dialog<AbortDictationConfirmationDialogFragment>().requireView().findViewById<View>(R.id.btnCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.screen() is ManualDictationFragment)
        manual.requireView().findViewById<View>(R.id.toolbarLeftIcon).performClick()
        // btn_confirmation_cancel confirms leaving, so the premise screen comes back.
        manual.dialog<AbortDictationConfirmationDialogFragment>().requireView().findViewById<View>(R.id.btn_confirmation_cancel).performClick()
        idleUntil("the premise again") { main.screen() is DictationFragment }

        (main.screen() as DictationFragment).requireView().findViewById<View>(R.id.btn_dictation_checkPrepaid_paypal_payment_link).performClick()
        main.screen().dialog<DictationMethodSelectorDialogFragment>().requireView().findViewById<View>(R.id.layoutPhoto).performClick()
        idleUntil("the photo-reading agreement") { main.screen() is ZenteToAgreementModalFragment }
    }

    @Test
    fun seesOneMonthsHistory() {
        val main = signedInMain()
        val premise = main.openPremise()
        val months = premise.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
        // The month row is found by its label among the laid out children, and a tap on it opens
        // the history.
        val february = (0 until months.childCount).map { months.getChildAt(it) }.first { texts(it).contains("2024. február") }
        february.performClick()
        idleUntil("the history") { main.screen() is MeterReadHistoryFragment }
        val shown = texts(main.screen().requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("2024. február", "1111 Budapest, Fő utca 1.", "2024.02.10.")))
    }

    @Test
    fun sendsAReadingAndSeesItAfterwards() {
        val main = signedInMain()
        // Uses the gas premise and its meter instead of the defaults.
        val premise = main.openPremise("1111 Budapest, Fő utca 1. (gáz)", "G7654321")
        premise.requireView().findViewById<View>(R.id.btn_dictation_checkPrepaid_paypal_payment_link).performClick()
        premise.dialog<DictationMethodSelectorDialogFragment>().requireView().findViewById<View>(R.id.layoutManual).performClick()
        idleUntil("manual reading") { main.screen() is ManualDictationFragment && main.screen().view?.findViewById<View>(R.id.manualDictationInputLayout) != null }
        val edit = main.screen().requireView().findViewById<EonInputLayout>(R.id.manualDictationInputLayout).findViewById<EditText>(R.id.inputLayoutEditText)
        edit.requestFocus()
        // Sets 2400, which is shown later as "2 400 m³" once the reading has been sent.
        edit.setText("2400")
        edit.clearFocus()
        shadowOf(Looper.getMainLooper()).idle()
        main.screen().requireView().findViewById<View>(R.id.sendButton).performClick()

        // Session, then MeterSave: the service's answer is the screen's title, and the reading is the last one afterwards.
        idleUntil("the sent reading") { main.screen() is SendManualDictationFragment && main.screen().requireView().findViewById<View>(R.id.backToDictationButton).isShown }
        assertTrue(texts(main.screen().requireView()).contains("Köszönjük, a mérőállást rögzítettük."))
        main.screen().requireView().findViewById<View>(R.id.backToDictationButton).performClick()
        // Today's date is taken in UTC and formatted like the screen, e.g. 2024.02.10., and it
        // must appear as the date of the new last reading.
        val today = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy.MM.dd."))
        idleUntil("the new last reading") { main.screen() is ManualDictationFragment && texts(main.screen().requireView()).containsAll(listOf("2 400 m³", today)) }
    }

    @Test
    fun addsTheNextReadingWindowToTheCalendarAndOpensTheWebLinks() {
        // This user's premises carry a reading window and business links.
        val main = signedInMain(user = "leolvaso@example.hu", password = "Leolvaso1234")
        // day(n) is today in UTC plus n days, and shownDay formats it the way the screen does.
        val day = { days: Long -> LocalDate.now(ZoneOffset.UTC).plusDays(days) }
        val shownDay = { days: Long -> day(days).format(DateTimeFormatter.ofPattern("yyyy.MM.dd.")) }
        val premise = main.openPremise("2000 Szentendre, Fő tér 5.", "E5100001")
        assertTrue(texts(premise.requireView()).contains("${shownDay(20)} - ${shownDay(27)}"))

        // The calendar asks for its permissions first; once they are granted the window becomes one all-day event.
        main.answerPermissionPrompts(false)
        // The calendar button first triggers the permission prompts, which the next line answers
        // by granting them.
        premise.requireView().findViewById<View>(R.id.btn_dictation_go_to_premise).performClick()
        assertEquals(listOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR), main.answerPermissionPrompts(true))
        // single throws unless exactly one insert went to the events URI.
        val event = shadowOf(main.contentResolver).insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }.contentValues
        assertEquals(main.getString(R.string.dictation_add_to_calendar_title), event.getAsString(CalendarContract.Events.TITLE))
        // The event starts at midnight UTC of day 20 and ends at midnight of day 28, one day after
        // the shown last day 27. The window therefore covers the whole of day 27.
        assertEquals(day(20).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), event.getAsLong(CalendarContract.Events.DTSTART))
        assertEquals(day(28).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), event.getAsLong(CalendarContract.Events.DTEND))
        assertEquals("UTC", event.getAsString(CalendarContract.Events.EVENT_TIMEZONE))
        assertEquals("2000 Szentendre, Fő tér 5.", event.getAsString(CalendarContract.Events.EVENT_LOCATION))
        assertEquals(main.getString(R.string.add_to_calendar_success), ShadowToast.getTextOfLatestToast())

        // A business premise is read, or its reading changed, on the customer portal.
        val portal = "https://customer-portal.example/ugyintezes/page?goto=dictation&guid=" +
            (RuntimeEnvironment.getApplication() as EonApplication).appComponent.userPreferencesProvider.get().guid
        // Each case opens another business premise and taps a different button id, and both must
        // open the same portal URL carrying the user's guid.
        for ((address, meter, link) in listOf(Triple("2000 Szentendre, Fő tér 6.", "E5200002", R.id.btn_dictation_photo_payment_link),
                Triple("2000 Szentendre, Fő tér 7.", "E5300003", R.id.btn_premiseHeader_changeDictate))) {
            // Goes back from the current premise so openPremise can find the next address in the
            // premise list.
            main.navigator.back()
            main.openPremise(address, meter).requireView().findViewById<View>(link).performClick()
            val browser = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(portal, browser.dataString)
        }
    }

    @Test
    fun aPremiseWhoseMeterIsReadElsewhereListsItsMeterWithTheServersMessage() {
        val main = signedInMain(user = "leolvaso@example.hu", password = "Leolvaso1234")
        val premise = main.openPremise("2000 Szentendre, Fő tér 8.", "E5400004")
        assertTrue(texts(premise.requireView()).contains("A mérőt más fogyasztási helyen olvassák le."))
    }
}
