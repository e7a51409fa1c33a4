/*
 * Inflates the binding, then runs FavouriteObserver kinds 0 and 2 with the activity, in that
 * order, each time a view is created. The adapter and isLoading are public fields with no setup
 * here. The binding is dropped with the view.
 */
package com.example.voicewali.waliUserInterface.fragments.translations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapters.HistoryAdapter
import app.translation.TranslationViewModel
import app.translation2.FavouriteObserver
import com.example.voicewali.databinding.FragmentFavouriteBinding

/**
 * The saved favourites; a heart tap removes one. FavouriteObserver sets up the list and the ad.
 */
class FavouriteFragment : Hilt_FavouriteFragment() {
    /**
     * Scoped to this fragment rather than shared with the activity.
     */
    val viewModel: TranslationViewModel by viewModels()
    lateinit var adapter: HistoryAdapter
    var binding: FragmentFavouriteBinding? = null
    /** Set once a native ad load started, so it starts only once. */
    var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavouriteBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        FavouriteObserver(this, 0)(activity)
        FavouriteObserver(this, 2)(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; any binding!! reached after this throws.
        binding = null
    }
}
