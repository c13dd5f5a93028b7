package hu.renvolio.android.data.network.model.message

import V9.k_2

import Z3.b_2

import hu.renvolio.android.domain.model.Time

/**
 * One date value is shared by the start and end times.
 */
data class OutageMessageNetworkModel(

    @b_2("Partner")
    val partnerId: String,

    @b_2("KDatum")
    val date: k_2,

    @b_2("KTime")
    val startTime: Time,

    @b_2("VTime")
    val endTime: Time,

    @b_2("PostCode1")
    val postCode: String,

    @b_2("City1")
    val city1: String,

    @b_2("City2")
    val city2: String,

    @b_2("Street")
    val street: String,

    @b_2("Strtype")
    val streetType: String,

    @b_2("HouseNum1")
    val houseNumber: String,

    @b_2("Building")
    val building: String,

    @b_2("Statusz")
    val status: String,

    @b_2("Sparte")
    val serviceType: String

)
