/*
 * Builds one dependency of the app's component on each call to get: preferences, a translation
 * repository, analytics, the Room database and its three DAOs, an HTTP client, language data, a
 * text-to-speech helper, or one of ten view models. The component passes itself in, and most
 * branches pull their inputs back out of the component's other providers, so one request can cause
 * several other objects to be built first. Only the preferences branch stores what it builds. The
 * other branches return shared objects or a fresh instance on each call.
 */
package app.ids

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.support.LanguageCodes
import app.tasks.TranslationRepository
import app.translation.BaseViewModel
import app.translation.ConversationViewModel
import app.translation.HistoryViewModel
import app.translation.HomeViewModel
import app.translation.RecordedFilesViewModel
import app.translation.ResetViewModel
import app.translation.StartupViewModel
import app.translation.StatusViewModel
import app.translation.ThemeViewModel
import app.translation.TranslationViewModel
import com.example.voicewali.AndroidApplicationClass
import com.example.voicewali.room.MyRoomDatabase
import com.example.voicewali.room.dao.ConversationRecordDao
import com.example.voicewali.room.dao.FavouriteTranslationDao
import com.example.voicewali.room.dao.TranslationRecordDao
import com.google.firebase.analytics.FirebaseAnalytics
import app.keyboard.AppPreferences
import app.analytics.LambdaDispatch
import app.languages.LanguageRegistry
import app.tts.TtsHelper
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions
import dagger.internal.Provider
import data.AppAnalytics
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import themes.MyThemes
import timber.log.Timber

/**
 * Provides the app's singletons when [dagSize] is 0 and its view models otherwise,
 * the instance being selected by [providerId].
 */
