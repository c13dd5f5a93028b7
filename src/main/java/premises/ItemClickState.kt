package premises

/** Receives the premise row tapped in a premise list. */
interface ItemClickState {
    fun onPremiseSelected(premise: PremiseItem)
}
