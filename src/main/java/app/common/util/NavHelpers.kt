package app.common.util

import androidx.fragment.app.Fragment
import extensions.navigator
import navigator.BackNavigator

/** The navigator of the fragment's screen flow, which the screen-view analytics asks first. */
fun navHelperFor(fragment: Fragment): BackNavigator? = fragment.navigator

/**
 * Whether a screen shown through this navigator leaves out its screen-view event; the app's
 * navigator never asks for that, so every screen view is logged.
 */
val BackNavigator.skipScreenTracking: Boolean
    get() = false
