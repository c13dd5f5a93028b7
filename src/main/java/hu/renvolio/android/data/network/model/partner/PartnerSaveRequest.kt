/*
 * Builds the request body that sends edited profile data back, mirroring
 * PartnerReadResponse.toProfileDetails. fromProfileDetails splits one ProfileDetails into the
 * three nested models that Gson serializes under PartnerData, PartnerComm and PartnerAdr.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.domain.model.ProfileDetails

data class PartnerSaveRequest(
    @SerializedName("PartnerData")
    val partnerData: PartnerDataNetworkModel,
    @SerializedName("PartnerComm")
    val partnerCommunicationData: PartnerCommunicationNetworkModel,
    @SerializedName("PartnerAdr")
    val partnerAddress: PartnerAddressNetworkModel
) : NetworkRequestBaseModel() {

    companion object {

        /**
         * All three nested models are filled positionally, so each argument list must keep its
         * constructor's parameter order. A null groupId is sent as an empty string, the inverse of
         * the read mapping. The country code string is written into both the communication and the
         * address section. A null country becomes an empty string in both. addressNumber is
         * likewise passed to both sections.
         */
        fun fromProfileDetails(profileDetails: ProfileDetails) =
            PartnerSaveRequest(
                PartnerDataNetworkModel(
                    profileDetails.fullName,
                    profileDetails.title,
                    profileDetails.firstname,
                    profileDetails.lastname,
                    profileDetails.companyId,
                    profileDetails.dateOfBirth,
                    profileDetails.placeOfBirth,
                    profileDetails.secondLastname,
                    profileDetails.partnerId,
                    profileDetails.legistrationDocumentId,
                    profileDetails.taxNumber,
                    profileDetails.groupId.orEmpty(),
                    profileDetails.isTaxNumberDisabled,
                    profileDetails.type,
                    profileDetails.mcName1,
                    profileDetails.mcName2,
                    profileDetails.emplo,
                    profileDetails.augrp,
                    profileDetails.eltero,
                    profileDetails.deathdt,
                    profileDetails.liquiddat,
                    profileDetails.legalOrg,
                    profileDetails.ktok1,
                    profileDetails.chgMailallPart,
                    profileDetails.legalEnty
                ),
                PartnerCommunicationNetworkModel(
                    profileDetails.phoneNumber,
                    profileDetails.consnumberMail,
                    profileDetails.email,
                    profileDetails.addressNumber,
                    profileDetails.country?.countryCodeString.orEmpty()
                ),
                PartnerAddressNetworkModel(
                    profileDetails.country?.countryCodeString.orEmpty(),
                    profileDetails.city,
                    profileDetails.publicPlace,
                    profileDetails.publicPlaceType,
                    profileDetails.houseNumber,
                    profileDetails.houseNumberAdditionalInfo,
                    profileDetails.staircase,
                    profileDetails.floor,
                    profileDetails.doorNumber,
                    profileDetails.zipCode,
                    profileDetails.postBox,
                    profileDetails.postBoxZipCode,
                    profileDetails.postBoxLocation,
                    profileDetails.addressNumber,
                    profileDetails.publicPlaceAbbr,
                    profileDetails.houseNumberAdditionalInfo2
                )
            )
    }
}
