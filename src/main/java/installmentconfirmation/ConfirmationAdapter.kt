/*
 * Shows a list of EditBrataLorModel rows, each with its formatted meter id and its new
 * consumption. setItems replaces the whole list and redraws it. Every row uses the one view type
 * taken from the constructor's item type.
 */
package installmentconfirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.installment.edit.EditBrataLorModel
import hu.renvolio.android.R

/** Lists the meters whose new installment value is above their usual maximum, with that value. */
class ConfirmationAdapter(private val itemType: ConfirmationItemType) : RecyclerView.Adapter<ConfirmationAdapter.ViewHolder>() {

    /**
     * Empty until setItems is called, so the list starts with no rows.
     */
    private var items: List<EditBrataLorModel> = emptyList()

    fun setItems(items: List<EditBrataLorModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_installment_confirmation, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.meterTextView.text = item.formattedMeterId
        // A null new consumption shows as empty text, not as "null".
        holder.valueTextView.text = item.newConsumption?.toString().orEmpty()
    }

    override fun getItemCount() = items.size

    /**
     * All rows share this one view type, the enum's ordinal (DEFAULT is 0).
     */
    override fun getItemViewType(position: Int) = itemType.ordinal

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val meterTextView: TextView = view.findViewById(R.id.confirmationMeterTextView)
        val valueTextView: TextView = view.findViewById(R.id.confirmationValueTextView)
    }
}
