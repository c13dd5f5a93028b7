package hu.renvolio.android.ui.billing

import android.content.Intent
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.presentation.BillingReady
import app.billing2.BillDetailsReady
import app.billing3.SingleEBillReadyState
import app.payment.simplepay.FailedResult
import billing.installment.BrataLorEditorLoadedState
import billing.installment.BrataLorSavedState
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.domain.model.ServiceType
import partner.model.PartnerViewPresentationModel
import hu.renvolio.android.domain.model.EBill.BillingMethod
import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment
import hu.renvolio.android.ui.billing.bratalor.installmentbillingeditor.BrataLorEditorFragment
import hu.renvolio.android.ui.billing.details.BillDetailsFragment
import hu.renvolio.android.ui.billing.ebill.EBillFragment
import hu.renvolio.android.ui.billing.ebill.ebilladdbankaccount.EBillAddBankAccountFragment
import hu.renvolio.android.ui.billing.ebill.ebillchangebillingmethod.EBillChangeBillingMethodFragment
import hu.renvolio.android.ui.billing.ebill.ebillsetbankaccount.EBillSetBankAccountFragment
import hu.renvolio.android.ui.billing.invoicehistory.InvoiceHistoryFragment
import hu.renvolio.android.ui.billing.paymentconfirmation.PaymentConfirmationFragment
import hu.renvolio.android.ui.billing.summary.BillsSummaryFragment
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.main.MainActivity
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.StandInServer.backend
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.main.signedInMain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.format.DateTimeFormatter

