// Stand-in for the Singular SDK's SingularLinkHandler (not served by any registry here): the stand-in never resolves a link, so it is never called.
package com.singular.sdk;

public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}
