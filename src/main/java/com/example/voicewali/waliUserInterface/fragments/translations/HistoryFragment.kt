/*
 * Shows the view model's translations flow in a linear list, replacing the adapter's items on each
 * emission while the view is at least STARTED. A row's heart sets currentRecord and then calls
 * updateFavouriteState. The row's action icon deletes the record by id.
 */
package com.example.voicewali.waliUserInterface.fragments.translations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ListItem
import adapters.TranslationAdapter
import app.translation.TranslationViewModel
import app.translation2.TranslationClickHandler
import com.example.voicewali.databinding.FragmentHistoryBinding
import kotlinx.coroutines.launch

/**
 * Past translations, newest first.
 */
class HistoryFragment : Hilt_HistoryFragment() {
    val viewModel: TranslationViewModel by viewModels()
    var binding: FragmentHistoryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TranslationAdapter().apply {
            // Starts empty until the flow's first emission.
            items = ArrayList()
            // The heart flips its row's record in or out of the favourites.
            sourceListener = TranslationClickHandler { record -> record?.let {
                /**
                 * currentRecord is set before updateFavouriteState is called, because that call is
                 * given no record of its own; the empty lambda means nothing runs afterwards.
                 */
                viewModel.currentRecord.value = it
                viewModel.updateFavouriteState {}
            } }
            // The action icon deletes its row's record.
            destinationListener = TranslationClickHandler { record -> record?.let { viewModel.deleteRecord(it.id) } }
        }
        binding!!.historyList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.historyList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again when the view is next started, so
            // emissions in the background do not touch the list.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.translations.collect { records ->
                    // Each row shows its record's own heart.
                    adapter.items = ArrayList(records.map { ListItem(it, 1) })
                    // Redraws every row, since no diff is computed.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
