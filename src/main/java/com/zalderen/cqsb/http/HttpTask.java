package com.zalderen.cqsb.http;

import android.content.Context;

/**
 * Holds the screen that asks for data and the callback that receives the responses.
 */
public class HttpTask {
    private Context mContext;
    private HttpCallBack mCallBack;

    public HttpTask(Context context, HttpCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }
}
