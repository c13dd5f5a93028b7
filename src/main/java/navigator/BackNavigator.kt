package navigator

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import hu.renvolio.android.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.WeakHashMap
import kotlin.reflect.KClass

/**
 * Keeps the screens of an activity as a back stack of fragments in its R.id.contentFrame. Every
 * screen is one back stack entry; going back pops the top one. Screens reach the navigator of
 * their activity through extensions.navigator (and the other accessors there). Each is tagged with
 * its simple class name, the name the send screens find the tab below by (DictationFragmentNames).
 */
class BackNavigator(
    val activity: FragmentActivity,
    private val enterAnim: Int = 0,
    private val exitAnim: Int = 0,
    private val popEnterAnim: Int = 0,
    private val popExitAnim: Int = 0,
) {

    init {
        navigators[activity] = this
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) navigators.remove(activity)
        })
    }

    val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    fun currentFragment(): Fragment? = fragmentManager.findFragmentById(R.id.contentFrame)

    /** Shows the fragment on top of the stack. */
    fun add(fragment: Fragment) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
            .replace(R.id.contentFrame, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    fun navigateTo(newFragment: Fragment) = add(newFragment)

    fun navigate(fragment: Fragment) = add(fragment)

    fun to(fragment: Fragment) = add(fragment)

    /** Swaps the top screen for the fragment, so back skips the swapped one. */
    fun replace(fragment: Fragment) {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
        add(fragment)
    }

    private val destinations = mutableMapOf<Int, () -> Fragment>()

    /** Names the screen that to(destinationId) opens, e.g. the sign-in screen for an error view. */
    fun register(destinationId: Int, create: () -> Fragment) {
        destinations[destinationId] = create
    }

    /** Opens the screen registered for the id; an id with no screen does nothing. */
    fun to(destinationId: Int) {
        destinations[destinationId]?.let { add(it()) }
    }

    /** Goes back one screen; false when the top screen is the last one. */
    fun pop(): Boolean {
        if (fragmentManager.backStackEntryCount <= 1) {
            return false
        }
        fragmentManager.popBackStack()
        return true
    }

    fun navigateBack(): Boolean = pop()

    fun goBack(): Boolean = pop()

    fun back(): Boolean = pop()

    fun popBackStack(): Boolean = pop()

    fun close(): Boolean = pop()

    fun dispose(): Boolean = pop()

    /** Goes back to the topmost screen of the class, dropping the screens above it. */
    fun popUntil(screen: KClass<out Fragment>) {
        fragmentManager.popBackStack(screen.java.simpleName, 0)
    }

    fun navigateBackTo(screen: KClass<out Fragment>) = popUntil(screen)

    fun navigateTo(screen: KClass<out Fragment>) = popUntil(screen)

    fun open(fragment: Fragment) = add(fragment)

    fun replaceWith(vararg fragments: Fragment) = setStack(*fragments)

    /** Drops every screen and shows the given ones, the last on top. */
    fun setStack(vararg fragments: Fragment) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragments.forEach { fragment ->
            fragmentManager.beginTransaction()
                .replace(R.id.contentFrame, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
        }
    }

    companion object {
        private val navigators = WeakHashMap<Activity, BackNavigator>()

        /** The navigator of the activity, or null when it has none. */
        @JvmStatic
        fun of(activity: Activity?): BackNavigator? = activity?.let { navigators[it] }
    }
}
