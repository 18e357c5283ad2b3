// Stand-in for Fabric: starts its kits once per process (later calls to with() keep the first
// set-up). There is no Fabric server here; see the kits for what they do on the device.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static class Builder {
        private final Context context;
        private Kit[] kits = new Kit[0];

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        /** Fabric's verbose logging; the stand-in kits log nothing, so it changes nothing. */
        public Builder debuggable(boolean debuggable) {
            return this;
        }

        public Fabric build() {
            return new Fabric(context, kits);
        }
    }

    private static Fabric singleton;

    private final Context context;
    private final Kit[] kits;

    private Fabric(Context context, Kit[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static synchronized Fabric with(Fabric fabric) {
        if (singleton == null) {
            singleton = fabric;
            for (Kit kit : fabric.kits) {
                // Each kit starts at once on the calling thread, whereas Fabric runs a kit's
                // doInBackground on a background thread.
                kit.initialize(fabric.context);
            }
        }
        return singleton;
    }
}
