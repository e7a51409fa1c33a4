package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.delegate.HolderBinding;

/**
 * View holder that keeps its item binding.
 */
public final class ConversationHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public HolderBinding binding;
    
    public ConversationHolder(View view) {
        super(view);
    }
}
