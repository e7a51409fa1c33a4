package enums

/** What was tapped on a conversation row. */
enum class ConversationClickType {
    SPEAKER_CLICK,
    COPY_CLICK,
    SINGLE_CLICK,
    LONG_CLICK,
}
