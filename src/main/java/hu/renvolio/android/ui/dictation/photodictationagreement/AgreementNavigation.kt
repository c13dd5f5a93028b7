package hu.renvolio.android.ui.dictation.photodictationagreement

import androidx.fragment.app.Fragment
import navigator.BackNavigator
import kotlin.reflect.KClass

/** Goes back to the screen of the given class (the agreement returns to the profile this way). */
internal fun BackNavigator.navigateToClass(fragmentClass: KClass<out Fragment>) = navigateTo(fragmentClass)
