/*
 * Names the server return-code strings that a response's Retcode field may hold, grouped in one
 * object.
 */
package hu.renvolio.android.data.network.model

/**
 * Each entry is a plain val rather than const val, so it is read through the RetCodes instance
 * instead of being inlined where it is used.
 */
object RetCodes {
    val RETCODE_EDIT_PROFILE_VALIDATION_NEEDED = "zvpinetu/saveodhaddr"
    val RETCODE_SERVICE_UNAVAILABLE = "zvpinetu/msg004"
    val RETCODE_MAINTENANCE = "zvpinetu/msg065_mob"
    val RETCODE_PINCODE_REQUEST_NOT_POSSIBLE = "zvpinetu/nocallpinkod"
    val RETCODE_PINCODE_REQUEST_NOT_POSSIBLE_IN_30_DAYS = "zvpinetu/nocallnewpinyear"
    val RETCODE_NO_PREVIOUS_METER_VALUES_AVAILABLE = "zweb/metter_nincs_adat"
    val RETCODE_FOREIGN_SERVICE = "zwb5_online/invoice_foreign"
    val RETCODE_MOBILE_APP_IS_INACTIVE = "einakt"
    val RETCODE_ALREADY_CHANGED_INSTALLMENT_BILLING_TODAY = "zvpinetu/onlyone"
    val RETCODE_FOGAZ = "zxweb_page_partner_fogaz"
    val RETCODE_OTHSZ = "zxweb_page_partner_othsz"
    val RETCODE_OPUS = "zweb/opus"
    /**
     * Only this entry is named as the success code.
     */
    val RETCODE_OK = "S00"
    val RETCODE_PREVIOUS_BILLS_WW = "zxmob_ww"

    val RETCODE_PREVIOUS_BILLS_XX = "zxmob_xx"

    val RETCODE_IDEGEN = "zweb/meter_chk_idegen"
    val RETCODE_EDIT_PROFILE_DATA_MODIFIED_INFO = "zvpinetu/msg020"

}
