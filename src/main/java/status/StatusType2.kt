package status

/**
 * Which status list a screen shows, handed to the preview as the "status_type" extra.
 */
enum class StatusType2 {
    WA_STATUS_IMAGE,
    WA_STATUS_VIDEO,
    WA_STATUS_SAVED,
}
