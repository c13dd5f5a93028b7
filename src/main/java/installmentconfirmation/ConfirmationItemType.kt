package installmentconfirmation

/** How the confirmation list shows its rows. */
enum class ConfirmationItemType {
    DEFAULT
}
