// Stand-in for the game operator's backend: one member's account as the stand-in keeps it in memory.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Member {
    String playerId;
    String username;
    String password;
    String withdrawPassword = "";
    String realName = "";
    String email = "";
    String phone = "";
    String phoneCountry = "";
    String qq = "";
    String weiXin = "";
    String whatsapp = "";
    String telegram = "";
    String birthday = "";
    String userPreferLanguage = "en";
    String agentCode = "10000";
    String groupId = "1";
    String displayGroupName = "Normal";
    String regDate = "";
    String pan = "";
    boolean panStatus;
    boolean emailVerified;
    boolean mobileVerified;
    boolean forceChangePw;
    String kycStatus = "";
    double balance;
    int rewardPoints;
    int redPocketChances;
    final Map<String, Double> gameBalances = new LinkedHashMap<>();
    final Map<String, String> socialIds = new LinkedHashMap<>();
    final List<JSONObject> bankCards = new ArrayList<>();
    final List<JSONObject> eWalletCards = new ArrayList<>();
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> deposits = new ArrayList<>();
    final List<JSONObject> withdrawals = new ArrayList<>();
    final List<JSONObject> transfers = new ArrayList<>();
    final List<JSONObject> bonuses = new ArrayList<>();
    final List<JSONObject> postpaidBonuses = new ArrayList<>();
    final List<JSONObject> points = new ArrayList<>();
    final List<JSONObject> bets = new ArrayList<>();
    final List<String> appliedActivities = new ArrayList<>();

    double gameBalance(String gpAccountId) {
        Double value = gameBalances.get(gpAccountId);
        return value == null ? 0 : value;
    }

    static Member fromSeed(JSONObject json) {
        Member m = new Member();
        m.playerId = json.optString("playerId");
        m.username = json.optString("username");
        m.password = json.optString("password");
        m.withdrawPassword = json.optString("withdrawPassword");
        m.realName = json.optString("realName");
        m.email = json.optString("email");
        m.phone = json.optString("phone");
        m.phoneCountry = json.optString("phoneCountry");
        m.qq = json.optString("qq");
        m.weiXin = json.optString("weiXin");
        m.whatsapp = json.optString("whatsapp");
        m.telegram = json.optString("telegram");
        m.birthday = json.optString("birthday");
        m.userPreferLanguage = json.optString("userPreferLanguage", "en");
        m.agentCode = json.optString("agentCode", "10000");
        m.groupId = json.optString("groupId", "1");
        m.displayGroupName = json.optString("displayGroupName", "Normal");
        m.regDate = json.optString("regDate");
        m.pan = json.optString("pan");
        m.panStatus = json.optBoolean("panStatus");
        m.emailVerified = json.optBoolean("emailVerified");
        m.mobileVerified = json.optBoolean("mobileVerified");
        m.forceChangePw = json.optBoolean("forceChangePw");
        m.kycStatus = json.optString("kycStatus");
        m.balance = json.optDouble("balance", 0);
        m.rewardPoints = json.optInt("rewardPoints");
        m.redPocketChances = json.optInt("redPocketChances");
        JSONObject games = json.optJSONObject("gameBalances");
        if (games != null) {
            for (java.util.Iterator<String> it = games.keys(); it.hasNext(); ) {
                String key = it.next();
                m.gameBalances.put(key, games.optDouble(key, 0));
            }
        }
        JSONObject social = json.optJSONObject("socialIds");
        if (social != null) {
            for (java.util.Iterator<String> it = social.keys(); it.hasNext(); ) {
                String key = it.next();
                m.socialIds.put(key, social.optString(key));
            }
        }
        copy(json.optJSONArray("bankCards"), m.bankCards);
        copy(json.optJSONArray("eWalletCards"), m.eWalletCards);
        copy(json.optJSONArray("messages"), m.messages);
        copy(json.optJSONArray("postpaidBonuses"), m.postpaidBonuses);
        copy(json.optJSONArray("points"), m.points);
        copy(json.optJSONArray("bets"), m.bets);
        return m;
    }

    private static void copy(JSONArray from, List<JSONObject> to) {
        if (from == null) {
            return;
        }
        for (int i = 0; i < from.length(); i++) {
            JSONObject item = from.optJSONObject(i);
            if (item != null) {
                to.add(item);
            }
        }
    }
}
