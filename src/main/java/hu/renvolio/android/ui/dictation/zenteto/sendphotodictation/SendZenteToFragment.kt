/*
 * Shows the photo meter readings of one premise as a recycler list before they are sent, and sends
 * them from that list. The ZenteToData is read from the arguments in onViewCreated, and onStart
 * asks the view model to rebuild the list state from it. Each of the four states is then rendered
 * into a fresh item list and submitted to the adapter, mostly with an analytics event. The last
 * row, a NoInternetItem, holds checked and sending flags that the two public click methods change
 * and redraw in place. The abort dialog is cached, dismissed on success, and dropped with the
 * adapter when the view is destroyed.
 */
package hu.renvolio.android.ui.dictation.zenteto.sendphotodictation

import android.os.Bundle
import util.bundleOfNotNull
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider as AndroidViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ServiceStatusMapper
import base.ToolbarActivity
import app.cards.CardPresentationModel
import co.zsmb.rainbowcake.base.RainbowCakeFragment
import kotlinx.coroutines.runBlocking
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate as ItemDefinition
import app.dictation.DictationFragmentNames
import app.dictation.DictationListener
import backpress.BackPressHandler
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.Dictation
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.ui.common.InputStatus
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import logging.Logger
import app.meter.dictation.MeterSelectedPredicate
import app.meter.dictation.MeterViewInflater
import app.meter.dictation.ZenteToMeterPresentationModel
import app.login.flow.BackPressable
import nointernet.NoInternetBinder
import sendphoto.NoInternetItem
import nointernet.NoInternetViewInflater
import app.dictation3.ZenteToCallback
import app.dictation3.ZenteToData
import placeholder.PlaceholderItem
import premise.presentation.PhotoDicationPremiseModel
import premise.presentation.PremiseBinder
import premise.presentation.PremiseItemFilter
import premise.presentation.PremiseViewInflater
import recycler.BillingRecyclerAdapter
import adapter.ListItem
import sendphoto.ConfirmSelectionCoroutine
import app.zenteto.send.ZenteToLoadingState
import app.zenteto.send.SendDictationErrorState
import app.zenteto.send.SendDictationSuccessState
import app.zenteto.send.SendZenteToCallback
import sendphoto.SendPhotoDictationCoroutine
import app.zenteto.send.SendZenteToListReadyCoroutine
import app.zenteto.send.SendZenteToListReadyState
import app.zenteto.send.SendZenteToViewModel
import sendphoto.ToggleCoroutine
import app.zenteto.send.ProfileNavigationEvent as ViewState
import org.threeten.bp.OffsetDateTime as DateTimes
import analytics.firebaseAnalytics
import extensions.Navigation as FragmentDisposables
import app.model.ServiceProvider
import app.model.ViewModelProvider
import app.zenteto.send.SendZenteToFragmentFactory

/**
 * Back presses are reported through both interfaces by onBackPressed, and the toolbar close icon
 * goes through the same confirmation dialog.
 */
