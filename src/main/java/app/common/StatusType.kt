/*
 * Only two kinds exist, so every status file counts as either an image or a video.
 */
package app.common

/**
 * The kind of a status file, told by its extension.
 */
enum class StatusType {
    IMAGE,
    VIDEO,
}
