package com.cyvavan.home.model;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the models that call the JSON API: request bodies are sent as application/json.
 */
public class BaseModel {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected RequestBody getBodyByStr(String json) {
        return RequestBody.create(JSON, json);
    }
}
