package app.voice.popup

import adapters.EmojiAdapter
import app.keyboard.ui.KeyboardClickHandler

class PageClickListener(
    @kotlin.jvm.JvmField val index: Int,
    @kotlin.jvm.JvmField val kind: Int,
    @kotlin.jvm.JvmField val target: Any
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        // Kinds 0 and 1 both select page index in the emoji pager. Other kinds pass the adapter
        // item at index to its click handler.
        when (kind) {
            0 -> {
                (target as EmojiPickerPopup).emojiPager!!.setCurrentItem(index)
            }
            1 -> {
                (target as EmojiPickerPopup).emojiPager!!.setCurrentItem(index)
            }
            else -> {
                val adapter = target as EmojiAdapter
                val item = adapter.items[index]
                (adapter.onClick as KeyboardClickHandler).invoke(item)
            }
        }
    }
}
