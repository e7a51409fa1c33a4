package app.billing

/**
 * Flow collector for subscription state changes
 *
 * @property manager Owning billing manager
 */
internal class PurchaseFlowCollector(private val manager: BillingManager) {
	/**
	 * Collects the subscription state flow
	 */
	suspend fun run(): Nothing {
		// Collecting a StateFlow never completes, so this suspends until the coroutine is
		// cancelled.
		manager._subsState.collect(FlowStateCollector(manager, 4))
	}
}
