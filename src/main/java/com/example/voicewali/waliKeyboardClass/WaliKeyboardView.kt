/*
 * Draws a keyboard whose keys carry theme-tinted icons and small corner hint characters, and makes
 * long presses send alternate key codes. onDraw lets the base KeyboardView paint first. It then
 * reads the saved theme and background type from AppPreferences on every frame, picks a dark or
 * white colour, and paints icons and hints over the base drawing. onLongPress remaps a key by its
 * first code, then by its label, and falls back to the base handling only when neither matches.
 * The hint table in onDraw and the label table in onLongPress are separate, so the character shown
 * on a key and the one its long press sends must be kept in step by hand.
 */
package com.example.voicewali.waliKeyboardClass

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import app.ids.ColorResources
import app.ids.DimenResources
import keyboards.WaliKeyboard
import app.keyboard.AppPreferences
import android.content.Context

class WaliKeyboardView(context: Context?, attrs: AttributeSet?): KeyboardView(context, attrs) {

    /**
     * Exposed to Java as a plain field. onDraw dereferences it with !!, so the view must be built
     * with a non-null Context or drawing throws.
     */
    @JvmField
    val keyboardContext: Context? = context

    override fun onDraw(canvas: Canvas) {
        // The base class draws the key backgrounds and labels first; everything below is painted
        // on top of that.
        super.onDraw(canvas)
        // A fresh Paint is set up on every draw. Its colour is set by the background-type branch
        // below, and it stays at Paint's default black if the stored type matches none of the
        // three names.
        val paint = Paint()
        paint.textAlign = Paint.Align.CENTER
        // The size comes from a single dimension resource, so hint text does not scale with the
        // size of each key.
        paint.textSize = resources.getDimensionPixelSize(DimenResources.wali_assistant_key_text_size).toFloat()  // Adjust the text size for secondary (long press) characters
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // Both settings are read on every redraw, so a theme change shows on the next invalidate
        // without recreating the view. A missing background-type entry counts as SolidFragment.
        val appPreferences = AppPreferences.getInstance(context).readSelectedTheme()
        val selectBgType = AppPreferences.getInstance(context).preferences.getString(
            "WaliSelectedFragment",
            "SolidFragment"
        )
        val textDarkColor=keyboardContext!!.getColor(ColorResources.theme_black_long_text_color)
        val textWhiteColor=keyboardContext.getColor(ColorResources.white)
        // GradientFragment and BackgroundFragment always use white text. SolidFragment uses dark
        // text only when the theme value is 1 and white for any other value.
        when(selectBgType){
            "GradientFragment" -> paint.color = textWhiteColor
            "SolidFragment" -> {
                when(appPreferences){
                    1 -> paint.color = textDarkColor
                    else -> paint.color = textWhiteColor
                }
            }
            "BackgroundFragment" -> paint.color = textWhiteColor
        }

        // Needs a keyboard to be set. Each key can get both an icon and a hint, because the icon
        // check and the label check are independent.
        for (key in keyboard!!.keys) {
            if (key.icon != null) {

                // Icons are tinted by the same rule as the hint text. A background type that
                // matches none of the three branches leaves the icon's existing tint untouched.
                when (key.icon) {
                    null -> {}
                    else -> when (selectBgType!!) {
                        "SolidFragment" -> {
                            when (appPreferences) {
                                1 -> {
                                    key.icon.setTint(textDarkColor)
                                }

                                else -> {
                                    key.icon.setTint(textWhiteColor)
                                }
                            }
                        }

                        "BackgroundFragment" -> {
                            key.icon.setTint(textWhiteColor)
                        }

                        "GradientFragment" -> {
                            key.icon.setTint(textWhiteColor)

                        }
                    }
                }
                val icon = key.icon
                // Centres the icon at its intrinsic size inside the key instead of stretching it.
                // For example, a key at x=10 with width 100 and a 40-pixel icon gives left
                // 10+(100-40)/2=40 and right 80. Integer division drops a half pixel when the
                // difference is odd, and an icon larger than the key gets a negative offset and
                // spills past the key's edges.
                icon.setBounds(
                    key.x + (key.width - icon.intrinsicWidth) / 2,
                    key.y + (key.height - key.icon.intrinsicHeight) / 2,
                    key.x + (key.width - key.icon.intrinsicWidth) / 2 + key.icon.intrinsicWidth,
                    key.y + (key.height - key.icon.intrinsicHeight) / 2 + key.icon.intrinsicHeight
                )

                // Bounds are set again just before each draw, so new key positions or sizes after
                // a relayout are picked up on the next frame.
                key.icon.draw(canvas)
            }
            if (key.label != null) {
                // Labels are compared exactly, so a label with a trailing space such as "e " is a
                // different key from "e" and gets its own accented hint. Every hint is centred
                // horizontally at key.x + width/1.3, with its baseline at key.y + height/4. For
                // x=0, width 100 and height 120, that gives about 76.9 and 30, which is the
                // upper-right area of the key. width/1.3 is floating-point division, while
                // height/4 is integer division.
                if (key.label == "q") {
                    canvas.drawText("1", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                }
                 else if (key.label == "e ") {
                    canvas.drawText("ē", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "w") {
                        canvas.drawText("2", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "e") {
                        canvas.drawText("3", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "r") {
                        canvas.drawText("4", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "t") {
                        canvas.drawText("5", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "y") {
                        canvas.drawText("6", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "u") {
                        canvas.drawText("7", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "i") {
                        canvas.drawText("8", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "o") {
                        canvas.drawText("9", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "p") {
                        canvas.drawText("0", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "a") {
                        canvas.drawText("@", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "s") {
                        canvas.drawText("#", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "d") {
                        canvas.drawText("&", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "f") {
                        canvas.drawText("*", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "g") {
                        canvas.drawText("-", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "h") {
                        canvas.drawText("+", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "j") {
                        canvas.drawText("=", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "k") {
                        canvas.drawText("(", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "l") {
                        canvas.drawText(")", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "z") {
                        canvas.drawText("_", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "x") {
                        canvas.drawText("$", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "c") {
                        canvas.drawText("\"", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "v") {
                        canvas.drawText("'", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "b") {
                        canvas.drawText(":", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "n") {
                        canvas.drawText(";", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "m") {
                        canvas.drawText("/", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)


                    } else if (key.label == "u ") {
                    canvas.drawText("ū", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "i ") {
                    canvas.drawText("ì", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "o ") {
                    canvas.drawText("ó", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "a ") {
                    canvas.drawText("ã", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "c ") {
                    canvas.drawText("č", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                } else if (key.label == "n ") {
                    canvas.drawText("ñ", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                   }


                    else if (key.label == "E ") {
                    // Upper-case labels with a trailing space get upper-case accented hints. A
                    // label that matches nothing in this chain draws no hint at all.
                    canvas.drawText("Ë", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                    } else if (key.label == "U ") {
                    canvas.drawText("Ū", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                    } else if (key.label == "I ") {
                    canvas.drawText("Ì", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                    } else if (key.label == "O ") {
                    canvas.drawText("Ó", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                    } else if (key.label == "A ") {
                    canvas.drawText("Á", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                    } else if (key.label == "C ") {
                    canvas.drawText("Č", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                    } else if (key.label == "N ") {
                    canvas.drawText("Ñ", (key.x + key.width / 1.3).toFloat(), (key.y + key.height / 4).toFloat(), paint)
                }

            }
        }
    }

    /**
     * Narrows the return type so callers get a WaliKeyboard directly. A null keyboard passes
     * through, but a keyboard of any other Keyboard type makes the cast throw ClassCastException.
     */
    override fun getKeyboard(): WaliKeyboard? {
        return super.getKeyboard() as WaliKeyboard?
    }


    /**
     * Returning true consumes the long press, so the base class does nothing more with it. Keys
     * without a label skip both tables and go straight to the base handling.
     */
    override fun onLongPress(key: Keyboard.Key): Boolean {
        if (key.label != null) {
            // Matches on the first code only, so every labelled key needs a non-empty codes array.
            // Each listed code is replaced by a fixed code sent through the listener with a null
            // key-code array. The cancel key sends -100, which the listener has to recognise.
            when (key.codes[0]) {
                Keyboard.KEYCODE_CANCEL->{
                    onKeyboardActionListener.onKey(-100,null)
                    return true
                }
                3378->{
                    onKeyboardActionListener.onKey(3426,null)
                    return true
                }
                3375->{
                    onKeyboardActionListener.onKey(3340,null)
                    return true
                }
                3383->{
                    onKeyboardActionListener.onKey(3427,null)
                    return true
                }
                3384->{
                    onKeyboardActionListener.onKey(3425,null)
                    return true
                }
                3368->{
                    onKeyboardActionListener.onKey(3369,null)
                    return true
                }
                3377->{
                    onKeyboardActionListener.onKey(3396,null)
                    return true
                }
                3364->{
                    onKeyboardActionListener.onKey(3386,null)
                    return true
                }
                3376->{
                    onKeyboardActionListener.onKey(3424,null)
                    return true
                }
                3370->{
                    onKeyboardActionListener.onKey(3389,null)
                    return true
                }
                3404->{
                    onKeyboardActionListener.onKey(3415,null)
                    return true
                }
                3436->{
                    onKeyboardActionListener.onKey(3455,null)
                    return true
                }
                3433->{
                    onKeyboardActionListener.onKey(3406,null)
                    return true
                }
            }
            // Letter keys send their secondary character on long press
            when (key.label) {
                "q"->{
                    // The code sent is the character code of the hint onDraw draws for the same
                    // label. For example, q sends 49, the code of "1", and p sends 48 for "0".
                    // Labels with a trailing space, such as "e ", match none of these branches.
                    onKeyboardActionListener.onKey(49,null)
                    return true
                }
                "w"->{
                    onKeyboardActionListener.onKey(50,null)
                    return true
                }
                "e"->{
                    onKeyboardActionListener.onKey(51,null)
                    return true
                }
                "r"->{
                    onKeyboardActionListener.onKey(52,null)
                    return true
                }
                "t"->{
                    onKeyboardActionListener.onKey(53,null)
                    return true
                }
                "y"->{
                    onKeyboardActionListener.onKey(54,null)
                    return true
                }
                "u"->{
                    onKeyboardActionListener.onKey(55,null)
                    return true
                }
                "i"->{
                    onKeyboardActionListener.onKey(56,null)
                    return true
                }
                "o"->{
                    onKeyboardActionListener.onKey(57,null)
                    return true
                }
                "p"->{
                    onKeyboardActionListener.onKey(48,null)
                    return true
                }
                "a"->{
                    onKeyboardActionListener.onKey(64,null)
                    return true
                }
                "s"->{
                    onKeyboardActionListener.onKey(35,null)
                    return true
                }
                "d"->{
                    onKeyboardActionListener.onKey(38,null)
                    return true
                }
                "f"->{
                    onKeyboardActionListener.onKey(42,null)
                    return true
                }
                "g"->{
                    onKeyboardActionListener.onKey(45,null)
                    return true
                }
                "h"->{
                    onKeyboardActionListener.onKey(43,null)
                    return true
                }
                "j"->{
                    onKeyboardActionListener.onKey(61,null)
                    return true
                }
                "k"->{
                    onKeyboardActionListener.onKey(40,null)
                    return true
                }
                "l"->{
                    onKeyboardActionListener.onKey(41,null)
                    return true
                }
                "z"->{
                    onKeyboardActionListener.onKey(95,null)
                    return true
                }
                "x"->{
                    onKeyboardActionListener.onKey(36,null)
                    return true
                }
                "c"->{
                    onKeyboardActionListener.onKey(34,null)
                    return true
                }
                "v"->{
                    onKeyboardActionListener.onKey(39,null)
                    return true
                }
                "b"->{
                    onKeyboardActionListener.onKey(58,null)
                    return true
                }
                "n"->{
                    onKeyboardActionListener.onKey(59,null)
                    return true
                }
                "m"->{
                    onKeyboardActionListener.onKey(47,null)
                    return true
                }
            }

        }
        // Reached for unlabelled keys and for codes or labels found in neither table. The standard
        // KeyboardView long-press handling then applies, which can open the key's popup keyboard.
        return super.onLongPress(key)
    }


}
