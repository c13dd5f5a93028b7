package form

/** A form row that a form reads back by its id: the value the user has given it. */
interface ItemType : adapter.ListItem {
    fun getId(): Int
    val value: Any?
}
