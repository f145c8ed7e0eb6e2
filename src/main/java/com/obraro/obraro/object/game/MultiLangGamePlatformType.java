/*
 * Pairs each platform type id with icon and name string resources for display. Most ids come from
 * GamePlatformType, while ALL and PROMOTION use fixed ids of their own. valueOfTypeId scans the
 * constants in declaration order and returns the first with the given id, or null when none
 * matches.
 */
package com.obraro.obraro.object.game;

import com.obraro.obraro.R;
import com.renvara.entity.gameplatform.GamePlatformType;

public enum MultiLangGamePlatformType implements KZSerializable {

    ALL(0, R.drawable.app_default_icon_platform, R.drawable.app_default_icon_platform, R.string.all_game),
    LIVE(GamePlatformType.LIVE.getId(), 0, 0, R.string.live_game),
    SPORT(GamePlatformType.SPORT.getId(), 0, 0, R.string.sport_game),
    GAME(GamePlatformType.GAME.getId(), 0, 0, R.string.game_game),
    LOTTERY(GamePlatformType.LOTTERY.getId(), 0, 0, R.string.lottery_game),
    CHESS(GamePlatformType.CHESS.getId(), 0, 0, R.string.chess_game),
    ESPORT(GamePlatformType.ESPORT.getId(), 0, 0, R.string.esport_game),
    FISHING(GamePlatformType.FISHING.getId(), 0, 0, R.string.fish_game),

    COCKFIGHTING(GamePlatformType.ANIMAL.getId(), 0, 0, R.string.cock_fighting_game),

    /**
     * DINGDONG reuses the COCKFIGHTING name string resource, so both show the same label.
     */
    DINGDONG(GamePlatformType.DINGDONG.getId(), 0, 0, R.string.cock_fighting_game),

    PROMOTION(123456, 0, 0, R.string.promos_game);

    private int id;
    /**
     * Icon resources are 0 for every constant except ALL, and 0 is not a valid resource id.
     */
    private int normal_icon;
    private int selected_icon;
    private int name;

    MultiLangGamePlatformType(int id, int normal_icon, int selected_icon, int name) {
        this.id = id;
        this.normal_icon = normal_icon;
        this.selected_icon = selected_icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getName() {
        return name;
    }

    public int getNormalIcon() {
        return normal_icon;
    }

    public int getSelectedIcon() {
        return selected_icon;
    }

    /**
     * A linear search, so a duplicated id would resolve to the earlier constant; callers must
     * handle null for any id no constant declares.
     */
    public static MultiLangGamePlatformType valueOfTypeId(int id) {

        for (MultiLangGamePlatformType type : MultiLangGamePlatformType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return null;
    }
}
