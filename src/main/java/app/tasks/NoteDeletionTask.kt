/*
 * Deletes one translation record by id through the translation record DAO.
 */
package app.tasks

class NoteDeletionTask(
    private val repository: TranslationRepository,
    private val noteId: Int
) {

  suspend fun run() {
    repository.translationRecordDao.deleteNoteById(noteId)
  }
}
