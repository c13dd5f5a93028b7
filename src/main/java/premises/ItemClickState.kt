package premises

/** Receives the premise row the user picked from a premise list. */
interface ItemClickState {
    fun onPremiseSelected(premise: PremiseItem)
}
