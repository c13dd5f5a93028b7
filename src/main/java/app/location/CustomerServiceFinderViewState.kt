package app.location

/**
 * States of the customer-service finder screen.
 */
abstract class CustomerServiceFinderViewState
