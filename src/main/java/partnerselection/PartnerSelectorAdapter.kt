/*
 * Shows the partners of the selector in a ListAdapter. A single AdapterDelegatesManager delegate
 * supplies both the view type and the view holder for each row. It also binds each PartnerView and
 * routes taps to the mutable listener. PartnerRowStyle is a diff callback that can be passed in to
 * match rows across list updates.
 */
package partnerselection

import adapters.ItemDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.partnerview.PartnerView
import partner.model.PartnerItemInflater
import partner.model.PartnerMatcher
import partner.model.PartnerViewPresentationModel

/** Receives the partner row the user tapped. */
interface PartnerSelectorListener {
    fun onPartnerClicked(partner: PartnerViewPresentationModel)
}

/** Rows are the same partner when their partner ids match. */
object PartnerRowStyle : DiffUtil.ItemCallback<PartnerViewPresentationModel>() {
    /**
     * Both partnerId and authId must be equal, so one partner under two auth ids gives two
     * distinct rows.
     */
    override fun areItemsTheSame(oldItem: PartnerViewPresentationModel, newItem: PartnerViewPresentationModel) =
        oldItem.partnerId == newItem.partnerId && oldItem.authId == newItem.authId

    /**
     * Data class equality decides whether a matched row must be rebound.
     */
    override fun areContentsTheSame(oldItem: PartnerViewPresentationModel, newItem: PartnerViewPresentationModel) =
        oldItem == newItem
}

/**
 * One PartnerView row per partner, built by the partner row delegate (PartnerMatcher claims the
 * rows, PartnerItemInflater inflates them); a tap goes to [listener].
 */
class PartnerSelectorAdapter(
    diffCallback: DiffUtil.ItemCallback<PartnerViewPresentationModel>,
) : ListAdapter<PartnerViewPresentationModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Read at tap time, so it can be set or replaced after the rows are bound; taps are ignored
     * while it is null.
     */
    var listener: PartnerSelectorListener? = null

    /**
     * The matcher and inflater objects are cast to the function types that ItemDelegate takes.
     */
    @Suppress("UNCHECKED_CAST")
    private val delegates = AdapterDelegatesManager<List<PartnerViewPresentationModel>>().addDelegate(
        ItemDelegate<PartnerViewPresentationModel, PartnerViewPresentationModel>(
            R.layout.list_item_partner_selector,
            PartnerMatcher.INSTANCE as (PartnerViewPresentationModel, List<PartnerViewPresentationModel>, Int) -> Boolean,
            {
                // Runs on every bind, so a recycled view gets the current item's partner and a
                // click listener for that item.
                bind {
                    itemView.findViewById<PartnerView>(R.id.partnerView).bindPartner(item)
                    itemView.setOnClickListener { listener?.onPartnerClicked(item) }
                }
            },
            PartnerItemInflater.INSTANCE as (ViewGroup, Int) -> View,
        )
    )

    /**
     * Each type is resolved against currentList, the list the ListAdapter last applied.
     */
    override fun getItemViewType(position: Int) = delegates.getItemViewType(currentList, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegates.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates.onBindViewHolder(currentList, position, holder)
}
