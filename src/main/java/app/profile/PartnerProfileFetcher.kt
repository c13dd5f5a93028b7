package app.profile

import hu.renvolio.android.domain.model.Partner
import hu.renvolio.android.domain.model.ProfileDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backend.api.Success

/** Looks up the partner with [partnerId] (or the active one) and builds a [ProfileSummary], or `null` if there is no such partner. */
internal suspend fun ProfileSessionContext.partnerProfileOrNull(partnerId: String?): ProfileSummary? =
    withContext(Dispatchers.IO) {
        // An explicit id is looked up among the session partners. A null list counts as empty, so
        // no match yields null.
        val partner: Partner? = if (partnerId != null) {
            (repository.inMemoryDataSource.partners ?: emptyList()).firstOrNull { it.partnerId == partnerId }
        } else {
            repository.inMemoryDataSource.partner
        }
        if (partner == null) {
            return@withContext null
        }

        // If the details fail to load, the user type falls back to ICP_TYPE1. The contract is named
        // by the partner's private name; the account's first partner is its main user.
        val details = (repository.refreshProfileDetails(false) as? Success<*>)?.value as ProfileDetails?
        ProfileSummary(
            partner.name,
            partner.privateName,
            details?.userType ?: ProfileDetails.UserType.ICP_TYPE1,
            partner.partnerId == repository.inMemoryDataSource.partners?.firstOrNull()?.partnerId,
            repository.inMemoryDataSource.legalAgreementIsStatic,
        )
    }
