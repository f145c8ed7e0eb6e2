// Stand-in for the game operator's backend: the SDK's actions (POST /sdk {"action":...}), each answered
// from the stand-in's in-memory state and the request, as {"code":0,"message":"","response":...}.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import static standin.StandInBackend.MAIN_WALLET;
import static standin.StandInBackend.copy;
import static standin.StandInBackend.money;
import static standin.StandInBackend.put;
import static standin.StandInBackend.round;

class SdkActions {
    static final String PENDING = "await";
    static final String PROCESSING = "process";
    static final String SUCCESS = "success";
    static final String CANCELLED = "canceled";

    private final StandInBackend backend;
    private final JSONObject seed;
    private final Random random = new Random();

    SdkActions(StandInBackend backend) {
        this.backend = backend;
        this.seed = backend.seed;
    }

    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Refusal refuse(String message) {
        return new Refusal(1, message);
    }

    JSONObject dispatch(JSONObject p) {
        String action = p.optString("action");
        backend.actionLog.add(action);
        JSONObject answer = new JSONObject();
        try {
            Object response = answer(action, p);
            put(answer, "code", 0);
            put(answer, "message", "");
            put(answer, "response", response);
        } catch (Refusal r) {
            put(answer, "code", r.code);
            put(answer, "message", r.getMessage());
            put(answer, "response", null);
        }
        return answer;
    }

    private Member session(JSONObject p) {
        String username = backend.sessions.get(p.optString("token"));
        return username == null ? null : backend.members.get(username);
    }

    private Member member(JSONObject p) {
        Member member = session(p);
        if (member == null) {
            throw new Refusal(401, "Please login again");
        }
        return member;
    }

    private Object answer(String action, JSONObject p) {
        switch (action) {
            // ---- site, games, promotions (no login needed) ----
            case "getClientInfo":
                return siteForAid(p.optString("aid"));
            case "getGameList":
                return gameList(p.optBoolean("requestSubGame", true));
            case "getSportOddsData":
                return copy(seed.optJSONArray("sportOdds"));
            case "getIplMatchesData":
                return copy(seed.optJSONObject("iplMatchesData"));
            case "iplSendWhatsapp":
                return iplSendWhatsapp(p);
            case "getActivityList":
                return activityList(session(p));
            case "getActivityContent":
                return activity(p.optString("actid")).optString("content");
            case "getIpBlockSetting":
                return ipBlockSetting();
            case "regParam":
                JSONObject regParam = copy(seed.optJSONObject("regParam"));
                put(regParam, "verifyCode", backend.newCaptcha());
                return regParam;

            // ---- members ----
            case "login":
                return login(p);
            case "logout":
                backend.sessions.remove(p.optString("token"));
                return "";
            case "regSendSms":
                return sendCode(p.optString("phone"), "SMS", p.optBoolean("requestVoice"));
            case "regAccount":
                return register(p, false);
            case "socialRegister":
                return register(p, true);
            case "getMemberInfo":
                return memberJson(member(p));
            case "editMemberInfo":
                return editMemberInfo(member(p), p);
            case "changePassword":
                return changePassword(member(p), p);
            case "changeWithdrawPassword":
                return changeWithdrawPassword(member(p), p);
            case "updatePan":
                return updatePan(member(p), p.optString("pan"));
            case "getKycStatus":
                return kycStatus(member(p));
            case "submitKyc":
                return submitKyc(member(p), p);
            case "socialAccountBindingStatus":
                return socialBindingStatus(member(p));
            case "bindSocialAccount":
                return bindSocialAccount(member(p), p);
            case "requestVerifyPlayerPhone":
                member(p);
                return sendCode(p.optString("phone"), "SMS", p.optBoolean("requestVoice"));
            case "verifyPlayerPhone":
                return verifyPlayerPhone(member(p), p);
            case "requestVerifyPlayerEmail":
                member(p);
                return sendCode(p.optString("email"), "EMAIL", false);
            case "verifyPlayerEmail":
                return verifyPlayerEmail(member(p), p);

            // ---- password and username recovery ----
            case "isAccountEmailMatch":
                accountByEmail(p.optString("loginName"), p.optString("email"));
                return true;
            case "isAccountPhoneMatch":
                accountByPhone(p.optString("loginName"), p.optString("phone"));
                return true;
            case "requestResetPasswordByEmail":
                return requestResetByEmail(p);
            case "requestResetPasswordByPhone":
                accountByPhone(p.optString("loginName"), p.optString("phone"));
                return sendCode(p.optString("phone"), "SMS", p.optBoolean("requestVoice"));
            case "verifyEmailCode":
                checkCode(accountByEmail(p.optString("loginName"), p.optString("email")).email, p.optString("validateCode"));
                return true;
            case "verifySmsCode":
                accountByPhone(p.optString("loginName"), p.optString("phone"));
                checkCode(p.optString("phone"), p.optString("validateCode"));
                return true;
            case "resetPasswordByEmail":
                return resetPasswordByEmail(p);
            case "resetPasswordByPhone":
                return resetPasswordByPhone(p);
            case "requestUsernameByEmailSendCode":
                return requestUsernameSendCode(p.optString("email"), true, p.optBoolean("validateOnly"));
            case "requestUsernameByPhoneSendCode":
                return requestUsernameSendCode(p.optString("phone"), false, p.optBoolean("validateOnly"));
            case "requestUsernameByEmail":
                return requestUsername(p.optString("email"), true, p.optString("validateCode"));
            case "requestUsernameByPhone":
                return requestUsername(p.optString("phone"), false, p.optString("validateCode"));

            // ---- wallets and transfers ----
            case "getGameAccountList":
                member(p);
                return copy(seed.optJSONArray("gameAccounts"));
            case "getAllGpBalance":
                return gpBalances(member(p), null);
            case "getGpsBalance":
                return gpBalances(member(p), strings(p, "gpAccountId", "gpAccountIds"));
            case "transferToGame":
                return transferToGame(member(p), p);
            case "transferGameToGame":
                return transferGameToGame(member(p), p);
            case "getTransferRecord":
                return page(member(p).transfers, p);

            // ---- deposits ----
            case "getDepositOption":
                return depositOption(member(p));
            case "getPanDepositList":
                member(p);
                return copy(seed.optJSONArray("panDepositList"));
            case "getDepositFormFields":
                member(p);
                return depositFormFields(p);
            case "getThirdPartySetting":
                member(p);
                return thirdPartyPayment(paymentId(p, "thirdPartyPayment"));
            case "submitThirdPartyDeposit":
                return submitThirdPartyDeposit(member(p), p);
            case "submitPrepaidCardDeposit":
                return submitPrepaidCardDeposit(member(p), p);
            case "submitAtmDeposit":
                return submitAtmDeposit(member(p), p);
            case "finishDeposit":
                return finishDeposit(member(p), p.optString("status"));
            case "getDepositRecord":
                return page(member(p).deposits, p);

            // ---- withdrawals, bank cards, e-wallets ----
            case "getWithdrawBankList":
                return withdrawInfo(member(p));
            case "addBankCard":
                return addBankCard(member(p), p);
            case "editBankCard":
                return editBankCard(member(p), p);
            case "removeBankCard":
                return removeBankCard(member(p), p);
            case "getAllWithdrawEWallets":
                member(p);
                return withdrawEWallets(p.optString("currency"));
            case "getPlayerEWalletCard":
                return list(member(p).eWalletCards);
            case "getWithdrawFields":
                member(p);
                return withdrawFields(p.optString("ppid"));
            case "addEWalletBankCard":
                return addEWalletCard(member(p), p);
            case "submitWithdraw":
                return submitWithdraw(member(p), p, false);
            case "submitEWalletWithdraw":
                return submitWithdraw(member(p), p, true);
            case "cancelWithdrawal":
                return cancelWithdrawal(member(p), p.optString("dno"));
            case "getWithdrawRecord":
                return page(member(p).withdrawals, p);

            // ---- bonuses, promotions, rewards ----
            case "applyActivity":
                return applyActivity(member(p), p.optString("actid"));
            case "qfn2hma":
                return checkGiftRedeemable(member(p), p);
            case "getBounsList":
                return page(member(p).bonuses, p);
            case "getPostpaidBonus":
                return list(member(p).postpaidBonuses);
            case "redeemPostpaidBonus":
                return redeemPostpaidBonus(member(p), p.optString("dno"));
            case "cancelPostpaidBonus":
                return cancelPostpaidBonus(member(p), p.optString("dno"));
            case "getRedPocketInfo":
                return redPocketInfo(session(p));
            case "redeemRedPocket":
                return redeemRedPocket(member(p));
            case "getActivityBonusPoint":
                return activityBonusPoint(member(p));

            // ---- messages ----
            case "getMessageList":
                return page(member(p).messages, p);
            case "readMessage":
                return readMessages(member(p), p);
            case "deleteMessage":
                return deleteMessages(member(p), p);

            // ---- games ----
            case "enterGame":
                return enterGame(p);
            case "getBetHistoryList":
                return betHistory(member(p), p);
            default:
                throw refuse("Unknown action " + action);
        }
    }

