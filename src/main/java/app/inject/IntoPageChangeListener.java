/*
 * Keeps the intro activity's page state in step with the ViewPager. Only page selection is
 * handled: the selected index is stored in the activity, then used to redraw the indicator.
 */
package app.inject;

import androidx.viewpager.widget.ViewPager;

import com.example.voicewali.waliUserInterface.activities.IntoActivity;

public final class IntoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntoActivity activity;

    public IntoPageChangeListener(IntoActivity intoActivity) {
        this.activity = intoActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        IntoActivity activity = this.activity;
        // currentPage is set before updateIndicator runs, so anything reading it during the redraw
        // sees the new page.
        activity.currentPage = i;
        activity.updateIndicator(i);
    }
}