class ProviderFactory(
  val component: AppComponent,
  val providerId: Int,
  val dagSize: Int,
) : Provider<Any> {
  /**
   * A dagSize of 0 selects the singleton branches, and any other value, negative ones included,
   * selects the view-model branches. In either group, an unknown providerId throws AssertionError
   * carrying that id.
   */
  override fun get(): Any {
    val result: Any = when (dagSize) {
      0 -> {
        when (providerId) {
          // The first call creates the preferences from the application and stores them in
          // AppPreferences.instance. Later calls return that stored object and do not rebuild it.
          0 -> {
            // Contexts.getApplication resolves the module's application to an Application, and
            // checkNotNullFromProvides throws NullPointerException if the result is null.
            val application: Application = Contexts.getApplication(component.appModule.application)
            Preconditions.checkNotNullFromProvides(application)
            var preferences = AppPreferences.instance
            if (preferences == null) {
              preferences = AppPreferences(application)
              AppPreferences.instance = preferences
            }
            preferences
          }
          1 -> {
            val application: Application = Contexts.getApplication(component.appModule.application)
            Preconditions.checkNotNullFromProvides(application)
            // The eleven constructor inputs are taken from the component's providers in parameter
            // order. Each get may construct its own object, so a single repository request can
            // create several others first.
            val preferences = component.appPreferencesProvider.get() as AppPreferences
            val themes = component.myThemesProvider.get() as MyThemes
            val logger = component.loggerProvider.get() as Timber.Tree
            val translationRecordDao = component.translationRecordDaoProvider.get() as TranslationRecordDao
            val favouriteTranslationDao = component.favouriteTranslationDaoProvider.get() as FavouriteTranslationDao
            val conversationRecordDao = component.conversationRecordDaoProvider.get() as ConversationRecordDao
            val client = component.httpClientProvider.get() as HttpClient
            val countryList = component.countryListProvider.get() as LanguageRegistry
            val languageCodes = component.languageCodesProvider.get() as LanguageCodes
            val ttsManager = component.ttsManagerProvider.get() as TtsHelper
            TranslationRepository(
              application,
              preferences,
              themes,
              logger,
              translationRecordDao,
              favouriteTranslationDao,
              conversationRecordDao,
              client,
              countryList,
              languageCodes,
              ttsManager,
            )
          }
          // MyThemes and LanguageRegistry are Kotlin objects and LanguageCodes holds one instance, so these branches return
          // the same instance on every call.
          2 -> MyThemes
          3 -> {
            // Here the module's AndroidApplicationClass is used as it stands, without passing
            // through Contexts.getApplication as the other branches do.
            val application: AndroidApplicationClass = component.appModule.application
            Preconditions.checkNotNullFromProvides(application)
            val analytics = component.firebaseAnalyticsProvider.get() as FirebaseAnalytics
            AppAnalytics(application, analytics)
          }
          4 -> {
            val application: Application = Contexts.getApplication(component.appModule.application)
            Preconditions.checkNotNullFromProvides(application)
            // FirebaseAnalytics.getInstance returns the process-wide analytics instance, so
            // repeated calls yield the same object.
            FirebaseAnalytics.getInstance(application)
          }
          5 -> {
            // This DAO branch and those for ids 7 and 8 each ask databaseProvider for the
            // database, then return one of its DAO accessors after a null check.
            val database = component.databaseProvider.get() as MyRoomDatabase
            val dao = database.translationRecordDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
          }
          6 -> {
            val context: Context = component.appModule.application
            Preconditions.checkNotNullFromProvides(context)
            val applicationContext = context.applicationContext
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
            // stored schema version has no migration path, which discards the stored records. Each
            // call here builds a new database object over the same named file.
            Room.databaseBuilder(applicationContext, MyRoomDatabase::class.java, "ExampleStudioDatabase")
              .fallbackToDestructiveMigration()
              .build()
          }
          7 -> {
            val database = component.databaseProvider.get() as MyRoomDatabase
            val dao = database.favouriteTranslationDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
          }
          8 -> {
            val database = component.databaseProvider.get() as MyRoomDatabase
            val dao = database.conversationRecordDao()
            Preconditions.checkNotNullFromProvides(dao)
            dao
          }
          9 -> {
            // The CIO engine runs on coroutines; the configuration block is kind 6 of
            // LambdaDispatch.
            val client = HttpClient(CIO) { LambdaDispatch(6).invoke(this) }
            Preconditions.checkNotNullFromProvides(client)
            client
          }
          10 -> LanguageRegistry
          11 -> LanguageCodes.instance
          12 -> {
            val application: Application = Contexts.getApplication(component.appModule.application)
            Preconditions.checkNotNullFromProvides(application)
            // A new TtsHelper is built on every call.
            TtsHelper(application)
          }
          else -> throw AssertionError(providerId)
        }
      }

      else -> {
        // Every view model except ResetViewModel receives the repository, and
        // ConversationViewModel and TranslationViewModel also receive the resolved Application.
        // Each call builds a new view model, and only ids 0 to 9 are defined.
        when (providerId) {
          0 -> HistoryViewModel(component.translationRepositoryProvider.get() as TranslationRepository)
          1 -> {
            val application: Application = Contexts.getApplication(component.appModule.application)
            Preconditions.checkNotNullFromProvides(application)
            ConversationViewModel(application, component.translationRepositoryProvider.get() as TranslationRepository)
          }
          // The repository is taken from its provider each time this view model is built, so its
          // start-up work has run before the model is handed out; the model does not receive it.
          2 -> {
            component.translationRepositoryProvider.get() as TranslationRepository
            ResetViewModel()
          }
          3 -> BaseViewModel(component.translationRepositoryProvider.get() as TranslationRepository)
          4 -> {
            val application: Application = Contexts.getApplication(component.appModule.application)
            Preconditions.checkNotNullFromProvides(application)
            TranslationViewModel(application, component.translationRepositoryProvider.get() as TranslationRepository)
          }
          5 -> HomeViewModel(component.translationRepositoryProvider.get() as TranslationRepository)
          6 -> RecordedFilesViewModel(component.translationRepositoryProvider.get() as TranslationRepository)
          7 -> StartupViewModel(component.translationRepositoryProvider.get() as TranslationRepository)
          8 -> ThemeViewModel(component.translationRepositoryProvider.get() as TranslationRepository)
          9 -> StatusViewModel(component.translationRepositoryProvider.get() as TranslationRepository)
          else -> throw AssertionError(providerId)
        }
      }
    }
    return result
  }
}
