/*
 * Immutable contact record tied to one region and case type, bundling phone, mobile, email,
 * opening hours and an extra message.
 */
package hu.renvolio.android.domain.model

data class PhoneContact(
    val id: String,
    val regionId: String,
    val regionName: String,
    val caseType: CaseType,
    val type: ServiceType,
    val phone: String,
    val mobile: String,
    val email: String,
    val openHours: EverydayOpenHours,
    val extraMessage: String,
) {
    enum class CaseType {
        CUSTOMER_SERVICE,
        ERROR_REPORTING,
        DICTATION,
        UNKNOWN,
    }
}
