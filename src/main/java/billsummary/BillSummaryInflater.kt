/*
 * Passing false as attachToRoot returns the view unattached and uses the parent only for its
 * layout parameters.
 */
package billsummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates the bill summary card row. */
object BillSummaryInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
