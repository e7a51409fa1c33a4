// Stand-in for Google's transport runtime (com.google.android.datatransport, not on Maven Central):
// the service whose manifest meta-data lists the transport backends.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
