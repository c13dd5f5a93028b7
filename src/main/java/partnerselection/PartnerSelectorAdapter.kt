package partnerselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.partnerview.PartnerView
import partner.model.PartnerViewPresentationModel

/** Receives the partner row the user tapped. */
interface PartnerSelectorListener {
    fun onPartnerClicked(partner: PartnerViewPresentationModel)
}

/** Rows are the same partner when their partner ids match. */
object PartnerRowStyle : DiffUtil.ItemCallback<PartnerViewPresentationModel>() {
    override fun areItemsTheSame(oldItem: PartnerViewPresentationModel, newItem: PartnerViewPresentationModel) =
        oldItem.partnerId == newItem.partnerId && oldItem.authId == newItem.authId

    override fun areContentsTheSame(oldItem: PartnerViewPresentationModel, newItem: PartnerViewPresentationModel) =
        oldItem == newItem
}

/** One PartnerView row per partner; a tap goes to [listener]. */
class PartnerSelectorAdapter(
    diffCallback: DiffUtil.ItemCallback<PartnerViewPresentationModel>,
) : ListAdapter<PartnerViewPresentationModel, PartnerSelectorAdapter.ViewHolder>(diffCallback) {

    var listener: PartnerSelectorListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_partner_selector, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val partner = getItem(position)
        val view = holder.itemView.findViewById<PartnerView>(R.id.partnerView)
        view.bindPartner(partner)
        holder.itemView.setOnClickListener { listener?.onPartnerClicked(partner) }
    }

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)
}
