/*
 * Holds one account entry of a game platform, built from a server JSON object in which missing
 * keys become empty strings or zero. Setters can change the id and name, but only the factory sets
 * displayorder.
 */
package com.renvara.entity.gameplatform;

import org.json.JSONObject;

import java.io.Serializable;

public class GamePlatformAccount implements Serializable {

    private String gpAccountId = "";
    private String gpName = "";
    private int displayorder;

    public GamePlatformAccount() {
    }

    /**
     * A null json yields an instance with an empty id and name and an order of 0, rather than
     * failing.
     */
    public static GamePlatformAccount newInstance(JSONObject json) {
        GamePlatformAccount account = new GamePlatformAccount();
        if (json == null) {
            return account;
        }
        account.gpAccountId = json.optString("gpAccountId");
        account.gpName = json.optString("gpName");
        account.displayorder = json.optInt("displayorder");
        return account;
    }

    public String getGpAccountId() {
        return gpAccountId;
    }

    public void setGpAccountId(String gpAccountId) {
        this.gpAccountId = gpAccountId;
    }

    public String getGpName() {
        return gpName;
    }

    public void setGpName(String gpName) {
        this.gpName = gpName;
    }

    public int getDisplayorder() {
        return displayorder;
    }
}
