/*
 * Pairs an image URL with an event string; both fields are non-null.
 */
package hu.renvolio.android.domain.model

data class Banner(
    val imageUrl: String,
    val imageEvent: String
)
