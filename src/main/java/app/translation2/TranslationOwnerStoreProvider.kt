package app.translation2

import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment

// Even selectors supply the activity's view model store, odd ones its default creation extras.
class TranslationOwnerStoreProvider(
  private val fragment: TranslationFragment,
  private val clickOn: Int
) : Function0<Any> {
  /**
   * Uses requireActivity, so calling this before the fragment is attached throws
   * IllegalStateException.
   */
  public override fun invoke(): Any {
    return when (clickOn) {
      0 -> fragment.requireActivity().viewModelStore
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      2 -> fragment.requireActivity().viewModelStore
      else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
  }
}
