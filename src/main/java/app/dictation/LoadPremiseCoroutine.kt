/*
 * Fetches premises with meter data, passing false, and maps the result according to the list size.
 * Only when it holds exactly one entry is the plain premise list fetched as well, for
 * PremiseDictationMapper kind 0.
 */
package app.dictation

import kotlinx.coroutines.CoroutineScope

import app.backend.api.Success

class LoadPremiseCoroutine(val presenter: DictationPresenter) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        val partner = presenter.partnerInteractor.inMemoryDataSource.partner
        val result = presenter.dictationInteractor.fetchPremisesWithMeterData(false)

        val list = (result as? Success<*>)?.value as List<*>?
        if ((list?.size ?: 0) != 1) {
            return result.map(SwitchLambda(0, presenter, partner))
        }
        val premises = presenter.dictationInteractor.fetchPremises(false).let { (it as? Success<*>)?.value as List<*>? }
        return result.map(PremiseDictationMapper(presenter, partner, premises, 0))
    }

}
