package hu.renvolio.android.ui.profile

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.main.partnerselector.PartnerSelectorDialogFragment
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.main.signIn
import hu.renvolio.android.ui.main.signedInMain
import hu.renvolio.android.ui.main.pickTheSecondPartner
import hu.renvolio.android.ui.main.tap
import hu.renvolio.android.domain.model.MarketingData
import hu.renvolio.android.ui.profile.marketingstatement.MarketingStatementFragment
import hu.renvolio.android.ui.profile.password.ProfilePasswordFragment
import hu.renvolio.android.ui.profile.profiledetails.ProfileDetailsFragment
import hu.renvolio.android.ui.profile.profiledetails.profileeditor.ProfileEditorFragment
import hu.renvolio.android.ui.profile.password.result.ProfilePasswordResultFragment
import hu.renvolio.android.ui.profile.userid.DeleteUserIdConfirmationDialogFragment
import hu.renvolio.android.ui.profile.userid.UserIdFragment
import hu.renvolio.android.ui.profile.userid.adduserid.AddUserIdFragment
import hu.renvolio.android.ui.profile.userid.editpincode.EditPinCodeFragment
import hu.renvolio.android.ui.profile.userid.edituseridname.EditUserIdNameFragment
import kotlinx.coroutines.runBlocking
import marketing.ReadyState
import marketing.SuccessState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * The profile menu, the password change and the user id screens as a signed-in user reaches them:
 * the drawer's profile entry, then the menu rows and the list rows, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProfileScreensJobsTest {

    // A server per test: the jobs change the password and the account's user ids.
    @Before
    fun startBackend() = StandInServer.start()

    @After
    fun stopBackend() = StandInServer.stop()

    private val app get() = RuntimeEnvironment.getApplication() as EonApplication

    private lateinit var main: MainActivity

    private fun current(): Fragment? = main.navigator.currentFragment()

    /** Signs in, opens the main screen and the profile from the drawer, and waits for its menu. */
    private fun openProfile(user: String = "teszt@example.hu", password: String = "Teszt1234"): ProfileFragment {
        main = signedInMain(user = user, password = password)
        idleUntil("the dashboard") { current() is DashboardFragment }
        main.tap(R.id.tvMenuMyProfile)
        idleUntil("the profile menu") { current() is ProfileFragment && "Jelszó" in texts(current()!!.requireView()) }
        return current() as ProfileFragment
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** Taps the list row of [fragment] that shows [text]. */
    private fun tapRow(fragment: Fragment, list: Int, text: String) {
        val rows = fragment.requireView().findViewById<RecyclerView>(list)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in texts(it) }
        row.performClick()
    }

    private fun type(fragment: Fragment, input: Int, text: String) =
        fragment.requireView().findViewById<EonInputLayout>(input).findViewById<TextView>(R.id.inputLayoutEditText).setText(text)

    private fun tap(fragment: Fragment, id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    /** A finger put on [view] and lifted. */
    private fun touch(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0))
    }

    private fun picker() = main.supportFragmentManager.findFragmentByTag("ProfileAddressAutocompleteFragment")

    /**
     * Picks an address in the picker that a touch on [field] opens: on each page (the post code's, the
     * street's) the text is typed and the first suggestion, which must show it, is tapped.
     */
    private fun pickAddress(field: View, vararg pages: Pair<Int, String>) {
        touch(field)
        idleUntil("the address picker") { picker()?.view != null }
        for ((page, typed) in pages) {
            val container = picker()!!.requireView().findViewById<View>(page)
            idleUntil("the picker's page") { container.isShown }
            container.findViewById<EditText>(R.id.inputLayoutEditText).setText(typed)
            val rows = container.findViewById<RecyclerView>(R.id.autocompleteRecyclerView)
            idleUntil("a suggestion for $typed") { rows.childCount > 0 && texts(rows.getChildAt(0)).any { typed in it } }
            rows.getChildAt(0).performClick()
        }
        idleUntil("the address picked") { picker() == null }
    }

    @Test
    fun profileMenuGreetsTheUserAndOpensItsScreens() {
        val profile = openProfile()
        val shown = texts(profile.requireView())
        assertTrue(shown.toString(), "Szia, Teszt Elek!" in shown)
        assertTrue(shown.toString(), "TE" in shown)

        tapRow(profile, R.id.recyclerViewMenu, "Szerződéses adatok")
        idleUntil("the profile details") { "Elek Teszt" in texts(current()!!.requireView()) }
        main.navigator.pop()
        idleUntil("the profile menu again") { current() is ProfileFragment }
        tapRow(current()!!, R.id.recyclerViewMenu, "Értesítési beállítások")
        idleUntil("the notification settings") { "Új számla érkezett" in texts(current()!!.requireView()) }
    }

    @Test
    fun passwordIsChangedAfterAWrongCurrentOneAndAMismatch() {
        tapRow(openProfile(), R.id.recyclerViewMenu, "Jelszó")
        idleUntil("the password form") { current() is ProfilePasswordFragment }
        val form = current()!!
        // Switching to the other user id holds the form while it loads, then gives its button back.
        tap(form, R.id.partner_view)
        main.pickTheSecondPartner()
        idleUntil("the other user id") { texts(form.requireView()).any { "1000002" in it } }
        val button = form.requireView().findViewById<Button>(R.id.password_button)
        assertEquals("Jelszó módosítása", button.text.toString())
        assertTrue(button.isClickable)

        type(form, R.id.password_old_password, "Teszt1234")
        type(form, R.id.password_new_password_1, "Uj12345678")
        type(form, R.id.password_new_password_2, "Uj12345679")
        tap(form, R.id.password_button)
        idleUntil("the mismatch error") { "A két jelszó nem egyezik." in texts(form.requireView()) }

        type(form, R.id.password_old_password, "Rossz1234")
        type(form, R.id.password_new_password_2, "Uj12345678")
        tap(form, R.id.password_button)
        idleUntil("the server's error") { "A jelenlegi jelszó hibás." in texts(form.requireView()) }

        type(form, R.id.password_old_password, "Teszt1234")
        tap(form, R.id.password_button)
        idleUntil("the result screen") { current() is ProfilePasswordResultFragment }
        val result = signIn(password = "Uj12345678")
        assertTrue(result.toString(), result is app.backend.api.Success<*>)
    }

    private fun openUserIds(user: String = "teszt@example.hu", password: String = "Teszt1234", userId: String = "1000001"): UserIdFragment {
        tapRow(openProfile(user, password), R.id.recyclerViewMenu, "Felhasználói azonosító")
        idleUntil("the user ids") { current() is UserIdFragment && userId in texts(current()!!.requireView()) }
        return current() as UserIdFragment
    }

    @Test
    fun userIdIsListedWithItsNameAndPinState() {
        val shown = texts(openUserIds().requireView())
        assertTrue(shown.toString(), "Otthon" in shown)
        assertTrue(shown.toString(), "Teszt Elek" in shown)
        assertTrue(shown.toString(), shown.any { it.contains("PIN") })
    }

    /** Opens the add form from the user id list and fills in all but the user id and the POD. */
    private fun openAddForm(name: String): Fragment {
        idleUntil("the user id list") { current() is UserIdFragment && "1000005" in texts(current()!!.requireView()) }
        val rows = current()!!.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
        rows.getChildAt(rows.childCount - 1).performClick()
        idleUntil("the add form") { current() is AddUserIdFragment }
        val form = current()!!
        type(form, R.id.addUserIdPrivateNameInputLayout, name)
        type(form, R.id.addUserIdStreetInputLayout, "Fő utca 1.")
        // The city comes with the post code picked.
        pickAddress(form.requireView().findViewById<View>(R.id.addUserIdZipCodeInputLayout).findViewById(R.id.inputLayoutEditText), R.id.zipCodeInputLayoutContainer to "1111")
        assertEquals("Budapest", form.requireView().findViewById<EonInputLayout>(R.id.addUserIdCityInputLayout).value)
        // The phone number is typed key by key, two digits left out; the caret is put back after "20 12" and
        // they are typed in, the space the field puts in leaving the caret after it.
        val phone = form.requireView().findViewById<EonInputLayout>(R.id.addUserIdPhoneNumberInputLayout)
        val typeKeys = { keys: String -> keys.forEach { phone.editText.text!!.insert(phone.editText.selectionStart, it.toString()) } }
        typeKeys("2012567")
        phone.editText.setSelection(5)
        typeKeys("34")
        assertEquals("20 123 4567", phone.value)
        return form
    }

    /** Opens the list of [spinner] and taps its entry [text]. */
    private fun choose(spinner: View, text: String) {
        spinner.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popups = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views
        val list = popups.mapNotNull { it.listView() }.last()
        val position = (0 until list.childCount).first { text in texts(list.getChildAt(it)) }
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.listView(): ListView? =
        this as? ListView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).listView() } }

    @Test
    fun userIdIsAddedByItsIdAndByItsPodAfterAnIdTheFormRejects() {
        openUserIds("foto@example.hu", "Foto1234", "1000005")
        var form = openAddForm("Műhely")
        type(form, R.id.addUserIdPartnerIdInputLayout, "12345")
        // A partner id must have 10 characters: the form keeps the user there and sends nothing.
        tap(form, R.id.addUserIdSubmitButton)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue(current() is AddUserIdFragment)

        // An id the server does not know is refused with its message.
        type(form, R.id.addUserIdPartnerIdInputLayout, "1000000009")
        tap(form, R.id.addUserIdSubmitButton)
        idleUntil("the server's refusal") { "Nem található ilyen felhasználó azonosító." in texts(form.requireView()) }

        type(form, R.id.addUserIdPartnerIdInputLayout, "1000000004")
        tap(form, R.id.addUserIdSubmitButton)

        // Again with no user id, by the POD: prefix 39N chosen, then its code. The partner takes the new name.
        form = openAddForm("Raktár")
        choose(form.requireView().findViewById(R.id.pod_input_selector), "39N")
        type(form, R.id.pod_input_39n, "1234567890123")
        tap(form, R.id.addUserIdSubmitButton)
        // Back on the list, the user id chooser at its top lists both ids with their names.
        idleUntil("the user id list again") { current() is UserIdFragment && "1000005" in texts(current()!!.requireView()) }
        current()!!.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView).getChildAt(0).performClick()
        idleUntil("the user id chooser") { main.supportFragmentManager.findFragmentByTag(PartnerSelectorDialogFragment.TAG)?.view != null }
        val chooser = texts(main.supportFragmentManager.findFragmentByTag(PartnerSelectorDialogFragment.TAG)!!.requireView())
        assertTrue(chooser.toString(), chooser.containsAll(listOf("Nyaraló - 1000005", "Raktár - 1000000004")))
    }

    @Test
    fun pinCodeIsSetAfterATooShortOne() {
        tapRow(openUserIds(), R.id.contentRecyclerView, "PIN-kód")
        idleUntil("the pin form") { current() is EditPinCodeFragment }
        val form = current()!!
        type(form, R.id.inputLayout, "123")
        assertFalse(form.requireView().findViewById<Button>(R.id.editPinCodeSaveButton).isEnabled)

        type(form, R.id.inputLayout, "12345")
        tap(form, R.id.editPinCodeSaveButton)
        idleUntil("the user id list again") { current() is UserIdFragment }
        idleUntil("the saved pin") { "12345" in texts(current()!!.requireView()) }
    }

    @Test
    fun userIdIsRenamed() {
        tapRow(openUserIds(), R.id.contentRecyclerView, "Otthon")
        idleUntil("the name form") { current() is EditUserIdNameFragment }
        val form = current()!!
        type(form, R.id.userIdNameInputLayout, "Lakás")
        tap(form, R.id.btnSubmit)
        idleUntil("the user id list again") { current() is UserIdFragment }
        idleUntil("the new name") { "Lakás" in texts(current()!!.requireView()) }
    }

    @Test
    fun userIdIsDeletedAfterConfirming() {
        tapRow(openUserIds(), R.id.contentRecyclerView, "1111 Budapest, Fő utca 1.")
        idleUntil("the confirmation") { current()!!.childFragmentManager.findFragmentByTag(DeleteUserIdConfirmationDialogFragment.TAG) != null }
        val dialog = current()!!.childFragmentManager.findFragmentByTag(DeleteUserIdConfirmationDialogFragment.TAG) as DeleteUserIdConfirmationDialogFragment
        assertEquals("1000001", dialog.requireView().findViewById<TextView>(R.id.deleteUserIdPartnerIdTextView).text.toString())
        dialog.requireView().findViewById<View>(R.id.deleteUserIdConfirmButton).performClick()
        // The deleted user id is gone from the account, and the screen moves to the one left.
        idleUntil("the other user id") { current() is UserIdFragment && "1000002" in texts(current()!!.requireView()) }
        assertTrue(app.appComponent.inMemoryDataSourceProvider.get().partners.orEmpty().none { it.partnerId == "1000001" })
    }

    @Test
    fun profileIsEditedAfterAPhoneNumberTheFormRejects() {
        tapRow(openProfile(), R.id.recyclerViewMenu, "Szerződéses adatok")
        idleUntil("the profile details") { texts(current()!!.requireView()).any { it.replace(" ", "") == "+36201234567" } }
        tap(current()!!, R.id.toolbar_right_button)
        idleUntil("the editor") { current() is ProfileEditorFragment }
        val editor = current()!!
        val rows = editor.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
        // The phone field is the one labelled so; the list is drawn again on errors, so it is looked up each time.
        val phone = {
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).firstOrNull() == "Telefonszám" }
                .findViewById<TextView>(R.id.inputLayoutEditText)
        }
        idleUntil("the phone field") { phone().text.filter(Char::isDigit).endsWith("201234567") }
        // The address rows are labelled by what they hold.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        idleUntil("the address rows") { texts(rows).containsAll(listOf("Házszám", "Lépcsőház", "Emelet", "Ajtó")) }
        rows.scrollToPosition(0)

        phone().setText("12")
        tap(editor, R.id.toolbarRightIcon)
        idleUntil("the phone number error") { "Hibás telefonszám" in texts(editor.requireView()) }
        assertTrue(current() is ProfileEditorFragment)

        // The address is picked post code first, then street, after the new phone number: the pick keeps it.
        phone().setText("301234567")
        val postCode = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "1111" in texts(it) }
        pickAddress(postCode.findViewById(R.id.inputLayoutEditText), R.id.zipCodeInputLayoutContainer to "4024", R.id.streetInputLayoutContainer to "Pet")
        tap(editor, R.id.toolbarRightIcon)
        idleUntil("the saved details") {
            current() is ProfileDetailsFragment && texts(current()!!.requireView()).any { it.replace(" ", "") == "+36301234567" }
        }
        assertTrue(texts(current()!!.requireView()).any { "4024" in it && "Debrecen" in it && "Petőfi utca" in it })
    }

    @Test
    fun marketingConsentIsGivenForOffersByEmail() {
        // The profile's handler opens the statement; the menu lists no row for it.
        openProfile().onItemSelected(ProfileFragment.MENU_ITEM_MARKETING)
        idleUntil("the statement") { (current() as? MarketingStatementFragment)?.viewModel?.viewState is ReadyState }
        val form = current()!!
        val submit = form.requireView().findViewById<Button>(R.id.buttonSubmit)
        // A type of offer alone is not enough; a channel must be chosen too.
        press(form, R.id.checkBoxOffer)
        assertFalse(submit.isEnabled)
        press(form, R.id.checkBoxElectronic)
        assertTrue(submit.isEnabled)

        submit.performClick()
        idleUntil("the thanks") { (form as MarketingStatementFragment).viewModel.viewState is SuccessState }
        val stored = runBlocking { app.injector.profileRepositoryProvider.get().readMarketing() } as app.backend.api.Success<*>
        val marketing = stored.value as MarketingData
        assertTrue(marketing.isOfferChecked && marketing.isElectronicChecked && !marketing.isPhoneChecked)
    }

    /** A user's tap on a check box: pressed, as the screen's listeners require. */
    private fun press(fragment: Fragment, id: Int) = fragment.requireView().findViewById<CheckBox>(id).run {
        isPressed = true
        performClick()
        isPressed = false
    }
}
