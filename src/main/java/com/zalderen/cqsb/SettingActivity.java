/*
 * Builds the settings screen from activity_setting by finding each row and giving it its own click
 * handler. The back row finishes the activity. The clear row sets the tv_lru label to "0M" and
 * shows a toast. The update row shows a toast. The two document rows open YhxyYszcWebviewActivity
 * with a "url" and a "title" extra.
 */
package com.zalderen.cqsb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SettingActivity extends AppCompatActivity {
    /**
     * Rows from activity_setting. Each id must exist in the layout, or the setOnClickListener call
     * below throws.
     */
    RelativeLayout tv_back,rl_clear,personal_setting_yhxy,personal_setting_yszc,rl_update;
TextView tv_lru;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        tv_back=(RelativeLayout)findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
         rl_clear=(RelativeLayout)findViewById(R.id.rl_clear);
        personal_setting_yhxy=(RelativeLayout)findViewById(R.id.personal_setting_yhxy);
        personal_setting_yszc=(RelativeLayout)findViewById(R.id.personal_setting_yszc);
        rl_update=(RelativeLayout)findViewById(R.id.rl_update);
        tv_lru=(TextView)findViewById(R.id.tv_lru);
        rl_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the label changes and nothing else is touched here, so the value shown is
                // "0M" until the screen is recreated from the layout.
                tv_lru.setText("0M");
                Toast.makeText(SettingActivity.this, "清理完成", Toast.LENGTH_SHORT).show();
            }
        });

        rl_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(SettingActivity.this, "当前为最新版本", Toast.LENGTH_SHORT).show();
            }
        });

        personal_setting_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // YhxyYszcWebviewActivity receives both a page and a heading, so one screen serves
                // both documents.
                Intent intent = new Intent(SettingActivity.this, YhxyYszcWebviewActivity.class);
                intent.putExtra("url","https://txt.fyi/-/21289/a81ba195/");
                intent.putExtra("title","用户协议");
            startActivity(intent);
            }
        });

        personal_setting_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, YhxyYszcWebviewActivity.class);
                // Same key names as the agreement row, differing only in values.
                intent.putExtra("url","https://txt.fyi/-/22164/b3e35a2c/");
                intent.putExtra("title","隐私政策");
        startActivity(intent);
            }
        });
    }


}
