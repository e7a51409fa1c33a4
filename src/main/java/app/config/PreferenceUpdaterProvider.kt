package app.config

/**
 * Provee el actualizador de preferencias.
 * Centraliza el acceso al updater del repositorio.
 */
object PreferenceUpdaterProvider {

    /**
     * Obtiene la instancia del actualizador de preferencias.
     */
    fun getInstance(): AppConfigRepository {
        // Every caller gets the same shared repository instance; nothing new is created here.
        return AppConfigRepository.INSTANCE
    }
}
