package app.status.saved;

import com.example.voicewali.waliUserInterface.fragments.waFragments.WaliImagesFragment;

import kotlinx.coroutines.CoroutineScope;

// Refreshes the images list
public final class ImagesRefreshCoroutine extends E3.j_2 implements L3.o_2 {
    public final WaliImagesFragment fragment;
    public ImagesRefreshCoroutine(WaliImagesFragment _fragment, C3.e_2 completion) {
        super(2, completion);
        fragment = _fragment;
    }
    public final C3.e_2 create(Object value, C3.e_2 completion) {
        return new ImagesRefreshCoroutine(fragment, completion);
    }

    public final Object invoke(Object value, Object completion) {
        return ((ImagesRefreshCoroutine) create((CoroutineScope) value, (C3.e_2) completion)).invokeSuspend(x3.w_2.a);
    }

    public final Object invokeSuspend(Object input) {
        D3.a_2 suspended = D3.a_2.COROUTINE_SUSPENDED;
        C3.h_2.g0(input);

        // Redraws every item rather than a range, so any list change shows up. getAdapter() must
        // be non-null, and the call must be made on the main thread.
        fragment.getAdapter().notifyDataSetChanged();
        return x3.w_2.a;
    }
}
