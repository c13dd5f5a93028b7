/*
 * Shows the meter readings recorded for one accounting period at one premise. onViewCreated reads
 * the arguments into the lateinit fields and sets up the toolbar. onViewStateRestored then binds
 * the partner header, the period, address and premise-type views, and fills the list with each
 * item's meterValues. This order only works because the fragment lifecycle calls onViewCreated
 * before onViewStateRestored, so every field is set before it is read. The host activity is used,
 * when it implements them, as PartnerSelectorHandler and ToolbarActivity, and a partner change
 * that starts makes FragmentHelper restart this fragment.
 */
package hu.renvolio.android.ui.dictation.meterreadhistory

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.backend.api.ApiResult
import colors.ColorResolver
import app.dictation.DailyMeterValuesPresentationModel
import extensions.Navigation as BackNavigation
import app.model.FragmentHelper
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.ServiceType
import hu.renvolio.android.ui.common.partnerview.PartnerView
import meterread.history.MeterReadHistoryAdapter
import meterread.history.MeterReadDiffCallback.listDiffCallback
import partner.model.PartnerViewPresentationModel
import app.partner.state.PartnerSelectionListener
import app.partner.state.PartnerSelectorHandler
import org.threeten.bp.LocalDate as AccountingPeriod
import base.ToolbarActivity
import app.common.util.DateFormats
import app.common.util.ListSpacingDecoration

class MeterReadHistoryFragment : Fragment(), PartnerSelectionListener {

    /**
     * Built anew on every onViewStateRestored call, so each recreated view gets its own adapter.
     */
    private lateinit var adapter: MeterReadHistoryAdapter

    /**
     * Empty, never missing, when the arguments hold no array under METER_HISTORY_ITEMS_KEY.
     */
    private lateinit var meterHistoryItems: Array<DailyMeterValuesPresentationModel>

    private lateinit var date: AccountingPeriod

    private lateinit var premiseAddress: String

    private lateinit var premiseType: ServiceType

