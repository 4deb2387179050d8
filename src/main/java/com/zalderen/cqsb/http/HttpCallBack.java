package com.zalderen.cqsb.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the outcome of an HttpTask request: the parsed JSON response, or the error.
 */
public interface HttpCallBack {
    void errorCallback(int flag, String taskKey, String arg);

    void successCallback(int flag, String taskKey, JSONObject result) throws JSONException;
}
