package app.status.saved;

import app.fragments.support.RecordingActionHandler;
import app.util2.ExternalLinks;

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment;

import kotlinx.coroutines.CoroutineScope;

/**
 * Passes the images fragment and a RecordingActionHandler built with 3 to
 * ExternalLinks.runIfActivityAlive.
 */
public final class ImagesPickerCoroutine extends E3.j_2 implements L3.o_2 {

    public final WaliImagesFragment fragment;
    public ImagesPickerCoroutine(WaliImagesFragment _fragment, C3.e_2 completion) {
        super(2, completion);
        fragment = _fragment;
    }
    /**
     * Every run gets its own instance over the same fragment, so completions are not shared
     * between runs.
     */
    public final C3.e_2 create(Object value, C3.e_2 completion) {
        return new ImagesPickerCoroutine(fragment, completion);
    }

    public final Object invoke(Object value, Object completion) {
        return ((ImagesPickerCoroutine) create((CoroutineScope) value, (C3.e_2) completion)).invokeSuspend(x3.w_2.a);
    }

    public final Object invokeSuspend(Object input) {
        D3.a_2 suspended = D3.a_2.COROUTINE_SUSPENDED;
        C3.h_2.g0(input);
        ExternalLinks.runIfActivityAlive(fragment, new RecordingActionHandler(3));
        return x3.w_2.a;
    }
}
