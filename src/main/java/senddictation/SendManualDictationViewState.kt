package senddictation

import androidx.recyclerview.widget.DiffUtil
import hu.renvolio.android.domain.model.Dictation

/** What the send screen of a manual reading shows. */
sealed class SendManualDictationViewState

/** The readings are being sent. */
object LoadingViewState : SendManualDictationViewState()

/** No connection: the readings can be sent again once it is back. */
object NoInternetViewState : SendManualDictationViewState()

/** The server took the readings; title is its answer. */
data class SuccessViewState(val title: String) : SendManualDictationViewState()

/** The server refused the readings or could not be reached. */
data class ErrorViewState(val title: String?, val message: String?) : SendManualDictationViewState()

object DictationItemDefinitions {
    /** Rows of the send screen, one per Dictation: one meter, register and meter number is one row. */
    val sendDictationState = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val old = oldItem as Dictation
            val new = newItem as Dictation
            return old.meterId == new.meterId && old.registerId == new.registerId && old.meterNumber == new.meterNumber
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
