/*
 * Hosts the translation screen. On each view creation, onCreateView logs the screen and an event,
 * inflates the layout into a view binding, and creates fresh conversation, translation, history
 * and favourite fragment instances in public fields. The binding lives from onCreateView until
 * onDestroyView. After the view is created, an ActionHandler built from this fragment and 18 is
 * handed to runIfActivityAlive.
 */
package com.example.voicewali.waliUserInterface.fragments

import app.ads2.ActionHandler
import app.util2.runIfActivityAlive
import app.analytics.AnalyticsHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.voicewali.databinding.FragmentHomeTranslationBinding
import com.example.voicewali.waliUserInterface.fragments.translations.ConversationFragment
import com.example.voicewali.waliUserInterface.fragments.translations.FavouriteFragment
import com.example.voicewali.waliUserInterface.fragments.translations.HistoryFragment
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import app.ids.LayoutIds

class HomeTranslationFragment : Fragment() {
    /**
     * These four fields are assigned in onCreateView, so they stay null until the first view is
     * created and get new instances each time the view is recreated.
     */
    var conversationFragment: ConversationFragment?= null
    var translationFragment: TranslationFragment? = null
    var historyFragment: HistoryFragment?= null
    var favouriteFragment: FavouriteFragment?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsHolder.logger.logScreen("main_translation_fragment")
        AnalyticsHolder.logger.logEvent("Ws Video Language Left Click")
        // Inflate the layout for this fragment
        val rootView=  inflater.inflate(LayoutIds.fragment_home_translation, container, false)
        setupBinding(rootView)
        rootView.run {
            conversationFragment = ConversationFragment()
            translationFragment = TranslationFragment()
            historyFragment = HistoryFragment()
            favouriteFragment = FavouriteFragment()
        }

        // This is not null here because setupBinding has just set it, and its root is the same
        // view inflated above.
        return binding!!.root
    }

    //binding setup fun

    private fun setupBinding(rootView: View) {
        val binding = FragmentHomeTranslationBinding.bind(rootView)
        setBinding(binding)

    }
    /**
     * Non-null only between setupBinding in onCreateView and onDestroyView.
     */
    internal var binding: FragmentHomeTranslationBinding? = null

    private fun setBinding(binding2: FragmentHomeTranslationBinding?) {
        binding = binding2
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding keeps it from holding the
        // destroyed view hierarchy.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfActivityAlive { ActionHandler(this, 18).invoke(it) }


    }
}
