/*
 * Builds the fixed rows of two list screens. Each row is a string resource name, an image name and
 * a row type, and list order is display order.
 */
package com.obraro.obraro.object;

import com.obraro.obraro.KZApplication;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.ui.UserDirectory.UserDirectoryActivity;

import java.util.ArrayList;

// name: a string resource name (shown through Util.getStringResId); imageName: a drawable resource name
public class LocalListItemInfo {

    /**
     * How each type is shown is decided by the screen that reads the list. divider() is the only
     * place DIVIDER rows are made.
     */
    public enum Type {
        ITEM_CLICKABLE, ITEM_EDITABLE, ITEM_DROPDOWN, ITEM_DISPLAY_ONLY, DIVIDER
    }

    private String name;
    private String imageName;
    /**
     * Starts as "" and setContent turns null into "", so getContent never returns null.
     */
    private String content = "";
    private Type type;

    /**
     * Private, so rows come only from the static builders. Only name and content can change later.
     */
    private LocalListItemInfo(String name, String imageName, Type type) {
        this.name = name;
        this.imageName = imageName;
        this.type = type;
    }

    private static LocalListItemInfo divider() {
        // Both names are empty strings, so a lookup by name has nothing to resolve for this row.
        return new LocalListItemInfo("", "", Type.DIVIDER);
    }

    // The biometric item stays last: UserProfileActivity removes the last item when the device has no biometrics.
    public static ArrayList<LocalListItemInfo> getAccountDetailsList(AbsActivity activity, boolean hasKyc) {
        // Gives three display-only rows, a divider, eleven editable, dropdown or clickable profile
        // rows, a second divider, two password rows, an optional KYC row and the bio row: 19 rows,
        // or 20 with KYC.
        ArrayList<LocalListItemInfo> list = new ArrayList<>();
        list.add(new LocalListItemInfo("userprofile_label_username", "userprofile_icon_username", Type.ITEM_DISPLAY_ONLY));
        list.add(new LocalListItemInfo("userprofile_label_rank", "userprofile_icon_rank", Type.ITEM_DISPLAY_ONLY));
        list.add(new LocalListItemInfo("userprofile_label_reg_date", "userprofile_icon_reg_date", Type.ITEM_DISPLAY_ONLY));
        list.add(divider());
        list.add(new LocalListItemInfo("userprofile_label_realname", "userprofile_icon_realname", Type.ITEM_EDITABLE));
        list.add(new LocalListItemInfo("userprofile_label_dob", "userprofile_icon_dob", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("userprofile_label_mobile", "userprofile_icon_mobile", Type.ITEM_EDITABLE));
        list.add(new LocalListItemInfo("userprofile_label_email", "userprofile_icon_email", Type.ITEM_EDITABLE));
        list.add(new LocalListItemInfo("userprofile_label_whatsapp_username", "userprofile_icon_whatsapp", Type.ITEM_EDITABLE));
        list.add(new LocalListItemInfo("userprofile_label_telegram_username", "userprofile_icon_telegram", Type.ITEM_EDITABLE));
        list.add(new LocalListItemInfo("userprofile_label_wechat", "userprofile_icon_wechat", Type.ITEM_EDITABLE));
        list.add(new LocalListItemInfo("userprofile_label_qq", "userprofile_icon_qq", Type.ITEM_EDITABLE));
        list.add(new LocalListItemInfo("userprofile_label_pan_id", "userprofile_icon_pan_id", Type.ITEM_EDITABLE));
        list.add(new LocalListItemInfo("userprofile_label_preferred_language", "userprofile_icon_language", Type.ITEM_DROPDOWN));
        list.add(new LocalListItemInfo("userprofile_label_social_media_link", "userprofile_icon_social_media", Type.ITEM_DROPDOWN));
        list.add(divider());
        list.add(new LocalListItemInfo("userprofile_label_change_password", "userprofile_icon_pw", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("userprofile_label_change_withdraw_password", "userdirectory_change_withdraw_pwd", Type.ITEM_CLICKABLE));
        // The KYC row goes in before bio, so it sits at index 18 and bio moves from 18 to 19.
        if (hasKyc)
            list.add(new LocalListItemInfo("userprofile_label_know_your_customer", "userprofile_icon_know_your_customer", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("userprofile_label_bio", "userprofile_icon_bio", Type.ITEM_CLICKABLE));
        return list;
    }

    public static ArrayList<LocalListItemInfo> getUserDirectoryFragmentList(UserDirectoryActivity activity) {
        // Gives 15 rows. All are clickable except the version row, which is display-only.
        ArrayList<LocalListItemInfo> list = new ArrayList<>();
        list.add(new LocalListItemInfo("account_detail_title", "userdirectory_icon_account_detail", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("account_wallet_title", "userdirectory_icon_wallet", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("user_directory_banks_title", "userdirectory_icon_banks", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("transaction_record_activity_title", "userdirectory_icon_transaction_record", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("bet_history_list_title", "userdirectory_icon_bet_history", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("message_list_title", "userdirectory_icon_message", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("userdirectory_postpaid_bonus_title", "userdirectory_icon_postpaid_bonus", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("locale_activity_title", "userdirectory_icon_locale", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("setting_activity_title", "userdirectory_icon_setting", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("user_directory_faqs_title", "userdirectory_icon_faqs", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("userdirectory_affiliate", "userdirectory_icon_affiliate", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("userdirectory_sponsorship", "userdirectory_icon_sponsorship", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("userdirectory_about", "userdirectory_icon_about", Type.ITEM_CLICKABLE));
        list.add(new LocalListItemInfo("version_checking_title", "userdirectory_icon_version", Type.ITEM_DISPLAY_ONLY));
        // The login or logout label is chosen when the list is built, so it changes only when the
        // list is rebuilt.
        list.add(new LocalListItemInfo(KZApplication.inGuestMode() ? "util_login" : "util_logout", "userdirectory_icon_logout", Type.ITEM_CLICKABLE));
        return list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageName() {
        return imageName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public Type getType() {
        return type;
    }
}
