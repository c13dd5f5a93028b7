package app.async.tasks

class CheckAccessSuspend(private val mapper: ProfileStateMapper) {
    /**
     * Always passes false to fetchPremisesWithMeterData, so callers cannot choose otherwise.
     */
    suspend operator fun invoke(): Any? {
        return mapper.dictationInteractor.fetchPremisesWithMeterData(false)
    }
}
