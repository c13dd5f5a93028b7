/*
 * Partner read request declaring nothing beyond what NetworkRequestBaseModel provides.
 */
package hu.renvolio.android.data.network.model.partner

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

class PartnerReadRequest : NetworkRequestBaseModel()
