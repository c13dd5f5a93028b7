package hu.renvolio.android.ui.dictation.photodictationagreement

import app.backend.api.ApiResult
import app.backend.api.ResultCombiner
import hu.renvolio.android.domain.model.Premise
import premises.PremiseItem

/** The number of meters of the premise, 0 when the list does not hold it. */
fun List<Premise>.meterCount(premiseId: String): Int =
    firstOrNull { it.premiseId == premiseId }?.meters?.size ?: 0

/** The premises as the rows the agreement's premise selector lists. */
@Suppress("UNCHECKED_CAST")
val List<Premise>.premises: List<PremiseItem>
    get() = RendaZaToEntriesMapper.INSTANCE.invoke(this) as List<PremiseItem>

/** Success with the three values joined when all three are successes, else the first failure. */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, R> ApiResult.Companion.combineThree(
    first: ApiResult<A>, second: ApiResult<B>, third: ApiResult<C>, combine: (A, B, C) -> R
): ApiResult<R> = ResultCombiner.combineThree(first, second, third) { a: Any?, b: Any?, c: Any? -> combine(a as A, b as B, c as C) } as ApiResult<R>
