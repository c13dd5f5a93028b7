/*
 * Lists Dictation entries as single-line text rows of the platform's simple_list_item_1 layout.
 * Items arrive through submitItems, which hands them to ListAdapter's diffing. DictationDiff
 * treats two dictations with the same meter id and register id as the same row, and redraws that
 * row only when the two are not equal.
 */
package app.warningdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.domain.model.Dictation

/** How the meters of the warning dialog are listed. */
enum class WarningDialogItemType {
    DEFAULT
}

/** The meters a warning dialog lists: meter id and, where there is one, the register. */
class WarningDialogAdapter(private val itemType: WarningDialogItemType) :
    ListAdapter<Dictation, WarningDialogAdapter.ViewHolder>(DictationDiff) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(android.R.id.text1)
    }

    fun submitItems(items: List<Dictation>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dictation = getItem(position)
        // An empty register id shows just the formatted meter id; otherwise the register id
        // follows in parentheses, so meter M1 with register 2 reads "M1 (2)".
        holder.text.text = if (dictation.registerId.isEmpty()) dictation.formattedMeterId
        else "${dictation.formattedMeterId} (${dictation.registerId})"
    }

    private object DictationDiff : DiffUtil.ItemCallback<Dictation>() {
        override fun areItemsTheSame(oldItem: Dictation, newItem: Dictation) =
            oldItem.meterId == newItem.meterId && oldItem.registerId == newItem.registerId

        override fun areContentsTheSame(oldItem: Dictation, newItem: Dictation) = oldItem == newItem
    }
}
