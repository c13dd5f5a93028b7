/*
 * Suspends on partnerInteractor.deletePartner() and returns its result unchanged.
 */
package app.async.tasks

class FetchTokenSuspend(private val mapper: ProfileStateMapper) {
    suspend operator fun invoke(): Any? {
        return mapper.partnerInteractor.deletePartner()
    }
}
