/*
 * One callback that AppLanguageActivity uses in three roles, picked by the classId given at
 * construction. Ids 0 and 1 hide the activity's native ad container, and 1 also logs that a retry
 * failed. Any other id inflates the app language layout and returns a newly built
 * ActivityAppLanguageBinding. Cases 0 and 1 need getBinding() to already return a binding, while
 * the inflating case needs none.
 */
package app.inject;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.view.ActivityAppLanguageBinding;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.example.voicewali.waliUserInterface.activities.AppLanguageActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

public final class AppLanguageScreenInit implements Function0 {
    public final int classId;
    public final AppLanguageActivity activity;

    public AppLanguageScreenInit(AppLanguageActivity appLanguageActivity, int classId) {
        this.classId = classId;
        this.activity = appLanguageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppLanguageActivity appLanguageActivity = this.activity;
        // Each case returns a different kind of value: Unit for the hiding cases and the binding
        // for the inflating one, so a caller must know which role it holds before casting the
        // result.
        switch (this.classId) {
            case 0:
                int flag = AppLanguageActivity.defaultFlag;
                appLanguageActivity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                return unit;
            case 1:
                Log.d(appLanguageActivity.tag, "Retry failed again for screen app_language");
                appLanguageActivity.getBinding().nativeAdContainer.setVisibility(View.GONE);
                return unit;
            default:
                int flag2 = AppLanguageActivity.defaultFlag;
                // Inflating with a null parent and attachToRoot false gives a detached view tree;
                // nothing is added to the activity's window here.
                View inflate = appLanguageActivity.getLayoutInflater().inflate(LayoutIds.activity_app_language, null, false);
                // id is reassigned before each lookup, so when a lookup fails it still holds that
                // view's id; for example, if btnDone is found but language_rcv is not, the
                // exception names language_rcv.
                int id = ViewIds.btnDone;
                MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                if (materialButton != null) {
                    id = ViewIds.language_rcv;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                    if (recyclerView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        id = ViewIds.nativeAdContainer;
                        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                        if (frameLayout != null) {
                            id = ViewIds.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id);
                            if (materialToolbar != null) {
                                // The root ConstraintLayout is passed twice, once as the binding
                                // root and once as a view field.
                                return new ActivityAppLanguageBinding(constraintLayout, materialButton, recyclerView, constraintLayout, frameLayout, materialToolbar);
                            }
                        }
                    }
                }
                String missingId = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
