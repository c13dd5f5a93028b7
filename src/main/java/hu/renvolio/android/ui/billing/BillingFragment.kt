/*
 * Shows the billing overview as a RecyclerView whose rows are rebuilt from each BillingState the
 * view model emits, plus an animated bottom group that totals the bills the user has ticked.
 * render hands each state to a private overload: the error states swap the list for errorView,
 * while Loading, ApiError and BillingReady submit a fresh item list to billingAdapter. Row
 * callbacks come back into this fragment, which either edits a copy of the adapter's current items
 * and resubmits it, or pushes a new fragment through navigator. Partner changes from the hosting
 * activity cancel the view model's load job and post Loading before PartnerChangeTask runs.
 * billingAdapter and the animator exist only between onViewCreated and onDestroyView and are read
 * through safe calls.
 */
package hu.renvolio.android.ui.billing

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import base.ToolbarActivity
import billdetails.BillDetailsData
import app.billing.presentation.ApiError
import app.billing.presentation.BillingClosed
import app.billing.presentation.BillingEmpty
import app.billing.presentation.BillingFailure
import app.billing.presentation.BillingHidden
import app.billing.presentation.BillingPaid
import app.billing.presentation.BillingReady
import app.billing.presentation.BillingScrollListener
import app.billing.presentation.BillingViewModel
import app.billing.presentation.BillingState
import app.billing.presentation.Loading
import billingstate.PartnerChangeTask
import billing.bills.Bill
import billing.bills.BillDetailsButton
import bills.BillItemInflaters
import bills.BillItemMatchers
import billing.bills.PaySelectedBills
import app.billsummary.BillSummaryCardPresentationModel
import billsummary.BillSummaryInflater
import app.billsummary.BillSummaryMatcher
import app.cards.CardEventListener
import app.cards.CardPresentationModel
import org.threeten.bp.LocalDate
import delegates.ListItemAdapterDelegate
import ebillsection.BillingItemBinder
import app.billing.ChangeToEBillInflater
import app.billing.ChangeToEBillMatcher
import app.billing.ChangeToEBillSectionModel
import extensions.cardAdapterDelegate
import extensions.navigator
import extensions.partnerSelectorAdapterDelegate
import extensions.sectionHeaderAdapterDelegate
import extensions.spacingAdapterDelegate
import extensions.titleAdapterDelegate
import sectionheader.BillingSectionHeaderItem
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.details.BillDetailsFragment
import hu.renvolio.android.ui.billing.ebill.EBillFragment
import hu.renvolio.android.ui.billing.bratalor.BrataLorFragment
import hu.renvolio.android.ui.billing.invoicehistory.InvoiceHistoryFragment
import hu.renvolio.android.ui.billing.summary.BillsSummaryFragment
import hu.renvolio.android.ui.common.ErrorType
import hu.renvolio.android.ui.common.InputStatus
import hu.renvolio.android.ui.main.MainActivity
import installment.InstallmentBillingInflater
import installment.InstallmentBillingMatcher
import invoices.MonthItemBinder
import kotlinx.android.synthetic.main.fragment_billing.*
import recycler.BillingRecyclerAdapter
import adapter.ListItem
import logging.DebugLog
import monthlyinvoices.BillingListener
import monthlyinvoices.BillingPositionItem
import monthlyinvoices.MonthInflater
import monthlyinvoices.MonthMatcher
import partner.model.PartnerViewPresentationModel
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import refresh.RefreshAction
import app.backend.api.PartnerSelectionError
import android.view.ViewGroup
import placeholder.PlaceholderItem
import app.adapter.BillSummaryItemModel
import titles.BillingTitleItem
import analytics.firebaseAnalytics
import app.common.util.NumberFormats

/**
 * Acts as listener for bill rows, the partner selector and cards, so the adapter delegates and the
 * activity can call straight back into it.
 */
