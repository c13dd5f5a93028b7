// The view properties the code reads from layout fragment_photo_dictation (in place of the Kotlin Android Extensions plugin).
package kotlinx.android.synthetic.main.fragment_photo_dictation.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import hu.renvolio.android.R

val View.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

val View.toolbar_text: TextView
    get() = findViewById(R.id.toolbar_text)

val View.toolbarLeftIcon: AppCompatImageView
    get() = findViewById(R.id.toolbarLeftIcon)

val View.dictation_list: RecyclerView
    get() = findViewById(R.id.dictation_list)

val View.buttonDividerView: View
    get() = findViewById(R.id.buttonDividerView)

val View.startReadingButton: Button
    get() = findViewById(R.id.startReadingButton)
