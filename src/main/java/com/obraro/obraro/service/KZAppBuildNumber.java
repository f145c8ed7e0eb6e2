/*
 * Reads a build label from a raw JSON resource: the "in1" value prefixed "in1: ", or, when that is
 * missing or empty, the "main" value prefixed "EMPTY: ".
 */
package com.obraro.obraro.service;

import android.content.Context;

import com.obraro.obraro.R;
import com.obraro.obraro.util.Util;

import org.json.JSONObject;

public class KZAppBuildNumber {
    static String _main = "main";

    public static String buildVersion(Context context) {
        JSONObject buildNum = Util.readRawJsonObject(context, R.raw.app_build_number);
        return buildNum.optString("in1").isEmpty() ?
                "EMPTY: " + buildNum.optString(_main) :
                "in1: " + buildNum.optString("in1");
    }
}
