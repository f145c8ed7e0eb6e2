/*
 * Static factory that hands out a new request builder on every call; the request constructors
 * shown here are package-private, so code outside com.renvara.requests reaches them through these
 * methods. None of the factories takes arguments: a builder is configured with its own setters and
 * then run with requestRx. Because each call creates a fresh instance, parameters set on one
 * request never carry over to the next. Most factory names match the class they build, though a
 * few differ, such as getSiteInfo returning GetClientInfoAPI.
 */
package com.renvara.requests;

public class ObraroAPI {

    /**
     * Private constructor: the class only groups static factories and is not meant to be
     * instantiated.
     */
    private ObraroAPI() {
    }

    public static AddBankCardAPI addBankCard() {
        return new AddBankCardAPI();
    }

    public static AddEWalletBankCardAPI addEWalletBankCard() {
        return new AddEWalletBankCardAPI();
    }

    public static ApplyActivityAPI applyActivity() {
        return new ApplyActivityAPI();
    }

    public static BindSocialAccountAPI bindSocialAccount() {
        return new BindSocialAccountAPI();
    }

    public static CancelPostpaidBonusAPI cancelPostpaidBonus() {
        return new CancelPostpaidBonusAPI();
    }

    public static CancelWithdrawalAPI cancelWithdrawal() {
        return new CancelWithdrawalAPI();
    }

    public static ChangePasswordAPI changePassword() {
        return new ChangePasswordAPI();
    }

    /**
     * Unlike its neighbours this factory's name ends in API; callers use it as written.
     */
    public static ChangeWithdrawPasswordAPI changeWithdrawPasswordAPI() {
        return new ChangeWithdrawPasswordAPI();
    }

    public static CheckGiftRedeemableAPI checkGiftRedeemable() {
        return new CheckGiftRedeemableAPI();
    }

    public static DeleteMessageAPI deleteMessage() {
        return new DeleteMessageAPI();
    }

    public static EditBankCardAPI editBankCard() {
        return new EditBankCardAPI();
    }

    public static EditMemberInfoAPI editMemberInfo() {
        return new EditMemberInfoAPI();
    }

    public static EnterGameAPI enterGame() {
        return new EnterGameAPI();
    }

    public static FinishDepositAPI finishDeposit() {
        return new FinishDepositAPI();
    }

    public static GetActivityBonusPointAPI getActivityBonusPoint() {
        return new GetActivityBonusPointAPI();
    }

    public static GetActivityContentAPI getActivityContent() {
        return new GetActivityContentAPI();
    }

    public static GetActivityListAPI getActivityList() {
        return new GetActivityListAPI();
    }

    public static GetAllGpBalanceAPI getAllGpBalance() {
        return new GetAllGpBalanceAPI();
    }

    public static GetAllWithdrawEWalletsAPI getAllWithdrawEWallets() {
        return new GetAllWithdrawEWalletsAPI();
    }

    public static GetBounsListAPI getBounsList() {
        return new GetBounsListAPI();
    }

    public static GetDepositFormFieldsAPI getDepositFormFields() {
        return new GetDepositFormFieldsAPI();
    }

    public static GetDepositOptionAPI getDepositOption() {
        return new GetDepositOptionAPI();
    }

    public static GetDepositRecordAPI getDepositRecord() {
        return new GetDepositRecordAPI();
    }

    public static GetGameAccountListAPI getGameAccountList() {
        return new GetGameAccountListAPI();
    }

    public static GetGameListAPI getGameList() {
        return new GetGameListAPI();
    }

    public static GetGpsBalanceAPI getGpsBalance() {
        return new GetGpsBalanceAPI();
    }

    /**
     * Named getHistoryList although it builds a GetBetHistoryListAPI.
     */
    public static GetBetHistoryListAPI getHistoryList() {
        return new GetBetHistoryListAPI();
    }

    public static GetIpBlockSettingAPI getIpBlockSetting() {
        return new GetIpBlockSettingAPI();
    }

    public static GetIplMatchesDataAPI getIplMatchesData() {
        return new GetIplMatchesDataAPI();
    }

    public static GetKycStatusAPI getKycStatus() {
        return new GetKycStatusAPI();
    }

    public static GetMemberInfoAPI getMemberInfo() {
        return new GetMemberInfoAPI();
    }

    public static GetMessageListAPI getMessageList() {
        return new GetMessageListAPI();
    }

    public static GetPanDepositListAPI getPanDepositList() {
        return new GetPanDepositListAPI();
    }

    public static GetPlayerEWalletCardAPI getPlayerEWalletCard() {
        return new GetPlayerEWalletCardAPI();
    }

    public static GetPostpaidBonusAPI getPostpaidBonus() {
        return new GetPostpaidBonusAPI();
    }

    public static GetRedPocketInfoAPI getRedPocketInfo() {
        return new GetRedPocketInfoAPI();
    }

    /**
     * Builds RegParamAPI, whose action is "regParam"; it takes no parameters before requestRx.
     */
    public static RegParamAPI getRegParam() {
        return new RegParamAPI();
    }

    /**
     * getSiteInfo builds a GetClientInfoAPI.
     */
    public static GetClientInfoAPI getSiteInfo() {
        return new GetClientInfoAPI();
    }

    public static GetSportOddsDataAPI getSportOddsData() {
        return new GetSportOddsDataAPI();
    }

    public static GetThirdPartySettingAPI getThirdPartySetting() {
        return new GetThirdPartySettingAPI();
    }

    /**
     * Start date, end date, offset and page count are all optional; unset values are omitted from
     * the request.
     */
    public static GetTransferRecordAPI getTransferRecord() {
        return new GetTransferRecordAPI();
    }

