/*
 * Groups the game platforms of one GamePlatformType, parsed from JSON by handing each list entry
 * to GamePlatform.newInstance. The constructors and the setter keep the list non-null, and the
 * setter stores its own copy of the list it is given.
 */
package com.renvara.entity.gameplatform;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class GamePlatformContainer implements Serializable {

    private GamePlatformType type;
    private ArrayList<GamePlatform> gamePlatformList = new ArrayList<>();

    protected GamePlatformContainer(GamePlatformType type) {
        this.type = type;
    }

    protected GamePlatformContainer(GamePlatformType type, ArrayList<GamePlatform> gamePlatformList) {
        this.type = type;
        setGamePlatformList(gamePlatformList);
    }

    public static GamePlatformContainer newInstance(JSONObject json) {
        if (json == null) {
            return new GamePlatformContainer(null);
        }
        // type is null when the key is absent or its id matches no GamePlatformType, for example 0
        // or 10.
        GamePlatformContainer container = new GamePlatformContainer(
                json.has("type") ? GamePlatformType.valueOfTypeId(json.optInt("type")) : null);
        JSONArray array = json.optJSONArray("gamePlatformList");
        for (int i = 0; array != null && i < array.length(); i++) {
            container.gamePlatformList.add(GamePlatform.newInstance(array.optJSONObject(i)));
        }
        return container;
    }

    public GamePlatformType getType() {
        return type;
    }

    public ArrayList<GamePlatform> getGamePlatformList() {
        return gamePlatformList;
    }

    /**
     * Accepts lists of any GamePlatform subtype, such as GamePlatformCustom. The new ArrayList
     * copies the references, so later changes to the caller's list do not reach this one.
     */
    public void setGamePlatformList(ArrayList<? extends GamePlatform> gamePlatformList) {
        this.gamePlatformList = gamePlatformList == null ? new ArrayList<>() : new ArrayList<>(gamePlatformList);
    }
}
