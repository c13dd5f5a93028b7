/*
 * Carries a partner's master data as Gson reads it from JSON: names, birth details, identifiers,
 * tax data and several flags, each taken from the key in its @SerializedName.
 */
package hu.renvolio.android.data.network.model.partner

import com.google.gson.annotations.SerializedName

/**
 * Only dateOfBirth is declared nullable, but Gson fills fields by reflection without checking
 * Kotlin nullability, so a missing or null key still leaves a non-null String holding null at
 * runtime; the three Boolean fields expect JSON true or false.
 */
data class PartnerDataNetworkModel(
    @SerializedName("NameText")
    val fullName: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("NameFirst")
    val firstname: String,
    @SerializedName("NameLast")
    val lastname: String,
    @SerializedName("Comrg")
    val companyId: String,
    @SerializedName("Birthdt")
    val dateOfBirth: String?,
    @SerializedName("Birthpl")
    val placeOfBirth: String,
    @SerializedName("NameLast2")
    val secondLastname: String,
    @SerializedName("Partner")
    val partnerId: String,
    @SerializedName("Lgnum")
    val legistrationDocumentId: String,
    @SerializedName("Taxnum")
    val taxNumber: String,
    @SerializedName("Csasz")
    val groupId: String,
    @SerializedName("TaxnumDisa")
    val isTaxNumberDisabled: Boolean,
    @SerializedName("Type")
    val type: String,
    @SerializedName("McName1")
    val mcName1: String,
    @SerializedName("McName2")
    val mcName2: String,
    @SerializedName("Emplo")
    val emplo: String,
    @SerializedName("Augrp")
    val augrp: String,
    @SerializedName("Eltero")
    val eltero: Boolean,
    @SerializedName("Deathdt")
    val deathdt: String,
    @SerializedName("LiquidDat")
    val liquiddat: String,
    @SerializedName("LegalOrg")
    val legalOrg: String,
    @SerializedName("Ktokl")
    val ktok1: String,
    @SerializedName("ChgMailallPart")
    val chgMailallPart: Boolean,
    @SerializedName("LegalEnty")
    val legalEnty: String
)
