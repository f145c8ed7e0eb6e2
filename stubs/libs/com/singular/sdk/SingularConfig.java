// Stand-in for the Singular SDK's SingularConfig (not served by any registry here): holds the keys; links are never resolved.
package com.singular.sdk;

import android.content.Intent;

public class SingularConfig {
    final String apiKey;
    final String secret;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        // Both arguments are dropped here; the Singular SDK keeps them to resolve links.
        return this;
    }
}
