/*
 * Runs two profile flows end to end against StandInServer after a sign-in, calling the app's
 * presenters and view models directly inside runBlocking and reading their view state after each
 * step. The first flow loads notification settings for a fixed partner, flips one unchecked row
 * and saves it, tracking unsaved changes. The second flow resolves post code suggestions for an
 * empty Hungarian address, picks the first one, and checks that street suggestions follow.
 */
package app.profile2

import app.addressautocomplete.AddressAutocompleteType
import app.addressautocomplete.AddressResolver
import app.addressautocomplete.AddressSelectionHandler
import app.addressautocomplete.PartnerInteractorHolder
import app.addressautocomplete.ProfileAddressViewModel
import app.addressautocomplete.SuggestionsReadyState
import hu.renvolio.android.EonApplication
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.main.signIn
import hu.renvolio.android.domain.model.Address
import hu.renvolio.android.domain.model.CountryCode
import hu.renvolio.android.domain.model.ServiceType
import kotlinx.coroutines.runBlocking
import notificationitems.ProfileNotificationPresentationModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import partner.model.PartnerViewPresentationModel
import profile.notifications.NotificationGroupMapper
import profile.notifications.NotificationGroupModel
import profile.notifications.NotificationSettingsLoader
import profile.notifications.ProfileNotificationsPresenter
import profile.notifications.ProfileNotificationsReady
import profile.notifications.saveNotificationSettings

/**
 * The profile jobs through the app's own view models and coroutines against the stand-in backend:
 * the notification settings toggled and saved, the address picked.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as EonApplication

    /**
     * Only passed to the settings loader as the partner whose notification settings are fetched.
     */
    private val partner = PartnerViewPresentationModel(
        "Elek Teszt", "Elek Teszt", ServiceType.values().first(), false, false, false, "1000001", false, false, "A001", false, 0
    )

    @Test
    fun notificationSettingsAreToggledAndSaved() = runBlocking {
        // Signs in first, so the repository calls below carry a session.
        signIn()
        val presenter = ProfileNotificationsPresenter(NotificationGroupMapper(app.injector.messagesRepositoryProvider.get()))
        // The loader runs in this coroutine scope; the presenter's state is read only after the
        // call returns.
        NotificationSettingsLoader(presenter, partner, null)(this)
        val ready = presenter.viewState as ProfileNotificationsReady
        assertFalse(presenter.hasUnsavedChanges())

        // Takes the first unchecked row across all groups. Setting checked on that row model is
        // enough for hasUnsavedChanges to turn true.
        val row = (ready.notificationGroups as List<NotificationGroupModel>)
            .flatMap { it.profileNotificationPresentationModels as List<ProfileNotificationPresentationModel> }
            .first { !it.checked }
        row.checked = true
        assertTrue(presenter.hasUnsavedChanges())

        // After a save, the presenter reports no unsaved changes again.
        presenter.saveNotificationSettings(ready)
        assertFalse(presenter.hasUnsavedChanges())
    }

    @Test
    fun addressIsPickedFromPostCodeToStreet() = runBlocking {
        signIn()
        val viewModel = ProfileAddressViewModel(PartnerInteractorHolder(app.injector.profileRepositoryProvider.get()), app)
        val start = Address(countryCode = CountryCode.HUNGARY)
        // Starts at the post code step with only the country set, aiming at the street step.
        AddressResolver(viewModel, AddressAutocompleteType.ZIP_CODE, start, AddressAutocompleteType.STREET)(this)
        val postCodes = viewModel.viewState as SuggestionsReadyState
        assertEquals("1111", postCodes.items.first().let { (it as app.addressautocomplete.AddressSuggestion).title })

        // Picking a post code moves the view model to street suggestions, with the city filled in
        // from that post code.
        AddressSelectionHandler(viewModel, postCodes.items.first() as app.addressautocomplete.AddressSuggestion)(this)
        val streets = viewModel.viewState as SuggestionsReadyState
        assertEquals(AddressAutocompleteType.STREET, streets.type)
        assertEquals("Budapest", streets.address.city?.name)
    }

    /**
     * StandInServer starts once before the first test of the class and stops after the last one.
     */
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StandInServer.start()
        @AfterClass @JvmStatic fun stopBackend() = StandInServer.stop()
    }
}
