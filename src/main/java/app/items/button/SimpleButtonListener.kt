package app.items.button

/** Told when the button of a button row is pressed. */
interface SimpleButtonListener {
    fun onSimpleButtonClicked(button: SimpleButtonItem)
}
