/*
 * Reply type adding no fields beyond NetworkResponseBaseModel.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

class NewBankAccountResponse : NetworkResponseBaseModel()
