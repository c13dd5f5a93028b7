/*
 * Turns a partner API response into a result chosen by the case number and updates the profile
 * repository's in-memory data as a side effect. The caller must pass the response type that the
 * case expects, or the cast throws.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.RetCodes
import hu.renvolio.android.data.network.model.partner.DeletePartnerResponse
import hu.renvolio.android.data.network.model.partner.PartnerReadResponse

internal class PartnerResponseMapper(private val owner: ProfileRepository, private val case: Int) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (case) {
        // Case 0 runs after a partner deletion. It clears the partnersLoaded flag and reports
        // whether exactly one partner was cached; a null list gives false.
        0 -> {
            val response = p1 as DeletePartnerResponse
            val partner = owner.inMemoryDataSource.partners
            owner.inMemoryDataSource.let { it.partnersLoaded = false }
            partner?.size == 1
        }

        1 -> {
            val response = p1 as PartnerReadResponse
            val profileDetails = response.toProfileDetails(owner.inMemoryDataSource.partner?.authId ?: "")
            owner.inMemoryDataSource.let { it.profileDetails = profileDetails }
            profileDetails
        }

        else -> {
            val response = p1 as PartnerReadResponse
            // Any case other than 0 or 1 returns a pair made of the response message, present only
            // for the validation-needed code and null otherwise, and the new details.
            val errorMessage = if (response.retCode == RetCodes.RETCODE_EDIT_PROFILE_VALIDATION_NEEDED) response.message else null
            val profileDetails = response.toProfileDetails(owner.inMemoryDataSource.partner?.authId ?: "")
            val updateData = response.retCode == RetCodes.RETCODE_EDIT_PROFILE_DATA_MODIFIED_INFO
            if (updateData) {
                // Keep the error message of the previously stored details
                owner.inMemoryDataSource.let { it.profileDetails = profileDetails.copy(errorMessage = it.profileDetails?.errorMessage) }
            } else {
                owner.inMemoryDataSource.let { it.profileDetails = profileDetails }
            }
            errorMessage to profileDetails
        }
    }

}
