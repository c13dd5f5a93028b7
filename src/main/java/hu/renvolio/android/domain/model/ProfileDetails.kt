/*
 * Holds a user's profile and address data as an immutable value and derives two facts from it: a
 * user category and whether a post box address is complete. userType checks authId first, then
 * falls back to the numeric type and the legal entity code. isBusiness on the enum then tells
 * whether that category counts as business. Both derived properties are recomputed from the stored
 * fields on each access.
 */
package hu.renvolio.android.domain.model

data class ProfileDetails(
    val fullName: String,
    val phoneNumber: String,
    val legistrationDocumentId: String,
    val country: CountryCode?,
    val zipCode: String,
    val city: String,
    val publicPlace: String,
    val publicPlaceType: String,
    val houseNumber: String,
    val houseNumberAdditionalInfo: String,
    val floor: String,
    val doorNumber: String,
    val staircase: String,
    val postBox: String,
    val taxNumber: String,
    val isTaxNumberDisabled: Boolean,
    val companyId: String,
    val groupId: String?,
    val postBoxZipCode: String,
    val postBoxLocation: String,
    val addressNumber: String,
    val title: String,
    val firstname: String,
    val lastname: String,
    val dateOfBirth: String?,
    val placeOfBirth: String,
    val secondLastname: String,
    val partnerId: String,
    val publicPlaceAbbr: String,
    val houseNumberAdditionalInfo2: String,
    val consnumberMail: String,
    val email: String,
    val type: String,
    val mcName1: String,
    val mcName2: String,
    val emplo: String,
    val augrp: String,
    val eltero: Boolean,
    val deathdt: String,
    val liquiddat: String,
    val legalOrg: String,
    val ktok1: String,
    val chgMailallPart: Boolean,
    val canBeEdited: Boolean,
    val legalEnty: String,
    val errorMessage: String?,
    val authId: String?,
    val modificationMessage: String?
){

    enum class UserType {
        ICP_TYPE1,
        ICP_TYPE2_LEGAL_1_2_4_5_6_15_16,
        ICP_TPYE2_LEGAL_ELSE,
        ICP_TPYE3,
        V000_V001,
        V002;

        /**
         * True only for the two auth-id based categories; every type-based category is
         * non-business.
         */
        val isBusiness: Boolean
            get() = when (this) {
                V000_V001 -> true
                V002 -> true
                ICP_TYPE1 -> false
                ICP_TYPE2_LEGAL_1_2_4_5_6_15_16 -> false
                ICP_TPYE2_LEGAL_ELSE -> false
                ICP_TPYE3 -> false
            }
    }

    // Auth ids starting with "V" mark business users; otherwise the numeric type
    // (and for type 2 the legal entity code) decides.
    val userType: UserType
        get() = when {
            // The exact "V002" match must come before the prefix test, since "V002" also starts
            // with "V" and would otherwise become V000_V001.
            authId == "V002" -> UserType.V002
            // A null authId makes this comparison false, so the type-based branch decides.
            authId?.startsWith("V") == true -> UserType.V000_V001
            else -> when (type.toInt()) {
                1 -> UserType.ICP_TYPE1
                // toIntOrNull turns a non-numeric code into null, which lands in else; "05" parses
                // to 5 and gives the first group.
                2 -> when (legalEnty.toIntOrNull()) {
                    1, 2, 4, 5, 6, 15, 16 -> UserType.ICP_TYPE2_LEGAL_1_2_4_5_6_15_16
                    else -> UserType.ICP_TPYE2_LEGAL_ELSE
                }
                3 -> UserType.ICP_TPYE3
                else -> UserType.ICP_TYPE1
            }
        }

    /**
     * All three post box parts must be non-empty; one empty part makes this false.
     */
    val isPostBoxAvailable: Boolean
        get() = postBox.isNotEmpty() && postBoxZipCode.isNotEmpty() && postBoxLocation.isNotEmpty()
}
