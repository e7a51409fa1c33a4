/*
 * Fills a translation-row binding from a TranslationRecord and wires two clicks through
 * ViewClickBinder: RecordClickAction kind 0 on the favourite icon and kind 1 on the action icon.
 * It sets the translated text, loads both language flags with Glide, sets both language names, and
 * picks the filled or empty favourite drawable from the record's favourite flag.
 */
package app.ui;

import app.ads.view.TranslationItemBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.voicewali.room.entity.TranslationRecord;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.translation2.TranslationClickHandler;
import util.ViewClickBinder;
import app.languages.LanguageRegistry;
import app.ids.DrawableRes;

/**
 * View holder for translation items with favourite and action clicks
 */
public final class TranslationHolder extends RecyclerView.ViewHolder {
    public TranslationItemBinding binding;
    public TranslationClickHandler sourceListener;
    public TranslationClickHandler destinationListener;
    
    public TranslationHolder(View view) {
        super(view);
    }
    
    public final void bind(TranslationRecord translation) {
        String destinationLang;
        String sourceLang;
        TranslationItemBinding binding = this.binding;
        ShapeableImageView favouriteIcon = binding.favouriteIcon;
        ViewClickBinder.bind(favouriteIcon, new RecordClickAction(this, translation, 0));
        ShapeableImageView actionIcon = binding.actionIcon;
        // Shown on every bind, so a row view that had the action icon hidden shows it again.
        actionIcon.setVisibility(View.VISIBLE);
        ViewClickBinder.bind(actionIcon, new RecordClickAction(this, translation, 1));
        // A null record leaves the text empty and skips the flag and name updates below, so those
        // views keep their earlier content.
        String translatedText = translation != null ? translation.getTranslatedText() : null;
        MaterialTextView translatedTextView = binding.translatedText;
        translatedTextView.setText(translatedText);
        ConstraintLayout root = binding.root;
        if (translation != null && (sourceLang = translation.getSourceLanguageCode()) != null) {
            Integer flagRes = LanguageRegistry.getFlagResource(sourceLang);
            Glide.with(root.getContext()).load(flagRes).into((ImageView) binding.sourceFlag);
        }
        if (translation != null && (destinationLang = translation.getDestinationLanguageCode()) != null) {
            Integer flagRes = LanguageRegistry.getFlagResource(destinationLang);
            Glide.with(root.getContext()).load(flagRes).into((ImageView) binding.destinationFlag);
        }
        if (translation != null && (sourceLang = translation.getSourceLanguageCode()) != null) {
            String languageName = LanguageRegistry.getLanguageName(sourceLang);
            binding.sourceLanguageText.setText(languageName);
        }
        if (translation != null && (destinationLang = translation.getDestinationLanguageCode()) != null) {
            String languageName = LanguageRegistry.getLanguageName(destinationLang);
            binding.destinationLanguageText.setText(languageName);
        }
        // Null records count as not favourite and get the empty favourite drawable.
        boolean isFavorite = translation != null && translation.isFavorite();
        int favoriteDrawable = isFavorite ? DrawableRes.favourite_icon : DrawableRes.un_favourite_icon;
        Glide.with(root.getContext()).load(Integer.valueOf(favoriteDrawable)).into(binding.favouriteIcon);
    }
}
