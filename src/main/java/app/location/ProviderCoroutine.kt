/*
 * Delegates to the contacts interactor; resolveLocation uses the result as its current location.
 */
package app.location

internal suspend fun providerCoroutine(presenter: CustomerServiceFinderPresenter) =
    presenter.contactsInteractor.fetchContactsWithClient()
