package app.delegates

import android.view.View
import hu.renvolio.android.ui.common.podinput.PODInputLayoutGroup

/** The group's child view with the id (the view cache the synthetic-views plugin gave custom views). */
internal fun <T : View> PODInputLayoutGroup.findCachedView(id: Int): T = findViewById(id)