    // ================= members =================

    JSONObject memberJson(Member m) {
        JSONObject json = new JSONObject();
        put(json, "playerId", m.playerId);
        put(json, "playerName", m.username);
        put(json, "name", m.username);
        put(json, "realName", m.realName);
        put(json, "balance", money(m.balance));
        put(json, "email", m.email);
        put(json, "phone", m.phone);
        put(json, "qq", m.qq);
        put(json, "weiXin", m.weiXin);
        put(json, "whatsapp", m.whatsapp);
        put(json, "telegram", m.telegram);
        put(json, "birthday", m.birthday);
        put(json, "userPreferLanguage", m.userPreferLanguage);
        put(json, "agentCode", m.agentCode);
        put(json, "groupId", m.groupId);
        put(json, "displayGroupName", m.displayGroupName);
        put(json, "regDate", m.regDate);
        put(json, "pan", m.pan);
        put(json, "panStatus", m.panStatus);
        put(json, "emailVerified", m.emailVerified);
        put(json, "mobileVerified", m.mobileVerified);
        put(json, "forceChangePw", m.forceChangePw);
        put(json, "hasWdPassword", !m.withdrawPassword.isEmpty());
        return json;
    }

    private JSONObject login(JSONObject p) {
        Member m;
        String loginName = p.optString("loginName");
        if (!loginName.isEmpty() || p.has("password")) {
            m = backend.members.get(loginName.trim().toLowerCase());
            if (m == null) {
                throw refuse("Username does not exist");
            }
            if (!m.password.equals(p.optString("password"))) {
                throw refuse("Wrong password");
            }
        } else {
            if (p.optString("token").isEmpty()) {
                throw refuse("The social sign-in token is missing");
            }
            m = bySocial(p.optString("platform"), p.optString("socialId"));
            if (m == null) {
                throw refuse("This social account is not registered");
            }
        }
        return withNewSession(m);
    }

    private JSONObject withNewSession(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        backend.sessions.put(token, m.username.toLowerCase());
        JSONObject json = memberJson(m);
        put(json, "token", token);
        return json;
    }

    private Member bySocial(String platform, String socialId) {
        if (socialId == null || socialId.isEmpty()) {
            return null;
        }
        for (Member m : backend.members.values()) {
            if (socialId.equals(m.socialIds.get(platform))) {
                return m;
            }
        }
        return null;
    }

    private Object register(JSONObject p, boolean social) {
        String loginName = p.optString("loginName").trim();
        String password = p.optString("password");
        JSONObject regParam = seed.optJSONObject("regParam");
        int nameMin = regParam == null ? 4 : regParam.optInt("nameMin", 4);
        int nameMax = regParam == null ? 16 : regParam.optInt("nameMax", 16);
        int pwMin = regParam == null ? 6 : regParam.optInt("passwordMin", 6);
        int pwMax = regParam == null ? 20 : regParam.optInt("passwordMax", 20);
        if (loginName.length() < nameMin || loginName.length() > nameMax || !loginName.matches("[A-Za-z0-9_]+")) {
            throw refuse("Username must be " + nameMin + "-" + nameMax + " letters or digits");
        }
        if (backend.members.containsKey(loginName.toLowerCase())) {
            throw refuse("Username already exists");
        }
        if (password.length() < pwMin || password.length() > pwMax) {
            throw refuse("Password must be " + pwMin + "-" + pwMax + " characters");
        }
        JSONObject rules = regParam == null ? new JSONObject() : regParam;
        String phone = p.optString("phone").trim();
        String email = p.optString("email").trim();
        if (rules.optBoolean("reqPhone") && phone.isEmpty()) {
            throw refuse("Please enter the phone number");
        }
        if (rules.optBoolean("regEmail") && email.isEmpty()) {
            throw refuse("Please enter the email address");
        }
        for (Member other : backend.members.values()) {
            if (!phone.isEmpty() && phone.equals(other.phone)) {
                throw refuse("This phone number is already registered");
            }
            if (!email.isEmpty() && email.equalsIgnoreCase(other.email)) {
                throw refuse("This email address is already registered");
            }
        }
        String smsCode = p.optString("smsCode");
        if (rules.optBoolean("regMobileVerify") || !smsCode.isEmpty()) {
            checkCode(p.optString("phone"), smsCode);
        }
        if (backend.captcha != null && !backend.captcha.equals(p.optString("verifycode"))) {
            throw refuse("Invalid captcha");
        }
        String platform = p.optString("platform");
        String socialId = p.optString("socialId");
        if (social) {
            if (socialId.isEmpty()) {
                throw refuse("Social account is missing");
            }
            if (p.optString("token").isEmpty()) {
                throw refuse("The social sign-in token is missing");
            }
            if (bySocial(platform, socialId) != null) {
                throw refuse("This social account is already registered");
            }
        }
        Member m = new Member();
        m.playerId = backend.nextId();
        m.username = loginName;
        m.password = password;
        m.withdrawPassword = p.optString("withdrawPassword");
        m.realName = p.optString("realName");
        m.email = p.optString("email");
        m.phone = p.optString("phone");
        m.phoneCountry = p.optString("phoneCountry");
        m.qq = p.optString("qq");
        m.weiXin = p.optString("weiXin");
        m.whatsapp = p.optString("whatsapp");
        m.telegram = p.optString("telegram");
        m.mobileVerified = !smsCode.isEmpty();
        String agentCode = p.optString("agentCode");
        m.agentCode = agentCode.isEmpty() ? "10000" : agentCode;
        if (p.has("birthdayYear")) {
            m.birthday = String.format(Locale.US, "%04d-%02d-%02d",
                    p.optInt("birthdayYear"), p.optInt("birthdayMonth"), p.optInt("birthdayDay"));
        }
        m.regDate = now();
        if (social) {
            m.socialIds.put(platform, socialId);
        }
        JSONObject welcome = seed.optJSONObject("welcomeMessage");
        if (welcome != null) {
            JSONObject message = copy(welcome);
            put(message, "id", backend.nextId());
            put(message, "created", now());
            put(message, "read", false);
            m.messages.add(message);
        }
        backend.members.put(loginName.toLowerCase(), m);
        return withNewSession(m);
    }