/**
 * The billing jobs as a signed-in user reaches them from the billing tab of the main screen,
 * against the stand-in server: open bills and their selection, one bill with its PDF, one month's
 * invoices, paying (the card payment answers unpaid), e-bill with its bank account, and
 * installment billing. The screen is tall so that every list row is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h3000dp")
class BillingJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StandInServer.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StandInServer.stop()
    }

    /**
     * A getter, so it is read each time it is used and returns the application Robolectric made
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as EonApplication

    /** The shown views with [id] under [root], in layout order. */
    private fun findAll(root: View, id: Int): List<View> =
        (if (root.id == id && root.isShown) listOf(root) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { findAll(root.getChildAt(it), id) } else emptyList())

    /**
     * Retries until a shown view with the id exists anywhere in the window, then returns the first
     * one in layout order. The what text names the wait for idleUntil.
     */
    private fun MainActivity.view(id: Int, what: String): View {
        var v: View? = null
        idleUntil(what) { v = findAll(window.decorView, id).firstOrNull(); v != null }
        return v!!
    }

    /**
     * Waits for the view before clicking it, so a tap on a screen that is still loading retries
     * instead of failing.
     */
    private fun MainActivity.tap(id: Int, what: String) = view(id, what).performClick()

    /** The list row that holds [v]. */
    private fun rowOf(v: View): View = if (v.parent is RecyclerView) v else rowOf(v.parent as View)

    /**
     * reified lets the inline function check the fragment type at run time. The fragment is read
     * again after the wait so it can be returned as T.
     */
    private inline fun <reified T> MainActivity.await(what: String): T {
        idleUntil(what) { navigator.currentFragment() is T }
        return navigator.currentFragment() as T
    }

    /**
     * Sign-in lands on the dashboard, so the tab is switched only once the dashboard is current.
     * Setting the selected item id navigates to BillingFragment, and its open bills are ready once
     * the view model reports BillingReady.
     */
    private fun MainActivity.billingTab(): BillingFragment {
        idleUntil("the dashboard") { navigator.currentFragment() is DashboardFragment }
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.billingFragment
        val billing = await<BillingFragment>("billing")
        idleUntil("the open bills") { billing.viewModel.viewState is BillingReady }
        return billing
    }

    /**
     * No-break spaces are turned into plain spaces so that grouped amounts compare against
     * literals such as 24 990 Ft.
     */
    private fun MainActivity.text(id: Int) = (view(id, "text") as TextView).text.toString().replace('\u00a0', ' ')

    @Test
    fun openBillsAreListedAndTheSelectionGivesTheTotal() {
        val main = signedInMain()
        val billing = main.billingTab()
        assertEquals("24 990 Ft", main.text(R.id.billSummaryAmountTextView))

        // The overdue bill arrives selected; unselecting it leaves nothing to pay.
        val boxes = findAll(billing.requireView(), R.id.billSelectedCheckbox).map { it as CheckBox }
        // Checkboxes come in layout order. Index 1 is the overdue bill that arrives selected, and
        // index 0 is the other bill.
        assertEquals(listOf(false, true), boxes.map { it.isChecked })
        boxes[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(billing.isAnyBillSelected)
        // With nothing selected, pay keeps the user on BillingFragment instead of opening the
        // summary.
        main.findViewById<View>(R.id.selectedBillsPayButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.navigator.currentFragment() is BillingFragment)

        // Selecting only the first bill makes the selected total that one bill's amount.
        findAll(billing.requireView(), R.id.billSelectedCheckbox)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("16 000 Ft", main.text(R.id.selectedBillsTotal))
    }

    @Test
    fun oneBillShowsItsDetailsAndDownloadsItsPdf() {
        val main = signedInMain()
        main.billingTab()
        main.tap(R.id.add_to_selected_bills_textview, "the first bill's details button")
        val details = main.await<BillDetailsFragment>("the bill's details")
        idleUntil("the details") { details.viewModel.viewState is BillDetailsReady }
        assertEquals("T1", (details.viewModel.viewState as BillDetailsReady).detailsPresentationModel.billNumber)

        main.tap(R.id.downloadBillCopyTextView, "the download button")
        var opened: Intent? = null
        idleUntil("the PDF viewer") {
            // generateSequence drains started activities until one with ACTION_VIEW turns up. Any
            // other activities started along the way are consumed and skipped.
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.let { opened = it }
            opened != null
        }
        assertEquals("application/pdf", opened!!.type)
    }

    @Test
    fun oneMonthShowsItsInvoicesAndOneOpensItsDetails() {
        val main = signedInMain()
        main.billingTab()
        // The month text sits inside a list row, so the row, found by climbing to the
        // RecyclerView's child, is what gets clicked.
        rowOf(main.view(R.id.billPeriodTextView, "the first month")).performClick()
        main.await<InvoiceHistoryFragment>("the month's invoices")

        main.tap(R.id.item_view_invoice_body_details_button, "the invoice's details button")
        val details = main.await<BillDetailsFragment>("the invoice's details")
        idleUntil("the invoice") { details.viewModel.viewState is BillDetailsReady }
        // Invoice details open in the same BillDetailsFragment, here for that month's invoice
        // 100000001.
        assertEquals("100000001", (details.viewModel.viewState as BillDetailsReady).detailsPresentationModel.billNumber)
    }

    @Test
    fun payingTheBillsEndsUnpaidAndGoesBackToBilling() {
        val main = signedInMain()
        main.billingTab()
        // Paying all opens the summary, which shows the same 24 990 Ft as the billing tab.
        main.tap(R.id.billSummaryPayButton, "pay all")
        main.await<BillsSummaryFragment>("the summary")
        assertEquals("24 990 Ft", main.text(R.id.billAmountTextView))

        main.tap(R.id.payBillButton, "pay")
        val payment = main.await<PaymentConfirmationFragment>("the payment")
        idleUntil("the payment's result") { payment.viewModel.viewState is FailedResult }

        main.tap(R.id.backToBillingButton, "back to billing")
        main.await<BillingFragment>("billing")
    }

    /** The shown TextViews under [root], in layout order. */
    private fun textViews(root: View): List<TextView> =
        (if (root is TextView && root.isShown) listOf(root) else emptyList()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) } else emptyList())

    /** The texts the user reads under [root], in layout order. */
    private fun texts(root: View): List<String> = textViews(root).map { it.text.toString().replace('\u00a0', ' ').trim() }

    /** The shown TextView under the view [root] gives whose text starts with [text], once there is one. */
    private fun textView(root: () -> View, text: String): View {
        var v: View? = null
        try {
            // Retries until a matching text is shown. root is a lambda, so every attempt reads the
            // fragment's current view.
            idleUntil("\"$text\"") {
                v = textViews(root()).firstOrNull { it.text.toString().replace('\u00a0', ' ').startsWith(text) }
                v != null
            }
        } catch (e: AssertionError) {
            // On a timeout, the error is thrown again with every shown text added, so a failing
            // run reports what the screen held.
            throw AssertionError("${e.message}; shown: ${texts(root())}")
        }
        return v!!
    }

    @Test
    fun anAccountSwitchesToEBillAndBackWithItsBankAccounts() {
        val main = signedInMain()
        main.billingTab()
        // The first account's switch button opens the e-bill screen for that account.
        main.tap(R.id.bill_item_btn_change_to_ebill, "switch to e-bill")
        val eBill = main.await<EBillFragment>("e-bill")
        idleUntil("the account") { eBill.viewModel.viewState is SingleEBillReadyState }
        // The account with its two premises, paper bills and cheques; no bank account yet.
        textView({ eBill.requireView() }, "Papír alapú számla")
        // The texts are captured only after the billing-method text appears, so the list is laid
        // out before containsAll checks it.
        val before = texts(eBill.requireView())
        assertTrue(before.toString(), before.containsAll(listOf("200000001", "1111 Budapest, Fő utca 1.",
            "1111 Budapest, Fő utca 1. (gáz)", "Számlázási mód", "Papír alapú számla", "Fizetési mód", "Csekk")))
        // The Bankszámla label appears only once a bank account is set, and it is checked for
        // again after the switch.
        assertFalse(before.contains("Bankszámla"))

        rowOf(textView({ eBill.requireView() }, "Papír alapú számla")).performClick()
        main.await<EBillChangeBillingMethodFragment>("the billing method")
        main.tap(R.id.eBillContainer, "e-bill")
        // Saving e-bill without a bank account leads to the bank account choice instead of
        // straight back.
        main.tap(R.id.buttonChange, "save")

        // Without a bank account on the account, one is chosen first: the user adds a new one,
        // mistyping it at first.
        val accounts = main.await<EBillSetBankAccountFragment>("the bank accounts")
        textView({ accounts.requireView() }, "OTP Bank")
        assertTrue(texts(accounts.requireView()).contains("11700000-12345678-00000000"))
        textView({ accounts.requireView() }, "Új bankszámla hozzáadása").performClick()
        val add = main.await<EBillAddBankAccountFragment>("the new bank account")
        val input = main.view(R.id.eonInputLayout, "the account number") as EonInputLayout
        // The 13-digit number must be refused with the error text. The 16-digit number is accepted
        // and shown in groups of eight: 1170000087654321 becomes 11700000-87654321.
        input.editText.setText("1170000012345")
        main.tap(R.id.submitButton, "add")
        textView({ add.requireView() }, "Hibás bankszámlaszám")
        input.editText.setText("1170000087654321")
        assertEquals("11700000-87654321", input.value)
        main.tap(R.id.submitButton, "add")

        // Adding the account returns to the choice, where the new account is listed and then
        // picked.
        val chosen = main.await<EBillSetBankAccountFragment>("the bank accounts again")
        rowOf(textView({ chosen.requireView() }, "11700000-87654321")).performClick()
        main.tap(R.id.confirmButton, "confirm")
        val after = main.await<EBillFragment>("e-bill again")
        // Waits until the reloaded state reports E_BILL before any texts are read.
        idleUntil("the account on e-bill") {
            (after.viewModel.viewState as? SingleEBillReadyState)?.singleEBillReady?.billingMethod == BillingMethod.E_BILL
        }
        textView({ after.requireView() }, "11700000-87654321")
        val shown = texts(after.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("E-számla", "Bankszámla", "11700000-87654321", "Pénzintézet")))

        // The account's bank account row opens the choice again; the first account is chosen.
        rowOf(textView({ after.requireView() }, "Bankszámla")).performClick()
        val again = main.await<EBillSetBankAccountFragment>("the bank accounts for the account")
        // The account listed from the start replaces the new one, and the screen then shows its
        // bank name.
        rowOf(textView({ again.requireView() }, "11700000-12345678-00000000")).performClick()
        main.tap(R.id.confirmButton, "confirm")
        val changed = main.await<EBillFragment>("e-bill with the other bank account")
        textView({ changed.requireView() }, "OTP Bank")

        // Going back to paper bills is confirmed first.
        rowOf(textView({ changed.requireView() }, "Számlázási mód")).performClick()
        val method = main.await<EBillChangeBillingMethodFragment>("the billing method again")
        main.tap(R.id.paperBasedContainer, "paper")
        main.tap(R.id.buttonChange, "save")
        var confirm: View? = null
        // The confirmation is a child fragment of the billing-method screen. Its confirm button is
        // polled for until it exists.
        idleUntil("the confirmation") { confirm = method.childFragmentManager.fragments.firstOrNull()?.view?.findViewById(R.id.confirmButton); confirm != null }
        confirm!!.performClick()
        val paper = main.await<EBillFragment>("e-bill on paper")
        textView({ paper.requireView() }, "Papír alapú számla")
    }

    @Test
    fun installmentBillingIsEditedConfirmedAndSaved() {
        val main = signedInMain()
        main.billingTab()
        // The holiday home's premise is read yearly, so it has installment billing.
        main.selectPartner(PartnerViewPresentationModel("Nyaraló", "Minta Anna", ServiceType.ELECTRICAL, false, false, true, "1000002", false, false, "A002", false, 0))
        // Switching partners is asynchronous. The wait needs the in-memory current partner to be
        // 1000002 and the main activity to report that the switch is over.
        idleUntil("the partner switch") { app.appComponent.inMemoryDataSourceProvider.get().partner?.partnerId == "1000002" && !main.isPartnerSwitching() }
        // The billing screen's installment entry; the row that calls it is never listed.
        main.await<BillingFragment>("billing").onEditBrataLorClicked()
        val installments = main.await<BrataLorFragment>("installment billing")
        idleUntil("the premise's meters") { installments.viewModel.viewState is bratalor.BrataLorSinglePremiseReady }
        textView({ installments.requireView() }, "E1234567")
        val meters = texts(installments.requireView())
        assertTrue(meters.toString(), meters.containsAll(listOf("1111 Budapest, Fő utca 1.", "E1234567")) && meters.any { it.startsWith("250") })

        main.tap(R.id.button, "change")
        val editor = main.await<BrataLorEditorFragment>("the editor")
        idleUntil("the meters to edit") { editor.viewModel.viewState is BrataLorEditorLoadedState }
        (main.view(R.id.meterValueInputLayout, "the new value") as EonInputLayout).editText.setText("900")
        // The start date is picked in the row's date field, a week after the first day offered.
        val offered = (editor.viewModel.viewState as BrataLorEditorLoadedState).billState.items[0].fromDate.toLocalDate()
        // Seven days after the first offered day, moving into the next month or year when needed.
        val picked = offered.plusDays(7)
        // The date field is found in the same row as the value input, so both edits apply to one
        // meter.
        val dateField = rowOf(main.view(R.id.meterValueInputLayout, "the row")).findViewById<EonInputLayout>(R.id.firstInputLayout)
        assertEquals(offered.format(DateTimeFormatter.ofPattern("yyyy.MM.dd.")), dateField.value)
        // Only an ACTION_UP touch is sent. The date field opens its picker on it, and ShadowDialog
        // then returns that picker.
        dateField.editText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero while java.time counts from 1, hence monthValue
        // - 1.
        picker.updateDate(picked.year, picked.monthValue - 1, picked.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(picked.format(DateTimeFormatter.ofPattern("yyyy.MM.dd.")), dateField.value)
        shadowOf(Looper.getMainLooper()).idle()
        // Several shown views share the id button, and the editor's save is taken as the last one
        // in layout order.
        findAll(editor.requireView(), R.id.button).last().performClick()

        // 900 is above the meter's usual maximum, so it is confirmed first.
        var confirm: View? = null
        // The warning is a child fragment of the editor, found by polling for its confirm button.
        idleUntil("the warning") { confirm = editor.childFragmentManager.fragments.firstOrNull()?.view?.findViewById(R.id.buttonConfirm); confirm != null }
        confirm!!.performClick()
        idleUntil("saved") { editor.viewModel.viewState is BrataLorSavedState }
        // The backend keeps the start as midnight UTC. So the picked date followed by
        // T00:00:00.000Z has to match what it recorded for partner 1000002 and meter E1234567.
        assertEquals(picked.toString() + "T00:00:00.000Z", backend.installmentStartDate("1000002", "E1234567"))
    }
}
