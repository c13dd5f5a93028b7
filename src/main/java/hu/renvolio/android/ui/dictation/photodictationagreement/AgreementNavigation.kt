package hu.renvolio.android.ui.dictation.photodictationagreement

import androidx.fragment.app.Fragment
import navigator.BackNavigator
import kotlin.reflect.KClass

/** Opens a new screen of the given class (the agreement leaves for the profile this way). */
internal fun BackNavigator.navigateToClass(fragmentClass: KClass<out Fragment>) =
    navigate(fragmentClass.java.getDeclaredConstructor().newInstance())
