/*
 * Retrofit converter factory that handles only String bodies. Responses are read whole into a
 * String, and String request bodies are sent as UTF-8 text/plain. Returning null for any other
 * type lets Retrofit try the next registered factory.
 */
package com.obraro.obraro.asynchttpclient.common;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class KZConverterFactory extends Converter.Factory {

    private static final MediaType TEXT_TYPE = MediaType.parse("text/plain; charset=UTF-8");

    public static KZConverterFactory create() {
        return new KZConverterFactory();
    }

    private KZConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        // ResponseBody.string reads the entire body into memory.
        return (Converter<ResponseBody, String>) ResponseBody::string;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return (Converter<String, RequestBody>) value -> RequestBody.create(TEXT_TYPE, value);
    }
}
