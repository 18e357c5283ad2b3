/*
 * Builds the AlertDialog shown for a ConfigMessage. OK always posts ConfigUpdateEvent; the rest
 * depends on whether the text is the one ConfigHttpCallback posts for error code 31001.
 */
package com.velvedex.versioncheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConfigDialogs {

    public static AlertDialog createDialog(final Activity activity, ConfigMessage message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message.getMessage());
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                de.greenrobot.event.EventBus.getDefault().post(new ConfigUpdateEvent());
            }
        });
        // This exact-string match must stay in step with ConfigHttpCallback; if either text
        // changes, the postpone button and the restart on cancel no longer appear.
        if (message.getMessage().equals("STOREFRONT needs to be updated version.")) {
            builder.setNegativeButton("15 minutes later.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Postpones the next check by 900 seconds; the checker was stopped before this
                    // message was posted.
                    ConfigChecker.getInstance().startLongInterval(activity);
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // start registers the checker with EventBus again, since stop had unregistered
                    // it, and resumes 30-second polling.
                    ConfigChecker.getInstance().start(activity);
                }
            });
        } else {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    de.greenrobot.event.EventBus.getDefault().post(new ConfigUpdateEvent());
                }
            });
        }
        return builder.create();
    }
}
