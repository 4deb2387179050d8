/*
 * Rules page whose content is only the shared title bar layout, with its heading set and its back
 * button closing the page.
 */
package com.zalderen.cqsb;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * The rules page: a title bar page.
 */
public class RuleActivity extends TitleBarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_bar);
        initTitleBar("玩法规则");
    }
}