class BillingFragment :
	RainbowCakeFragment<BillingState, BillingViewModel>(),
	BillingListener,
	PartnerSelectionListener,
	CardEventListener {

	/**
	 * Created in initBillingRecyclerView and cleared in onDestroyView; when it is null, the
	 * handlers that read its items return early without doing anything.
	 */
	private var billingAdapter: BillingRecyclerAdapter? = null

	/**
	 * Holds the running height animation of selectedBillsGroup so that a new request can cancel it
	 * before starting another.
	 */
	private var selectedBillsAnimator: ValueAnimator? = null
	/**
	 * Mirrors whether any open Bill in the list is selected; render(BillingReady) and
	 * onBillSelectionChanged recompute it, and render(Loading) resets it to false.
	 */
	@JvmField
	var isAnyBillSelected = false

	/**
	 * Records the target state of the last started animation, not the group's current height, so
	 * repeated calls with the same value do nothing.
	 */
	private var isShowingSelectedBillsGroup = false

	/**
	 * Created once per fragment instance and attached to contentRecyclerView for each view;
	 * onDestroyView detaches it so a recreated view doesn't get it twice.
	 */
	private val scrollListener = BillingScrollListener(this)

	/**
	 * Evaluated on every access, so it is null while the fragment is detached or when the activity
	 * doesn't implement PartnerSelectorHandler.
	 */
	val partnerSelectorHandler: PartnerSelectorHandler?
		get() = activity as? PartnerSelectorHandler

	/**
	 * Builds the view model from the application's injector; it throws if the context is missing,
	 * the application isn't an EonApplication, or the injector yields no factory.
	 */
	override fun provideViewModel(): BillingViewModel {
		val application = context?.applicationContext as? EonApplication
		val viewModelFactory = application?.injector?.viewModelFactory()
			?: throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
		return ViewModelProviders.of(this, viewModelFactory).get(BillingViewModel::class.java)
	}

	override fun getViewResource(): Int = R.layout.fragment_billing

	/**
	 * Each branch smart-casts viewState, so the call resolves to the private overload for that
	 * subtype instead of calling this method again.
	 */
	override fun render(viewState: BillingState) {
		when (viewState) {
			is Loading -> render(viewState)
			is BillingHidden -> render(viewState)
			is BillingEmpty -> render(viewState)
			is BillingPaid -> render(viewState)
			is BillingClosed -> render(viewState)
			is BillingFailure -> render(viewState)
			is ApiError -> render(viewState)
			is BillingReady -> render(viewState)
		}
	}

	/**
	 * The adapter must exist before any render call submits items, which is why the list is set up
	 * here before state arrives.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initToolbar()
		initBillingRecyclerView()
		initErrorView()
		initSelectedBillsPayButton()
	}

	/**
	 * Runs after the synthetic view cache is still usable for contentRecyclerView; dropping the
	 * adapter and animator keeps them from holding the destroyed view.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		contentRecyclerView.removeOnScrollListener(scrollListener)
		selectedBillsAnimator?.removeAllUpdateListeners()
		selectedBillsAnimator = null
		billingAdapter = null
	}

	/**
	 * Checks only the children that are laid out right now, so it is false when the pay row exists
	 * in the list but has scrolled off screen.
	 */
	fun isPaySelectedBillsRowVisible(): Boolean =
		contentRecyclerView.children.any { it.id == R.id.paySelectedBillsRow }

	/**
	 * Opens the details screen for the given bill; if navigator is null nothing happens.
	 */
	fun onBillDetailsClicked(billIndex: Int) {
		navigator?.let {
			val fragment = BillDetailsFragment()
			fragment.arguments = Bundle().apply {
				putParcelable("BILL_DETAILS_DATA_KEY", BillDetailsData(billIndex, 2))
			}
			it.add(fragment)
		}
	}

	/**
	 * Works on a copy of the adapter's items: it swaps the matching Bill and its BillDetailsButton
	 * for copies carrying the new flag, recomputes the PaySelectedBills row, then resubmits the
	 * whole list. If any of those three rows is missing it returns before submitting, so the list
	 * and the bottom group stay as they were.
	 */
	fun onBillSelectionChanged(billIndex: Int, isSelected: Boolean) {
		val items = billingAdapter?.items?.toMutableList() ?: return

		val bill = items.filterIsInstance<Bill>().firstOrNull { it.billIndex == billIndex } ?: return
		// The Bill was found just above, so this index is never -1 here.
		val billPosition = items.indexOfFirst { it is Bill && it.billIndex == billIndex }
		items[billPosition] = bill.copy(isSelected = isSelected)

		val detailsButton = items.filterIsInstance<BillDetailsButton>().firstOrNull { it.billIndex == billIndex } ?: return
		val detailsButtonPosition = items.indexOfFirst { it is BillDetailsButton && it.billIndex == billIndex }
		items[detailsButtonPosition] = detailsButton.copy(isSelected = isSelected)

		val paySelectedBills = items.filterIsInstance<PaySelectedBills>().firstOrNull() ?: return
		val paySelectedBillsPosition = items.indexOfFirst { it is PaySelectedBills }

		// Reads bills from the edited copy, so the bill just toggled is counted with its new flag.
		val bills = items.filterIsInstance<Bill>()
		isAnyBillSelected = bills.any { it.isSelected }
		// Example: open bills of 1000 and 2500 with only the second selected give a total of 2500;
		// selecting both gives 3500.
		val totalAmount = bills.filter { it.isSelected }.sumOf { it.amount }

		items[paySelectedBillsPosition] = paySelectedBills.copy(
			totalAmount = totalAmount,
			canBePaid = isAnyBillSelected
		)

		billingAdapter?.submitItems(items)

		// The bottom group is shown or hidden from the same flag as the row's canBePaid, and its
		// total text is only rewritten while something is selected, so it keeps the last total
		// while collapsing.
		showSelectedBillsGroup(isAnyBillSelected)
		if (isAnyBillSelected) {
			selectedBillsTotal.text = NumberFormats.formatCurrency(
				totalAmount,
				paySelectedBills.currency,
				requireContext()
			)
		}
	}

	/**
	 * Builds the summary from every bill that can be selected, regardless of whether the user
	 * ticked it; with none it returns without navigating.
	 */
	fun onPayClicked() {
		val items = billingAdapter?.items ?: return
		val billsToPay = items.filterIsInstance<Bill>()
			.filter { it.canBeSelected }

		if (billsToPay.isEmpty()) {
			return
		}

		// Example with three bills: indexes 0, 1 and 2 get 1, 2 and 3; a single bill gets 4
		// because the first check wins before the last-index check.
		val summaryItems = billsToPay.mapIndexed { index, bill ->
			val size = billsToPay.size
			// 1 = first, 2 = middle, 3 = last, 4 = single item of the list
			val positionType = when {
				index == 0 && size == 1 -> 4
				index == 0 && size > 1 -> 1
				index == size - 1 -> 3
				else -> 2
			}
			BillSummaryItemModel(
				billIndex = bill.billIndex,
				address = bill.address,
				serviceType = bill.type,
				billNumber = bill.billNumber,
				isExpired = bill.isExpired,
				expiryDate = bill.expiryDate,
				amount = bill.amount,
				currency = bill.currency,
				positionType = positionType,
				selectedBillData = bill.selectedBillData
			)
		}

		navigator?.add(BillsSummaryFragment.newInstance(summaryItems.toTypedArray()))
	}

	/**
	 * Unlike onPayClicked, only bills whose isSelected is true go into the summary, and the same
	 * position codes are assigned over that shorter list.
	 */
	fun onPaySelectedBillsClicked() {
		val items = billingAdapter?.items ?: return
		val selectedBills = items.filterIsInstance<Bill>()
			.filter { it.isSelected }

		val billsToPay = selectedBills.mapIndexed { index, bill ->
			val size = selectedBills.size
			// 1 = first, 2 = middle, 3 = last, 4 = single item of the list
			val positionType = when {
				index == 0 && size == 1 -> 4
				index == 0 && size > 1 -> 1
				index == size - 1 -> 3
				else -> 2
			}
			BillSummaryItemModel(
				billIndex = bill.billIndex,
				address = bill.address,
				serviceType = bill.type,
				billNumber = bill.billNumber,
				isExpired = bill.isExpired,
				expiryDate = bill.expiryDate,
				amount = bill.amount,
				currency = bill.currency,
				positionType = positionType,
				selectedBillData = bill.selectedBillData
			)
		}

		// Nothing is opened when no bill is selected.
		if (billsToPay.isNotEmpty()) {
			navigator?.add(BillsSummaryFragment.newInstance(billsToPay.toTypedArray()))
		}
	}

	/**
	 * Only the previous-billing card reacts, and only while the current state is BillingReady; a
	 * missing link leaves the tap without effect.
	 */
	override fun onCardCallToActionPressed(card: CardPresentationModel) {
		if (card.cardId == CARD_ID_PREVIOUS_BILLING) {
			// fetch link if available
			val viewState = viewModel.viewState as? BillingReady ?: return
			val previousBillsMessage = viewState.billingPresentationModel.previousBillsMessage

			val link = previousBillsMessage?.link
			if (link != null) {
				// Hands the link to whatever activity handles ACTION_VIEW for that URI.
				startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
			}
		}
	}

	override fun onCardClosed(card: CardPresentationModel) {
		// no-op
	}

	/**
	 * Looks up the month in the current BillingReady state by exact date; if the state has changed
	 * or the month is gone, the tap is ignored.
	 */
	override fun onMonthClicked(date: LocalDate) {
		val viewState = viewModel.viewState as? BillingReady ?: return
		val monthlyInvoices = viewState.billingPresentationModel.monthlyInvoices
			.firstOrNull { it.date == date } ?: return

		navigator?.let {
			val fragment = InvoiceHistoryFragment()
			fragment.arguments = Bundle().apply {
				putParcelableArray("INVOICE_ITEMS_KEY", monthlyInvoices.invoices.toTypedArray())
			}
			it.add(fragment)
		}
	}

	override fun onPartnerSelectionChangeFailed(errorResult: PartnerSelectionError) =
		viewModel.handleResult(errorResult)

	/**
	 * Cancelling first stops a load for the old partner from posting its result after the Loading
	 * state for the new one.
	 */
	override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
		viewModel.loadJob?.cancel()
		viewModel.postViewState(Loading(partnerViewPresentationModel))
	}

	/**
	 * Passes the view model itself into the task together with the newly chosen partner.
	 */
	override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
		viewModel.execute(false, PartnerChangeTask(null, partnerViewPresentationModel, viewModel))
	}

	/**
	 * Opens the eBill screen with a null account number, then logs the menu event both to the
	 * debug log and to Firebase Analytics.
	 */
	fun onChangeToEBillClicked() {
		navigator?.let {
			val fragment = EBillFragment()
			fragment.arguments = Bundle().apply {
				putString("ACCOUNT_NUMBER_KEY", null)
			}
			it.add(fragment)
		}

		DebugLog.d("name=ebill_menu;parameters=null")
		firebaseAnalytics.logEvent("ebill_menu", null)
	}

	fun onEditBrataLorClicked() {
		navigator?.add(BrataLorFragment.newInstance())
	}

	/**
	 * After a restore, either shows Loading while the activity still switches partners, or reloads
	 * billing for the activity's selected partner, which may be null.
	 */
	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)

		// Casting to MainActivity makes this depend on that host; with no activity attached both
		// lookups yield null and the else branch runs.
		val selectedPartner = (partnerSelectorHandler as MainActivity?)?.selectedPartner
		if ((partnerSelectorHandler as MainActivity?)?.partnerSwitchInProgress == true && selectedPartner != null) {
			viewModel.loadJob?.cancel()
			viewModel.postViewState(Loading(selectedPartner))
		} else {
			viewModel.execute(false, PartnerChangeTask(null, selectedPartner, viewModel))
		}
	}

	private fun initToolbar() {
		toolbarTitle.setText(R.string.bill_overview_title)
		(activity as? ToolbarActivity)
			?.setToolbar(toolbar)
	}

	/**
	 * Each delegate renders one row type; the order of delegates is the order the adapter tries
	 * them against an item.
	 */
	private fun initBillingRecyclerView() {
		billingAdapter = BillingRecyclerAdapter(
			spacingAdapterDelegate(),
			partnerSelectorAdapterDelegate(partnerSelectorHandler),
			titleAdapterDelegate(),
			cardAdapterDelegate(this),
			sectionHeaderAdapterDelegate(),
			ListItemAdapterDelegate(
				R.layout.item_bill_summary,
				BillSummaryMatcher.INSTANCE,
				BillingItemBinder(this, 5),
				BillSummaryInflater
			),
			ListItemAdapterDelegate(
				R.layout.item_bill,
				BillItemMatchers.bill,
				BillingItemBinder(this, 2),
				BillItemInflaters.bill
			),
			ListItemAdapterDelegate(
				R.layout.item_bill_details_button,
				BillItemMatchers.detailsButton,
				BillingItemBinder(this, 3),
				BillItemInflaters.detailsButton
			),
			ListItemAdapterDelegate(
				R.layout.item_pay_selected_bills,
				BillItemMatchers.paySelectedBills,
				BillingItemBinder(this, 4),
				BillItemInflaters.paySelectedBills
			),
			ListItemAdapterDelegate(
				R.layout.item_month_invoice,
				MonthMatcher,
				MonthItemBinder(this, 9),
				MonthInflater
			),
			ListItemAdapterDelegate(
				R.layout.item_installment_billing,
				InstallmentBillingMatcher,
				BillingItemBinder(this, 1),
				InstallmentBillingInflater
			),
			ListItemAdapterDelegate(
				R.layout.item_change_to_ebill,
				ChangeToEBillMatcher.INSTANCE,
				BillingItemBinder(this, 0),
				ChangeToEBillInflater.INSTANCE
			)
		)

		// The item animator is removed so that resubmitting a list with one changed row redraws it
		// in place instead of playing change animations.
		contentRecyclerView.adapter = billingAdapter
		contentRecyclerView.itemAnimator = null
		contentRecyclerView.addOnScrollListener(scrollListener)
	}

	/**
	 * Gives the error view the same navigator and a refresh action bound to this fragment.
	 */
	private fun initErrorView() {
		errorView.navigator = navigator
		errorView.refreshListener = RefreshAction(this, 7)
	}

	private fun initSelectedBillsPayButton() {
		selectedBillsPayButton.setOnClickListener {
			onPaySelectedBillsClicked()
		}
	}

	/**
	 * Expands or collapses the bottom group by animating its layout height between its current
	 * value and 0 or the fixed height.
	 */
	@Synchronized
	fun showSelectedBillsGroup(shouldShow: Boolean) {
		// Skipping equal requests keeps each tap from restarting an animation already heading to
		// the same target.
		if (shouldShow == isShowingSelectedBillsGroup) {
			return
		}

		// Converts dp to pixels for the current screen: 90 dp at density 2.0 gives 180 px,
		// truncated to Int.
		val selectedBillsGroupHeight = if (shouldShow) {
			TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				PAY_SELECTED_BILLS_GROUP_HEIGHT_DP,
				resources.displayMetrics
			)
		} else {
			0.0F
		}.toInt()

		selectedBillsGroup.layoutParams.let {
			if (it.height == selectedBillsGroupHeight) {
				// nothing to animate when the group already has the requested height
				return
			}

			// Set only once an animation is really started; the early return above leaves the flag
			// unchanged.
			isShowingSelectedBillsGroup = shouldShow

			// Cancelling first lets a collapse start from wherever a running expand has reached,
			// and vice versa.
			selectedBillsAnimator?.cancel()

			selectedBillsAnimator =
				ValueAnimator
					.ofInt(it.height, selectedBillsGroupHeight)
					.setDuration(PAY_SELECTED_BILLS_GROUP_ANIMATION_OFFSET_MS)

			selectedBillsAnimator?.interpolator = AccelerateDecelerateInterpolator()
			// The same LayoutParams object is mutated and reassigned each frame, because changing
			// height alone doesn't trigger a new layout.
			selectedBillsAnimator?.addUpdateListener { animator ->
				it.height = animator.animatedValue as Int
				selectedBillsGroup?.layoutParams = it
			}

			selectedBillsAnimator?.start()
		}
	}

	/**
	 * Clears selection state, then shows only the partner selector, a spacer and the services
	 * title until real data arrives.
	 */
	private fun render(viewState: Loading) {
		showSelectedBillsGroup(false)
		isAnyBillSelected = false
		// Forced false after the call above so the next expand request is never treated as a
		// duplicate.
		isShowingSelectedBillsGroup = false

		contentRecyclerView.isVisible = true
		errorView.isVisible = false

		billingAdapter?.submitItems(mutableListOf(
			viewState.partnerSelectorPresentationModel,
			PlaceholderItem(24),
			BillingTitleItem(R.string.services_many)
		))
	}

	/**
	 * Each of these states only switches the error view's type; the list stays hidden until a
	 * later state shows it again.
	 */
	private fun render(viewState: BillingHidden) {
		showErrorView(ErrorType.NO_INTERNET)
	}

	private fun render(viewState: BillingEmpty) {
		showErrorView(ErrorType.MAINTENANCE_BREAK)
	}

	private fun render(viewState: BillingPaid) {
		showErrorView(ErrorType.SERVER_DOWN)
	}

	private fun render(viewState: BillingClosed) {
		showErrorView(ErrorType.LOGIN_NEEDED)
	}

	private fun render(viewState: BillingFailure) {
		showErrorView(ErrorType.UNKNOWN)
	}

	/**
	 * Keeps the partner selector on screen so the user can switch partners, and shows the message
	 * in a warning card below it.
	 */
	private fun render(viewState: ApiError) {
		contentRecyclerView.isVisible = true
		errorView.isVisible = false

		billingAdapter?.submitItems(mutableListOf(
				viewState.partnerViewPresentationModel,
				CardPresentationModel(
						cardStatus = InputStatus.WARNING,
						iconResource = R.drawable.warning,
						message = viewState.message,
						tintResource = R.color.orange
				)
		))
	}

	/**
	 * Builds the whole list from scratch: partner selector first, then for domestic accounts a
	 * banner or spacer, summary, bills with their details buttons, an optional pay row, the eBill
	 * section and the invoice months; foreign accounts get a single info card instead.
	 */
	private fun render(viewState: BillingReady) {
		contentRecyclerView.isVisible = true
		errorView.isVisible = false

		val items = mutableListOf<ListItem>(
			viewState.partnerViewPresentationModel
		)

		val billingPresentationModel = viewState.billingPresentationModel

		if (!billingPresentationModel.isForeign) {
			val openBills = billingPresentationModel.openBills

			// This local shadows the field; the next line copies it into the field that the bottom
			// group and row handlers read.
			val isAnyBillSelected = openBills.any { it.isSelected }
			this.isAnyBillSelected = isAnyBillSelected

			val isAnyBillSelectable = openBills.any { it.canBeSelected }

			val billSummary: BillSummaryCardPresentationModel = billingPresentationModel.billSummaryCardPresentationModel

			// Uses the sum of the open bills that arrive selected, and 0.0 otherwise. This is
			// also what the PaySelectedBills row and the total text start with.
			val totalSelectedAmount = if (isAnyBillSelected) {
				openBills.filter { it.isSelected }.sumOf { it.amount }
			} else {
				0.0
			}

			val currency = billingPresentationModel.currency

			// No open bills means an info banner and no summary, bill rows or pay row.
			if (openBills.isEmpty()) {
				DebugLog.d("name=billing_overview_no_payment;parameters=null")
				firebaseAnalytics.logEvent("billing_overview_no_payment", null)

				items.add(
					CardPresentationModel(
						cardStatus = InputStatus.NEUTRAL,
						title = getString(R.string.bill_banner_no_payments_success),
						message = getString(R.string.bill_banner_no_payments_message),
						iconResource = R.drawable.ic_info,
						tintResource = R.color.blue
					)
				)
			} else {
				// The overdue and regular branches log the same parameters under different event
				// names; only the overdue one adds a warning card, the other a spacer.
				if (billingPresentationModel.hasExpiredBill) {
					val parameters = bundleOf(
						FirebaseAnalytics.Param.VALUE to billSummary.amount,
						KEY_NUMBER_OF_BILLS to openBills.size
					)
					DebugLog.d("name=billing_overview_with_payment_overdue;parameters=$parameters")
					firebaseAnalytics.logEvent("billing_overview_with_payment_overdue", parameters)

					items.add(
						CardPresentationModel(
							cardStatus = InputStatus.WARNING,
							title = getString(R.string.bill_banner_overdue_message),
							iconResource = R.drawable.warning,
							tintResource = R.color.orange
						)
					)
				} else {
					val parameters = bundleOf(
						FirebaseAnalytics.Param.VALUE to billSummary.amount,
						KEY_NUMBER_OF_BILLS to openBills.size
					)
					DebugLog.d("name=billing_overview_with_payment;parameters=$parameters")
					firebaseAnalytics.logEvent("billing_overview_with_payment", parameters)

					items.add(PlaceholderItem(24))
				}

				items.add(billSummary)
				items.add(PlaceholderItem(24))

				// Picks the plural header for two or more bills and the singular one for exactly
				// one.
				val billsHeaderNameRes = if (openBills.size > 1)
					R.string.bills_header
				else
					R.string.bill_header

				items.add(BillingSectionHeaderItem(billsHeaderNameRes))

				// Each bill is followed by its details button, and the last button is flagged so
				// its row can be drawn as the end of the group.
				openBills.forEachIndexed { index, item ->
					items.add(item)
					items.add(
						BillDetailsButton(
							item.billIndex,
							item.billNumber,
							item.isExpired,
							item.canBeSelected,
							item.isSelected,
							isLastElement = index == openBills.size - 1
						)
					)
				}

				// The pay row only appears when at least one bill can be selected; it starts with
				// the total of bills that arrived selected.
				if (isAnyBillSelectable) {
					items.add(
						element = PaySelectedBills(
							totalAmount = totalSelectedAmount,
							currency = currency,
							canBePaid = isAnyBillSelected
						)
					)
				}
			}

			val isChangeToEBillVisible = billingPresentationModel.isChangeToEBillSectionVisible

			// The spacer before the eBill section is smaller when a pay row sits above it.
			if (isChangeToEBillVisible) {
				items.add(
					if (isAnyBillSelectable) {
						PlaceholderItem(8)
					} else {
						PlaceholderItem(32)
					}
				)

				if (isChangeToEBillVisible) {
					items.add(ChangeToEBillSectionModel())
				}
				items.add(PlaceholderItem(8))
			}

			val monthlyInvoices = billingPresentationModel.monthlyInvoices
			val previousBillsMessage = billingPresentationModel.previousBillsMessage

			// The invoice header appears when there are months or a previous-bills message; the
			// message card takes the spacer's place under the header.
			if (monthlyInvoices.isNotEmpty() || previousBillsMessage != null) {
				items.add(
					BillingSectionHeaderItem(R.string.invoice_header, bottomMargin = 0f)
				)

				if (previousBillsMessage != null) {
					items.add(CardPresentationModel(
						cardId = CARD_ID_PREVIOUS_BILLING,
						cardStatus = InputStatus.NEUTRAL,
						title = previousBillsMessage.message,
						callToAction = if (previousBillsMessage.link != null) {
							getString(R.string.invoice_see_history)
						} else {
							null
						},
						iconResource = R.drawable.ic_info,
						tintResource = R.color.blue
					))
				} else {
					items.add(PlaceholderItem(24))
				}

				if (monthlyInvoices.isNotEmpty()) {
					items.addAll(
						monthlyInvoices.mapIndexed { index, invoice ->
							val size = monthlyInvoices.size
							// 1 = first, 2 = middle, 3 = last, 4 = single item of the list
							val positionType = when {
								index == 0 && size == 1 -> 4
								index == 0 && size > 1 -> 1
								index == size - 1 -> 3
								else -> 2
							}
							BillingPositionItem(invoice.date, positionType)
						}
					)
				}
			}

			billingAdapter?.submitItems(items)

			// The total text is written even when nothing is selected, so it reads as zero in the
			// current currency.
			selectedBillsTotal.text = NumberFormats.formatCurrency(
				totalSelectedAmount,
				currency,
				requireContext()
			)

			showSelectedBillsGroup(this.isAnyBillSelected)
		} else {
			DebugLog.d("name=billing_overview_no_bills;parameters=null")
			firebaseAnalytics.logEvent("billing_overview_no_bills", null)

			items.add(
				CardPresentationModel(
					cardStatus = InputStatus.NORMAL,
					title = getString(R.string.bill_banner_no_bills_message),
					iconResource = R.drawable.ic_info,
					tintResource = R.color.www_light_bg
				)
			)

			billingAdapter?.submitItems(items)
		}
	}

	/**
	 * Hides the list rather than clearing it, so the last submitted items are still there when a
	 * later state makes it visible.
	 */
	private fun showErrorView(type: ErrorType) {
		contentRecyclerView.isVisible = false
		errorView.isVisible = true
		errorView.type = type
	}

	companion object {

		/** The selected-bills group's height, one animator frame at a time. */
		@JvmStatic
		fun updateSelectedBillsHeight(layoutParams: ViewGroup.LayoutParams, fragment: BillingFragment, animator: ValueAnimator) {
			layoutParams.height = animator.animatedValue as Int
			fragment.selectedBillsGroup?.layoutParams = layoutParams
		}

		@JvmStatic
		fun onSelectedBillsPayButtonClick(fragment: BillingFragment, view: View) {
			fragment.onPaySelectedBillsClicked()
		}

		/**
		 * Matches the id given to the previous-billing card, so onCardCallToActionPressed can tell
		 * it apart from the other cards.
		 */
		private const val CARD_ID_PREVIOUS_BILLING = 1

		private const val KEY_NUMBER_OF_BILLS = "number_of_bills"

		/**
		 * Duration of one expand or collapse of the bottom group.
		 */
		private const val PAY_SELECTED_BILLS_GROUP_ANIMATION_OFFSET_MS = 200L
		private const val PAY_SELECTED_BILLS_GROUP_HEIGHT_DP = 90F
	}
}
