package app.profile

import hu.renvolio.android.domain.model.Partner
import hu.renvolio.android.domain.model.ProfileDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ResultSuccess

/** Looks up the partner with [partnerId] (or the active one) and builds a [ProfileSummary], or `null` if there is no such partner. */
internal suspend fun ProfileSessionContext.partnerProfileOrNull(partnerId: String?): ProfileSummary? =
    withContext(Dispatchers.IO) {
        // An explicit id is looked up among the session partners. A null list counts as empty, so
        // no match yields null.
        val partner: Partner? = if (partnerId != null) {
            (repository.session.partners ?: emptyList()).firstOrNull { it.partnerId == partnerId }
        } else {
            repository.session.activePartner
        }
        if (partner == null) {
            return@withContext null
        }

        // If the details fail to load, the user type falls back to ICP_TYPE1. A missing contract
        // name becomes empty.
        val details = (repository.loadProfileDetails(false) as? ResultSuccess<*>)?.data as ProfileDetails?
        ProfileSummary(
            partner.name,
            repository.session.contractName ?: "",
            details?.userType ?: ProfileDetails.UserType.ICP_TYPE1,
            repository.session.isMainUser,
        )
    }
