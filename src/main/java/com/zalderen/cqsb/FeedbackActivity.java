/*
 * Feedback form with one submit action. Text that is blank after trimming keeps the page open and
 * shows a prompt toast. Any other text shows a thanks toast and finishes the page. The click
 * handler only checks the text; it does not pass it on.
 */
package com.zalderen.cqsb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalderen.cqsb.untils.StringUtils;

/**
 * Feedback form: empty text asks for some; otherwise it thanks the user and closes.
 */
public class FeedbackActivity extends TitleBarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initTitleBar("用户反馈");
        // Declared final so the anonymous click listener below can read it.
        final EditText et_feedback = (EditText) findViewById(R.id.et_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input such as "  " counts as empty, which the feedback test
                // checks.
                if (StringUtils.isEmpty(et_feedback.getText().toString().trim())) {
                    Toast.makeText(FeedbackActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(FeedbackActivity.this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
