package app.customerservice

/** The nearest office is unknown: location is not allowed, so the card asks for it. */
object EmptyPayload : CustomerServiceState()
