/*
 * Reply type that declares no fields of its own.
 */
package hu.renvolio.android.data.network.model.billing.ebill

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel

class SetBankAccountResponse : NetworkResponseBaseModel()
