/*
 * Applies values from two flows to the conversation screen, and variant decides how each value is
 * read. Variant 0 takes a record list, rebuilds the adapter rows, scrolls to the last row and sets
 * the empty-state and card visibility. Any other variant takes a UserStatus and hides the card for
 * premium users. No state is kept between emissions apart from what is written into the fragment.
 */
package app.translation2

import adapters.ConversationItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.voicewali.room.entity.ConversationRecord
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import com.zendavia.jedy_core_sdk.data.models.UserStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ConversationRecordCollector(
    fragment: ConversationFragment,
    variant: Int,
) : FlowCollector<Any?> {

    private val fragment: ConversationFragment

    // 0 collects conversation records, anything else collects the subscription status
    private val variant: Int

    init {
        this.fragment = fragment
        this.variant = variant
    }

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val items = value as List<ConversationRecord>?
                val adapter = fragment.conversationAdapter
                // The rows are cleared and refilled on every emission, so each list replaces the
                // whole list, and notifyDataSetChanged then redraws every row.
                adapter.items.clear()
                if (items != null) {
                    val size = items.size
                    var i = 0
                    while (i < size) {
                        val item = items.get(i)
                        val typedItem = ConversationItem().apply {
                            record = item
                        }
                        adapter.items.add(typedItem)
                        i++
                    }
                }
                adapter.notifyDataSetChanged()

                val binding = fragment.binding!!
                // Scrolls to the last index; for example, 5 records scroll to position 4.
                val listSize = (items!!.size) - 1
                binding.conversationRecyclerView.scrollToPosition(listSize)
                if (items.isEmpty()) {
                    binding.emptyImage.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                } else {
                    // When rows are present, selectionText is shown only while the adapter has
                    // selected positions.
                    if (adapter.selectedPositions.size() == 0) {
                        binding.emptyImage.visibility = View.VISIBLE
                    } else {
                        binding.selectionText.visibility = View.VISIBLE
                    }
                    binding.emptyLayout.visibility = View.GONE
                }
                // The card is shown only while the fragment reports isFirstResume.
                if (fragment.isFirstResume) {
                    binding.cardView.visibility = View.VISIBLE
                }
                // The state job is launched in the view lifecycle scope once there are at least
                // three rows, and it is launched again on every later emission that still meets
                // this.
                if (adapter.items.size >= 3) {
                    fragment.viewLifecycleOwner.lifecycleScope
                        .launch(block = ConversationStateJob(fragment))
                }
            }
            else -> {
                val status = value as UserStatus
                if (status == UserStatus.PREMIUM) {
                    val binding = fragment.binding!!
                    binding.cardView.visibility = View.GONE
                }
            }
        }
    }
}
