/*
 * Checks that the application's dependency graph yields one shared translation repository built
 * over the app-wide preferences and database. It also checks that a screen wired like the app's
 * activities receives its view model from that graph. GraphScreen sends component lookup and its
 * view-model factory through ActivityComponentProvider and ViewModelFactories. The tests reach the
 * graph by casting the application's generated component to AppComponent.
 */
package app.ids

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponentProvider
import app.keyboard.AppPreferences
import app.tasks.TranslationRepository
import app.translation.TranslationViewModel
import app.viewmodel.ViewModelFactories
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.room.MyRoomDatabase
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen wired the way the app's activity bases wire theirs. */
class GraphScreen : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the provider is built on first use after the activity exists; generatedComponent
     * and onCreate both reach this same instance.
     */
    val componentManager by lazy { ActivityComponentProvider(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The platform default factory is handed to ViewModelFactories.createForActivity, so every
     * ViewModelProvider(screen) lookup goes through the factory it returns.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createForActivity(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder gets the activity's default creation extras only while it is empty; a holder
        // that already has content keeps it.
        val holder = componentManager.getViewModel()
        if (holder.isEmpty()) holder.extras = defaultViewModelCreationExtras
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApplicationClass::class)
class AppGraphTest {
    private val app = ApplicationProvider.getApplicationContext<AndroidApplicationClass>()

    @Before
    fun freshPreferences() {
        // AppPreferences keeps a shared instance; clearing it makes each test build its own, so
        // writes from an earlier test cannot leak in.
        AppPreferences.instance = null
    }

    @Test
    fun applicationGraphBuildsOneRepositoryOverTheAppsSingletons() {
        val component = app.generatedComponent() as AppComponent
        val repository = component.translationRepositoryProvider.get() as TranslationRepository

        // Two gets from the provider return the same object, so the repository is scoped to the
        // application graph.
        assertSame(repository, component.translationRepositoryProvider.get())
        assertSame(AppPreferences.instance, repository.preferences)
        assertTrue(component.databaseProvider.get() is MyRoomDatabase)
        // the repository's start-up work wrote the keyboard defaults
        assertTrue(repository.preferences.readBoolean("prefKeyPreview"))
        assertTrue(repository.preferences.readBoolean("prefPrediction"))
    }

    @Test
    fun screenGetsItsViewModelFromTheGraph() {
        // Written before the screen exists, so the view model reads "fr" as the output language
        // when the graph builds it.
        AppPreferences(app).writeString("OutputTranslationLanguageCode", "fr")
        val screen = Robolectric.buildActivity(GraphScreen::class.java).setup().get()

        val model = ViewModelProvider(screen)[TranslationViewModel::class.java]

        val component = app.generatedComponent() as AppComponent
        // The model holds the graph's single repository, not a second copy.
        assertSame(component.translationRepositoryProvider.get(), model.repository)
        assertEquals("fr", model.outputLanguage.value)
        // A second lookup on the same screen returns the stored model rather than building
        // another.
        assertSame(model, ViewModelProvider(screen)[TranslationViewModel::class.java])
    }
}