    private Object editMemberInfo(Member m, JSONObject p) {
        JSONObject site = seed.optJSONObject("site");
        if (site != null && !site.optBoolean("allowUserEditProfile", true)) {
            throw refuse("Profile editing is not allowed");
        }
        if (p.has("email") && !p.optString("email").equals(m.email)) {
            String email = p.optString("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw refuse("Invalid email address");
            }
            m.email = email;
            m.emailVerified = false;
        }
        if (p.has("phone") && !p.optString("phone").equals(m.phone)) {
            m.phone = p.optString("phone");
            m.mobileVerified = false;
        }
        if (p.has("qq")) m.qq = p.optString("qq");
        if (p.has("weiXin")) m.weiXin = p.optString("weiXin");
        if (p.has("realName")) m.realName = p.optString("realName");
        if (p.has("whatsapp")) m.whatsapp = p.optString("whatsapp");
        if (p.has("telegram")) m.telegram = p.optString("telegram");
        if (p.has("userPreferLanguage")) m.userPreferLanguage = p.optString("userPreferLanguage");
        String birth = birthFrom(p);
        if (birth != null) m.birthday = birth;
        return "Profile updated";
    }

    private static String birthFrom(JSONObject p) {
        Object birth = p.opt("birth");
        if (birth instanceof JSONObject) {
            JSONObject o = (JSONObject) birth;
            return String.format(Locale.US, "%04d-%02d-%02d", o.optInt("year"), o.optInt("month"), o.optInt("day"));
        }
        if (birth instanceof String && !((String) birth).isEmpty()) {
            return (String) birth;
        }
        if (p.has("birthYear")) {
            return String.format(Locale.US, "%04d-%02d-%02d", p.optInt("birthYear"), p.optInt("birthMonth"), p.optInt("birthDay"));
        }
        return null;
    }

    private Object changePassword(Member m, JSONObject p) {
        if (!m.password.equals(p.optString("oldPassword"))) {
            throw refuse("Current password is wrong");
        }
        String next = p.optString("newPassword");
        if (next.length() < 6) {
            throw refuse("New password must be at least 6 characters");
        }
        m.password = next;
        m.forceChangePw = false;
        return "Password changed";
    }

    private Object changeWithdrawPassword(Member m, JSONObject p) {
        if (m.withdrawPassword.isEmpty()) {
            if (!m.password.equals(p.optString("accPassword"))) {
                throw refuse("Login password is wrong");
            }
        } else if (!m.withdrawPassword.equals(p.optString("oldPassword"))) {
            throw refuse("Current withdraw password is wrong");
        }
        String next = p.optString("newPassword");
        if (next.length() < 4) {
            throw refuse("New withdraw password must be at least 4 characters");
        }
        m.withdrawPassword = next;
        return "Withdraw password changed";
    }

