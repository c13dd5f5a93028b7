/*
 * Maps the partner read reply into the domain ProfileDetails. Gson parses the three JSON sections
 * PartnerData, PartnerComm and PartnerAdr into nested models. toProfileDetails then flattens them,
 * together with the retCode and message inherited from NetworkResponseBaseModel, into one object.
 * The caller supplies authId, which is not part of the reply.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.RetCodes
import hu.renvolio.android.domain.model.CountryCode
import hu.renvolio.android.domain.model.ProfileDetails

data class PartnerReadResponse(
    @SerializedName("PartnerData")
    val partnerData: PartnerDataNetworkModel,
    @SerializedName("PartnerComm")
    val partnerCommunicationData: PartnerCommunicationNetworkModel,
    @SerializedName("PartnerAdr")
    val partnerAddress: PartnerAddressNetworkModel
) : NetworkResponseBaseModel() {

    /**
     * Most arguments are positional, so they must follow the ProfileDetails constructor order. An
     * empty groupId becomes null, and PartnerSaveRequest turns it back into an empty string with
     * orEmpty. The boolean argument is false only for RETCODE_FOGAZ or RETCODE_OTHSZ. The first
     * message slot gets a non-empty message unless retCode is RETCODE_OK or
     * RETCODE_EDIT_PROFILE_DATA_MODIFIED_INFO. The last slot gets message only for that
     * modified-info code. For example, a failing code with text fills just the first slot.
     */
    fun toProfileDetails(authId: String) = ProfileDetails(
        partnerData.fullName,
        partnerCommunicationData.phoneNumber,
        partnerData.legistrationDocumentId,
        CountryCode.fromString(partnerAddress.country),
        partnerAddress.zipCode,
        partnerAddress.city,
        partnerAddress.publicPlace,
        partnerAddress.publicPlaceType,
        partnerAddress.houseNumber,
        partnerAddress.houseNumberAdditionalInfo,
        partnerAddress.floor,
        partnerAddress.doorNumber,
        partnerAddress.stairway,
        partnerAddress.postBox,
        partnerData.taxNumber,
        partnerData.isTaxNumberDisabled,
        partnerData.companyId,
        partnerData.groupId.ifEmpty { null },
        partnerAddress.postBoxZipCode,
        partnerAddress.postBoxLocation,
        partnerAddress.addressNumber,
        partnerData.title,
        partnerData.firstname,
        partnerData.lastname,
        partnerData.dateOfBirth,
        partnerData.placeOfBirth,
        partnerData.secondLastname,
        partnerData.partnerId,
        partnerAddress.publicPlaceAbbr,
        partnerAddress.houseNumberAdditionalInfo2,
        partnerCommunicationData.consnumberMail,
        partnerCommunicationData.email,
        type = partnerData.type,
        mcName1 = partnerData.mcName1,
        mcName2 = partnerData.mcName2,
        emplo = partnerData.emplo,
        augrp = partnerData.augrp,
        eltero = partnerData.eltero,
        deathdt = partnerData.deathdt,
        liquiddat = partnerData.liquiddat,
        legalOrg = partnerData.legalOrg,
        ktok1 = partnerData.ktok1,
        chgMailallPart = partnerData.chgMailallPart,
        retCode != RetCodes.RETCODE_FOGAZ && retCode != RetCodes.RETCODE_OTHSZ,
        legalEnty = partnerData.legalEnty,
        message.takeIf { !message.isNullOrEmpty() && retCode != RetCodes.RETCODE_OK && retCode != RetCodes.RETCODE_EDIT_PROFILE_DATA_MODIFIED_INFO },
        authId,
        message.takeIf { retCode == RetCodes.RETCODE_EDIT_PROFILE_DATA_MODIFIED_INFO }
    )
}
