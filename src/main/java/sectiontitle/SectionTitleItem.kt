package sectiontitle

import adapter.ListItem

/** A section title row with the text of a string resource. */
data class SectionTitleItem(val titleRes: Int) : ListItem
