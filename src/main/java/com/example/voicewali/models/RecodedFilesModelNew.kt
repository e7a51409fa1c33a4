package com.example.voicewali.models

import androidx.annotation.Keep

/**
 * Recording entry whose path, name and duration may all be null.
 */
@Keep
data class RecodedFilesModelNew(
    val filePath: String?,
    val fileName: String?,
    val duration: String?,
    /**
     * Size of the recorded audio file in bytes.
     */
    val fileSizeBytes: Long,
    val recordingDate: Long
    )
