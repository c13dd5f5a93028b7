package forminput

// The form rows' checks under the names the profile editor imports them by.

typealias ErrorMessage = form.ErrorMessage
typealias InputState = form.InputState
typealias ItemType = form.ItemType
