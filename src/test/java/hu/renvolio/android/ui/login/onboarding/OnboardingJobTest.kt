package hu.renvolio.android.ui.login.onboarding

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import hu.renvolio.android.R
import onboardingpages.OnboardingListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Paging through the onboarding pages with the button, as a new user does, until the app goes on. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {

    /** Stands in for the main screen, which hosts onboarding and hears when it is finished. */
    class Host : AppCompatActivity(), OnboardingListener {
        var finished = false

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.contentFrame })
            supportFragmentManager.beginTransaction().add(R.id.contentFrame, OnboardingFragment()).commitNow()
        }

        override fun onOnboardingFinished() {
            finished = true
        }
    }

    @Test
    fun pageThroughAndFinish() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val pager = host.findViewById<ViewPager>(R.id.viewPager)
        val next = host.findViewById<TextView>(R.id.skipTV)

        for (page in 1..3) {
            next.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, pager.currentItem)
        }
        // On the last page the skip link is gone and the button leaves onboarding.
        assertEquals(android.view.View.GONE, host.findViewById<android.view.View>(R.id.navigateToMainPageTV).visibility)
        next.performClick()
        assertTrue(host.finished)
    }
}
