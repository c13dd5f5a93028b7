package app.contacts

/**
 * States of the contacts tab.
 */
abstract class ContactsState
