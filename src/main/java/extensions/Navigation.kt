/*
 * Gives fragments many names for one lookup. Every property and function here ends in
 * BackNavigator.of(activity) for the fragment, so all of them agree and all give null alike when
 * the fragment has no activity.
 */
package extensions

import androidx.fragment.app.Fragment
import navigator.BackNavigator

/** The navigator of the activity that shows this fragment, or null when it is not attached. */
val Fragment.navigator: BackNavigator?
    get() = BackNavigator.of(activity)

/**
 * Aliases of navigator that add no caching, so each read asks BackNavigator.of again.
 */
val Fragment.backNavigator: BackNavigator?
    get() = navigator

val Fragment.router: BackNavigator?
    get() = navigator

fun Fragment.navigatorFor(): BackNavigator? = navigator

fun Fragment.navigatorOf(): BackNavigator? = navigator

fun Fragment.findNavigator(): BackNavigator? = navigator

fun Fragment.backNavigator(): BackNavigator? = navigator

fun Fragment.backNavigatorOf(): BackNavigator? = navigator

fun Fragment.findBackNavigator(): BackNavigator? = navigator

/**
 * The JVM name keeps this from clashing with the extension Fragment.navigatorFor(), which compiles
 * to a static navigatorFor(Fragment) in the same file class.
 */
@JvmName("navigatorForFragment")
fun navigatorFor(fragment: Fragment): BackNavigator? = fragment.navigator

/**
 * Renamed for the same reason as navigatorFor: the extension findBackNavigator() has the same JVM
 * signature.
 */
@JvmName("findBackNavigatorOfFragment")
fun findBackNavigator(fragment: Fragment): BackNavigator? = fragment.navigator

/** The same lookup for callers that ask a holder object for it. */
object Navigation {
    /**
     * JvmStatic lets Java call these on the class, as Navigation.of(fragment), without going
     * through INSTANCE. The JvmName annotations below give Java the same names as the top-level
     * versions.
     */
    @JvmStatic fun navigator(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic fun getNavigator(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic fun findNavigator(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic @JvmName("navigatorForFragment")
fun navigatorFor(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic fun navigatorOf(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic fun parentNavigator(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic fun find(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic fun of(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic fun backNavigator(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic fun getBackNavigator(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic fun backNavigatorFor(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic fun backNavigatorOf(fragment: Fragment): BackNavigator? = fragment.navigator
    @JvmStatic @JvmName("findBackNavigatorOfFragment")
fun findBackNavigator(fragment: Fragment): BackNavigator? = fragment.navigator
}
