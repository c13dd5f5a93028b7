package sectionheader

import adapter.ListItem

/**
 * The header row of a list section: a title from a string resource (or a ready text), with its own
 * spacing above and below. Screens name the same settings in different words, so the aliases
 * (titleRes, headerText, paddingTop, sectionTopMargin, paddingBottom, bottomPadding) count when
 * they are given.
 */
data class BillingSectionHeaderItem @JvmOverloads constructor(
    val labelResId: Int? = null,
    val dropshadow: Boolean = false,
    val topMargin: Float = 24f,
    val bottomMargin: Float = 8f,
    val title: String? = null,
    val textAppearance: Int = 0,
    val titleRes: Int? = null,
    val headerText: String? = null,
    val paddingTop: Float? = null,
    val sectionTopMargin: Float? = null,
    val paddingBottom: Float? = null,
    val bottomPadding: Float? = null,
    val expanded: Boolean = false,
    val hasBorders: Boolean = true,
    val showDivider: Boolean = false,
    val withAction: Boolean = true,
) : ListItem {

    val textResId: Int?
        get() = labelResId ?: titleRes

    val text: String?
        get() = title ?: headerText

    val top: Float
        get() = paddingTop ?: sectionTopMargin ?: topMargin

    val bottom: Float
        get() = paddingBottom ?: bottomPadding ?: bottomMargin
}
