package com.zalderen.cqsb;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * A page under the shared title_bar layout: its back button closes the page.
 */
public class TitleBarActivity extends AppCompatActivity {

    protected void initTitleBar(CharSequence titleText) {
        ((TextView) findViewById(R.id.title)).setText(titleText);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
