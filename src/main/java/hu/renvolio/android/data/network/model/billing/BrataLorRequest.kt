/*
 * Request body based on NetworkRequestBaseModel that carries a default-constructed ResultsWrapper,
 * keyed by the field name PerConsumptions.
 */
package hu.renvolio.android.data.network.model.billing

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

class BrataLorRequest : NetworkRequestBaseModel() {
  private val PerConsumptions: ResultsWrapper<Any> = ResultsWrapper()
}
