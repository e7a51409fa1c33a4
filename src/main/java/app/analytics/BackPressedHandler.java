/*
 * Handles the system back press by launching a coroutine block on the activity's lifecycle scope,
 * handing it the model, activity and data source held here; the block runs only once the activity
 * is at least started.
 */
package app.analytics;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zendavia.jedy_core_sdk.data.models.DataModel;

public final class BackPressedHandler extends OnBackPressedCallback {
    public final Activity activity;
    public final OfferPageDataSource viewModel;
    public final DataModel model;

    public BackPressedHandler(Activity activity, DataModel model, OfferPageDataSource viewModel) {
        // Passing true creates the callback enabled, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.activity = activity;
        this.model = model;
        this.viewModel = viewModel;
    }

    @Override
    public void handleOnBackPressed() {
        Activity activity = this.activity;
        // The cast requires the activity to be a LifecycleOwner; any other Activity makes this
        // throw ClassCastException.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity);
        lifecycleScope.launchWhenStarted(new BackPressedBlock(model, activity, viewModel, null));
    }
}
