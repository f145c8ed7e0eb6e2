/*
 * Turns library DownloadAppItem entries into serializable copies. asList walks the input list and
 * builds one copy per item, copying the id, name, image and url through the inherited setters.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.object.game.KZSerializable;
import com.renvara.entity.DownloadAppItem;

import java.util.ArrayList;

public class DownloadAppInfo extends DownloadAppItem implements KZSerializable {

    /**
     * Output order matches input order. A null list throws NullPointerException, and a null
     * element gives an instance with default fields.
     */
    public static ArrayList<DownloadAppInfo> asList(ArrayList<DownloadAppItem> obraroDownloadAppItemList) {
        ArrayList<DownloadAppInfo> gameInfoList = new ArrayList<>();
        for (DownloadAppItem downloadAppItem : obraroDownloadAppItemList) {
            gameInfoList.add(new DownloadAppInfo(downloadAppItem));
        }
        return gameInfoList;
    }

    private DownloadAppInfo(final DownloadAppItem downloadAppItem) {
        if (downloadAppItem != null) {
            setGpid(downloadAppItem.getGpid());
            setGpName(downloadAppItem.getGpName());
            setImage(downloadAppItem.getImage());
            setUrl(downloadAppItem.getUrl());
        }
    }
}
