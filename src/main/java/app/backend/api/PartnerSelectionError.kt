package app.backend.api

/** The failed result of a partner switch, as the screens' partner listeners receive it. */
typealias PartnerSelectionError = ApiResult<*>
