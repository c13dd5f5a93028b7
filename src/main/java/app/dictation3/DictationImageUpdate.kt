/*
 * Checks a recognized meter value and its image against the dictations in the ready list, then
 * posts exactly one queued event: wrong meter, already read, below minimum, or confirmation
 * needed. Nothing happens unless the view state is ZenteToListReady.
 */
package app.dictation3

import android.graphics.Bitmap

class DictationImageUpdate(
    private val presenter: ZenteToViewModel,
    private val value: Int,
    private val file: Bitmap,
    private val meterId: String,
    private val registerId: String,
) {

    fun run() {
        val viewState = presenter.viewState
        if (viewState !is ZenteToListReady) {
            return
        }
        val data = viewState.zenteToData

        val dictationToDictate = data.dictations.find {
            // Meter ids are compared with surrounding whitespace trimmed, so " A1" matches "A1 ".
            // A dictation with an empty registerId matches any register.
            meterId.trim() == it.meterId.trim() && (it.registerId.isEmpty() || it.registerId == registerId)
        } ?: run {
            presenter.viewState = ZenteToListReady(data)
            // The event carries only dictations still open: those not blocked by contract and with
            // no value yet.
            val dictations = data.dictations.filterNot { it.cannotDictateByContract || it.value != null }
            presenter.postQueuedEvent(WrongMeterIdDetected(ArrayList(dictations)))
            return
        }

        if (dictationToDictate.value != null) {
            presenter.viewState = ZenteToListReady(data)
            val dictations = data.dictations.filterNot { it.cannotDictateByContract || it.value != null }
            presenter.postQueuedEvent(MeterAlreadyRead(ArrayList(dictations)))
            return
        }

        val minValue = dictationToDictate.minValue
        // A value equal to minValue passes. With minValue 100, a value of 99 posts
        // MeterValueOutOfBounds and 100 goes on to confirmation.
        if (value < minValue) {
            presenter.viewState = ZenteToListReady(data)
            // The copy carries the proposed value and image, so the dictation stored in data keeps
            // its null value.
            val dictation = dictationToDictate.copy(value = value)
            dictation.image = file
            val event = MeterValueOutOfBounds(
                meterId,
                dictationToDictate.formattedMeterId,
                registerId.ifEmpty { null },
                value,
                dictationToDictate.minValue,
                dictationToDictate.type,
                data,
                dictation,
            )
            presenter.postQueuedEvent(event)
            return
        }

        // Unlike the other branches, this path leaves viewState as it is before asking for
        // confirmation.
        val dictation = dictationToDictate.copy(value = value)
        dictation.image = file
        val event = DictationConfirmationNeeded(data, dictation)
        presenter.postQueuedEvent(event)
    }
}