    private Object updatePan(Member m, String pan) {
        pan = pan.trim().toUpperCase(Locale.US);
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            throw refuse("Invalid PAN");
        }
        for (Member other : backend.members.values()) {
            if (other != m && pan.equals(other.pan)) {
                throw refuse("This PAN is already in use");
            }
        }
        m.pan = pan;
        m.panStatus = true;
        return "PAN verified";
    }

    private JSONObject kycStatus(Member m) {
        JSONObject json = new JSONObject();
        JSONObject site = seed.optJSONObject("site");
        put(json, "hasKyc", site == null || site.optBoolean("kycEnabled", true));
        put(json, "status", m.kycStatus);
        return json;
    }

    private Object submitKyc(Member m, JSONObject p) {
        if (p.optString("image1").isEmpty()) {
            throw refuse("Please upload the document");
        }
        m.kycStatus = "pending";
        return "Documents submitted";
    }

    private Object socialBindingStatus(Member m) {
        JSONObject json = new JSONObject();
        put(json, "bindingStatus", !m.socialIds.isEmpty());
        if (!m.socialIds.isEmpty()) {
            put(json, "platform", m.socialIds.keySet().iterator().next());
        }
        return json;
    }

    private Object bindSocialAccount(Member m, JSONObject p) {
        String platform = p.optString("platform");
        String socialId = p.optString("socialId");
        if (socialId.isEmpty()) {
            throw refuse("Social account is missing");
        }
        Member owner = bySocial(platform, socialId);
        if (owner != null && owner != m) {
            throw refuse("This social account is bound to another member");
        }
        m.socialIds.put(platform, socialId);
        return "Bound";
    }

    private Object verifyPlayerPhone(Member m, JSONObject p) {
        String phone = p.optString("phone");
        checkCode(phone, p.optString("validateCode"));
        m.phone = phone;
        m.mobileVerified = true;
        return true;
    }

    private Object verifyPlayerEmail(Member m, JSONObject p) {
        String email = p.optString("email");
        checkCode(email, p.optString("validateCode"));
        m.email = email;
        m.emailVerified = true;
        return true;
    }

    // ---- codes ----

    private JSONObject sendCode(String destination, String channel, boolean voice) {
        if (destination == null || destination.trim().isEmpty()) {
            throw refuse("EMAIL".equals(channel) ? "Please enter the email address" : "Please enter the phone number");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        backend.codeSent(destination, code);
        backend.sentTexts.put(destination, "Your verification code is " + code);
        JSONObject json = new JSONObject();
        put(json, "message", "EMAIL".equals(channel) ? "A verification code was sent to " + destination
                : (voice ? "A voice call with the code is on its way to " : "A verification code was sent to ") + destination);
        return json;
    }

    private void checkCode(String destination, String code) {
        String sent = backend.sentCodes.get(destination);
        if (sent == null || !sent.equals(code)) {
            throw refuse("Invalid verification code");
        }
    }

    private Member accountByEmail(String loginName, String email) {
        Member m = backend.members.get(loginName.trim().toLowerCase());
        if (m == null) {
            throw refuse("Username does not exist");
        }
        if (m.email.isEmpty() || !m.email.equalsIgnoreCase(email.trim())) {
            throw refuse("The email does not match this account");
        }
        return m;
    }

    private Member accountByPhone(String loginName, String phone) {
        Member m = backend.members.get(loginName.trim().toLowerCase());
        if (m == null) {
            throw refuse("Username does not exist");
        }
        if (m.phone.isEmpty() || !m.phone.equals(phone.trim())) {
            throw refuse("The phone number does not match this account");
        }
        return m;
    }

    private Object requestResetByEmail(JSONObject p) {
        Member m = accountByEmail(p.optString("loginName"), p.optString("email"));
        JSONObject json = sendCode(m.email, "EMAIL", false);
        String token = UUID.randomUUID().toString().replace("-", "");
        backend.resetTokens.put(token, m.username.toLowerCase());
        put(json, "token", token);
        return json;
    }

    private Object resetPasswordByEmail(JSONObject p) {
        String username = backend.resetTokens.get(p.optString("token"));
        Member m = backend.members.get(p.optString("loginName").trim().toLowerCase());
        if (m == null || username == null || !username.equals(m.username.toLowerCase())) {
            throw refuse("The reset link has expired, please start again");
        }
        checkCode(m.email, p.optString("validateCode"));
        setNewPassword(m, p.optString("password"));
        backend.resetTokens.remove(p.optString("token"));
        backend.sentCodes.remove(m.email);
        return true;
    }

    private Object resetPasswordByPhone(JSONObject p) {
        Member m = accountByPhone(p.optString("loginName"), p.optString("phone"));
        checkCode(m.phone, p.optString("validateCode"));
        setNewPassword(m, p.optString("password"));
        backend.sentCodes.remove(m.phone);
        return true;
    }

    private void setNewPassword(Member m, String password) {
        if (password.length() < 6) {
            throw refuse("Password must be at least 6 characters");
        }
        m.password = password;
    }

    private Member byContact(String value, boolean email) {
        for (Member m : backend.members.values()) {
            if (email ? m.email.equalsIgnoreCase(value.trim()) && !m.email.isEmpty()
                    : m.phone.equals(value.trim()) && !m.phone.isEmpty()) {
                return m;
            }
        }
        throw refuse(email ? "No account uses this email" : "No account uses this phone number");
    }

    private Object requestUsernameSendCode(String destination, boolean email, boolean validateOnly) {
        byContact(destination, email);
        if (validateOnly) {
            JSONObject json = new JSONObject();
            put(json, "message", "");
            return json;
        }
        return sendCode(destination, email ? "EMAIL" : "SMS", false);
    }

    private Object requestUsername(String destination, boolean email, String code) {
        Member m = byContact(destination, email);
        checkCode(destination, code);
        backend.sentCodes.remove(destination);
        backend.sentTexts.put(destination, "Your username is " + m.username);
        JSONObject json = new JSONObject();
        put(json, "message", "Your username was sent to " + destination);
        return json;
    }

    // ================= site =================

    /** The site whose id the app sends as its aid (a client code's site), else the seed's own site. */
    private JSONObject siteForAid(String aid) {
        JSONObject codes = seed.optJSONObject("clientCodes");
        for (Iterator<String> it = codes == null ? null : codes.keys(); it != null && it.hasNext(); ) {
            String code = it.next();
            if (!aid.isEmpty() && aid.equals(codes.optJSONObject(code).optString("siteId"))) {
                return backend.siteByCode(code);
            }
        }
        return copy(seed.optJSONObject("site"));
    }

    private JSONObject ipBlockSetting() {
        JSONObject json = new JSONObject();
        put(json, "block", backend.ipBlocked);
        put(json, "country", backend.ipCountry);
        put(json, "ip", backend.ipAddress);
        return json;
    }

    private Object iplSendWhatsapp(JSONObject p) {
        String whatsapp = p.optString("whatsapp").trim();
        if (!whatsapp.matches("\\+?[0-9]{8,15}")) {
            throw refuse("Invalid WhatsApp number");
        }
        JSONObject json = new JSONObject();
        put(json, "whatsapp", whatsapp);
        put(json, "username", p.optString("username"));
        backend.whatsappSubmissions.add(json);
        return true;
    }

    /** The seed's game list; each group gets the platform's children and categories that carry its group id. */
    private JSONArray gameList(boolean withSubGames) {
        JSONArray list = copy(seed.optJSONArray("gameList"));
        for (int i = 0; i < list.length(); i++) {
            JSONArray platforms = list.optJSONObject(i).optJSONArray("gamePlatformList");
            for (int j = 0; platforms != null && j < platforms.length(); j++) {
                JSONObject platform = platforms.optJSONObject(j);
                if (!withSubGames) {
                    put(platform, "childArrayList", new JSONArray());
                    put(platform, "groupArrayList", new JSONArray());
                    continue;
                }
                JSONArray groups = platform.optJSONArray("groupArrayList");
                for (int k = 0; groups != null && k < groups.length(); k++) {
                    JSONObject group = groups.optJSONObject(k);
                    put(group, "childArrayList", byGroup(platform.optJSONArray("childArrayList"), group.optString("childGroupId")));
                    put(group, "categoryArrayList", byGroup(platform.optJSONArray("categoryArrayList"), group.optString("childGroupId")));
                }
            }
        }
        return list;
    }

    private static JSONArray byGroup(JSONArray items, String groupId) {
        JSONArray result = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            if (groupId.equals(items.optJSONObject(i).optString("childGroupId"))) {
                result.put(items.optJSONObject(i));
            }
        }
        return result;
    }

    JSONObject findGame(String id) {
        JSONArray containers = seed.optJSONArray("gameList");
        for (int i = 0; containers != null && i < containers.length(); i++) {
            JSONArray platforms = containers.optJSONObject(i).optJSONArray("gamePlatformList");
            for (int j = 0; platforms != null && j < platforms.length(); j++) {
                JSONObject platform = platforms.optJSONObject(j);
                if (id.equals(platform.optString("gpid"))) {
                    return platform;
                }
                JSONArray children = platform.optJSONArray("childArrayList");
                for (int k = 0; children != null && k < children.length(); k++) {
                    JSONObject child = children.optJSONObject(k);
                    if (id.equals(child.optString("gpChildId"))) {
                        return platform;
                    }
                }
            }
        }
        return null;
    }

    private Object enterGame(JSONObject p) {
        Member m = session(p);
        boolean demo = p.optBoolean("isDemo");
        if (m == null && !demo) {
            throw new Refusal(401, "Please login again");
        }
        JSONObject playable = p.optJSONObject("playable");
        String gpid = playable == null ? "" : playable.optString("gpid");
        String childId = playable == null ? "" : playable.optString("gpChildId");
        JSONObject platform = findGame(gpid.isEmpty() ? childId : gpid);
        if (platform == null) {
            throw refuse("Game not found");
        }
        if (platform.optInt("statusCode", 1) == 0) {
            throw refuse("The game is under maintenance");
        }
        if (m != null && !demo && m.balance > 0) {
            move(m, MAIN_WALLET, platform.optString("gpAccountId"), m.balance);
        }
        String id = childId.isEmpty() ? platform.optString("gpid") : childId;
        StringBuilder url = new StringBuilder(backend.baseUrl).append("/game/").append(id)
                .append("?player=").append(m == null ? "demo" : m.username)
                .append("&demo=").append(demo);
        String option = p.optString("option");
        if (!option.isEmpty()) {
            url.append("&option=").append(java.net.URLEncoder.encode(option, java.nio.charset.StandardCharsets.UTF_8));
        }
        return url.toString();
    }

    void recordBet(Member m, String gpid, double betAmount, double win) {
        JSONObject platform = findGame(gpid);
        JSONObject bet = new JSONObject();
        put(bet, "betNo", backend.nextId());
        put(bet, "gpid", gpid);
        put(bet, "gpType", platform == null ? "" : platform.optString("gpname"));
        put(bet, "gpImage", platform == null ? "" : platform.optString("image"));
        put(bet, "betAmt", money(betAmount));
        put(bet, "win", money(win));
        put(bet, "betTime", now());
        put(bet, "created", now());
        put(bet, "settleId", win > betAmount ? "1" : "2");
        put(bet, "settleName", win > betAmount ? "Win" : "Lose");
        m.bets.add(0, bet);
        progressPostpaid(m, betAmount);
    }

    private Object betHistory(Member m, JSONObject p) {
        String gpId = p.optString("gpId");
        List<JSONObject> matching = new ArrayList<>();
        double totalBet = 0;
        double totalWin = 0;
        for (JSONObject bet : inRange(m.bets, p)) {
            if (gpId.isEmpty() || gpId.equals(bet.optString("gpid"))) {
                matching.add(bet);
                totalBet += bet.optDouble("betAmt", 0);
                totalWin += bet.optDouble("win", 0);
            }
        }
        int pageSize = 20;
        int page = Math.max(1, p.optInt("page", 1));
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * pageSize; i < Math.min(matching.size(), page * pageSize); i++) {
            items.put(matching.get(i));
        }
        JSONObject json = new JSONObject();
        put(json, "betItems", items);
        put(json, "totalBet", String.valueOf(matching.size()));
        put(json, "totalBetAmt", money(totalBet));
        put(json, "totalValidBetAmt", money(totalBet));
        put(json, "totalWin", money(totalWin));
        put(json, "noMoreData", page * pageSize >= matching.size());
        return json;
    }

    // ================= wallets =================

    private JSONArray gameAccounts() {
        JSONArray accounts = seed.optJSONArray("gameAccounts");
        return accounts == null ? new JSONArray() : accounts;
    }

    private String gameName(String gpAccountId) {
        if (MAIN_WALLET.equals(gpAccountId)) {
            return "Main Wallet";
        }
        JSONArray accounts = gameAccounts();
        for (int i = 0; i < accounts.length(); i++) {
            if (gpAccountId.equals(accounts.optJSONObject(i).optString("gpAccountId"))) {
                return accounts.optJSONObject(i).optString("gpName");
            }
        }
        return null;
    }

    private JSONObject gpBalances(Member m, List<String> ids) {
        JSONObject json = new JSONObject();
        JSONArray accounts = gameAccounts();
        for (int i = 0; i < accounts.length(); i++) {
            String id = accounts.optJSONObject(i).optString("gpAccountId");
            if (ids == null || ids.contains(id)) {
                put(json, id, money(m.gameBalance(id)));
            }
        }
        if (ids != null && ids.contains(MAIN_WALLET)) {
            put(json, MAIN_WALLET, money(m.balance));
        }
        return json;
    }

    private Object transferToGame(Member m, JSONObject p) {
        String target = p.optString("gpAccountId", MAIN_WALLET);
        if (target.isEmpty() || MAIN_WALLET.equals(target)) {
            for (String id : new ArrayList<>(m.gameBalances.keySet())) {
                double amount = m.gameBalance(id);
                if (amount > 0) {
                    move(m, id, MAIN_WALLET, amount);
                }
            }
            return "Transfer completed";
        }
        if (gameName(target) == null) {
            throw refuse("Unknown game platform");
        }
        double amount = round(p.optDouble("transferAmount", 0));
        if (!(amount > 0)) {
            throw refuse("Please enter the amount");
        }
        if (amount > m.balance) {
            throw refuse("Insufficient balance");
        }
        move(m, MAIN_WALLET, target, amount);
        return "Transfer completed";
    }

    private Object transferGameToGame(Member m, JSONObject p) {
        String from = p.optString("fromGpAccountId");
        String to = p.optString("toGpAccountId");
        if (gameName(from) == null || gameName(to) == null) {
            throw refuse("Unknown game platform");
        }
        if (from.equals(to)) {
            throw refuse("Choose two different wallets");
        }
        double amount = round(p.optDouble("transferAmount", 0));
        if (!(amount > 0)) {
            throw refuse("Please enter the amount");
        }
        double available = MAIN_WALLET.equals(from) ? m.balance : m.gameBalance(from);
        if (amount > available) {
            throw refuse("Insufficient balance");
        }
        move(m, from, to, amount);
        return "Transfer completed";
    }

    private void move(Member m, String from, String to, double amount) {
        if (MAIN_WALLET.equals(from)) {
            m.balance = round(m.balance - amount);
        } else {
            m.gameBalances.put(from, round(m.gameBalance(from) - amount));
        }
        if (MAIN_WALLET.equals(to)) {
            m.balance = round(m.balance + amount);
        } else {
            m.gameBalances.put(to, round(m.gameBalance(to) + amount));
        }
        JSONObject record = new JSONObject();
        put(record, "dno", "T" + backend.nextId());
        put(record, "created", now());
        put(record, "outGpName", gameName(from));
        put(record, "inGpName", gameName(to));
        put(record, "transAmount", money(amount));
        put(record, "finalResult", "Success");
        put(record, "statusCode", SUCCESS);
        m.transfers.add(0, record);
    }

    // ================= deposits =================

    private JSONObject depositOption(Member m) {
        JSONObject option = copy(seed.optJSONObject("depositOption"));
        boolean processing = false;
        for (JSONObject deposit : m.deposits) {
            processing |= deposit.optBoolean("awaitingFinish");
        }
        put(option, "processing", processing);
        return option;
    }

    private static String paymentId(JSONObject p, String key) {
        Object value = p.opt(key);
        if (value instanceof JSONObject) {
            return ((JSONObject) value).optString("id");
        }
        return value == null ? "" : String.valueOf(value);
    }

    /** Every payment method in the deposit option, with the id of its group. */
    private List<JSONObject[]> payments() {
        List<JSONObject[]> result = new ArrayList<>();
        JSONArray groups = seed.optJSONObject("depositOption").optJSONArray("paymentGroupList");
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            JSONArray list = group.optJSONArray("paymentList");
            for (int j = 0; list != null && j < list.length(); j++) {
                result.add(new JSONObject[]{group, list.optJSONObject(j)});
            }
        }
        return result;
    }

    private JSONObject[] paymentById(String id) {
        for (JSONObject[] entry : payments()) {
            if (id.equals(entry[1].optString("id"))) {
                return entry;
            }
        }
        return null;
    }

    private JSONObject[] paymentByBank(String bankId) {
        for (JSONObject[] entry : payments()) {
            JSONArray banks = entry[1].optJSONArray("paymentBankList");
            for (int k = 0; banks != null && k < banks.length(); k++) {
                if (bankId.equals(banks.optJSONObject(k).optString("id"))) {
                    return new JSONObject[]{entry[0], entry[1], banks.optJSONObject(k)};
                }
            }
        }
        return null;
    }

    private JSONObject thirdPartyPayment(String id) {
        JSONObject[] entry = paymentById(id);
        if (entry == null) {
            throw refuse("Payment method not found");
        }
        return copy(entry[1]);
    }

    private JSONArray depositFormFields(JSONObject p) {
        String id = paymentId(p, "thirdPartyPayment");
        JSONObject forms = seed.optJSONObject("depositFormFields");
        JSONArray rows = forms == null ? null : forms.optJSONArray(id);
        if (rows == null && forms != null) {
            rows = forms.optJSONArray("default");
        }
        return copy(rows);
    }

    /** Refuses a deposit whose form data breaks a rule of the payment's form (required, number, min and max length). */
    private void checkFormData(String paymentId, JSONObject formData) {
        JSONObject forms = seed.optJSONObject("depositFormFields");
        JSONArray rows = forms == null ? null : forms.optJSONArray(paymentId);
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONArray fields = rows.optJSONObject(i).optJSONArray("fieldArrayList");
            for (int j = 0; fields != null && j < fields.length(); j++) {
                JSONObject field = fields.optJSONObject(j);
                JSONObject rule = field.optJSONObject("depositFormFieldRule");
                String value = formData == null ? "" : formData.optString(field.optString("name")).trim();
                JSONObject message = field.optJSONObject("depositFormFieldMessage");
                String broken = rule == null ? null
                        : rule.optBoolean("required") && value.isEmpty() ? "required"
                        : value.isEmpty() ? null
                        : rule.optBoolean("number") && !value.matches("[0-9]+") ? "number"
                        : rule.optInt("min") > 0 && value.length() < rule.optInt("min") ? "min"
                        : rule.optInt("max") > 0 && value.length() > rule.optInt("max") ? "max" : null;
                if (broken != null) {
                    throw refuse(message == null || message.optString(broken).isEmpty()
                            ? field.optString("displayName") + " is not valid (" + broken + ")" : message.optString(broken));
                }
            }
        }
    }

    private JSONObject newDeposit(Member m, double amount, String payName) {
        JSONObject deposit = new JSONObject();
        put(deposit, "dno", "D" + backend.nextId());
        put(deposit, "created", now());
        put(deposit, "payName", payName);
        put(deposit, "requestAmount", money(amount));
        put(deposit, "actualDepositAmount", money(0));
        put(deposit, "status", "Pending");
        put(deposit, "statusCode", PENDING);
        m.deposits.add(0, deposit);
        return deposit;
    }

    private void checkAmount(double amount, JSONObject limits) {
        if (!(amount > 0)) {
            throw refuse("Please enter the amount");
        }
        double min = limits.optDouble("minAmount", 0);
        double max = limits.optDouble("maxAmount", 0);
        if (amount < min || (max > 0 && amount > max)) {
            throw refuse("Amount must be between " + money(min) + " and " + money(max));
        }
    }

    private Object submitThirdPartyDeposit(Member m, JSONObject p) {
        String bankId = paymentId(p, "thirdPartyPaymentBank");
        JSONObject[] entry = paymentByBank(bankId);
        if (entry == null) {
            String paymentId = paymentId(p, "thirdPartyPayment");
            JSONObject[] byId = paymentById(paymentId);
            if (byId == null) {
                throw refuse("Payment method not found");
            }
            entry = new JSONObject[]{byId[0], byId[1], null};
        }
        JSONArray panGroups = seed.optJSONArray("panDepositList");
        for (int i = 0; panGroups != null && i < panGroups.length(); i++) {
            if (panGroups.optString(i).equals(entry[0].optString("id")) && !m.panStatus) {
                throw refuse("Please verify your PAN first");
            }
        }
        double amount = round(p.optDouble("amount", 0));
        checkAmount(amount, entry[1]);
        checkFormData(entry[1].optString("id"), p.optJSONObject("formData"));
        String actionType = entry[1].optString("submitActionType", "url_direct");
        JSONObject form = p.optJSONObject("formData");
        String currency = form == null ? "" : form.optString("coption");
        JSONObject rates = seed.optJSONObject("cryptoRates");
        if ("crypto".equals(actionType) && (!offers(entry[1], currency) || rates == null || !rates.has(currency))) {
            throw refuse("Please choose a cryptocurrency");
        }
        JSONObject deposit = newDeposit(m, amount, entry[1].optString("paymentName", entry[1].optString("name")));
        put(deposit, "activityId", p.optString("activityId"));
        JSONObject action = new JSONObject();
        String dno = deposit.optString("dno");
        put(action, "dno", dno);
        put(action, "actionType", actionType);
        if ("crypto".equals(actionType)) {
            String address = currency.startsWith("BTC") ? "bc1qstandin" + dno.toLowerCase(Locale.US) : "TSTANDIN" + dno;
            JSONObject crypto = new JSONObject();
            put(crypto, "address", address);
            put(crypto, "amount", money(amount));
            put(crypto, "cryptoCurrency", currency);
            put(crypto, "cryptoAmount", String.format(Locale.US, "%.6f", amount / rates.optDouble(currency, 1)));
            put(action, "submitDataCrypto", crypto);
            put(action, "toSubmitData", address);
        } else if ("html_form".equals(actionType)) {
            put(action, "toSubmitData", "<html><body onload=\"document.forms[0].submit()\"><form method=\"get\" action=\"" + backend.baseUrl + "/pay/" + dno
                    + "\"><input type=\"hidden\" name=\"amount\" value=\"" + money(amount) + "\"/></form></body></html>");
        } else {
            put(action, "toSubmitData", backend.baseUrl + "/pay/" + dno + "?amount=" + money(amount));
        }
        return action;
    }

    /** Whether the payment method lists the cryptocurrency among its options. */
    private static boolean offers(JSONObject payment, String currency) {
        JSONArray options = payment.optJSONArray("cOptionList");
        for (int i = 0; options != null && i < options.length(); i++) {
            if (!currency.isEmpty() && currency.equals(options.optJSONObject(i).optString("value"))) {
                return true;
            }
        }
        return false;
    }

    private Object submitPrepaidCardDeposit(Member m, JSONObject p) {
        String serial = p.optString("serialId").trim();
        JSONObject cards = seed.optJSONObject("prepaidCards");
        if (cards == null || !cards.has(serial)) {
            throw refuse("Invalid card serial number");
        }
        for (Member other : backend.members.values()) {
            for (JSONObject deposit : other.deposits) {
                if (serial.equals(deposit.optString("serialId"))) {
                    throw refuse("This card has already been used");
                }
            }
        }
        double amount = cards.optDouble(serial, 0);
        JSONObject deposit = newDeposit(m, amount, "Prepaid card");
        put(deposit, "serialId", serial);
        JSONObject json = new JSONObject();
        put(json, "msg", "Card " + serial + " submitted, waiting for confirmation");
        put(json, "amount", amount);
        return json;
    }

    private Object submitAtmDeposit(Member m, JSONObject p) {
        String id = paymentId(p, "thirdPartyPayment");
        JSONObject[] entry = paymentById(id);
        if (entry == null || !"atm".equals(entry[0].optString("paymentType"))) {
            throw refuse("Payment method not found");
        }
        double amount = round(p.optDouble("amount", 0));
        checkAmount(amount, entry[1]);
        if (p.optString("depositorName").trim().isEmpty()) {
            throw refuse("Please enter the depositor name");
        }
        JSONObject deposit = newDeposit(m, amount, entry[1].optString("paymentName"));
        put(deposit, "transactionNumber", p.optString("transactionNumber"));
        put(deposit, "depositSlip", p.optString("depositSlip"));
        put(deposit, "awaitingFinish", true);
        return deposit.optString("dno");
    }

    /** The member says the bank transfer is done ("1") or had a problem ("2"); nothing is credited here. */
    private Object finishDeposit(Member m, String status) {
        for (JSONObject deposit : m.deposits) {
            if (deposit.optBoolean("awaitingFinish")) {
                deposit.remove("awaitingFinish");
                if ("1".equals(status)) {
                    put(deposit, "statusCode", PROCESSING);
                    put(deposit, "status", "Processing");
                } else {
                    put(deposit, "status", "Problem reported");
                }
            }
        }
        return true;
    }

    // ================= withdrawals =================

    private JSONObject withdrawInfo(Member m) {
        JSONObject limits = seed.optJSONObject("withdraw");
        JSONObject json = new JSONObject();
        put(json, "methodName", limits == null ? "Bank transfer" : limits.optString("methodName", "Bank transfer"));
        put(json, "bankCardList", copy(seed.optJSONArray("banks")));
        put(json, "playerBankCardList", list(m.bankCards));
        put(json, "minAmount", limits == null ? 100 : limits.optDouble("minAmount", 100));
        put(json, "maxAmount", limits == null ? 100000 : limits.optDouble("maxAmount", 100000));
        put(json, "needWithdrawPassword", needWithdrawPassword());
        return json;
    }

    /** The site's PAN rule: members of the listed groups or agents must verify a PAN before withdrawing. */
    private boolean needsPan(Member m) {
        JSONObject site = seed.optJSONObject("site");
        if (site == null || !site.optBoolean("memberPanVerify")) {
            return false;
        }
        return contains(site.optJSONArray("memberPanPlayerGroup"), m.groupId)
                || contains(site.optJSONArray("memberPanAgentCodeList"), m.agentCode);
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean needWithdrawPassword() {
        JSONObject limits = seed.optJSONObject("withdraw");
        return limits != null && limits.optBoolean("needWithdrawPassword");
    }

    private JSONObject bankByCode(String code, String name) {
        JSONArray banks = seed.optJSONArray("banks");
        for (int i = 0; banks != null && i < banks.length(); i++) {
            JSONObject bank = banks.optJSONObject(i);
            if (code.equals(bank.optString("bankCode")) || (!name.isEmpty() && name.equals(bank.optString("bankName")))) {
                return bank;
            }
        }
        return null;
    }

    private Object addBankCard(Member m, JSONObject p) {
        String cardNumber = p.optString("cardNumber").replace(" ", "");
        if (!cardNumber.matches("[0-9]{6,20}")) {
            throw refuse("Invalid card number");
        }
        JSONObject bank = bankByCode(p.optString("bankCode"), p.optString("accountBankName"));
        if (bank == null) {
            throw refuse("Please choose a bank");
        }
        if (p.optString("accountRealName").trim().isEmpty()) {
            throw refuse("Please enter the account holder's name");
        }
        for (JSONObject card : m.bankCards) {
            if (cardNumber.equals(card.optString("cardNumber"))) {
                throw refuse("This card is already added");
            }
        }
        JSONObject card = new JSONObject();
        put(card, "playerBankId", backend.nextId());
        put(card, "bankCode", bank.optString("bankCode"));
        put(card, "bankName", bank.optString("bankName"));
        put(card, "bankImageUrl", bank.optString("bankImageUrl"));
        put(card, "cardNumber", cardNumber);
        put(card, "realName", p.optString("accountRealName"));
        put(card, "ifscCode", p.optString("ifscCode"));
        put(card, "address", p.optString("address"));
        put(card, "note", p.optString("note"));
        m.bankCards.add(card);
        if (m.realName.isEmpty()) {
            m.realName = p.optString("accountRealName");
        }
        return "Bank card added";
    }

    private JSONObject bankCard(Member m, String id) {
        for (JSONObject card : m.bankCards) {
            if (id.equals(card.optString("playerBankId"))) {
                return card;
            }
        }
        throw refuse("Bank card not found");
    }

    private Object editBankCard(Member m, JSONObject p) {
        List<String> ids = strings(p, "wdBankId", "wdBankIds");
        if (ids.isEmpty()) {
            throw refuse("Bank card not found");
        }
        for (String id : ids) {
            JSONObject card = bankCard(m, id);
            if (p.has("ifsccode")) put(card, "ifscCode", p.optString("ifsccode"));
            if (p.has("ifscCode")) put(card, "ifscCode", p.optString("ifscCode"));
            if (p.has("note")) put(card, "note", p.optString("note"));
        }
        return "Bank card updated";
    }

    private Object removeBankCard(Member m, JSONObject p) {
        List<String> ids = strings(p, "wdBankId", "wdBankIds");
        if (ids.isEmpty()) {
            throw refuse("Bank card not found");
        }
        for (String id : ids) {
            m.bankCards.remove(bankCard(m, id));
        }
        return "Bank card removed";
    }

    private JSONObject eWallet(String id) {
        JSONObject info = seed.optJSONObject("withdrawEWallets");
        JSONArray wallets = info == null ? null : info.optJSONArray("walletList");
        for (int i = 0; wallets != null && i < wallets.length(); i++) {
            JSONObject wallet = wallets.optJSONObject(i);
            if (id.equals(wallet.optString("id")) || id.equals(wallet.optString("ppid"))) {
                return wallet;
            }
        }
        return null;
    }

    /** The withdraw e-wallets in the currency asked for. */
    private JSONObject withdrawEWallets(String currency) {
        JSONObject info = copy(seed.optJSONObject("withdrawEWallets"));
        JSONArray wallets = new JSONArray();
        JSONArray all = info.optJSONArray("walletList");
        for (int i = 0; all != null && i < all.length(); i++) {
            if (currency.equalsIgnoreCase(all.optJSONObject(i).optString("currency"))) {
                wallets.put(all.optJSONObject(i));
            }
        }
        put(info, "walletList", wallets);
        return info;
    }

    private JSONArray withdrawFields(String ppid) {
        JSONObject fields = seed.optJSONObject("withdrawFields");
        JSONArray list = fields == null ? null : fields.optJSONArray(ppid);
        if (list == null) {
            throw refuse("E-wallet not found");
        }
        return copy(list);
    }

    private Object addEWalletCard(Member m, JSONObject p) {
        String bid = p.optString("bid");
        JSONObject wallet = eWallet(bid);
        if (wallet == null) {
            throw refuse("E-wallet not found");
        }
        String account = "";
        Object fields = p.opt("withdrawFieldList");
        if (fields instanceof JSONArray) {
            JSONArray array = (JSONArray) fields;
            JSONArray rules = withdrawFields(wallet.optString("ppid"));
            for (int i = 0; i < array.length(); i++) {
                Object field = array.opt(i);
                String value = field instanceof JSONObject
                        ? ((JSONObject) field).optString("input", ((JSONObject) field).optString("value"))
                        : String.valueOf(field);
                JSONObject rule = rules.optJSONObject(i);
                if (rule != null && (value.trim().isEmpty() || value.length() < rule.optInt("minLength")
                        || (rule.optInt("maxLength") > 0 && value.length() > rule.optInt("maxLength"))
                        || (rule.optBoolean("digits") && !value.matches("[0-9]+")))) {
                    throw refuse(rule.optString("label") + " is not valid");
                }
                if (!value.isEmpty() && account.isEmpty()) {
                    account = value;
                }
            }
        } else if (fields instanceof JSONObject) {
            JSONObject object = (JSONObject) fields;
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String value = object.optString(it.next());
                if (!value.isEmpty() && account.isEmpty()) {
                    account = value;
                }
            }
        }
        if (account.isEmpty()) {
            account = p.optString("account");
        }
        if (account.isEmpty()) {
            throw refuse("Please fill in the account");
        }
        for (JSONObject card : m.eWalletCards) {
            if (account.equals(card.optString("account")) && wallet.optString("id").equals(card.optString("bid"))) {
                throw refuse("This account is already added");
            }
        }
        JSONObject card = new JSONObject();
        put(card, "poBid", backend.nextId());
        put(card, "bid", wallet.optString("id"));
        put(card, "name", wallet.optString("bankName"));
        put(card, "account", account);
        put(card, "bankImageUrl", wallet.optString("bankImageUrl"));
        m.eWalletCards.add(card);
        return "E-wallet added";
    }

    private Object submitWithdraw(Member m, JSONObject p, boolean eWallet) {
        double amount = round(p.optDouble("amount", 0));
        String bankName;
        JSONObject limits;
        if (eWallet) {
            String bid = p.optString("bid");
            JSONObject card = null;
            for (JSONObject c : m.eWalletCards) {
                if (card == null && bid.equals(c.optString("poBid"))) {
                    card = c;
                }
            }
            for (JSONObject c : m.eWalletCards) {
                if (card == null && bid.equals(c.optString("bid"))) {
                    card = c;
                }
            }
            if (card == null) {
                throw refuse("Please add an e-wallet account first");
            }
            bankName = card.optString("name");
            JSONObject wallet = eWallet(card.optString("bid"));
            limits = wallet == null ? seed.optJSONObject("withdrawEWallets") : wallet;
        } else {
            JSONObject card = bankCard(m, p.optString("playerBankId"));
            bankName = card.optString("bankName");
            limits = seed.optJSONObject("withdraw");
        }
        if (needsPan(m) && !m.panStatus) {
            throw refuse("Please verify your PAN first");
        }
        if (needWithdrawPassword()) {
            if (m.withdrawPassword.isEmpty()) {
                throw refuse("Please set a withdraw password first");
            }
            if (!m.withdrawPassword.equals(p.optString("withdrawPassword"))) {
                throw refuse("Wrong withdraw password");
            }
        }
        checkAmount(amount, limits == null ? new JSONObject() : limits);
        if (amount > m.balance) {
            throw refuse("Insufficient balance");
        }
        m.balance = round(m.balance - amount);
        JSONObject record = new JSONObject();
        put(record, "dno", "W" + backend.nextId());
        put(record, "created", now());
        put(record, "bankName", bankName);
        put(record, "requestAmount", money(amount));
        put(record, "actualWithdrawAmount", money(0));
        put(record, "status", "Pending");
        put(record, "statusCode", PENDING);
        put(record, "canCancel", true);
        m.withdrawals.add(0, record);
        return "Withdrawal submitted";
    }

    private Object cancelWithdrawal(Member m, String dno) {
        for (JSONObject record : m.withdrawals) {
            if (dno.equals(record.optString("dno"))) {
                if (!PENDING.equals(record.optString("statusCode"))) {
                    throw refuse("This withdrawal can no longer be cancelled");
                }
                m.balance = round(m.balance + record.optDouble("requestAmount", 0));
                put(record, "statusCode", CANCELLED);
                put(record, "status", "Cancelled");
                put(record, "canCancel", false);
                JSONObject json = new JSONObject();
                put(json, "dno", dno);
                put(json, "message", "Withdrawal cancelled");
                return json;
            }
        }
        throw refuse("Withdrawal not found");
    }

    // ================= promotions, bonuses, rewards =================

    private JSONObject activity(String actid) {
        JSONArray list = seed.optJSONArray("activities");
        for (int i = 0; list != null && i < list.length(); i++) {
            if (actid.equals(list.optJSONObject(i).optString("actId"))) {
                return list.optJSONObject(i);
            }
        }
        throw refuse("Promotion not found");
    }

    private JSONArray activityList(Member m) {
        JSONArray list = copy(seed.optJSONArray("activities"));
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            boolean applied = m != null && m.appliedActivities.contains(item.optString("actId"));
            put(item, "applyStatus", applied ? "applied" : "");
            if (m == null) {
                put(item, "show", "");
            } else if (applied) {
                put(item, "show", "Applied");
                put(item, "canJoin", false);
            }
            item.remove("content");
        }
        return list;
    }

    private Object applyActivity(Member m, String actid) {
        JSONObject activity = activity(actid);
        if (m.appliedActivities.contains(actid)) {
            throw refuse("You have already applied for this promotion");
        }
        if (!activity.optBoolean("canJoin", true)) {
            throw refuse("This promotion cannot be applied for");
        }
        m.appliedActivities.add(actid);
        double bonus = activity.optDouble("fixBonusAmount", 0);
        if (bonus > 0) {
            m.balance = round(m.balance + bonus);
            addBonus(m, activity.optString("actName"), bonus, "Promotion");
        }
        return "Applied";
    }

    private void addBonus(Member m, String actName, double amount, String type) {
        JSONObject bonus = new JSONObject();
        put(bonus, "dno", "B" + backend.nextId());
        put(bonus, "actName", actName);
        put(bonus, "amount", money(amount));
        put(bonus, "created", now());
        put(bonus, "type", type);
        put(bonus, "gp", "Main Wallet");
        m.bonuses.add(0, bonus);
    }

    private Object checkGiftRedeemable(Member m, JSONObject p) {
        activity(p.optString("actid"));
        JSONObject json = new JSONObject();
        put(json, "redeemable", !m.appliedActivities.contains(p.optString("actid")));
        put(json, "giftId", p.optString("giftId"));
        return json;
    }

    private JSONObject postpaid(Member m, String dno) {
        for (JSONObject bonus : m.postpaidBonuses) {
            if (dno.equals(bonus.optString("dno"))) {
                return bonus;
            }
        }
        throw refuse("Bonus not found");
    }

    /** A paid deposit or a settled bet moves each running postpaid bonus on; one that reaches its stage becomes redeemable. */
    void progressPostpaid(Member m, double amount) {
        for (JSONObject bonus : m.postpaidBonuses) {
            if ("1".equals(bonus.optString("status")) && !bonus.optBoolean("expired")) {
                double stage = bonus.optDouble("depositAmount", 0);
                double reached = Math.min(stage, bonus.optDouble("availableDptAmt", 0) + amount);
                put(bonus, "availableDptAmt", money(reached));
                put(bonus, "nextStageAmt", money(stage - reached));
                put(bonus, "status", reached >= stage ? "22" : "1");
                put(bonus, "updated", System.currentTimeMillis() / 1000L);
            }
        }
    }

    private Object redeemPostpaidBonus(Member m, String dno) {
        JSONObject bonus = postpaid(m, dno);
        if (!"22".equals(bonus.optString("status")) || bonus.optBoolean("expired")
                || bonus.optDouble("availableDptAmt", 0) < bonus.optDouble("depositAmount", 0)) {
            throw refuse("This bonus cannot be redeemed yet");
        }
        double amount = bonus.optDouble("bonus", 0);
        m.balance = round(m.balance + amount);
        m.postpaidBonuses.remove(bonus);
        addBonus(m, bonus.optString("actName"), amount, "Postpaid bonus");
        return "Bonus redeemed";
    }

    private Object cancelPostpaidBonus(Member m, String dno) {
        JSONObject bonus = postpaid(m, dno);
        String status = bonus.optString("status");
        if ("2".equals(status) || "3".equals(status)) {
            throw refuse("This bonus cannot be cancelled");
        }
        put(bonus, "status", "2");
        put(bonus, "updated", System.currentTimeMillis() / 1000L);
        return "Bonus cancelled";
    }

    private JSONObject redPocketInfo(Member m) {
        JSONObject config = copy(seed.optJSONObject("redPocket"));
        boolean active = config.optBoolean("hasRedPocketActivity", true);
        int chance = m == null ? 0 : m.redPocketChances;
        put(config, "hasRedPocketActivity", active);
        put(config, "chance", chance);
        put(config, "redeemable", active && chance > 0);
        config.remove("awards");
        return config;
    }

    private Object redeemRedPocket(Member m) {
        JSONObject config = seed.optJSONObject("redPocket");
        if (config == null || !config.optBoolean("hasRedPocketActivity", true)) {
            throw refuse("No red pocket event now");
        }
        if (m.redPocketChances <= 0) {
            throw refuse("No chances left");
        }
        JSONArray awards = config.optJSONArray("awards");
        double award = awards == null || awards.length() == 0 ? 1 : awards.optDouble(m.redPocketChances % awards.length(), 1);
        m.redPocketChances--;
        m.balance = round(m.balance + award);
        addBonus(m, "Red pocket", award, "Red pocket");
        JSONObject json = new JSONObject();
        put(json, "award", award);
        put(json, "chance", m.redPocketChances);
        return json;
    }

    private JSONObject activityBonusPoint(Member m) {
        JSONObject json = new JSONObject();
        int total = m.rewardPoints;
        for (JSONObject point : m.points) {
            total += point.optInt("point");
        }
        JSONArray levels = copy(seed.optJSONArray("rewardLevels"));
        int needed = 0;
        for (int i = 0; i < levels.length(); i++) {
            needed += levels.optJSONObject(i).optInt("point");
            put(levels.optJSONObject(i), "redeemed", total >= needed ? 1 : 0);
        }
        put(json, "total", total);
        put(json, "activityBonusList", levels);
        put(json, "activityPointList", list(m.points));
        return json;
    }

    // ================= messages =================

    private Object readMessages(Member m, JSONObject p) {
        List<String> ids = strings(p, "ids", "id");
        boolean all = p.optBoolean("readAll");
        for (JSONObject message : m.messages) {
            if (all || ids.contains(message.optString("id"))) {
                put(message, "read", true);
            }
        }
        return "OK";
    }

    private Object deleteMessages(Member m, JSONObject p) {
        List<String> ids = strings(p, "ids", "id");
        if (ids.isEmpty()) {
            throw refuse("Please choose messages");
        }
        m.messages.removeIf(message -> ids.contains(message.optString("id")));
        return "OK";
    }

    // ================= shared =================

    private static List<String> strings(JSONObject p, String... keys) {
        List<String> result = new ArrayList<>();
        for (String key : keys) {
            Object value = p.opt(key);
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    result.add(array.optString(i));
                }
            } else if (value != null && value != JSONObject.NULL && !String.valueOf(value).isEmpty()) {
                for (String part : String.valueOf(value).split(",")) {
                    result.add(part.trim());
                }
            }
        }
        return result;
    }

    private static JSONArray list(List<JSONObject> items) {
        JSONArray array = new JSONArray();
        for (JSONObject item : items) {
            array.put(copy(item));
        }
        return array;
    }

    private static List<JSONObject> inRange(List<JSONObject> records, JSONObject p) {
        String start = p.optString("startDate");
        String end = p.optString("endDate");
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : records) {
            String created = record.optString("created");
            String day = created.length() >= 10 ? created.substring(0, 10) : created;
            if ((start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) {
                result.add(record);
            }
        }
        return result;
    }

    private static JSONArray page(List<JSONObject> records, JSONObject p) {
        List<JSONObject> matching = inRange(records, p);
        int offset = Math.max(0, p.optInt("offset", 0));
        int count = p.optInt("pageCount", 0);
        int end = count > 0 ? Math.min(matching.size(), offset + count) : matching.size();
        JSONArray array = new JSONArray();
        for (int i = offset; i < end; i++) {
            array.put(copy(matching.get(i)));
        }
        return array;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
