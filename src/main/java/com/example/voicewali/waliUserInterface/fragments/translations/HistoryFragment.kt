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
import adapters.HistoryAdapter
import adapters.ListItem
import app.translation.TranslationViewModel
import com.example.voicewali.databinding.FragmentHistoryBinding
import com.example.voicewali.room.entity.FavouriteTranslations
import com.example.voicewali.room.entity.TranslationRecord
import kotlinx.coroutines.launch

/**
 * Past translations, newest first.
 */
class HistoryFragment : Hilt_HistoryFragment() {
    val viewModel: TranslationViewModel by viewModels()
    var binding: FragmentHistoryBinding? = null
    private var records: List<TranslationRecord> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HistoryAdapter().apply {
            fragment = requireActivity()
            items = ArrayList()
            // The heart flips its row's record in or out of the favourites.
            onFavourite = { fav -> records.firstOrNull { it.id == (fav as FavouriteTranslations?)?.id }?.let {
                viewModel.currentRecord.value = it
                viewModel.updateFavouriteState {}
            } }
        }
        binding!!.historyList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.historyList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.translations.collect { records ->
                    this@HistoryFragment.records = records
                    // Rows show in the favourites' row shape; the heart tells a favourite apart.
                    adapter.items = ArrayList(records.map {
                        ListItem(FavouriteTranslations(it.id, it.originalText, it.translatedText,
                            it.sourceLanguageCode, it.destinationLanguageCode, it.createdAt), 0)
                    })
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
