/*
 * Concrete MeasurementHost subclass that adds nothing and only passes the system
 * MeasurementManager to its parent.
 */
package app.network;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementCompat extends MeasurementHost {
    public MeasurementCompat(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
