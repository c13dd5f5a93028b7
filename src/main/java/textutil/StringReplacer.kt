package textutil

/** Compares bank account numbers by their digits, so "12345678-12345678" matches "1234567812345678". */
object StringReplacer {
    fun matches(accountNumber: String, other: String): Boolean =
        accountNumber.filter { it.isDigit() } == other.filter { it.isDigit() }
}
