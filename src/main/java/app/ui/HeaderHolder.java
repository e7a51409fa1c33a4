package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.Setting;

/**
 * View holder that keeps its item binding.
 */
public final class HeaderHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public Setting binding;
    
    public HeaderHolder(View view) {
        super(view);
    }
}
