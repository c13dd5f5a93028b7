package app.sync

/** The maintenance screen has a single state. */
object UnderMaintenanceViewState
