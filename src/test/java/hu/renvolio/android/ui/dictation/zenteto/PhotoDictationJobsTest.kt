/*
 * Drives the photo meter-reading flow in a signed-in MainActivity under Robolectric, against a
 * backend started once for the whole class. Helpers sign in and open screens (photoReading,
 * openPremise, meterPhotographed), find dialogs among a fragment's children, and catch the
 * DetectorActivity launch so a test can send a DetectorResult back as that activity's answer.
 * photoReading keeps its ActivityController in controller, which refusesFixesAndSendsTheReading
 * later moves through a stop and restart. PictureCamera, a Camera shadow switched on per test
 * through @Config, hands back a JPEG for the four-callback takePicture that the hand-photo tests
 * need.
 */
package hu.renvolio.android.ui.dictation.zenteto

import hu.renvolio.android.ui.dictation.DictationFragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.main.MainActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import hu.renvolio.android.ui.dictation.dictationmethodselector.DictationMethodSelectorDialogFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragment
import android.Manifest
import android.widget.EditText
import hu.renvolio.android.ui.dictation.zenteto.fixphotodictation.FixZenteToFragment
import hu.renvolio.android.ui.dictation.zenteto.sendphotodictation.SendZenteToFragment
import android.graphics.Bitmap
import app.camera.callbacks.DetectorInput
import app.camera.callbacks.DetectorResult
import app.camera.callbacks.DetectorResultCode
import hu.renvolio.android.ui.dictation.camerapermissionrationale.CameraPermissionRationaleDialogFragment
import hu.renvolio.android.ui.dictation.zenteto.photodictationconfirmation.ZenteToConfirmationFragment
import hu.teldalio.metereye.eon.DetectorActivity
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowCamcorderProfile
import android.media.CamcorderProfile
import android.hardware.Camera
import android.graphics.SurfaceTexture
import android.view.TextureView
import com.otaliastudios.cameraview.CameraView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import shared.ResultHolder
import androidx.recyclerview.widget.RecyclerView
import android.widget.CheckBox
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.premiseselector.PremiseSelectorDialogFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.premiseselector.PremiseSelectorFragment
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.answerPermissionPrompts
import hu.renvolio.android.ui.main.mainScreen
import hu.renvolio.android.ui.main.signIn
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.main.signedInMain
import hu.renvolio.android.ui.main.startedUp
import hu.renvolio.android.ui.main.texts
import hu.renvolio.android.ui.main.screen
import hu.renvolio.android.ui.main.tapRow
import hu.renvolio.android.ui.profile.ProfileFragment
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.CameraDictationFragment
import hu.renvolio.android.ui.dictation.zenteto.cameradictation.cameradictationedit.CameraDictationEditFragment
import hu.renvolio.android.ui.dictation.zenteto.photodictationtimeout.ZenteToTimeoutFragment
import hu.renvolio.android.ui.dictation.zenteto.warningdialog.ZenteToWarningDialogFragment
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Photo meter reading as a signed-in user reaches it: the agreement within the reading flow, the
 * camera permission, and the camera reader's answers (confirm, new reading, fix, timeout, and the
 * warning dialogs).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PhotoDictationJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StandInServer.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StandInServer.stop()
    }

    /**
     * Moves from the dashboard to the dictation tab and waits for the premise list, then opens the
     * premise and waits for its meter E1234567 to show; the returned DictationFragment is the
     * screen at that point.
     */
    private fun MainActivity.openPremise(): DictationFragment {
        idleUntil("the dashboard") { screen() is DashboardFragment }
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.dictationFragment
        idleUntil("the premises") { screen() is DictationFragment && texts(screen().requireView()).contains("1111 Budapest, Fő utca 1. (gáz)") }
        screen().requireView().findViewById<View>(R.id.premiseButtonTextView).performClick()
        idleUntil("one premise") { texts(screen().requireView()).contains("E1234567") }
        return screen() as DictationFragment
    }

    /**
     * Waits until a child fragment of type T has a view; reified T lets the is-check work at run
     * time, and first then returns the earliest T in the child list.
     */
    private inline fun <reified T : DialogFragment> Fragment.dialog(): T {
        idleUntil(T::class.java.simpleName) { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.first { it is T } as T
    }


    /**
     * Set only by photoReading; lateinit throws if a test reads it before that call.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** The photo reading of the electricity premise, opened the way a notification opens it. */
    private fun photoReading(user: String = "teszt@example.hu", password: String = "Teszt1234", premise: String = "V0000001", meter: String = "E1234567"): MainActivity {
        signIn(user, password)
        // The controller is kept so a test can later move the activity through its lifecycle.
        controller = mainScreen(ZenteToFragment::class, premise)
        val main = controller.get()
        // The meter number on ZenteToFragment marks its data as loaded; the safe cast keeps the
        // wait going while another fragment is current.
        idleUntil("the meters to read") { (main.navigator.currentFragment() as? ZenteToFragment)?.view?.let { texts(it).contains(meter) } == true }
        // Pending permission prompts are answered with false, so each test gives the camera
        // permission itself, either through a prompt or by granting it on the application.
        main.answerPermissionPrompts(false)
        return main
    }

    /** The camera reader's screen the app starts; it is another screen's job, so its answer is given here. */
    private fun MainActivity.detectorStarted(): ShadowActivity.IntentForResult =
        generateSequence { shadowOf(this).nextStartedActivityForResult }
            .first { it.intent.component?.className == DetectorActivity::class.java.name }

    /**
     * Gives the camera reader's answer: the DetectorResult carries id, value as measuredScale, a
     * version and code, and receiveResult hands it to MainActivity as the result of the started
     * intent with RESULT_OK.
     */
    private fun MainActivity.detectorAnswers(started: ShadowActivity.IntentForResult, code: DetectorResultCode, value: String = "", id: String = "E1234567") {
        // A 64×48 picture is placed in ResultHolder before the result arrives.
        ResultHolder.bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        // value defaults to empty, which retriesAfterTheCameraReaderTimesOut uses, since a timeout
        // carries no reading.
        val output = DetectorResult().apply { detectedId = id; measuredScale = value; version = "1.8.0"; resultCode = code }
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("detectorOutput", output))
        // Idling lets the app act on the result before the caller's next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun acceptsTheAgreementInTheReadingFlow() {
        // This path starts from the signed-in main screen instead of photoReading, so the
        // agreement comes up inside the dictation flow.
        val main = signedInMain()
        val premise = main.openPremise()
        main.answerPermissionPrompts(false)
        // Here this button opens the dictation method chooser, whose photo option leads to the
        // agreement modal.
        premise.requireView().findViewById<View>(R.id.btn_dictation_checkPrepaid_paypal_payment_link).performClick()
        premise.dialog<DictationMethodSelectorDialogFragment>().requireView().findViewById<View>(R.id.layoutPhoto).performClick()
        idleUntil("the agreement text") { (main.screen() as? ZenteToAgreementModalFragment)?.view?.let { texts(it).contains("Hozzájárulok a fényképes mérőállás-bejelentéshez.") } == true }
        val agreement = main.screen().requireView()
        // The agree button stays disabled until the checkbox is ticked; accepting then lands on
        // ZenteToFragment with the meter listed.
        assertFalse(agreement.findViewById<View>(R.id.readingAgreementButton).isEnabled)
        agreement.findViewById<View>(R.id.agreeCheckbox).performClick()
        agreement.findViewById<View>(R.id.readingAgreementButton).performClick()
        idleUntil("the meters to read") { (main.screen() as? ZenteToFragment)?.view?.let { texts(it).contains("E1234567") } == true }
    }

    @Test
    fun readsTheMeterWithTheCameraReader() {
        val main = photoReading()
        val reading = main.screen() as ZenteToFragment
        // Without the camera permission the app explains why it needs it, then asks.
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        reading.requireView().findViewById<View>(R.id.startReadingButton).performClick()
        // Confirming the rationale and then answering the prompt with true grants the permission;
        // the reader is launched only after that.
        reading.dialog<CameraPermissionRationaleDialogFragment>().requireView().findViewById<View>(R.id.buttonConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.answerPermissionPrompts(true)

        // detectorStarted walks the started-for-result intents and takes the first aimed at
        // DetectorActivity.
        val started = main.detectorStarted()
        val input = started.intent.getSerializableExtra("detectorInput") as DetectorInput
        // The input carries a 60 000 ms timeout and one scale entry pairing meter E1234567 with
        // its minimum, 12000.
        assertEquals(60_000L, input.timeoutMillis)
        assertEquals(listOf("E1234567" to "12000"), input.scaleEntries.map { it.pattern to it.minValue })

        // SUCCESS with 12600 leads to the confirmation screen, which shows it as 12 600 kWh with a
        // space between the thousands.
        main.detectorAnswers(started, DetectorResultCode.SUCCESS, "12600")
        idleUntil("the value to confirm") { main.screen() is ZenteToConfirmationFragment }
        assertTrue(texts(main.screen().requireView()).contains("12 600 kWh"))
    }

    @Test
    fun refusesFixesAndSendsTheReading() {
        val main = photoReading()
        // Granting the permission up front skips rationale and prompt, so tapping start launches
        // the reader at once.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.screen().requireView().findViewById<View>(R.id.startReadingButton).performClick()
        main.detectorAnswers(main.detectorStarted(), DetectorResultCode.SUCCESS, "12600")
        idleUntil("the value to confirm") { main.screen() is ZenteToConfirmationFragment }
        // A refused value starts the camera reader again; the second refusal offers a fix by hand.
        main.screen().requireView().findViewById<View>(R.id.zenteToNewReadingButton).performClick()
        idleUntil("the meters again") { main.screen() is ZenteToFragment }
        // The second read gives 12700; on this confirmation the fix button is used instead of
        // another new reading.
        main.detectorAnswers(main.detectorStarted(), DetectorResultCode.SUCCESS, "12700")
        idleUntil("the value to confirm") { main.screen() is ZenteToConfirmationFragment }
        main.screen().requireView().findViewById<View>(R.id.zenteToFixReadingButton).performClick()
        idleUntil("the fix") { main.screen() is FixZenteToFragment }
        val fix = main.screen().requireView()
        val save = fix.findViewById<View>(R.id.fixZenteToSaveButton)
        // Below the meter's minimum (12 000 kWh) the value can't be sent.
        fix.findViewById<EditText>(R.id.inputLayoutEditText).setText("11900")
        assertFalse(save.isEnabled)
        // 12650 is above the 12 000 minimum; idling lets the text change reach the save button
        // before the check, while 11900 left it disabled.
        fix.findViewById<EditText>(R.id.inputLayoutEditText).setText("12650")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(save.isEnabled)
        save.performClick()
        // The summary shows the fixed 12650, not the 12700 the reader gave.
        idleUntil("the summary") { main.screen() is SendZenteToFragment && texts(main.screen().requireView()).contains("12 650 kWh") }
        main.screen().requireView().findViewById<View>(R.id.sendButton).performClick()
        idleUntil("the readings sent") { texts(main.screen().requireView()).contains("Beküldtük a mérőállásokat") }
        // The user leaves the app and comes back: the readings stay sent, not listed to be sent again.
        controller.pause().stop().restart().start().resume()
        // Ten rounds of 50 ms looper time, each with a short real sleep, give work started on
        // resume time to finish, including work on other threads, before the screen is checked.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue(texts(main.screen().requireView()).contains("Beküldtük a mérőállásokat"))
    }

    @Test
    fun acceptsTheAgreementFromTheProfileForAChosenPremise() {
        // This user's profile offers the photo dictation menu row and a gas premise to choose.
        val main = signedInMain(user = "foto@example.hu", password = "Foto1234")
        idleUntil("the dashboard") { main.screen() is DashboardFragment && main.startedUp() }
        main.findViewById<View>(R.id.tvMenuMyProfile).performClick()
        idleUntil("the profile menu") { main.screen() is ProfileFragment && "Fotós diktálás" in texts(main.screen().requireView()) }
        // The menu row leads to the premise selector, and a premise row there to
        // ZenteToAgreementFragment showing the legal text and that premise.
        main.screen().requireView().tapRow(R.id.recyclerViewMenu, "Fotós diktálás")
        idleUntil("the premises") { main.screen() is PremiseSelectorFragment && "2030 Érd, Kert utca 5. (gáz)" in texts(main.screen().requireView()) }
        main.screen().requireView().tapRow(R.id.contentRecyclerView, "2030 Érd, Kert utca 5. (gáz)")
        val legalText = "Hozzájárulok, hogy a mérőállást fényképpel jelentsem be."
        idleUntil("the agreement") { (main.screen() as? ZenteToAgreementFragment)?.view?.let { texts(it).containsAll(listOf(legalText, "2030 Érd, Kert utca 5. (gáz)")) } == true }
        // Another premise is chosen on the agreement itself.
        val agreement = main.screen() as ZenteToAgreementFragment
        // The premise row on the agreement opens PremiseSelectorDialogFragment as the agreement's
        // child; the row without the gas suffix switches the agreement to that premise.
        agreement.requireView().findViewById<View>(R.id.simplePremiseRow).performClick()
        agreement.dialog<PremiseSelectorDialogFragment>().requireView().tapRow(R.id.contentRecyclerView, "2030 Érd, Kert utca 5.")
        idleUntil("the agreement of the other premise") { texts(agreement.requireView()).containsAll(listOf(legalText, "2030 Érd, Kert utca 5.")) }
        agreement.requireView().findViewById<View>(R.id.agreeCheckbox).performClick()
        agreement.requireView().findViewById<View>(R.id.readingAgreementButton).performClick()
        // Accepting returns to the premise selector; opening the same premise again shows its
        // checkbox already ticked, proving the acceptance was kept.
        idleUntil("the premises again") { main.screen() is PremiseSelectorFragment }
        main.screen().requireView().tapRow(R.id.contentRecyclerView, "2030 Érd, Kert utca 5.")
        idleUntil("the agreement, accepted") { (main.screen() as? ZenteToAgreementFragment)?.view?.findViewById<CheckBox>(R.id.agreeCheckbox)?.isChecked == true }
    }

    /** The electricity meter of the new user's premise, photographed by hand (needs the PictureCamera device). */
    private fun meterPhotographed(): MainActivity {
        // The device's back camera, with the recording profile the camera view reads its sizes from.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
            ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW, 2, 2, 10_000_000, 30, 640, 480, 2, 128_000, 2, 44_100))
        // Camera 0 is back-facing, the same id as the low-quality profile added above, so the
        // camera view finds a back camera and sizes to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Opens the reading flow for the second user's premise V0000005 and meter E5550001; only
        // tests running with PictureCamera call this.
        val main = photoReading("foto@example.hu", "Foto1234", "V0000005", "E5550001")
        val reading = main.screen().requireView()
        // The premise row: its address, service and reading window.
        assertTrue(texts(reading).toString(), texts(reading).containsAll(listOf("2030 Érd, Kert utca 5.", "Villamos energia", "Diktálási határidő")))
        // For this premise the start-reading button is hidden; the empty-content button takes its
        // place and leads to the permission prompt, then to CameraDictationFragment.
        assertFalse(reading.findViewById<View>(R.id.startReadingButton).isShown)
        reading.findViewById<View>(R.id.item_empty_content_span_button).performClick()
        // A started activity for result here is the permission request, so
        // answerPermissionPrompts(true) has a prompt to answer.
        idleUntil("the camera permission asked") { shadowOf(main).peekNextStartedActivityForResult() != null }
        main.answerPermissionPrompts(true)
        idleUntil("the camera") { main.screen() is CameraDictationFragment && main.screen().view != null }
        // The camera view shows its preview once the display gives it a surface.
        val preview = generateSequence(listOf<View>(main.screen().requireView().findViewById(R.id.camera_view))) { views ->
            views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<TextureView>().first()
        // The TextureView was found by expanding the camera view's children one level per step and
        // taking the first at any depth; its listener gets a 640×480 surface, the size of the
        // profile registered above.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 480)
        idleUntil("the preview") { (main.screen().requireView().findViewById<CameraView>(R.id.camera_view)).isOpened }
        // With PictureCamera as the Camera shadow, this button's takePicture delivers a JPEG,
        // which moves the flow to CameraDictationEditFragment.
        main.screen().requireView().findViewById<View>(R.id.btn_take_picture).performClick()
        idleUntil("the value to type") { main.screen() is CameraDictationEditFragment && main.screen().view != null }
        return main
    }

    @Test
    @Config(shadows = [PictureCamera::class])
    fun readsAMeterFromAPictureTakenByHand() {
        val main = meterPhotographed()
        val edit = main.screen().requireView()
        // The edit screen shows the meter number and asks for at least 3 400 kWh, this meter's
        // minimum.
        assertTrue(texts(edit).containsAll(listOf("E5550001", "Írd be az értéket (legalább 3 400 kWh)")))
        edit.findViewById<EditText>(R.id.inputLayoutEditText).setText("3500")
        // All three checkboxes are ticked; the next test checks that two are not enough.
        for (box in listOf(R.id.checkbox_one, R.id.checkbox_two, R.id.checkbox_three)) edit.findViewById<View>(box).performClick()
        edit.findViewById<View>(R.id.button_send).performClick()
        idleUntil("the summary") { main.screen() is SendZenteToFragment && texts(main.screen().requireView()).containsAll(listOf("2030 Érd, Kert utca 5.", "3 500 kWh")) }
        main.screen().requireView().findViewById<View>(R.id.sendButton).performClick()
        idleUntil("the readings sent") { texts(main.screen().requireView()).contains("Beküldtük a mérőállásokat") }
        // The reading reached its premise: the premises read anew show it as the meter's last value.
        val premises = (RuntimeEnvironment.getApplication() as EonApplication).appComponent.inMemoryDataSourceProvider.get().premises!!
        assertEquals(3500, premises.first { it.premiseId == "V0000005" }.meters.single().previousMeterValue)
    }

    @Test
    @Config(shadows = [PictureCamera::class])
    fun aTypedValueIsSentOnlyWhenCheckedAndAboveTheMaximumOnlyWhenAccepted() {
        val main = meterPhotographed()
        val edit = main.screen() as CameraDictationEditFragment
        val send = edit.requireView().findViewById<View>(R.id.button_send)
        // 5200 passes the minimum but, once sent, opens MaxValueExceededDialogFragment before the
        // summary.
        edit.requireView().findViewById<EditText>(R.id.inputLayoutEditText).setText("5200")
        for (box in listOf(R.id.checkbox_one, R.id.checkbox_two)) edit.requireView().findViewById<View>(box).performClick()
        // With two of three checkboxes ticked send stays disabled; the third enables it.
        assertFalse(send.isEnabled)
        edit.requireView().findViewById<View>(R.id.checkbox_three).performClick()
        assertTrue(send.isEnabled)
        // 3300 is below the 3 400 minimum, so send turns disabled even with every box ticked;
        // putting back 5200 enables it again.
        edit.requireView().findViewById<EditText>(R.id.inputLayoutEditText).setText("3300")
        assertFalse(send.isEnabled)
        edit.requireView().findViewById<EditText>(R.id.inputLayoutEditText).setText("5200")
        send.performClick()
        // Accepting the dialog lets the value above the maximum through to the summary.
        edit.dialog<MaxValueExceededDialogFragment>().requireView().findViewById<View>(R.id.accept).performClick()
        idleUntil("the summary") { main.screen() is SendZenteToFragment && texts(main.screen().requireView()).contains("5 200 kWh") }
    }

    @Test
    fun retriesAfterTheCameraReaderTimesOut() {
        val main = photoReading()
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.screen().requireView().findViewById<View>(R.id.startReadingButton).performClick()
        // TIMEOUT carries no value; the app shows ZenteToTimeoutFragment, and retry returns to the
        // meter list.
        main.detectorAnswers(main.detectorStarted(), DetectorResultCode.TIMEOUT)
        idleUntil("the timeout") { main.screen() is ZenteToTimeoutFragment && main.screen().view != null }
        assertTrue(texts(main.screen().requireView()).contains("A kamera nem tudta időben leolvasni a mérőt."))
        main.screen().requireView().findViewById<View>(R.id.buttonRetry).performClick()
        idleUntil("the meters again") { (main.screen() as? ZenteToFragment)?.view?.let { texts(it).contains("E1234567") } == true }
        main.screen().requireView().findViewById<View>(R.id.startReadingButton).performClick()
        // first throws when no DetectorActivity launch is found, so this call alone checks that
        // the reader started again.
        main.detectorStarted()
    }

    @Test
    fun warnsOfAnotherMeterAndOfAValueBelowTheMinimum() {
        val main = photoReading()
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val reading = main.screen() as ZenteToFragment
        reading.requireView().findViewById<View>(R.id.startReadingButton).performClick()
        // The reader reports X9999999 instead of E1234567, so ZenteToWarningDialogFragment opens
        // on the reading screen, titled with the mismatch and naming the expected meter.
        main.detectorAnswers(main.detectorStarted(), DetectorResultCode.SUCCESS, "12600", "X9999999")
        val warning = reading.dialog<ZenteToWarningDialogFragment>()
        assertEquals(listOf("A mérő gyári száma nem egyezik", "E1234567 (1.8.0)"), texts(warning.requireView()).take(2))
        // A new reading launches the reader again; 11000 is below the 12 000 minimum, which opens
        // MeterValidationErrorDialogFragment showing both values.
        warning.requireView().findViewById<View>(R.id.newReading).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.detectorAnswers(main.detectorStarted(), DetectorResultCode.SUCCESS, "11000")
        val validation = reading.dialog<MeterValidationErrorDialogFragment>()
        assertTrue(texts(validation.requireView()).containsAll(listOf("11 000 kWh", "Legkisebb érték: 12 000 kWh")))
        // Accepting the validation dialog launches the reader again, as the final detectorStarted
        // checks.
        validation.requireView().findViewById<View>(R.id.accept).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.detectorStarted()
    }

    @Test
    fun aMeterReadAlreadyIsNotTakenAgain() {
        // Premise V0000006 of the second user; the first read reports G5550002 and is confirmed,
        // leaving G5550003 to read.
        val main = photoReading("foto@example.hu", "Foto1234", "V0000006", "G5550003")
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.screen().requireView().findViewById<View>(R.id.startReadingButton).performClick()
        main.detectorAnswers(main.detectorStarted(), DetectorResultCode.SUCCESS, "950", "G5550002")
        idleUntil("the value to confirm") { main.screen() is ZenteToConfirmationFragment && main.screen().view != null }
        main.screen().requireView().findViewById<View>(R.id.confirmCheckBox).performClick()
        main.screen().requireView().findViewById<View>(R.id.zenteToConfirmButton).performClick()
        // The next meter is read; the camera reader sees the first one again.
        idleUntil("the meters left") { main.screen() is ZenteToFragment && main.screen().view != null }
        main.screen().requireView().findViewById<View>(R.id.startReadingButton).performClick()
        val started = main.detectorStarted()
        // The next launch lists only G5550003, so the confirmed meter is no longer in the reader's
        // input.
        assertEquals(listOf("G5550003"), (started.intent.getSerializableExtra("detectorInput") as DetectorInput).scaleEntries.map { it.pattern })
        // Reporting G5550002 again brings the already-read warning, which names G5550003, the
        // meter still to read.
        main.detectorAnswers(started, DetectorResultCode.SUCCESS, "960", "G5550002")
        val warning = main.screen().dialog<ZenteToWarningDialogFragment>()
        assertEquals(listOf("Ezt a mérőt már leolvastad", "G5550003 (1.8.0)"), texts(warning.requireView()).take(2))
    }
}

/**
 * The back camera as the device it is: a picture taken hands the code a JPEG of the meter. Robolectric's
 * camera answers only the three-callback form of takePicture; the camera view takes its pictures with
 * the four-callback form.
 */
@Implements(Camera::class)
class PictureCamera : ShadowCamera() {
    @RealObject
    private lateinit var camera: Camera

    @Implementation
    protected fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?,
                              postview: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        // The bytes come from a black 64×48 RGB image encoded as JPEG with javax.imageio on the
        // JVM running the tests.
        val picture = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
        }.toByteArray()
        // Both callbacks may be null, so each is called through a safe call.
        shutter?.onShutter()
        jpeg?.onPictureTaken(picture, camera)
    }
}
