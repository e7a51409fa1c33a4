/*
 * Serves LanguageActivity in two roles chosen by classId. Id 0 inflates the language layout and
 * returns a new ActivityLanguageBinding; any other id hides the activity's native ad container and
 * returns Unit. The hiding role reads getBinding(), so it works only once the activity holds a
 * binding.
 */
package app.inject;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.view.ActivityLanguageBinding;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.example.voicewali.waliUserInterface.activities.LanguageActivity;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function0;

public final class LanguageScreenInit implements Function0 {
    public final int classId;
    public final LanguageActivity activity;

    public LanguageScreenInit(LanguageActivity languageActivity, int classId) {
        this.classId = classId;
        this.activity = languageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LanguageActivity languageActivity = this.activity;
        switch (this.classId) {
            case 0:
                int flag = LanguageActivity.defaultFlag;
                // The layout is inflated with no parent and not attached, so the returned tree is
                // detached.
                View inflate = languageActivity.getLayoutInflater().inflate(LayoutIds.activity_language, null, false);
                // id is updated before each lookup, in the order clNoLanguage, nativeAdContainer,
                // rcvLanguage, searchView, toolbar. The first view not found stops the chain and
                // its name goes into the exception; for example, a missing searchView gives a
                // message naming searchView.
                int id = ViewIds.clNoLanguage;
                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                if (linearLayout != null) {
                    // The cast assumes the layout's top view is a ConstraintLayout; that view
                    // serves as both the binding root and a view field.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    id = ViewIds.nativeAdContainer;
                    FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                    if (frameLayout != null) {
                        id = ViewIds.rcvLanguage;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                        if (recyclerView != null) {
                            id = ViewIds.searchView;
                            TextInputEditText textInputEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                            if (textInputEditText != null) {
                                id = ViewIds.toolbar;
                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                                if (toolbar != null) {
                                    return new ActivityLanguageBinding(constraintLayout, linearLayout, constraintLayout, frameLayout, recyclerView, textInputEditText, toolbar);
                                }
                            }
                        }
                    }
                }
                String missingId = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            default:
                int flag2 = LanguageActivity.defaultFlag;
                // Unlike the first case, this needs no inflation; it only changes the visibility
                // of a view that already exists.
                languageActivity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
