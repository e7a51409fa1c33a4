/*
 * Sets grid column spans for the themes list from the item view types reported by the fragment's
 * EmojiAdapter.
 */
package app.ui.themes;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.voicewali.waliUserInterface.fragments.themeFragments.AllThemesFragment;

import adapters.EmojiAdapter;

public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AllThemesFragment fragment;

    public ThemeSpanSizeLookup(AllThemesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // View type 1 spans 3 columns, every other one a single column.
    @Override
    public final int getSpanSize(int position) {
        EmojiAdapter emojiAdapter = fragment.themeAdapter;
        // The adapter is read on each call. When it is null, valueOf is null and the position gets
        // one column; for example, type 2 also gives 1.
        Integer valueOf = emojiAdapter != null ? emojiAdapter.getItemViewType(position) : null;
        return valueOf != null && valueOf == 1 ? 3 : 1;
    }
}
