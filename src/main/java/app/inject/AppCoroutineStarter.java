package app.inject;

import com.example.voicewali.waliUserInterface.activities.SugessionThemeActivity;

import app.coroutines.AppCoroutines;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that starts the shared app coroutines with this activity.
 */
public final class AppCoroutineStarter extends E3.j_2 implements L3.o_2 {
    public final SugessionThemeActivity activity;

    public AppCoroutineStarter(SugessionThemeActivity sugessionThemeActivity, C3.e_2 continuation) {
        super(2, continuation);
        this.activity = sugessionThemeActivity;
    }

    @Override // E3.j_2
    public final C3.e_2 create(Object obj, C3.e_2 continuation) {
        return new AppCoroutineStarter(this.activity, continuation);
    }

    @Override // L3.o_2
    public final Object invoke(Object obj, Object continuation) {
        AppCoroutineStarter coroutine = (AppCoroutineStarter) create(obj, (C3.e_2) continuation);
        x3.w_2 unit = x3.w_2.a;
        // Finishes in one step; Unit is returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // E3.j_2
    public final Object invokeSuspend(Object obj) {
        D3.a_2 suspended = D3.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in before starting anything.
        C3.h_2.g0(obj);
        CoroutineScope scope = AppCoroutines.scope;
        // Called on every launch of this body; any guard against repeat starts is up to
        // AppCoroutines.
        AppCoroutines.start(this.activity);
        return x3.w_2.a;
    }
}
