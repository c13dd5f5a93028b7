// The view properties the code reads from layout view_photo_dictation_agreement_premise_selector (in place of the Kotlin Android Extensions plugin).
package kotlinx.android.synthetic.main.view_photo_dictation_agreement_premise_selector.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R

val View.contentRecyclerView: RecyclerView
    get() = findViewById(R.id.contentRecyclerView)
