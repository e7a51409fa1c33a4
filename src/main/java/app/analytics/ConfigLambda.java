package app.analytics;

import android.util.Log;

import androidx.lifecycle.ViewModelLazy;

import com.example.voicewali.AndroidApplicationClass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves several callbacks, chosen by kind; the return type depends on the kind: Unit,
 * 0, or another object.
 */
public final class ConfigLambda implements Function0 {

    public final int kind;

    public ConfigLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                AnalyticsManager.initialized = true;
                return unit;
            // Cases 1 and 3 log the same success but send different event names, one ending in
            // _app.
            case 1:
                int i = AndroidApplicationClass.counter;
                Log.d("RemoteConfig", "Remote config fetched successfully");
                H4.a_2 logger = H4.c_2.a;
                logger.g("remote_config_success_app");
                logger.a("Remote config fetched successfully");
                return unit;
            case 2:
                // Returns the boxed integer 0, not Unit.
                return 0;
            case 3:
                Log.d("RemoteConfig", "Remote config fetched successfully");
                H4.a_2 logger2 = H4.c_2.a;
                logger2.g("remote_config_success");
                logger2.a("Remote config fetched successfully");
                return unit;
            case 4:
                return ViewModelLazy.a();
            case 5:
                return c4.u_2.b;
            case 6:
                return c4.r.b;
            case 7:
                return c4.p_2.b;
            case 8:
                return c4.t_2.b;
            case 9:
                return c4.e_2.b;
            case 10:
                return new b4.d(b4.I_2.a, 0);
            // Kinds not listed do nothing and return Unit.
            default:
                return unit;
        }
    }
}
