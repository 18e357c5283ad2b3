package com.welnetix.features.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welnetix.IntroActivity;

/**
 * Activity opened via deeplink url.
 * It forwards the received uri to IntroActivity, marked as coming from a notification message.
 */
public class SchemeActivity extends Activity {

    private String uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uri = getIntent().getData().toString();
        Intent intent = new Intent(this, IntroActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("from_notification_message", true);
        startActivity(intent);
        finish();
    }
}
