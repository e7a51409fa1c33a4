/*
 * Opens WaliEnableSwitchActivity from EnableBottomSheetActivity inside a coroutine body. invoke
 * makes a fresh instance through create, runs invokeSuspend with Unit and returns Unit. The body
 * never suspends, so the activity starts within that call.
 */
package app.inject;

import android.content.Intent;

import com.example.voicewali.waliUserInterface.activities.EnableBottomSheetActivity;
import com.example.voicewali.waliUserInterface.activities.WaliEnableSwitchActivity;

public final class OpenKeyboardSwitchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EnableBottomSheetActivity activity;

    public OpenKeyboardSwitchCoroutine(EnableBottomSheetActivity enableBottomSheetActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = enableBottomSheetActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenKeyboardSwitchCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        OpenKeyboardSwitchCoroutine coroutine = (OpenKeyboardSwitchCoroutine) create(obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before any intent is built.
        kotlin.ResultKt.throwOnFailure(obj);
        EnableBottomSheetActivity enableBottomSheetActivity = this.activity;
        Intent intent = new Intent(enableBottomSheetActivity, WaliEnableSwitchActivity.class);
        // NEW_TASK combined with CLEAR_TASK empties the target task before the activity starts, so
        // the new activity becomes that task's root and back does not return to the screens that
        // were in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        enableBottomSheetActivity.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
