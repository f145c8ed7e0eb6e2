/*
 * A common contract that lets platforms and their child entries share one list keyed by gpid.
 */
package com.renvara.entity.gameplatform;

public interface Playable {

    String getGpid();
}
