package keyboards

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import android.inputmethodservice.Keyboard
import android.view.inputmethod.EditorInfo
import com.example.voicewali.R

/**
 * One keyboard layout loaded from an XML resource. The enter key (code 10) is kept so its face can
 * follow the editor's action.
 */
class WaliKeyboard(context: Context, xmlLayoutResId: Int) : Keyboard(context, xmlLayoutResId) {

    var enterKey: Key? = null

    /** The page this layout was last set up for: 0 letters, 1 and 2 symbols, 3 normal and email. */
    var layoutKind = 0

    private var enterIcon: Drawable? = null
    private var enterLabel: CharSequence? = null

    override fun createKeyFromXml(
        res: Resources,
        parent: Row,
        x: Int,
        y: Int,
        parser: XmlResourceParser
    ): Key {
        val key = Key(res, parent, x, y, parser)
        if (key.codes[0] == 10) {
            enterKey = key
            enterIcon = key.icon
            enterLabel = key.label
        }
        return key
    }

    /**
     * Go, Search, Send, Next and Done show as words on the enter key; any other action keeps the
     * layout's own face.
     */
    fun setImeOptions(res: Resources, options: Int, kind: Int) {
        layoutKind = kind
        val key = enterKey ?: return
        val label = when (options and (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            EditorInfo.IME_ACTION_GO -> res.getText(R.string.label_go_key)
            EditorInfo.IME_ACTION_SEARCH -> res.getText(R.string.label_search_key)
            EditorInfo.IME_ACTION_SEND -> res.getText(R.string.label_send_key)
            EditorInfo.IME_ACTION_NEXT -> res.getText(R.string.label_next_key)
            EditorInfo.IME_ACTION_DONE -> res.getText(R.string.label_done_key)
            else -> null
        }
        if (label != null) {
            key.icon = null
            key.iconPreview = null
            key.label = label
        } else {
            key.icon = enterIcon
            key.label = enterLabel
        }
    }
}
