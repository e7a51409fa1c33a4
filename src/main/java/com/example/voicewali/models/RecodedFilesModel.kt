/*
 * Holds a file entry's id, Uri, names, type, duration and date, plus a mutable selection flag.
 */
package com.example.voicewali.models

import android.net.Uri
import androidx.annotation.Keep

@Keep
data class RecodedFilesModel(
    val id: Long,
    val path: Uri,
    val fileName: String,
    val directoryName: String,
    val type: String,
    val duration: Long = 0,
    val date: Int = 0,
    var isSelect: Boolean,
)