class SendZenteToFragment : RainbowCakeFragment<ViewState, SendZenteToViewModel>(),
    BackPressHandler, BackPressable {
    /**
     * Set in initRecyclerView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists.
     */
    private var adapter: BillingRecyclerAdapter? = null
    /**
     * Unlike the other renders, the success render reads this field rather than the state's own
     * copy.
     */
    private lateinit var zenteToData: ZenteToData
    /**
     * Created on the first request to show the dialog and reused after that; nulled with the view
     * so a recreated view builds a new dialog.
     */
    private var abortDialog: AbortDictationConfirmationDialogFragment? = null

    override fun getViewResource(): Int {
        return R.layout.fragment_send_photo_dictation
    }

    override fun provideViewModel(): SendZenteToViewModel {
        // The factory comes from the application's injector; if the application is not an
        // EonApplication or has no injector, this throws instead of falling back to a default
        // ViewModel.
        val factory = (context?.applicationContext as? EonApplication)?.injector?.viewModelFactory()
        return if (factory != null) {
            // Scoped to this fragment's ViewModelStore, so the same view model and its state
            // survive configuration changes.
            AndroidViewModelProvider(this, factory)[SendZenteToViewModel::class.java]
        } else {
            throw IllegalStateException("InjectedFragment should not be used without an Application that inherits from RainbowCakeApplication")
        }
    }

    override fun onBackPressed(): Boolean {
        // Once the send has succeeded, false leaves the press to the caller; in every other state
        // the press is reported as handled and the abort dialog is shown instead.
        return if (viewModel.state.value is SendDictationSuccessState) {
            false
        } else {
            showAbortDictationConfirmationDialog()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initToolbar()
        // The adapter must exist before the first state arrives from onStart, because render calls
        // adapter?.submitItems and would drop the list if it were still null.
        initRecyclerView()
        initBackToDictationButton()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the list is rebuilt from the argument data each time the
        // fragment becomes visible again, behind the loading indicator, unless the send succeeded.
        if (viewModel.state.value is SendDictationSuccessState) return
        viewModel.runWithLoading(
            true, SendZenteToListReadyCoroutine(viewModel, zenteToData, null)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so references tied to the old view are released here.
        abortDialog = null
        adapter = null
    }

    override fun render(viewState: ViewState) {
        // States of any other type fall through and leave the list unchanged.
        when (viewState) {
            is SendZenteToListReadyState -> render(viewState)
            is ZenteToLoadingState -> render(viewState)
            is SendDictationSuccessState -> render(viewState)
            is SendDictationErrorState -> render(viewState)
        }
    }

    /**
     * Logs the summary event on every render of this state, then builds the list: placeholder,
     * premise card, one meter row per dictation allowed by contract, and a NoInternetItem(3,
     * false).
     */
    private fun render(viewState: SendZenteToListReadyState) {
        val eventName = "photo_meter_reading_image_summary"
        val commonParamBundle = bundleOfNotNull(
            ServiceStatusMapper.toServiceKind(viewState.zenteToData.premiseType)?.toPair()
        )
        commonParamBundle.putString(
            "account_type",
            if (ServiceStatusMapper.inMemoryDataSource.partner?.isBusiness == true) "business" else "private"
        )
        Logger.d("name=$eventName;parameters=$commonParamBundle")
        firebaseAnalytics.logEvent(eventName, commonParamBundle)

        val zenteToData = viewState.zenteToData
        val dictations = zenteToData.dictations
        // Every call site of buildZenteToMeterPresentationModels passes a list filtered like this,
        // so the isBlocked flag of each meter row it builds is false.
        val dictationsCanDictate = dictations.filter { it.cannotDictateByContract.not() }

        val items = mutableListOf<ListItem>(
            PlaceholderItem(8),
            buildZenteToPremisePresentationModel(zenteToData),
        )
        items += buildZenteToMeterPresentationModels(dictationsCanDictate)
        items += NoInternetItem(3, false)

        adapter?.submitItems(items)
    }

    /**
     * Same list as the ready state but with no analytics event, and the last row is
     * NoInternetItem(2, true).
     */
    private fun render(viewState: ZenteToLoadingState) {
        val zenteToData = viewState.zenteToData
        val dictations = zenteToData.dictations
        val dictationsCanDictate = dictations.filter { it.cannotDictateByContract.not() }

        val items = mutableListOf<ListItem>(
            PlaceholderItem(8),
            buildZenteToPremisePresentationModel(zenteToData),
        )

        items += buildZenteToMeterPresentationModels(
            dictationsCanDictate
        )
        items += NoInternetItem(2, true)

        adapter?.submitItems(items)
    }

    private fun render(viewState: SendDictationErrorState) {
        val zenteToData = viewState.zenteToData
        // The no-valid-session message picks the connection error event; every other error is
        // logged as a submission error.
        if (viewState.errorMessageResId == R.string.error_no_valid_session) {
            val eventName = "photo_meter_reading_image_connection_error"

            val commonParamBundle = bundleOfNotNull(
                ServiceStatusMapper.toServiceKind(zenteToData.premiseType)?.toPair()
            )
            commonParamBundle.putString(
                "account_type",
                if (ServiceStatusMapper.inMemoryDataSource.partner?.isBusiness == true) "business" else "private"
            )
            Logger.d("name=$eventName;parameters=$commonParamBundle")
            firebaseAnalytics.logEvent(eventName, commonParamBundle)
        } else {
            val eventName = "photo_meter_reading_image_submission_error"

            val commonParamBundle = bundleOfNotNull(
                ServiceStatusMapper.toServiceKind(zenteToData.premiseType)?.toPair()
            )
            commonParamBundle.putString(
                "account_type",
                if (ServiceStatusMapper.inMemoryDataSource.partner?.isBusiness == true) "business" else "private"
            )
            Logger.d("name=$eventName;parameters=$commonParamBundle")
            firebaseAnalytics.logEvent(eventName, commonParamBundle)
        }

        val dictations = zenteToData.dictations
        val dictationsCanBeDictated = dictations.filter { it.cannotDictateByContract.not() }
        // A text message wins over the resource id. If both are null, or the title id below is
        // null, the method returns after logging, and the list already on screen stays as it was.
        val message = viewState.errorMessage ?: getString(viewState.errorMessageResId ?: return)
        val errorTitleResId = viewState.errorTitleResId ?: return
        val error = CardPresentationModel(
            InputStatus.WARNING,
            title = getString(errorTitleResId),
            message = message,
            iconResId = R.drawable.ic_error,
            iconTintResId = R.color.red,
        )

        // The warning card sits between the placeholder and the premise card, so it shows above
        // the meters.
        val items = mutableListOf<ListItem>(
            PlaceholderItem(8),
            error,
            buildZenteToPremisePresentationModel(zenteToData),
        )

        items += buildZenteToMeterPresentationModels(
            dictationsCanBeDictated
        )
        items += NoInternetItem(3, false)

        adapter?.submitItems(items)
    }

    private fun render(viewState: SendDictationSuccessState) {
        val eventName = "photo_meter_reading_image_success"
        val commonParamBundle = bundleOfNotNull(
            ServiceStatusMapper.toServiceKind(zenteToData.premiseType)?.toPair(),
            "yearly_reading" to zenteToData.isYearlyReading
        )
        commonParamBundle.putString(
            "account_type",
            if (ServiceStatusMapper.inMemoryDataSource.partner?.isBusiness == true) "business" else "private"
        )
        Logger.d("name=$eventName;parameters=$commonParamBundle")
        firebaseAnalytics.logEvent(eventName, commonParamBundle)

        // Closes an abort dialog still open over the list, because an abort no longer applies once
        // the send has succeeded.
        abortDialog?.dismiss()

        val success = CardPresentationModel(
            inputStatus = InputStatus.NORMAL,
            title = getString(R.string.sent_photo_succes_headline),
            message = viewState.message,
            iconResId = R.drawable.ic_sent,
            iconTintResId = R.color.darkTextColor,
        )

        // The premise card and the meter rows are removed, so only the placeholder and the success
        // card remain.
        val items = listOf<ListItem>(
            PlaceholderItem(8),
            success,
        )
        adapter?.submitItems(items)

        requireView().findViewById<Button>(R.id.backToDictationButton).visibility = View.VISIBLE

        // Every fragment found under one of the listed tags in the parent fragment manager, and
        // implementing DictationListener, is told about the send. Tags with no fragment, and
        // fragments of other types, are skipped.
        for (fragmentName in DictationFragmentNames.fragmentNames) {
            parentFragmentManager.findFragmentByTag(fragmentName)?.let {
                if (it is DictationListener) {
                    it.onDictationSent()
                }
            }
        }
    }

    private fun buildZenteToPremisePresentationModel(zenteToData: ZenteToData): PhotoDicationPremiseModel {
        return PhotoDicationPremiseModel(
            premiseAddress = zenteToData.premiseAddress,
            premiseType = zenteToData.premiseType,
            showBowlChangeWarning = false,
            isInDictationInterval = zenteToData.isInDictationInterval,
            dictationExpiryDays = zenteToData.expiryDays,
            dictationDateStart = zenteToData.dictationDateStart,
            dictationDateEnd = zenteToData.dictationDateEnd
        )
    }

    private fun buildZenteToMeterPresentationModels(
        dictations: List<Dictation>,
    ): ArrayList<ZenteToMeterPresentationModel> {
        // Sized up front to the dictation count, since each dictation yields exactly one row.
        val photoRegisterPresentationModels = ArrayList<ZenteToMeterPresentationModel>(
            dictations.size
        )

        dictations.forEachIndexed { index, dictation ->
            val dictationsSize = dictations.size
            // 4: only row, 1: first of several rows, 3: last row, 2: any other row
            val topCornerRounding = when {
                index == 0 && dictationsSize == 1 -> 4
                index == 0 && dictationsSize > 1 -> 1
                index == dictationsSize - 1 -> 3
                else -> 2
            }
            // With no entered value the row shows the previous reading. For example, value null
            // and previousReadValue 1234 shows 1234 with previousReadDate, and camera access is
            // off.
            val value = dictation.value ?: dictation.previousReadValue
            val date = if (dictation.value != null) {
                // An entered value is stamped with the current time when the list is built, so
                // each render shows a new time.
                DateTimes.now()
            } else {
                dictation.previousReadDate
            }
            val zenteToMeterPresentationModel = ZenteToMeterPresentationModel(
                dictation.meterId,
                dictation.formattedMeterId,
                dictation.registerId,
                dictation.meterNumber,
                value,
                date,
                dictation.type,
                topCornerRounding,
                allowToOpenCamera = dictation.value != null,
                isOnLoadingState = false,
                isBlocked = dictation.cannotDictateByContract,
            )

            photoRegisterPresentationModels += zenteToMeterPresentationModel
        }

        return photoRegisterPresentationModels
    }

    private fun initArguments() {
        // requireArguments throws if the fragment was created without arguments.
        val bundle = requireArguments()
        // zenteToData is lateinit. This must run in onViewCreated, before onStart and any
        // render or click handler reads it. A missing key or a value of another type fails fast.
        if (bundle.containsKey(PHOTO_DICTATION_DATA_KEY)) {
            zenteToData = bundle.get(PHOTO_DICTATION_DATA_KEY) as? ZenteToData
                ?: throw IllegalStateException("Wrong type found in Bundle for key $PHOTO_DICTATION_DATA_KEY")
        } else {
            throw IllegalArgumentException("Bundle has no key $PHOTO_DICTATION_DATA_KEY")
        }
    }

    private fun initToolbar() {
        requireView().findViewById<TextView>(R.id.toolbarTitle)
            .setText(R.string.send_photo_title)
        (activity as? ToolbarActivity)?.apply {
            setToolbar(requireView().findViewById(R.id.toolbar))
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_cancel_close)
                setOnClickListener {
                    showAbortDictationConfirmationDialog()
                }
            }
            requireView().findViewById<Toolbar>(R.id.toolbar)
                .setBackgroundResource(R.drawable.navigation_help_background)
        }
    }

    private fun initRecyclerView() {
        val serviceDelegate = ServiceProvider.delegate()
        // Each adapterDelegate gets a layout, a predicate on (item, items, position) that decides
        // whether it handles an item, a binding block, and an inflater.
        val premiseDelegate = ItemDefinition<PhotoDicationPremiseModel, ListItem>(
            R.layout.item_photo_dictation_premise, PremiseItemFilter.INSTANCE as (ListItem, List<ListItem>, Int) -> Boolean, block = PremiseBinder.INSTANCE as AdapterDelegateViewHolder<PhotoDicationPremiseModel>.() -> Unit, layoutInflater = PremiseViewInflater.INSTANCE as (ViewGroup, Int) -> View
        )
        val meterDelegate = ItemDefinition<ZenteToMeterPresentationModel, ListItem>(
            R.layout.item_photo_dictation_meter,
            MeterSelectedPredicate.instance as (ListItem, List<ListItem>, Int) -> Boolean,
            block = ZenteToCallback(null, 2) as AdapterDelegateViewHolder<ZenteToMeterPresentationModel>.() -> Unit,
            layoutInflater = MeterViewInflater.instance as (ViewGroup, Int) -> View
        )
        val abortDictationDelegate = ItemDefinition<NoInternetItem, ListItem>(
            R.layout.item_checkbox,
            NoInternetBinder,
            block = SendZenteToCallback(this, 2) as AdapterDelegateViewHolder<NoInternetItem>.() -> Unit,
            layoutInflater = NoInternetViewInflater
        )
        val spaceDelegate = ViewModelProvider.createDelegate(null)

        adapter = BillingRecyclerAdapter(
            serviceDelegate,
            premiseDelegate,
            meterDelegate,
            abortDictationDelegate,
            spaceDelegate,
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // With no item animator, the in-place notifyItemRangeChanged calls from the click methods
        // redraw the row without a change animation.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
    }

    private fun initBackToDictationButton() {
        requireView().findViewById<Button>(R.id.backToDictationButton).setOnClickListener {
            // If no navigator is found, the click does nothing.
            FragmentDisposables.findNavigator(this@SendZenteToFragment)?.navigateBack()
        }
    }

    private fun showAbortDictationConfirmationDialog() {
        // The dialog is built with the total dictation count and the count of dictations without a
        // value, and it is cached before the tag check. A blocked attempt therefore still fills
        // abortDialog.
        val confirmDialog = abortDialog ?: run {
            val zenteToData = zenteToData
            AbortDictationConfirmationDialogFragment.newInstance(
                zenteToData.premiseType,
                DictationMethod.PHOTO,
                zenteToData.dictations.size,
                zenteToData.getDictationsWithoutValue().size
            ).apply {
                listener = SendZenteToCallback(
                    this@SendZenteToFragment, 0
                )
            }.also {
                abortDialog = it
            }
        }

        val childFragmentManager = childFragmentManager

        // A dialog already attached under this tag, for example after a quick double tap, stops a
        // second one from being shown.
        if (childFragmentManager.findFragmentByTag(AbortDictationConfirmationDialogFragment.TAG) != null) {
            return
        }

        // A fresh dialog gets a callback built with 0. A cached dialog whose listener has become
        // null gets one built with 1.
        if (confirmDialog.listener == null) {
            confirmDialog.listener = SendZenteToCallback(
                this@SendZenteToFragment, 1
            )
        }

        confirmDialog.show(childFragmentManager, AbortDictationConfirmationDialogFragment.TAG)
    }

    /**
     * Returns silently when the view is gone or the list has no NoInternetItem. ToggleCoroutine
     * runs to completion on the calling thread before checked is set.
     */
    fun onRefreshButtonClicked() {
        val items = adapter?.differ?.currentList ?: return
        val data = items.filterIsInstance<NoInternetItem>().firstOrNull() ?: return
        val position = adapter?.differ?.currentList?.indexOf(data) ?: return
        data.checked = runBlocking(block = ToggleCoroutine())
        // The item is changed in place, so the differ sees no new list; only this explicit notify
        // redraws the row.
        adapter?.notifyItemRangeChanged(position, 1)
    }

    fun onSendZenteToButtonClicked() {

        // Logged before any of the guards below, so the event is recorded even when there is no
        // row to act on.
        val eventName = "photo_meter_reading_image_send"
        Logger.d("name=$eventName;parameters=null")
        firebaseAnalytics.logEvent(eventName, null)

        val items = adapter?.differ?.currentList ?: return
        val data = items.filterIsInstance<NoInternetItem>().firstOrNull() ?: return
        val position = adapter?.differ?.currentList?.indexOf(data) ?: return
        // The result of ConfirmSelectionCoroutine decides the path. When true, the row is marked
        // as sending and the send runs behind the loading indicator. When false, only the
        // connection error event is logged.
        data.checked = runBlocking(block = ConfirmSelectionCoroutine())
        if (data.checked) {
            // This flag lives on the current item only; the next render builds a new
            // NoInternetItem in its place.
            data.sending = true
            viewModel.runWithLoading(
                true,
                SendPhotoDictationCoroutine(
                    viewModel,
                    zenteToData,
                    zenteToData.premiseId
                )
            )
        } else {
            val zenteToData = zenteToData
            val eventName = "photo_meter_reading_image_connection_error"

            val commonParamBundle = bundleOfNotNull(
                ServiceStatusMapper.toServiceKind(zenteToData.premiseType)?.toPair()
            )
            commonParamBundle.putString(
                "account_type",
                if (ServiceStatusMapper.inMemoryDataSource.partner?.isBusiness == true) "business" else "private"
            )
            Logger.d("name=$eventName;parameters=$commonParamBundle")
            firebaseAnalytics.logEvent(eventName, commonParamBundle)
        }
        // Redraws the row in both branches, so the new checked and sending values show at once.
        adapter?.notifyItemRangeChanged(position, 1)
    }

    companion object {
        /**
         * Creation is left to SendZenteToFragmentFactory. initArguments then expects a ZenteToData
         * stored under PHOTO_DICTATION_DATA_KEY.
         */
        fun newInstance(zenteToData: ZenteToData) = SendZenteToFragmentFactory.newInstance(zenteToData)

        private const val PHOTO_DICTATION_DATA_KEY = "PHOTO_DICTATION_DATA_KEY"

        /** The back-to-reading button, for click listeners that are given the fragment. */
        @JvmStatic
        fun onBackToDictationButtonClick(fragment: SendZenteToFragment, view: View?) {
            // The view parameter is not used; if no navigator is found, nothing happens.
            FragmentDisposables.findNavigator(fragment)?.navigateBack()
        }

        /** The toolbar's close icon, for click listeners that are given the fragment. */
        @JvmStatic
        fun onToolbarLeftIconClick(fragment: SendZenteToFragment, view: View?) = fragment.showAbortDictationConfirmationDialog()
    }
}
