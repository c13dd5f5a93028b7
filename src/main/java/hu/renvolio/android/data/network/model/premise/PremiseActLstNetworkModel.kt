package hu.renvolio.android.data.network.model.premise

/**
 * Both Name and Value must match exactly, and the comparison is case-sensitive.
 */
data class PremiseActLstNetworkModel(
    private val Name: String,
    private val Value: String
) {
    /**
     * Premise is invalid.
     *
     * The middleware marks a missing selection with Name 'x'
     * and Value 'Nincs választható adat'.
     */
    fun isInvalid(): Boolean = (Name == "x" && Value == "Nincs választható adat")
}
