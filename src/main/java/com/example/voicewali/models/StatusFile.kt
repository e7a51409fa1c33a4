package com.example.voicewali.models

import I.a_2
import status.StatusType
import androidx.annotation.Keep
import java.io.Serializable

/**
 * One status entry pairing a document with a type that may be null.
 */
@Keep
data class StatusFile(
    var documentFile: a_2,
    var type: StatusType?
) : Serializable
