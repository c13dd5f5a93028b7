/*
 * Shows a fixed sequence of four onboarding pages in a ViewPager and tells the host when the user
 * finishes. The page list built by createOnboardingPresentationModels feeds both the pager adapter
 * and the last-page check, so its size sets the page count, the tab indicator and when the skip
 * button finishes instead of advancing. Swiping is blocked, so the pager only moves through the
 * skip button. onPageSelected then updates the indicator and the skip group. Every finishing
 * action goes to the host through OnboardingListener.
 */
package hu.renvolio.android.ui.login.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import hu.renvolio.android.R
import hu.renvolio.android.ui.common.EonTabLayout
import app.login.flow.BackPressable
import onboardingpages.OnboardingListener
import onboardingpages.OnboardingPage
import onboardingpages.OnboardingPagerAdapter

/** A Fragment for handling onboarding views on the screen */
class OnboardingFragment :
    BackPressable,
    Fragment(),
    ViewPager.OnPageChangeListener {

    /**
     * Built on first access and then reused, so the adapter, the tab count and isLastPageSelected
     * all see the same four pages.
     */
    private val onboardingPresentationModels by lazy { createOnboardingPresentationModels() }

    /**
     * Set only when the host context implements OnboardingListener. Otherwise it stays null, and
     * the finish actions do nothing.
     */
    private var listener: OnboardingListener? = null

    fun createOnboardingPresentationModels(): List<OnboardingPage> = listOf(
        OnboardingPage(
            imageResId = R.drawable.img_onboarding_1,
            textResId = R.string.onboarding_text_1,
            buttonTextResId = R.string.onboarding_button_1
        ),
        OnboardingPage(
            imageResId = R.drawable.img_onboarding_2,
            textResId = R.string.onboarding_text_2,
            buttonTextResId = R.string.onboarding_button_2
        ),
        OnboardingPage(
            imageResId = R.drawable.img_onboarding_3,
            textResId = R.string.onboarding_text_3,
            buttonTextResId = R.string.onboarding_button_3
        ),
        OnboardingPage(
            imageResId = R.drawable.img_onboarding_4,
            textResId = R.string.onboarding_text_4,
            buttonTextResId = R.string.onboarding_button_4
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement the interface is accepted silently rather than
        // rejected.
        listener =
            if (context is OnboardingListener) context else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_onboarding, container, false)

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        val lastIndex = onboardingPresentationModels.lastIndex

        // Passes the same page count as setup, because lastIndex + 1 equals size (3 + 1 = 4).
        tabLayout.updateTab(lastIndex + 1, position)
        // The skip group is visible on pages 0 to 2 and hidden on page 3, the last one.
        skipGroup.visibility = if (!isLastPageSelected()) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager, indicator and skip handler are set up even when the activity is not an
        // AppCompatActivity. The toolbar and the two finish buttons below are wired only when it
        // is.
        setupOnboardingViewPager()

        (activity as? AppCompatActivity)?.let { activity ->
            activity.setSupportActionBar(toolbar)

            // The main-page text and the back icon both end onboarding the same way. Neither moves
            // back a page.
            navigateToMainPage.setOnClickListener {
                listener?.onOnboardingFinished()
            }

            backIV.setOnClickListener {
                listener?.onOnboardingFinished()
            }
        }
    }

    /**
     * setup user guide view pager
     */
    private fun setupOnboardingViewPager() {
        // Needs a context, so this may run only while the fragment is attached.
        pager.adapter = OnboardingPagerAdapter(requireContext(), onboardingPresentationModels)
        // This fragment is registered as the listener, so each selection change goes through
        // onPageSelected.
        pager.addOnPageChangeListener(this)
        // swiping is disabled, pages change only through the button
        pager.setOnTouchListener { _, _ -> true }

        // Sets the indicator's starting state to four pages with position 0 selected.
        tabLayout.updateTab(onboardingPresentationModels.size, 0)
        skipTV.setOnClickListener {
            // With four pages, a tap on page 3 (3 == 4 - 1) finishes onboarding. A tap on any
            // earlier page moves forward one page.
            if (isLastPageSelected()) {
                listener?.onOnboardingFinished()
            } else {
                // The move is animated and triggers onPageSelected, which refreshes the indicator
                // and the skip group.
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
        }
    }

    /**
     * check if last page is currently selected
     */
    private fun isLastPageSelected(): Boolean = pager.currentItem == onboardingPresentationModels.size - 1

    /**
     * Each getter searches the view hierarchy again on every access. Because requireView throws
     * once the view is gone, these work only between onCreateView and onDestroyView.
     */
    private val skipGroup: Group get() = requireView().findViewById(R.id.skip)
    private val pager: ViewPager get() = requireView().findViewById(R.id.viewPager)
    private val tabLayout: EonTabLayout get() = requireView().findViewById(R.id.tabLayoutOnboarding)
    private val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbarOnboarding)
    private val navigateToMainPage: TextView get() = requireView().findViewById(R.id.navigateToMainPageTV)
    private val skipTV: TextView get() = requireView().findViewById(R.id.skipTV)
    private val backIV: AppCompatImageView get() = requireView().findViewById(R.id.backIV)
}
