/*
 * Buffers raw orientation readings in memory between registration and stopAndSerialize, then turns
 * them into nested JSON arrays and empties the buffer. State is only set to STOPPED here;
 * registering and setting RUNNING happen in the caller.
 */
package app.telemetry;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Records orientation sensor samples while RUNNING; reportAll registers it and later calls
 * stopAndSerialize.
 */
public class OrientationSensor implements SensorEventListener {

    public final SensorManager sensorManager;
    public final Sensor sensor;
    public SensorState state = SensorState.STOPPED;
    /**
     * Locked by both onSensorChanged and stopAndSerialize, because sensor callbacks may arrive on
     * another thread.
     */
    private final List<float[]> samples = new ArrayList<>();

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Null when there is no sensor service or no orientation sensor; the caller must check
        // before registering.
        sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) : null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (samples) {
            // Copied because the framework may reuse a SensorEvent and its values array for later
            // readings.
            samples.add(event.values.clone());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Unregisters, then returns each sample as an array of its values; null on failure.
     */
    public JSONArray stopAndSerialize() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        state = SensorState.STOPPED;
        // Two readings [10,0,5] and [11,1,4] become [[10.0,0.0,5.0],[11.0,1.0,4.0]].
        JSONArray array = new JSONArray();
        synchronized (samples) {
            try {
                for (float[] values : samples) {
                    JSONArray sample = new JSONArray();
                    for (float value : values) {
                        // JSONArray rejects NaN or infinite doubles with a JSONException, which
                        // discards the whole batch.
                        sample.put((double) value);
                    }
                    array.put(sample);
                }
            } catch (JSONException ex) {
                return null;
            } finally {
                // Runs on success and failure alike, so the next recording starts empty.
                samples.clear();
            }
        }
        return array;
    }

    public enum SensorState {
        STOPPED,
        RUNNING
    }
}
