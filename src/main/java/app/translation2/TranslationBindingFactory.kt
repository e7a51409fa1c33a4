package app.translation2

import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import app.ads.view.TranslationAfterBinding
import app.ads.view.TranslationSimpleBinding
import app.ids.LayoutIds
import app.ids.ViewIds
import com.example.voicewali.waliUserInterface.fragments.translations.TranslationFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import views.ViewFinder

// 0 hides the card, 1 builds the simple translation binding, other values the after-translation binding.
class TranslationBindingFactory(
  private val fragment: TranslationFragment,
  private val clickOn: Int
) : Function0<Any> {
  /**
   * Returns Unit for selector 0, otherwise a new binding; callers must cast the result to the type
   * matching their selector.
   */
  public override fun invoke(): Any {
    when (clickOn) {
      0 -> {
        (fragment.binding.adCard as MaterialCardView).setVisibility(View.GONE)
        return Unit
      }
      1 -> {
        // Inflated without a parent, so the caller decides where the root view is attached.
        val view: View =
            fragment.layoutInflater.inflate(LayoutIds.simple_translation_layout,
                null, false)
        // Each required child is looked up in turn, and the first missing one aborts with an
        // exception naming its resource ID.
        val viewId: Int = ViewIds.btnPast
        val btnPast: MaterialButton? = ViewFinder.findChildView(viewId, view) as MaterialButton?
        if (btnPast != null) {
          val viewId: Int = ViewIds.btnTranslate
          val btnTranslate: MaterialButton? = ViewFinder.findChildView(viewId, view) as MaterialButton?
          if (btnTranslate != null) {
            val viewId: Int = ViewIds.micButton
            val micButton: ShapeableImageView? = ViewFinder.findChildView(viewId, view) as ShapeableImageView?
            if (micButton != null) {
              val viewId: Int = ViewIds.progress
              val progress: ProgressBar? = ViewFinder.findChildView(viewId, view) as ProgressBar?
              if (progress != null) {
                val viewId: Int = ViewIds.tvText
                val tvText: TextView? = ViewFinder.findChildView(viewId, view) as TextView?
                if (tvText != null) {
                  // tvText must exist but is not passed to the binding; removing it from the
                  // layout still makes this factory throw.
                  val viewId: Int = ViewIds.tvTextInput
                  val tvTextInput: TextInputEditText? = ViewFinder.findChildView(viewId,
                      view) as TextInputEditText?
                  if (tvTextInput != null) {
                    // The layout root must be a ScrollView or this cast throws ClassCastException.
                    return TranslationSimpleBinding(view as ScrollView, btnPast, btnTranslate,
                        micButton, progress, tvTextInput)
                  } else {
                    // Each nested block shadows viewId, so every throw reports the ID of the view
                    // that was just checked and found missing.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
                  }
                } else {
                  throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
                }
              } else {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
              }
            } else {
              throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }
          } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
          }
        } else {
          throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
        }
      }
      else -> {
        // Any selector other than 0 or 1 builds the after-translation binding from this layout.
        val view: View =
            fragment.layoutInflater.inflate(LayoutIds.after_translation_layout,
                null, false)
        val viewId: Int = ViewIds.btnTranslate
        val btnTranslate: MaterialButton? = ViewFinder.findChildView(viewId, view) as MaterialButton?
        if (btnTranslate != null) {
          val viewId: Int = ViewIds.imgCopy
          val imgCopy: ShapeableImageView? = ViewFinder.findChildView(viewId, view) as ShapeableImageView?
          if (imgCopy != null) {
            val viewId: Int = ViewIds.imgFavourite
            val imgFavourite: ShapeableImageView? = ViewFinder.findChildView(viewId,
                view) as ShapeableImageView?
            if (imgFavourite != null) {
              val viewId: Int = ViewIds.imgShare
              val imgShare: ShapeableImageView? = ViewFinder.findChildView(viewId, view) as ShapeableImageView?
              if (imgShare != null) {
                val viewId: Int = ViewIds.imgSpeakInput
                val imgSpeakInput: ShapeableImageView? = ViewFinder.findChildView(viewId,
                    view) as ShapeableImageView?
                if (imgSpeakInput != null) {
                  val viewId: Int = ViewIds.imgSpeakOutPut
                  val imgSpeakOutPut: ShapeableImageView? = ViewFinder.findChildView(viewId,
                      view) as ShapeableImageView?
                  if (imgSpeakOutPut != null) {
                    // materialDivider must be present but is not handed to the binding.
                    val viewId: Int = ViewIds.materialDivider
                    val materialDivider: MaterialDivider? = ViewFinder.findChildView(viewId,
                        view) as MaterialDivider?
                    if (materialDivider != null) {
                      val viewId: Int = ViewIds.tvOutPutLanguage
                      val tvOutPutLanguage: TextView? = ViewFinder.findChildView(viewId,
                          view) as TextView?
                      if (tvOutPutLanguage != null) {
                        val viewId: Int = ViewIds.tvOutPutTextInput
                        val tvOutPutTextInput: TextView? = ViewFinder.findChildView(viewId,
                            view) as TextView?
                        if (tvOutPutTextInput != null) {
                          val viewId: Int = ViewIds.tvSourceLanguage
                          val tvSourceLanguage: TextView? = ViewFinder.findChildView(viewId,
                              view) as TextView?
                          if (tvSourceLanguage != null) {
                            val viewId: Int = ViewIds.tvTextInput
                            val tvTextInput: TextView? = ViewFinder.findChildView(viewId,
                                view) as TextView?
                            if (tvTextInput != null) {
                              // Argument order must match the TranslationAfterBinding constructor;
                              // several adjacent parameters share a type, so a swap would still
                              // compile.
                              return TranslationAfterBinding(view as ScrollView, btnTranslate,
                                  imgCopy,
                                  imgFavourite, imgShare, imgSpeakInput, imgSpeakOutPut,
                                  tvOutPutLanguage, tvOutPutTextInput,
                                  tvSourceLanguage,
                                  tvTextInput)
                            } else {
                              throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
                            }
                          } else {
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
                          }
                        } else {
                          throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
                        }
                      } else {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
                      }
                    } else {
                      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
                    }
                  } else {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
                  }
                } else {
                  throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
                }
              } else {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
              }
            } else {
              throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }
          } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
          }
        } else {
          throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
        }
      }
    }
  }
}
