/*
 * Pairs a nullable list of saved StatusFile entries with a nullable error.
 */
package com.example.voicewali.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StatusDataResponse(
    val saved: List<StatusFile>?,
    val error: StatusError?
) : Serializable
