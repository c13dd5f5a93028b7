package meteritem

import android.view.View
import app.billing.ItemBinder
import app.meter.dictation.ZenteToMeterPresentationModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.renvolio.android.R
import takepicture.TakePictureClickListener

/** Binds a meter row of the photo reading list; its take-picture button reports the meter. */
fun AdapterDelegateViewHolder<ZenteToMeterPresentationModel>.bindMeterItem(listener: TakePictureClickListener) {
    itemView.findViewById<View>(R.id.item_empty_content_span_button).setOnClickListener {
        listener.onTakePictureButtonClicked(item.meterId, item.registerId, item.meterNumber)
    }
    bind(ItemBinder(this, 20))
}
