/*
 * Relays ViewPager page changes to one of two fragments, chosen by mode. Only page selection does
 * anything: it records the new position on the fragment and asks that fragment to update its
 * indicator through the stored listener object. Scroll and scroll-state callbacks do nothing for
 * either mode.
 */
package app.status.saved;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.concurrent.PagerBinding;
import app.views.PreviewBinding;

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment;
import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliVideosFragment;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * 0 routes selections to a WaliImagesFragment; any other value routes them to a
     * WaliVideosFragment.
     */
    public final int mode;
    public final Fragment fragment;
    /**
     * Held as Object and cast on selection: PagerBinding when mode is 0, PreviewBinding otherwise,
     * so it must match the mode.
     */
    public final Object listener;

    public PageChangeListener(Fragment fragment, Object listener, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Both cases only break, so scroll-state changes are ignored.
        switch (mode) {
            case 0: {
                break;
            }

            case 1: {
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (mode) {
            case 0: {
                break;
            }

            case 1: {
                break;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (mode) {
            case 0: {
                WaliImagesFragment frag = (WaliImagesFragment) fragment;

                // Position is stored before updateDots runs; for example, swiping to the third
                // page stores 2 in spanCount.
                frag.spanCount = position;
                frag.updateDots(position, (PagerBinding) listener);
                break;
            }

            // Covers mode 1 and every other non-zero value, so both casts here must succeed or a
            // ClassCastException follows.
            default: {
                WaliVideosFragment frag = (WaliVideosFragment) fragment;

                frag.currentPage = position;
                frag.updatePageIndicator(position, (PreviewBinding) listener);
                break;
            }
        }
    }

    private final void onPageDrag(float offset, int position, int offsetPixels) {
    }

    private final void onPageIdle(int state) {
    }

    private final void onPageSettled(int state) {
    }
    private final void onPageProgress(float offset, int position, int offsetPixels) {
    }
}
