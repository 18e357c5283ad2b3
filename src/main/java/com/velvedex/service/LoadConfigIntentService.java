/*
 * Runs the configuration download on the IntentService worker and reports each stage as a
 * ConfigResultEvent on the default EventBus. onHandleIntent asks AppConfigStore for the config,
 * with this service as listener. onTargetVersion then posts 220 and loads that version.
 * onConfigSaved stores the result, records its results.version and posts 225. Request or load
 * failures post 224 with the exception; save or parse failures post 226.
 */
package com.velvedex.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.velvedex.AppConfigStore;
import com.velvedex.result.ConfigResultEvent;
import com.velvedex.response.ConfigSaveListener;
import com.velvedex.response.TargetVersionListener;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class LoadConfigIntentService extends IntentService implements TargetVersionListener, ConfigSaveListener {




    public static void launch(Context context) {

        Intent i = new Intent(context,LoadConfigIntentService.class);
        context.startService(i);

    }
    public LoadConfigIntentService() {
        super("LoadConfigData");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent != null) {
            try {

                // download new data
                AppConfigStore.getInstance().requestConfig(getApplicationContext(),this);

            } catch (Exception ex) {

                EventBus.getDefault().post(new ConfigResultEvent(224,ex));

            }

        }
    }

    @Override
    public void onTargetVersion(String string) {
        EventBus.getDefault().post(new ConfigResultEvent(220,null));
        try {

            AppConfigStore.getInstance().loadConfigForVersion(getApplicationContext(), this,string);

        } catch (Exception ex) {

            EventBus.getDefault().post(new ConfigResultEvent(224,ex));

        }

    }

    @Override
    public void onConfigSaved(String result) {
        try {
            // save to config
            AppConfigStore.getInstance().saveConfig(getApplicationContext(),result);
            //save version
            JSONObject obj = new JSONObject(result);
            // Parsing happens after the save, so a result without results.version is already
            // stored when 226 is posted, and the stored version stays unchanged.
            String version = obj.getJSONObject("results").getString("version");
            AppConfigStore.getInstance().setVersion(getApplicationContext(),version);

            EventBus.getDefault().post(new ConfigResultEvent(225,null));

        } catch (Exception ex) {

            EventBus.getDefault().post(new ConfigResultEvent(226,ex));

        }
    }
}
