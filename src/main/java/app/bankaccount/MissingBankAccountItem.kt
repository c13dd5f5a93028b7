package app.bankaccount

import adapter.ListItem

/** The e-bill details row shown when the account has no bank account yet; it carries no data. */
object MissingBankAccountItem : ListItem
