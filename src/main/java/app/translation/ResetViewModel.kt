package app.translation

import androidx.lifecycle.ViewModel

/**
 * Holds no state; it is built through the view-model factory like its siblings.
 */
class ResetViewModel : ViewModel()
