/*
 * Holds a TaskRunner in the read-only root and the value of o4.i_2.a_4 in the mutable titleView,
 * both typed Any?, so readers must cast them.
 */
package app.ads.view

import okhttp3.internal.concurrent.TaskRunner

// Library kinds of NativeAdBinding (R8-merged OkHttp TaskRunner internals); not the project's code.
internal class NativeAdBindingLibraryKinds {
	@JvmField
	val root: Any?

	@JvmField
	var titleView: Any? = null

	/**
	 * Only root and titleView are set; the other fields stay null.
	 */
	public constructor(taskRunner: TaskRunner) {
		this.root = taskRunner
		this.titleView = o4.i_2.a_4
	}
}
