/*
 * A fun interface, so any lambda that takes a nullable TranslationRecord can be passed for it.
 */
package app.translation2

import com.example.voicewali.room.entity.TranslationRecord

/**
 * What a history row does when its favourite icon or its action icon is tapped.
 */
fun interface TranslationClickHandler {
    operator fun invoke(record: TranslationRecord?)
}
