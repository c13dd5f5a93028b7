package hu.renvolio.android.ui.common.podinput

/**
 * The POD (point of delivery) identifier prefixes the selector offers: the 39N code and the
 * three-part Hungarian codes. Null stands for "nothing chosen yet".
 */
object PodOptions {
    val codes: List<String?> = listOf(
        null, "39N", "HU000110", "HU000120", "HU000130", "HU000210", "HU000220", "HU000310", "HU001000"
    )
}
