/*
 * Carries one boolean setting, isPasswordResetEmailOnly, as an immutable value.
 */
package hu.renvolio.android.domain.model

data class AppConfig(
    val isPasswordResetEmailOnly: Boolean
)
