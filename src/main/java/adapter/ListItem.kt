package adapter

/**
 * A row of the app's recycler lists. Rows compare by value, so a resubmitted list keeps the rows
 * that did not change.
 */
interface ListItem
