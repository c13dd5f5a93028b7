package listables

import adapter.ListItem

/** Collects the rows of a list in order. */
class ListablesBuilder {
    @JvmField val items = ArrayList<ListItem>()
}
