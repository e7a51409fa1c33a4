/*
 * Packs several unrelated no-argument callbacks into one Function0 whose invoke branches on a kind
 * fixed at construction. Kinds 0, 1 and 3 have side effects, either setting a flag or logging a
 * remote config success, and return Unit. Kinds 2 and 4 to 10 return constant values or
 * kotlinx.serialization descriptors and serializers. Any other kind returns Unit without doing
 * anything.
 */
package app.analytics;

import android.util.Log;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.example.voicewali.AndroidApplicationClass;

import kotlin.Unit;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.functions.Function0;

public final class ConfigLambda implements Function0 {

    /**
     * Selects the branch taken in invoke; it never changes after construction.
     */
    public final int kind;

    public ConfigLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Sets a static flag on AnalyticsManager, so every reader of that flag sees true
                // once this kind has run.
                AnalyticsManager.initialized = true;
                return unit;
            case 1:
                int i = AndroidApplicationClass.counter;
                Log.d("RemoteConfig", "Remote config fetched successfully");
                AnalyticsHolder logger = AnalyticsHolder.getInstance();
                // Kinds 1 and 3 differ only in the event name logged, "remote_config_success_app"
                // versus "remote_config_success".
                logger.logEvent("remote_config_success_app");
                logger.log("Remote config fetched successfully");
                return unit;
            case 2:
                // Returns a boxed Integer zero rather than the Unit the side-effect kinds return.
                return 0;
            case 3:
                Log.d("RemoteConfig", "Remote config fetched successfully");
                AnalyticsHolder logger2 = AnalyticsHolder.getInstance();
                logger2.logEvent("remote_config_success");
                logger2.log("Remote config fetched successfully");
                return unit;
            case 4:
                return CreationExtras.Empty.INSTANCE;
            case 5:
                return JsonPrimitive.Companion.serializer().getDescriptor();
            case 6:
                return JsonNull.INSTANCE.serializer().getDescriptor();
            case 7:
                // Builds a new primitive string descriptor under this serial name on every call
                // rather than returning a shared one.
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 8:
                return JsonObject.Companion.serializer().getDescriptor();
            case 9:
                return JsonArray.Companion.serializer().getDescriptor();
            case 10:
                // Returns a serializer for a list of strings, not a descriptor as kinds 5 to 9 do.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            default:
                return unit;
        }
    }
}
