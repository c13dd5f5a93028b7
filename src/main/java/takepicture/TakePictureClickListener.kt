package takepicture

/** Receives the take-picture button of a meter row in the photo reading list. */
interface TakePictureClickListener {
    fun onTakePictureButtonClicked(meterId: String, registerId: String, meterNumber: String)
}
