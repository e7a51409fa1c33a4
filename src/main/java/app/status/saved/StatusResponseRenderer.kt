/*
 * Picks loading and empty view visibility from the response, then always submits a list, so the
 * grid is cleared when no items arrive.
 */
package app.status.saved

import android.view.View
import com.example.voicewali.models.StatusDataResponse
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment

/**
 * Applies a status collection response to the UI: loading/empty state and
 * adapter submission.
 */
class StatusResponseRenderer(
    private val fragment: WaliImagesFragment,
    private val response: StatusDataResponse,
) {

    operator fun invoke() {

        // Success needs a non-null, non-empty list and no error; a non-empty list alongside an
        // error still shows the empty view.
        val success = response.saved != null &&
                !response.saved.isEmpty() &&
                response.error == null

        val binding = fragment.binding

        if (success) {
            binding.loadingView.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
        } else {
            binding.loadingView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }

        // A null list submits an empty one; with an error, any saved items are still submitted.
        fragment.adapter.submitList(response.saved ?: emptyList())
    }
}
