/*
 * Static helpers that prune, flatten and decorate game-platform data before it is shown.
 * filterClientGames cuts each platform's and group's children down to the enabled ones and the
 * categories they use, then drops platforms left without games. The fragment filters pick
 * containers by type and rebuild them through KZGamePlatformContainer.newGPC, while
 * filterFavoriteGames flattens everything into one id-to-Playable map. The child and group filters
 * remove the children of a marked category found by the private filterGamePlatformFish overloads,
 * and the image helpers turn platform or group ids into drawable resources or CDN URLs. No state
 * is held, but filterClientGames edits the objects it is given.
 */
package com.obraro.obraro.object.game;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.R;
import com.renvara.entity.gameplatform.GamePlatform;
import com.renvara.entity.gameplatform.GamePlatformCategory;
import com.renvara.entity.gameplatform.GamePlatformChild;
import com.renvara.entity.gameplatform.GamePlatformContainer;
import com.renvara.entity.gameplatform.GamePlatformCustom;
import com.renvara.entity.gameplatform.GamePlatformGroup;
import com.renvara.entity.gameplatform.GamePlatformType;
import com.renvara.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class KZGameUtil {

    public static final int POPULAR_CATID = 1;

    /**
     * Exact, case-sensitive comparison of the platform's gpid; equals is called on the gpid, so a
     * null gpid throws NullPointerException.
     */
    public static boolean isGP_201907290001(GamePlatform item)
    {
        return (item.getGpid().equals("201907290001"));
    }

    /**
     * The filters below use this check to single out one platform: filterClientGames always keeps
     * it and the fragment filters always drop it.
     */
    public static boolean isGP_9283948292831(GamePlatform item)
    {
        return (item.getGpid().equals("9283948292831"));
    }

    /**
     * The String forms compare a raw id, so callers that hold only the id need no GamePlatform.
     */
    public static boolean isGP_167695449111(String gpid)
    {
        return (gpid.equals("167695449111"));
    }

    public static boolean isGP_550523423501(String gpid)
    {
        return (gpid.equals("550523423501"));
    }

    public static boolean isInvalidMGPlayer(Context context, String errorCode){
        return false;
    }

    /**
     * Returns true only when the modal text equals a listed entry exactly, case included; null or
     * empty text returns false before the list is built.
     */
    public static boolean requireCloseByJSMessage(String webErrorModal){
        if(TextUtils.isEmpty(webErrorModal)) return false;
        List<String> prefErrorError = Arrays.asList(new String[]{
                "Close Game"
        });
        return prefErrorError.contains(webErrorModal);
    }

    /**
     * Returns a new outer list that holds the same container objects, one per input container and
     * in input order, even when a container ends up with no platforms. Platforms and groups get
     * their child, category and group lists replaced through setters, so the caller's objects are
     * changed as well.
     */
    public static ArrayList<GamePlatformContainer> filterClientGames(ArrayList<GamePlatformContainer> list){
        ArrayList<GamePlatformContainer> filteredGamePlatformContainer = new ArrayList<>();
        for(GamePlatformContainer gamePlatformContainer: list){
            //get GamePlatformList
            ArrayList<GamePlatform> gamePlatformArrayList = new ArrayList<>();
            for(GamePlatform gamePlatform: gamePlatformContainer.getGamePlatformList()){
                //get ChildArrayList
                boolean isCustomPlatform = gamePlatform instanceof GamePlatformCustom;

                ArrayList<GamePlatformChild> gameplatformChildArrayList = new ArrayList<>();
                ArrayList<GamePlatformCategory> gamePlatformCategoryArrayList = new ArrayList<>();
                HashSet<Integer> categorySet = new HashSet<>();
                // Only enabled children survive, and the union of their category ids decides which
                // categories are kept below.
                for(GamePlatformChild gamePlatformChild : gamePlatform.getChildArrayList()){
                    if (!gamePlatformChild.isEnabled()){
                        continue;
                    }
                    gameplatformChildArrayList.add(gamePlatformChild);
                    categorySet.addAll(gamePlatformChild.getCategorysSet());
                }
                for(GamePlatformCategory gamePlatformCategory : gamePlatform.getCategoryArrayList()){
                    // A category stays only if some enabled child lists its id. Example: an
                    // enabled child with categories {1,3} and a disabled one with {2} keep
                    // categories "1" and "3" and drop "2". A non-numeric childCategoryId makes
                    // parseInt throw NumberFormatException.
                    if (!categorySet.contains(Integer.parseInt(gamePlatformCategory.getChildCategoryId()))){
                        continue;
                    }
                    gamePlatformCategoryArrayList.add(gamePlatformCategory);
                }
                gamePlatform.setChildArrayList(gameplatformChildArrayList);
                gamePlatform.setCategoryArrayList(gamePlatformCategoryArrayList);

                //get GroupArrayList
                ArrayList<GamePlatformGroup> gamePlatformGroupArrayList = new ArrayList<>();
                // Groups get the same enabled-child and category pruning, but every group is kept
                // even when none of its children remain, so a non-empty group list still counts as
                // having games in the check below.
                for (GamePlatformGroup gamePlatformGroup : gamePlatform.getGroupArrayList()){
                    ArrayList<GamePlatformChild> groupGameplatformChildArrayList = new ArrayList<>();
                    ArrayList<GamePlatformCategory> groupGamePlatformCategoryArrayList = new ArrayList<>();
                    HashSet<Integer>  groupCategorySet = new HashSet<>();

                    for(GamePlatformChild gamePlatformChild : gamePlatformGroup.getChildArrayList()){
                        if (!gamePlatformChild.isEnabled()){
                            continue;
                        }
                        groupGameplatformChildArrayList.add(gamePlatformChild);
                        groupCategorySet.addAll(gamePlatformChild.getCategorysSet());
                    }
                    for (GamePlatformCategory gamePlatformCategory: gamePlatformGroup.getCategoryArrayList()){
                        if (!groupCategorySet.contains(Integer.parseInt(gamePlatformCategory.getChildCategoryId()))){
                            continue;
                        }
                        groupGamePlatformCategoryArrayList.add(gamePlatformCategory);
                    }
                    gamePlatformGroup.setChildArrayList(groupGameplatformChildArrayList);
                    gamePlatformGroup.setCategoryArrayList(groupGamePlatformCategoryArrayList);
                    gamePlatformGroupArrayList.add(gamePlatformGroup);
                }
                gamePlatform.setGroupArrayList(gamePlatformGroupArrayList);

                //drop platforms that have no games
                if(KZGameUtil.isGP_9283948292831(gamePlatform)){
                    // The platform matched by isGP_9283948292831 is kept whatever its type or
                    // content.
                    gamePlatformArrayList.add(gamePlatform);
                }else{
                    // An untyped platform is kept only when it is custom and has at least one
                    // playable.
                    if(gamePlatform.getGamePlatformType()==null ){
                        if(!isCustomPlatform || (((GamePlatformCustom) gamePlatform).getPlayableArrayList().isEmpty())){//untyped platform without custom games
                            continue;
                        }
                    }else if(gamePlatform.getGamePlatformType().getId() == GamePlatformType.GAME.getId() && (isCustomPlatform ? ((GamePlatformCustom) gamePlatform).getPlayableArrayList().isEmpty() : gamePlatform.getGroupArrayList().isEmpty() && gamePlatform.getChildArrayList().isEmpty())){//game platform no game
                        // A GAME-typed platform is dropped when it has no games: a custom one when
                        // its playable list is empty, any other when both its group and child
                        // lists are empty. Platforms of every other type are kept as they are.
                        continue;
                    }
                    gamePlatformArrayList.add(gamePlatform);
                }

            }
            // The container keeps its place in the result even when every platform was dropped.
            gamePlatformContainer.setGamePlatformList(gamePlatformArrayList);
            filteredGamePlatformContainer.add(gamePlatformContainer);
        }
        return filteredGamePlatformContainer;
    }

    /**
     * Wraps the playable to read its id: a GamePlatformChild yields its child id, and anything
     * else is cast to GamePlatform and yields its gpid, so a Playable of another type throws
     * ClassCastException.
     */
    public static String getPlayableId(Playable playable){
        if(playable instanceof GamePlatformChild){
            KZGamePlatformChild kzGamePlatformChild = new KZGamePlatformChild((GamePlatformChild) playable);
            return kzGamePlatformChild.getGpChildId();
        }else {
            KZGamePlatform kzGamePlatform = new KZGamePlatform((GamePlatform) playable);
            return kzGamePlatform.getGpid();
        }
    }

    /**
     * Returns the gameData entries whose keys appear in expiredItemIdList, in list order. Ids
     * absent from gameData are skipped and a repeated id collapses into one entry. Example:
     * gameData keys {a,b,c} with list [c,x,a] give {c, a}. If either input is empty, the result is
     * an empty map.
     */
    public static LinkedHashMap<String, Playable> filterInvalidExpiredGames(HashMap<String, Playable> gameData, ArrayList<String> expiredItemIdList){
        LinkedHashMap<String, Playable> filteredItem = new LinkedHashMap<>();
        if(!gameData.isEmpty() && !expiredItemIdList.isEmpty()){
            for(String itemId: expiredItemIdList){
                if(gameData.containsKey(itemId)){
                    filteredItem.put(itemId, gameData.get(itemId));
                }
            }
        }
        return filteredItem;
    }

    /**
     * Keys the platform's children by child id in list order, then removes the children of the
     * first category that filterGamePlatformFish matches. A repeated child id keeps the position
     * of its first occurrence but the later child as its value. The result holds
     * KZGamePlatformChild wrappers; a platform without children gives an empty list.
     */
    public static ArrayList<Playable> filterGamePlatformChild(KZGamePlatform kzGamePlatform){
        LinkedHashMap<String, Playable> filteredChildMap = new LinkedHashMap<>();
        if(!kzGamePlatform.getChildArrayList().isEmpty()){
            ArrayList<KZGamePlatformChild> kzGamePlatformChildArrayList = KZGamePlatformChild.asList(kzGamePlatform.getChildArrayList());
            for(KZGamePlatformChild kzGamePlatformChild: kzGamePlatformChildArrayList){
                filteredChildMap.put(kzGamePlatformChild.getGpChildId(), kzGamePlatformChild);
            }

            for(KZGamePlatformChild kzGamePlatformChild : filterGamePlatformFish(kzGamePlatform)){
                filteredChildMap.remove(kzGamePlatformChild.getGpChildId());
            }
        }
        ArrayList<Playable> gamePlatformChildArrayList = new ArrayList<>(filteredChildMap.values());
        return new ArrayList<>(gamePlatformChildArrayList);
    }

    /**
     * Same steps as filterGamePlatformChild, applied to a group's children and categories.
     */
    public static ArrayList<Playable> filterGamePlatformGroup(KZGamePlatformGroup kzGamePlatformGroup){
        LinkedHashMap<String, Playable> filteredChildMap = new LinkedHashMap<>();
        if(!kzGamePlatformGroup.getChildArrayList().isEmpty()){
            for(KZGamePlatformChild kzGamePlatformChild: KZGamePlatformChild.asList(kzGamePlatformGroup.getChildArrayList())){
                filteredChildMap.put(kzGamePlatformChild.getGpChildId(), kzGamePlatformChild);
            }

            for(KZGamePlatformChild kzGamePlatformChild: filterGamePlatformFish(kzGamePlatformGroup)){
                filteredChildMap.remove(kzGamePlatformChild.getGpChildId());
            }
        }
        ArrayList<Playable> gamePlatformChildArrayList = new ArrayList<>(filteredChildMap.values());
        return new ArrayList<>(gamePlatformChildArrayList);
    }

    /**
     * Collects the children of the first category whose name contains either marker string; the
     * break stops there, so children of later matching categories are not collected. The scan is
     * skipped when the group has no categories.
     */
    private static ArrayList<KZGamePlatformChild> filterGamePlatformFish(KZGamePlatformGroup kzGamePlatformGroup){
        ArrayList<GamePlatformChild> gamePlatformChildArrayList = new ArrayList<>();
        if (!kzGamePlatformGroup.getCategoryArrayList().isEmpty()) {
            for(GamePlatformCategory gamePlatformCategory: kzGamePlatformGroup.getCategoryArrayList()){
                if (gamePlatformCategory.getCategoryName().contains("捕鱼游戏") || gamePlatformCategory.getCategoryName().contains("捕鱼")) {
                    gamePlatformChildArrayList.addAll(kzGamePlatformGroup.getChildListByCategory(gamePlatformCategory));
                    break;
                }
            }
        }
        return KZGamePlatformChild.asList(gamePlatformChildArrayList);
    }

    /**
     * Platform form of the scan above; here the guard is the child list rather than the category
     * list, so a platform with no children yields an empty list.
     */
    private static ArrayList<KZGamePlatformChild> filterGamePlatformFish(KZGamePlatform kzGamePlatform){
        ArrayList<GamePlatformChild> gamePlatformChildArrayList = new ArrayList<>();
        if (!kzGamePlatform.getChildArrayList().isEmpty()) {
            for(GamePlatformCategory gamePlatformCategory: kzGamePlatform.getCategoryArrayList()){
                if (gamePlatformCategory.getCategoryName().contains("捕鱼游戏") || gamePlatformCategory.getCategoryName().contains("捕鱼")) {
                    gamePlatformChildArrayList.addAll(kzGamePlatform.getChildListByCategory(gamePlatformCategory));
                    break;
                }
            }
        }
        return KZGamePlatformChild.asList(gamePlatformChildArrayList);
    }

    /**
     * Groups platforms by container type in a LinkedHashMap, so types keep the order in which they
     * were first put; a later container of the same type replaces the earlier value. Containers
     * with no platforms are skipped.
     */
    public static HashMap<KZGamePlatformType, ArrayList<GamePlatform>> filterGamePlatformTypeFragmentGames(ArrayList<KZGamePlatformContainer> kzGamePlatformContainers){
        ArrayList<GamePlatform> filteredList = new ArrayList<>();
        LinkedHashMap<KZGamePlatformType, ArrayList<GamePlatform>> tempList = new LinkedHashMap<>();
        for (KZGamePlatformContainer kzGamePlatformContainer: kzGamePlatformContainers){
            if(kzGamePlatformContainer.getGamePlatformList().isEmpty()) continue;
            // For FISHING containers only custom platforms whose customgpid equals "1" are kept.
            // Every fishing container appends to the single shared filteredList, so the FISHING
            // entry holds matches from all of them; if nothing matches, no FISHING key is added.
            if(kzGamePlatformContainer.getGpType().getId() == KZGamePlatformType.FISHING.getId()){ // for fishing container
                for(GamePlatform item: kzGamePlatformContainer.getGamePlatformList()){
                    if(item instanceof GamePlatformCustom && ((GamePlatformCustom) item).getCustomgpid().equals("1")){
                        filteredList.add(item);
                        tempList.put(kzGamePlatformContainer.getGpType(), filteredList);
                    }
                }
            }else{ // Other platform type
                // Any other type stores the container's own list object, not a copy.
                tempList.put(kzGamePlatformContainer.getGpType(), kzGamePlatformContainer.getGamePlatformList());
            }
        }
        return tempList;
    }

    /**
     * Keeps only containers whose type id equals gpTypeId and rebuilds each through newGPC from a
     * newly built list of the platforms that remain. Each matching container yields one result
     * even when all its platforms are dropped. Example: passing the SPORT type id returns only
     * SPORT containers.
     */
    public static ArrayList<KZGamePlatformContainer> filterGameFragmentGamesType(ArrayList<KZGamePlatformContainer> kzGamePlatformContainers, int gpTypeId){
        ArrayList<KZGamePlatformContainer> resultList = new ArrayList<>();
        for(KZGamePlatformContainer kzGamePlatformContainer: kzGamePlatformContainers){
            GamePlatformType gamePlatformType = kzGamePlatformContainer.getType();
            if(gamePlatformType.getId() != gpTypeId) continue;
            ArrayList<GamePlatform> gamePlatformArrayList = kzGamePlatformContainer.getGamePlatformList();
            ArrayList<GamePlatform> gamePlatformList = new ArrayList<>();
            for(GamePlatform gamePlatform: gamePlatformArrayList){
                // This filter always excludes the platform matched by isGP_9283948292831, whereas
                // filterClientGames always keeps it.
                if(KZGameUtil.isGP_9283948292831(gamePlatform)) continue;
                // A custom platform needs a non-empty playable list; any other platform needs a
                // non-empty child or group list.
                if(gamePlatform instanceof GamePlatformCustom){
                    if(((GamePlatformCustom) gamePlatform).getPlayableArrayList() == null || ((GamePlatformCustom) gamePlatform).getPlayableArrayList().isEmpty()){
                        //Custom platform no game
                        continue;
                    }
                }else{
                    if(((gamePlatform.getChildArrayList() == null) && (gamePlatform.getGroupArrayList() == null))
                            || (gamePlatform.getChildArrayList().isEmpty() && gamePlatform.getGroupArrayList().isEmpty())){
                        //game platform no game
                        continue;
                    }
                }
                gamePlatformList.add(gamePlatform);
            }
            // valueOfTypeId converts the entity type id into the local KZGamePlatformType for the
            // rebuilt container.
            resultList.add(KZGamePlatformContainer.newGPC(KZGamePlatformType.valueOfTypeId(gamePlatformType.getId()), gamePlatformList));
        }
        return resultList;
    }

    // for game fragment
    public static ArrayList<KZGamePlatformContainer> filterGameFragmentGames(ArrayList<KZGamePlatformContainer> kzGamePlatformContainers){
        ArrayList<KZGamePlatformContainer> resultList = new ArrayList<>();
        for(KZGamePlatformContainer kzGamePlatformContainer: kzGamePlatformContainers){
            GamePlatformType gamePlatformType = kzGamePlatformContainer.getType();
            if(gamePlatformType.getId() != GamePlatformType.GAME.getId()) continue;
            ArrayList<GamePlatform> gamePlatformArrayList = kzGamePlatformContainer.getGamePlatformList();
            ArrayList<GamePlatform> gamePlatformList = new ArrayList<>();
            for(GamePlatform gamePlatform: gamePlatformArrayList){
                if(KZGameUtil.isGP_9283948292831(gamePlatform)) continue;
                if(gamePlatform instanceof GamePlatformCustom){
                    if(((GamePlatformCustom) gamePlatform).getPlayableArrayList() == null || ((GamePlatformCustom) gamePlatform).getPlayableArrayList().isEmpty()){
                        //Custom platform no game
                        continue;
                    }
                }else{
                    if(((gamePlatform.getChildArrayList() == null) && (gamePlatform.getGroupArrayList() == null))
                            || (gamePlatform.getChildArrayList().isEmpty() && gamePlatform.getGroupArrayList().isEmpty())){
                        //game platform no game
                        continue;
                    }
                }
                gamePlatformList.add(gamePlatform);
            }
            resultList.add(KZGamePlatformContainer.newGPC(KZGamePlatformType.valueOfTypeId(gamePlatformType.getId()), gamePlatformList));
        }
        return resultList;
    }

    /**
     * Flattens every container into one id-to-Playable map. HashMap iteration order is
     * unspecified, and a repeated id keeps the last item put.
     */
    public static HashMap<String, Playable> filterFavoriteGames(ArrayList<KZGamePlatformContainer> kzGamePlatformContainers){
        HashMap<String, Playable> filteredItems = new HashMap<>();
        for(KZGamePlatformContainer kzGamePlatformContainer: kzGamePlatformContainers){
            ArrayList<KZGamePlatform> kzGamePlatformArrayList = KZGamePlatform.asList(kzGamePlatformContainer.getGamePlatformList());
            for(KZGamePlatform kzGamePlatform: kzGamePlatformArrayList){
                // Custom platforms contribute each playable, keyed by child id for children and by
                // gpid otherwise, the same keys getPlayableId produces.
                if(kzGamePlatform.isCustom()){
                    if(kzGamePlatform.getPlayableArrayList() != null && !kzGamePlatform.getPlayableArrayList().isEmpty()){
                        for(Playable item: kzGamePlatform.getPlayableArrayList()){
                            if(item instanceof GamePlatformChild){
                                KZGamePlatformChild kzGamePlatformChild = new KZGamePlatformChild((GamePlatformChild) item);
                                filteredItems.put(kzGamePlatformChild.getGpChildId(), item);
                            }else{
                                KZGamePlatform _kzGamePlatform = new KZGamePlatform((GamePlatform) item);
                                filteredItems.put(_kzGamePlatform.getGpid(), item);
                            }
                        }
                    }
                }else{
                    if((kzGamePlatform.getChildArrayList() != null || kzGamePlatform.getGroupArrayList() != null) ){
                        // A non-custom platform with no children and no groups is itself the
                        // entry, under its gpid. Otherwise its direct children and every group's
                        // children are added under their child ids, and the platform itself is not
                        // added.
                        if((kzGamePlatform.getChildArrayList().isEmpty() && kzGamePlatform.getGroupArrayList().isEmpty())){
                            filteredItems.put(kzGamePlatform.getGpid(), kzGamePlatform);
                        }else{
                            ArrayList<KZGamePlatformChild> kzGamePlatformChildArrayList = KZGamePlatformChild.asList(kzGamePlatform.getChildArrayList());
                            for(KZGamePlatformChild kzGamePlatformChild: kzGamePlatformChildArrayList){
                                filteredItems.put(kzGamePlatformChild.getGpChildId(), kzGamePlatformChild);
                            }

                            for(GamePlatformGroup gamePlatformGroup: kzGamePlatform.getGroupArrayList()){
                                ArrayList<KZGamePlatformChild> _kzGamePlatformChildArrayList = KZGamePlatformChild.asList(gamePlatformGroup.getChildArrayList());
                                for(KZGamePlatformChild _kzGamePlatformGroup: _kzGamePlatformChildArrayList){
                                    filteredItems.put(_kzGamePlatformGroup.getGpChildId(), _kzGamePlatformGroup);
                                }
                            }
                        }
                    }
                }

            }
        }
        return filteredItems;
    }

    /**
     * Works in two steps: the gpid picks an index, then the index picks a drawable, so several ids
     * share one image by mapping to indices that share a case. An unlisted gpid leaves the index
     * at -1 and falls through to the default image, and a Playable that is not a GamePlatform
     * returns 0. Example: gpid "201912240001" gives index 4 and the drawable for case 4.
     */
    public static int getGameImg(Playable item){
        if (item instanceof GamePlatform) {
            KZGamePlatform kzGamePlatform = new KZGamePlatform((GamePlatform) item);
            int itemId = -1;
            switch (kzGamePlatform.getGpid()){
                case "2817460124801":
                    itemId = 20;
                    break;
                case "2817460124802":
                    itemId = 11;
                    break;
                case "472533781201":
                    itemId = 10;
                    break;
                case "451819984710":
                    itemId = 9;
                    break;
                case "11964220589608960":
                    itemId = 24;
                    break;
                case "11964220589608970":
                    itemId = 25;
                    break;
                case "11964220589608971":
                    itemId = 6;
                    break;
                case "201912240001":
                    itemId = 4;
                    break;
                case "8246252097638400":
                    itemId = 17;
                    break;
                case "420987656201":
                    itemId = 8;
                    break;
                case "420987656202":
                    itemId = 18;
                    break;
                case "550323423301":
                    itemId = 7;
                    break;
                case "550323423302":
                    itemId = 19;
                    break;
                case "167695449111":
                    itemId = 16;
                    break;
                case "202002190001":
                    itemId = 26;
                    break;
                case "11964220589606":
                    itemId = 5;
                    break;
                case "8192446253701":
                    itemId = 23;
                    break;
                case "202003040001":
                    itemId = 27;
                    break;
                case "202003160001":
                    itemId = 15;
                    break;
                case "202003201001":
                    itemId = 14;
                    break;
                case "202003230001":
                    itemId = 28;
                    break;
                case "202008181001":
                    itemId = 22;
                    break;
                case "550223423201":
                    itemId = 21;
                    break;
                case "201907290001": //gg Poker
                    itemId = 29;
                    break;
                case "866289086001":
                    itemId = 12;
                    break;
                case "202012050001":
                    itemId = 2;
                    break;
                case "202012050002":
                    itemId = 0;
                    break;
                case "202012050003":
                    itemId = 1;
                    break;
                case "202012100001":
                    itemId = 13;
                    break;
                case "202004100001":
                    itemId = 3;
                    break;
            }

            switch (itemId){
                case 0:
                    return R.drawable.sport_fun88_cockfighting;
                case 1:
                    return R.drawable.sport_fun88_ice_hockey;
                case 2:
                    return R.drawable.sport_fun88_cricket;
                case 3:
                    // Index 3 also depends on the platform's open status: without it the
                    // coming-soon variant is returned.
                    if (!kzGamePlatform.hasOpenStatus()) {
                        return R.drawable.sport_fun88_exchange_coming_soon;
                    }
                    return R.drawable.sport_fun88_exchange;
                case 4:
                    return R.drawable.sport_fun88;
                case 5:
                case 6:
                    return R.drawable.casino_mg;
                case 7:
                    return R.drawable.playtech_live_casino;
                case 8:
                case 9:
                case 10:
                case 11:
                    return R.drawable.casino_pt;
                case 12:
                    return R.drawable.casino_sexy;
                case 13:
                    return R.drawable.casino_amazing;
                case 14:
                    return R.drawable.casino_ezugi;
                case 15:
                    return R.drawable.casino_superspade;
                case 16:
                case 17:
                    return R.drawable.sport_sabah;
                case 18:
                case 19:
                case 20:
                    return R.drawable.slot_pt;
                case 21:
                case 22:
                    return R.drawable.im_slot;
                case 23:
                    return R.drawable.slot_net;
                case 24: //mg slot
                case 25: //mg slot
                    return R.drawable.slot_mg;

                case 26:
                    return R.drawable.poker_idn;
                case 27:
                    return R.drawable.sport_sbobet;
                case 28:
                    return R.drawable.live_casino_evolution;

                case 29:
                    return R.drawable.gg_poker;
                default:
                    return R.drawable.gameplatform_default_image;
            }
        }

        return 0;
    }

    /**
     * Pairs of child group ids share one logo drawable. Any other id returns 0, which is not a
     * valid resource id, so callers must check for it before use.
     */
    public static int getGroupGameImg(KZGamePlatformGroup item){
        switch (item.getChildGroupId()){
            case "11":
            case "5":
                return R.drawable.im_logo_rt;
            case "7":
            case "1":
                return R.drawable.im_logo_spg;
            case "8":
            case "2":
                return R.drawable.im_logo_ttg;
            case "9":
            case "3":
                return R.drawable.im_logo_prg;

            case "16":
            case "14":
                return R.drawable.im_logo;
            case "18":
            case "17":
                return R.drawable.im_logo_bp;
            case "20":
            case "19":
                return R.drawable.im_logo_nt;
        }

        return 0;
    }

    /**
     * Returns a new list without FISHING containers and keeps the others in their order.
     */
    public static ArrayList<KZGamePlatformContainer> filterGamePlatformContainer(ArrayList<KZGamePlatformContainer> kzGamePlatformContainerArrayList){
        ArrayList<KZGamePlatformContainer> listContainer = new ArrayList<>();
        for(KZGamePlatformContainer kzGamePlatformContainer: kzGamePlatformContainerArrayList){
            if(kzGamePlatformContainer.getGpType().getId() == KZGamePlatformType.FISHING.getId()) continue;
            listContainer.add(kzGamePlatformContainer);
        }
        return listContainer;
    }

    //------- Custom image url ------//
    public static String generateGameImageUrl(KZGamePlatform gamePlatform, String cdnUrl, String langCode){
        // Any missing input gives an empty string rather than a partial URL. Example: cdnUrl "C",
        // langCode "en" and gpid "42" give "C/images/gp/in1/en/42.png".
        if(gamePlatform == null || TextUtils.isEmpty(cdnUrl) || TextUtils.isEmpty(langCode)) return "";
        return cdnUrl+"/images/gp/in1/"+langCode+"/"+gamePlatform.getGpid()+".png";
    }

    public static String generateGameImageChildUrl(GamePlatformChild gamePlatformChild, String cdnUrl, String langCode){
        if(gamePlatformChild == null || TextUtils.isEmpty(cdnUrl) || TextUtils.isEmpty(langCode)) return "";
        // A child image adds an underscore and the child's URL suffix in lower case to its gpid,
        // so suffix "Abc" under the same inputs gives "C/images/gp/in1/en/42_abc.png".
        return cdnUrl+"/images/gp/in1/"+langCode+"/"+gamePlatformChild.getGpid()+"_"+gamePlatformChild.getUrlSuffix().toLowerCase()+".png";

    }
}