    /**
     * Needs no parameters before requestRx.
     */
    public static GetWithdrawBankListAPI getWithdrawBankList() {
        return new GetWithdrawBankListAPI();
    }

    /**
     * setPpid with a non-empty value is required, or validation returns an error message instead
     * of sending.
     */
    public static GetWithdrawFieldsAPI getWithdrawFields() {
        return new GetWithdrawFieldsAPI();
    }

    public static GetWithdrawRecordAPI getWithdrawRecord() {
        return new GetWithdrawRecordAPI();
    }

    /**
     * setWhatsapp is required; setUsername is optional.
     */
    public static IplSendWhatsappAPI iplSendWhatsapp() {
        return new IplSendWhatsappAPI();
    }

    /**
     * Both setParamLoginName and setParamEmail are required before requestRx.
     */
    public static IsAccountEmailMatchAPI isAccountEmailMatch() {
        return new IsAccountEmailMatchAPI();
    }

    /**
     * Both setParamLoginName and setParamPhone are required before requestRx.
     */
    public static IsAccountPhoneMatchAPI isAccountPhoneMatch() {
        return new IsAccountPhoneMatchAPI();
    }

    /**
     * Configure either name and password or socialId and platform; a reply carrying a token
     * replaces the stored session token.
     */
    public static LoginAPI login() {
        return new LoginAPI();
    }

    /**
     * Clears the cached session token when the request ends, whether it succeeds or fails.
     */
    public static LogoutAPI logout() {
        return new LogoutAPI();
    }

    /**
     * Needs at least one id from addIds, or setReadAll(true), to pass validation.
     */
    public static ReadMessageAPI readMessage() {
        return new ReadMessageAPI();
    }

    public static RedeemPostpaidBonusAPI redeemPostpaidBonus() {
        return new RedeemPostpaidBonusAPI();
    }

    /**
     * Takes no parameters and emits a RedPocketRedeemResult.
     */
    public static RedeemRedPocketAPI redeemRedPocket() {
        return new RedeemRedPocketAPI();
    }

    /**
     * Only login name and password are required; a non-empty token in the reply is also stored as
     * the session token.
     */
    public static RegAccountAPI regAccount() {
        return new RegAccountAPI();
    }

    /**
     * Only the phone number is required; requestVoice defaults to false.
     */
    public static RegSendSmsAPI regSendSms() {
        return new RegSendSmsAPI();
    }

    public static RemoveBankCardAPI removeBankCard() {
        return new RemoveBankCardAPI();
    }

    public static RequestResetPasswordByEmailAPI requestResetPasswordByEmail() {
        return new RequestResetPasswordByEmailAPI();
    }

    public static RequestResetPasswordByPhoneAPI requestResetPasswordByPhone() {
        return new RequestResetPasswordByPhoneAPI();
    }

    public static RequestUsernameByEmailAPI requestUsernameByEmail() {
        return new RequestUsernameByEmailAPI();
    }

    public static RequestUsernameByEmailSendCodeAPI requestUsernameByEmailSendCode() {
        return new RequestUsernameByEmailSendCodeAPI();
    }

    public static RequestUsernameByPhoneAPI requestUsernameByPhone() {
        return new RequestUsernameByPhoneAPI();
    }

    public static RequestUsernameByPhoneSendCodeAPI requestUsernameByPhoneSendCode() {
        return new RequestUsernameByPhoneSendCodeAPI();
    }

    public static RequestVerifyPlayerEmailAPI requestVerifyPlayerEmail() {
        return new RequestVerifyPlayerEmailAPI();
    }

    public static RequestVerifyPlayerPhoneAPI requestVerifyPlayerPhone() {
        return new RequestVerifyPlayerPhoneAPI();
    }

    public static ResetPasswordByEmailAPI resetPasswordByEmail() {
        return new ResetPasswordByEmailAPI();
    }

    public static ResetPasswordByPhoneAPI resetPasswordByPhone() {
        return new ResetPasswordByPhoneAPI();
    }

    public static SocialAccountBindingStatusAPI socialAccountBindingStatus() {
        return new SocialAccountBindingStatusAPI();
    }

    public static SocialRegisterAPI socialRegister() {
        return new SocialRegisterAPI();
    }

    public static SubmitAtmDepositAPI submitAtmDeposit() {
        return new SubmitAtmDepositAPI();
    }

    public static SubmitEWalletWithdrawAPI submitEWalletWithdraw() {
        return new SubmitEWalletWithdrawAPI();
    }

    public static SubmitKycAPI submitKyc() {
        return new SubmitKycAPI();
    }

    public static SubmitPrepaidCardDepositAPI submitPrepaidCardDeposit() {
        return new SubmitPrepaidCardDepositAPI();
    }

    public static SubmitThirdPartyDepositAPI submitThirdPartyDeposit() {
        return new SubmitThirdPartyDepositAPI();
    }

    public static SubmitWithdrawAPI submitWithdraw() {
        return new SubmitWithdrawAPI();
    }

    public static TransferGameToGameAPI transferGameToGame() {
        return new TransferGameToGameAPI();
    }

    public static TransferToGameAPI transferToGame() {
        return new TransferToGameAPI();
    }

    public static UpdatePanAPI updatePan() {
        return new UpdatePanAPI();
    }

    public static VerifyEmailCodeAPI verifyEmailCode() {
        return new VerifyEmailCodeAPI();
    }

    public static VerifyPlayerEmailAPI verifyPlayerEmail() {
        return new VerifyPlayerEmailAPI();
    }

    public static VerifyPlayerPhoneAPI verifyPlayerPhone() {
        return new VerifyPlayerPhoneAPI();
    }

    public static VerifySmsCodeAPI verifySmsCode() {
        return new VerifySmsCodeAPI();
    }
}
