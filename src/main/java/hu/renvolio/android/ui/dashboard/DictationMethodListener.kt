package hu.renvolio.android.ui.dashboard

import functions.BooleanCallback
import hu.renvolio.android.domain.model.DictationMethod
import hu.renvolio.android.ui.dictation.dictationmethodselector.DictationMethodSelectorDialogFragment

/** [listener] gets true when photo reading was chosen, false for manual reading. */
fun DictationMethodSelectorDialogFragment.setListener(listener: BooleanCallback) {
    this.listener = { listener(it == DictationMethod.PHOTO) }
}
