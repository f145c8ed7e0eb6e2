/*
 * Lists the platform types that have a name and icons. Most reuse the id of a GamePlatformType
 * constant, ALL has id 0 and PROMOTION has its own id; only ALL carries icon resources and the
 * rest hold 0.
 */
package com.obraro.obraro.object.game;

import com.obraro.obraro.R;
import com.renvara.entity.gameplatform.GamePlatformType;

public enum KZGamePlatformType implements KZSerializable {

    ALL(0,
            R.drawable.app_default_icon_platform, R.drawable.app_default_icon_platform),
    LIVE(GamePlatformType.LIVE.getId(), 0, 0),
    SPORT(GamePlatformType.SPORT.getId(), 0, 0),
    GAME(GamePlatformType.GAME.getId(), 0, 0),
    LOTTERY(GamePlatformType.LOTTERY.getId(), 0, 0),
    CHESS(GamePlatformType.CHESS.getId(), 0, 0),
    ESPORT(GamePlatformType.ESPORT.getId(), 0, 0),
    FISHING(GamePlatformType.FISHING.getId(), 0, 0),
    /**
     * This constant takes the id of GamePlatformType.ANIMAL.
     */
    COCKFIGHTING(GamePlatformType.ANIMAL.getId(), 0, 0),
    DINGDONG(GamePlatformType.DINGDONG.getId(), 0, 0),

    PROMOTION(123456, 0, 0);

    private int id, normal_icon, selected_icon;

    KZGamePlatformType(int id, int normal_icon, int selected_icon) {
        this.id = id;
        this.normal_icon = normal_icon;
        this.selected_icon = selected_icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        // Id 0 returns a fixed label; any other id uses the GamePlatformType name, or an empty
        // string when no type has that id.
        if (id != 0) {
            return GamePlatformType.valueOfTypeId(id) == null ? "" :
                    GamePlatformType.valueOfTypeId(id).getName();
        }

        return "全平台";
    }

    public int getNormalIcon() {
        return normal_icon;
    }

    public int getSelectedIcon() {
        return selected_icon;
    }

    public static KZGamePlatformType valueOfTypeId(int typeId) {
        // Linear scan in declaration order: the first constant with the id wins, and null comes
        // back when none matches.
        for (KZGamePlatformType enumValue : values()) {
            if (enumValue.getId() == typeId) {
                return enumValue;
            }
        }
        return null;
    }
}
