/*
 * Marker interface that extends Serializable; MultiLangGamePlatformType implements it so its
 * values can be serialized.
 */
package com.obraro.obraro.object.game;

import java.io.Serializable;

public interface KZSerializable extends Serializable {
}
