package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.delegate.HolderBinding;
import app.inject.LanguageResultCallback;

/**
 * View holder that keeps its item binding and a callback.
 */
public final class LoadingHolder extends RecyclerView.ViewHolder {
    /**
     * Both fields are left null by the constructor and must be assigned before use.
     */
    public HolderBinding binding;
    public LanguageResultCallback iconBinding;
    
    public LoadingHolder(View view) {
        super(view);
    }
}
