/*
 * Four service categories, including a combined BOTH and an UNKNOWN value.
 */
package hu.renvolio.android.domain.model

enum class ServiceType {
    ELECTRICAL,
    GAS,
    BOTH,
    UNKNOWN
}
