package onboardingpages

/** One onboarding page: its picture, its text and the label of its step. */
data class OnboardingPage(
    val imageResId: Int,
    val textResId: Int,
    val buttonTextResId: Int,
)
