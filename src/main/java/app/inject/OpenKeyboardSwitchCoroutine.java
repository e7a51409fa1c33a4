package app.inject;

import android.content.Intent;

import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity;
import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity;

/**
 * Coroutine body that opens the keyboard switch screen from the bottom sheet.
 */
public final class OpenKeyboardSwitchCoroutine extends E3.j_2 implements L3.o_2 {
    public final EnableBottomSheetActivity activity;

    public OpenKeyboardSwitchCoroutine(EnableBottomSheetActivity enableBottomSheetActivity, C3.e_2 continuation) {
        super(2, continuation);
        this.activity = enableBottomSheetActivity;
    }

    @Override // E3.j_2
    public final C3.e_2 create(Object obj, C3.e_2 continuation) {
        return new OpenKeyboardSwitchCoroutine(this.activity, continuation);
    }

    @Override // L3.o_2
    public final Object invoke(Object obj, Object continuation) {
        OpenKeyboardSwitchCoroutine coroutine = (OpenKeyboardSwitchCoroutine) create(obj, (C3.e_2) continuation);
        x3.w_2 unit = x3.w_2.a;
        // Runs to completion in one step; Unit is returned whatever the body gives.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // E3.j_2
    public final Object invokeSuspend(Object obj) {
        D3.a_2 suspended = D3.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in, so no activity is started after an error.
        C3.h_2.g0(obj);
        EnableBottomSheetActivity enableBottomSheetActivity = this.activity;
        Intent intent = new Intent(enableBottomSheetActivity, WaliEnableSwitchActivity.class);
        // The flag set replaces any flags on the intent rather than adding to them.
        intent.setFlags(335577088);
        enableBottomSheetActivity.startActivity(intent);
        return x3.w_2.a;
    }
}
