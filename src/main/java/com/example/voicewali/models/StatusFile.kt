/*
 * Wraps one DocumentFile and its nullable StatusType; both properties can be reassigned after
 * construction.
 */
package com.example.voicewali.models

import androidx.documentfile.provider.DocumentFile
import app.common.StatusType
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StatusFile(
    var documentFile: DocumentFile,
    var type: StatusType?
) : Serializable
