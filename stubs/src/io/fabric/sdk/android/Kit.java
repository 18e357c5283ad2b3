// Stand-in for Fabric's Kit: a part that Fabric.with starts with the app's context.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    private Context context;

    void initialize(Context context) {
        this.context = context;
        doInBackground();
    }

    public Context getContext() {
        return context;
    }

    protected abstract Object doInBackground();
}
