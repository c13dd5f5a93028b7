package profiledetails

import app.profile2.ProfileDetailsState

/** The profile details shown as a full-screen error of its kind. */
object NoInternetState : ProfileDetailsState()

object MaintenanceBreakState : ProfileDetailsState()

object ServerDownState : ProfileDetailsState()

object LoginNeededState : ProfileDetailsState()

object UnknownErrorState : ProfileDetailsState()
