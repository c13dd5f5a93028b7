package headers

/** A section header row, by its title resource. */
typealias HeaderItem = sectionheader.BillingSectionHeaderItem
