package account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a row's layout into the list without attaching it. */
object AccountInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layoutRes: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
