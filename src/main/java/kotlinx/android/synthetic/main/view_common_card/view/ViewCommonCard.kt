package kotlinx.android.synthetic.main.view_common_card.view

import android.view.View
import android.widget.LinearLayout
import hu.renvolio.android.R

/** The common card's content: the whole card body, which takes the card's taps. */
val View.errorContent: LinearLayout get() = findViewById(R.id.mainLayout)