    /**
     * Re-evaluated on each access; null while detached or when the activity does not implement
     * PartnerSelectorHandler, and every use goes through ?. so nothing happens then.
     */
    private val partnerSelectorHandler get() = activity as? PartnerSelectorHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_meter_read_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: onViewStateRestored reads the lateinit fields set here and would throw
        // UninitializedPropertyAccessException without them.
        initArguments()
        initToolbar()
    }

    /**
     * Reads fields filled by initArguments in onViewCreated, which always runs earlier for the
     * same view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        initPartnerView()

        requireView().findViewById<TextView>(R.id.period).text = DateFormats.formatYearMonth(date)
        requireView().findViewById<TextView>(R.id.street).text = premiseAddress
        // Only ELECTRICAL and GAS get an icon and a title; any other ServiceType hides both views
        // instead.
        when (premiseType) {
            ServiceType.ELECTRICAL -> {
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon).setImageResource(R.drawable.ic_electric_energy)
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).setText(R.string.electricity_premise_title)
            }
            ServiceType.GAS -> {
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon).setImageResource(R.drawable.ic_gas_energy)
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).setText(R.string.gas_premise_title)
            }
            else -> {
                requireView().findViewById<AppCompatImageView>(R.id.premiseTypeIcon).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.premiseTypeTextView).visibility = View.GONE
            }
        }

        // Replaces any earlier adapter; it must exist before submitList below.
        adapter = MeterReadHistoryAdapter(listDiffCallback)
        requireView().findViewById<RecyclerView>(R.id.meter_values).let {
            it.adapter = adapter
            it.addItemDecoration(
                ListSpacingDecoration(resources.getDimensionPixelSize(R.dimen.dimen_8), 1)
            )
            // A null item animator turns off RecyclerView's add, remove and change animations for
            // this list.
            it.itemAnimator = null
        }

        // Keeps the array order, one list entry per day; an empty array shows an empty list.
        adapter.submitList(meterHistoryItems.map { it.meterValues })
    }

    /**
     * Restarts as soon as a change begins, so the screen does not keep showing data for the
     * previous partner.
     */
    override fun onPartnerSelectionChangeStarted(partnerViewPresentationModel: PartnerViewPresentationModel) {
        FragmentHelper.restartFragment(this)
    }

    override fun onPartnerSelectionChanged(partnerViewPresentationModel: PartnerViewPresentationModel) {
        //no-op
    }

    override fun onPartnerSelectionChangeFailed(errorResult: ApiResult<*>) {
        //no-op
    }

    private fun initArguments() {
        // Each requireValue call throws if its key is missing or holds another type, so a caller
        // that leaves out an argument crashes here.
        date = requireArguments().requireValue(DATE_KEY)
        premiseAddress = requireArguments().requireValue(PREMISE_ADDRESS_KEY)
        premiseType = requireArguments().requireValue(PREMISE_TYPE_KEY)
        // From API 33 the typed overload is used; older versions use the untyped one and cast each
        // element, which throws ClassCastException on a foreign Parcelable. A missing key gives an
        // empty array on both paths.
        meterHistoryItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getParcelableArray(
            METER_HISTORY_ITEMS_KEY, DailyMeterValuesPresentationModel::class.java
        )?.map { it as DailyMeterValuesPresentationModel }?.toTypedArray() ?: arrayOf()
        else requireArguments().getParcelableArray(METER_HISTORY_ITEMS_KEY)?.map { it as DailyMeterValuesPresentationModel }?.toTypedArray()
            ?: arrayOf()
    }

    private fun initPartnerView() {
        // With no handler the header is bound to null.
        requireView().findViewById<PartnerView>(R.id.header_partner_view)
            .bindPartner(partnerSelectorHandler?.getSelectedPartner())
        requireView().findViewById<PartnerView>(R.id.header_partner_view)
            .setOnClickListener { partnerSelectorHandler?.openPartnerSelector() }
        // Outline shadow colours can only be set from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requireView().findViewById<PartnerView>(R.id.header_partner_view)
                .setOutlineAmbientShadowColor(ColorResolver.resolveColor(requireContext(), R.color.colorShadowBlueGrey))
            requireView().findViewById<PartnerView>(R.id.header_partner_view)
                .setOutlineSpotShadowColor(ColorResolver.resolveColor(requireContext(), R.color.colorShadowBlueGrey))
        }
    }

    private fun initToolbar() {
        // Set even when the activity is not a ToolbarActivity; the rest of the setup is skipped
        // then.
        requireView().findViewById<TextView>(R.id.toolbarTitle).setText(R.string.meter_read_history_title)
        (activity as? ToolbarActivity)?.let { activity ->
            activity.setToolbar(requireView().findViewById(R.id.toolbar))
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon).setImageResource(R.drawable.ic_back_primary)
            requireView().findViewById<AppCompatImageView>(R.id.toolbarLeftIcon)
                .setOnClickListener { BackNavigation.findBackNavigator(this)?.navigateBack() }
            requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.toolbar_background)
        }
    }

    companion object {
        /**
         * Callers must put their arguments under these exact keys for initArguments to find them.
         */
        private const val DATE_KEY = "DATE_KEY"
        private const val PREMISE_ADDRESS_KEY = "PREMISE_ADDRESS_KEY"
        private const val PREMISE_TYPE_KEY = "PREMISE_TYPE_KEY"
        private const val METER_HISTORY_ITEMS_KEY = "METER_HISTORY_ITEMS_KEY"
    }
}

// Reads a required argument, failing on a missing key or a value of the wrong type.
private inline fun <reified T : Any> Bundle.requireValue(key: String): T {
    // A missing key throws IllegalArgumentException through require.
    require(containsKey(key)) { "Bundle has no key $key" }
    // A key holding null also ends here, since the safe cast of null gives null and so throws
    // IllegalStateException.
    return get(key) as? T ?: throw IllegalStateException("Wrong type found in Bundle for key $key")
}
