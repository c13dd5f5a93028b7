package onboardingpages

/** The host of the onboarding pages, told when the user leaves them. */
interface OnboardingListener {
    fun onOnboardingFinished()
}
