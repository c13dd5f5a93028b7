package privacypolicymodel

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hu.renvolio.android.R
import hu.renvolio.android.domain.model.PrivacyPolicyFiles

/** What the privacy policy screen shows. */
abstract class SelectTabAction

/** The documents are loading. */
object ApiErrorViewState : SelectTabAction()

/** The documents: downloaded files, or the bundled assets where none was downloaded. */
class SpinnerItem(val files: PrivacyPolicyFiles) : SelectTabAction()

/** One row of the document list: its title. */
class LoadingViewState(val text: String) : ListItem

/** The document rows are the LoadingViewState items. */
object PrivacyPolicyItemMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is LoadingViewState
}

/** Inflates a row layout into the list. */
object PrivacyPolicyItemInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
