/*
 * Lists the game platform types, each with the numeric id used in server JSON and a display label.
 */
package com.renvara.entity.gameplatform;

public enum GamePlatformType {

    LIVE(1, "Live Casino"),
    SPORT(2, "Sports"),
    GAME(3, "Slots"),
    LOTTERY(4, "Lottery"),
    CHESS(5, "Poker"),
    ESPORT(6, "E-Sports"),
    FISHING(7, "Fishing"),
    ANIMAL(8, "Cockfighting"),
    DINGDONG(9, "Dingdong");

    private final int id;
    private final String name;

    GamePlatformType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the label field, which differs from the built-in name(): GAME.getName() is "Slots",
     * but GAME.name() is "GAME".
     */
    public String getName() {
        return name;
    }

    /**
     * Unmatched ids return null; for example, 3 gives GAME but 10 gives null.
     */
    public static GamePlatformType valueOfTypeId(int typeId) {
        for (GamePlatformType type : values()) {
            if (type.id == typeId) {
                return type;
            }
        }
        return null;
    }
}
