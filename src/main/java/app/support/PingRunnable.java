package app.support;

import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import com.revenuecat.purchases.amazon.AmazonBilling;

import java.io.IOException;

/**
 * Kind 0 runs the ping on the current thread; kinds 1 and 2 report failure on the main thread.
 */
public final class PingRunnable implements Runnable {
    /**
     * Name of the system property that holds the host to ping.
     */
    public static final String HOST_SETTING = "voicewali.ping.host";

    /**
     * Name of the system property that holds the ping program.
     */
    public static final String PROGRAM_SETTING = "voicewali.ping.program";

    public final int kind;
    public final Function1 callback;

    public PingRunnable(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                // Permits all disk and network work on this thread, so the blocking process call
                // is not flagged.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                try {
                    // Sends a single ping, merging stderr into stdout, which is never read. The
                    // program and host come from the "voicewali.ping.program" and
                    // "voicewali.ping.host" settings, the device's ping and 8.8.8.8 by default.
                    Process process = new ProcessBuilder(System.getProperty(PROGRAM_SETTING, "/system/bin/ping"), "-c", "1", System.getProperty(HOST_SETTING, "8.8.8.8")).redirectErrorStream(true).start();
                    // Blocks until ping exits; exit code 0 later maps to true in DispatchRunnable.
                    int iWaitFor = process.waitFor();
                    process.destroy();
                    // The result is posted to the main looper, so the callback always runs on the
                    // main thread.
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(iWaitFor, 0, function1));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the process cannot start, kind 1 reports false to the callback.
                    new Handler(Looper.getMainLooper()).post(new PingRunnable(1, function1));
                    return;
                } catch (InterruptedException e3) {
                    e3.printStackTrace();
                    // If the wait is interrupted, kind 2 reports false; the interrupt flag is not
                    // restored.
                    new Handler(Looper.getMainLooper()).post(new PingRunnable(2, function1));
                    return;
                }
            case 1:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                break;
            default:
                AmazonBilling.b(this.callback);
                break;
        }
    }
}
