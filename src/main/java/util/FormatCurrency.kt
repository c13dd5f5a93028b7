package util

import android.content.Context
import app.common.util.NumberFormats
import hu.renvolio.android.domain.model.Currency

/** The amount with its currency, in the app's number format. */
fun Double.formatCurrency(currency: Currency, context: Context): String = NumberFormats.formatCurrency(this, currency, context)
