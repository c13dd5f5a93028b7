/*
 * Builds one onboarding page view per list entry for a ViewPager. instantiateItem inflates the
 * page layout, fills its image, title and text from the OnboardingPage, adds the view to the
 * container and returns that view as the page's key. isViewFromObject and destroyItem rely on the
 * key being the view itself.
 */
package onboardingpages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import hu.renvolio.android.R

/** Shows each page in the order of the list. */
class OnboardingPagerAdapter(
    private val context: Context,
    private val pages: List<OnboardingPage>,
) : PagerAdapter() {

    override fun getCount() = pages.size

    /**
     * Each key is the inflated view that instantiateItem returned, so identity is the match.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        // The page is inflated unattached and added below, so the adapter controls when it enters
        // the container.
        val view = LayoutInflater.from(context).inflate(R.layout.item_onboarding_page, container, false)
        view.findViewById<ImageView>(R.id.onboardingPageImage).setImageResource(page.imageResId)
        // The title shows the page's buttonTextResId.
        view.findViewById<TextView>(R.id.onboardingPageTitle).setText(page.buttonTextResId)
        view.findViewById<TextView>(R.id.onboardingPageText).setText(page.textResId)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The key is the page's view, so the cast holds for keys that instantiateItem made.
        container.removeView(item as View)
    }
}
