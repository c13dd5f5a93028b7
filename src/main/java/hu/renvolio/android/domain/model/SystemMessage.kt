package hu.renvolio.android.domain.model

/**
 * A message of the service to every user (e.g. planned maintenance), with its title.
 */
data class SystemMessage(
    val id: Int,
    val title: String,
    val message: String
)
