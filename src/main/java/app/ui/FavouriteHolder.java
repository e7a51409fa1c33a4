/*
 * Fills a translation-row binding for a favourite item from a FavouriteTranslations record. Only
 * the favourite icon gets a click handler; the action icon and its label are hidden. Flags are
 * loaded through Glide from LanguageRegistry resources and the language names are set as text; the
 * favourite icon is always drawn with the filled favourite drawable.
 */
package app.ui;

import app.ads.view.TranslationItemBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.voicewali.room.entity.FavouriteTranslations;
import com.google.android.material.textview.MaterialTextView;

import app.fragments.support.ViewActionHandler;
import util.ViewClickBinder;
import app.languages.LanguageRegistry;
import app.ids.DrawableRes;

/**
 * View holder for favorite translation items
 */
public final class FavouriteHolder extends RecyclerView.ViewHolder {
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> imageLoader;
    public TranslationItemBinding binding;
    
    public FavouriteHolder(View view) {
        super(view);
    }
    
    /**
     * With a null translation the text is set to null, while flags and language names are not
     * touched and keep whatever the view showed before.
     */
    public static void bind(FavouriteHolder holder, FavouriteTranslations translation) {
        String destinationLang;
        String sourceLang;
        // Only the favourite icon gets a click handler. The action icon and its word are then
        // hidden (8 is View.GONE).
        ViewClickBinder.bind(holder.binding.favouriteIcon, new ViewActionHandler(16, holder, translation));
        holder.binding.actionIcon.setVisibility(View.GONE);
        holder.binding.actionLabel.setVisibility(View.GONE);
        String translatedText = translation != null ? translation.getTranslatedText() : null;
        MaterialTextView translatedTextView = holder.binding.translatedText;
        translatedTextView.setText(translatedText);
        ConstraintLayout root = holder.binding.root;
        // The source code is read again for the name lookup below; each pair of checks guards its
        // own null case.
        if (translation != null && (sourceLang = translation.getSourceLanguageCode()) != null) {
            Integer flagRes = LanguageRegistry.getFlagResource(sourceLang);
            Glide.with(root.getContext()).load(flagRes).into((ImageView) holder.binding.sourceFlag);
        }
        if (translation != null && (destinationLang = translation.getDestinationLanguageCode()) != null) {
            Integer flagRes = LanguageRegistry.getFlagResource(destinationLang);
            Glide.with(root.getContext()).load(flagRes).into((ImageView) holder.binding.destinationFlag);
        }
        if (translation != null && (sourceLang = translation.getSourceLanguageCode()) != null) {
            String languageName = LanguageRegistry.getLanguageName(sourceLang);
            holder.binding.sourceLanguageText.setText(languageName);
        }
        if (translation != null && (destinationLang = translation.getDestinationLanguageCode()) != null) {
            String languageName = LanguageRegistry.getLanguageName(destinationLang);
            holder.binding.destinationLanguageText.setText(languageName);
        }
        // Loaded for every item, without reading any favourite flag from the record.
        Glide.with(root.getContext()).load(Integer.valueOf(DrawableRes.favourite_icon)).into(holder.binding.favouriteIcon);
    }
}
