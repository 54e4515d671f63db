/*
 * Groups the interfaces of a model-view-presenter contract for account features: nine view
 * callback interfaces, one Presenter and one Service. A screen hands its view to the Presenter
 * through the matching setter and then calls an action method with raw string input. Each of the
 * Presenter's eleven actions has a Service method with the same stem plus Paras and the same
 * parameter list, which returns an okhttp3 RequestBody. The view methods take model objects named
 * after the matching action, and several views share the sendCodeResult and verifyUserResult
 * signatures.
 */
package com.priroto.ldpt.contract;

import com.priroto.ldpt.data.model.user.BindPhoneModel;
import com.priroto.ldpt.data.model.user.ChangePasswordModel;
import com.priroto.ldpt.data.model.user.ChangePhoneModel;
import com.priroto.ldpt.data.model.user.PhoneLoginModel;
import com.priroto.ldpt.data.model.user.RegisterModel;
import com.priroto.ldpt.data.model.user.SendCodeModel;
import com.priroto.ldpt.data.model.user.SuggestionModel;
import com.priroto.ldpt.data.model.user.UserModel;
import com.priroto.ldpt.data.model.user.VerifyUserModel;
import com.priroto.ldpt.data.model.user.VersionSearchModel;

import okhttp3.RequestBody;

/**
 * Has no fields or methods of its own and only serves as a namespace for the nested interfaces.
 */
public class UserContract {
    /**
     * 绑定手机号 契约类
     */
    public interface bindPhoneView {
        /**
         * This signature appears in five views (bind phone, change phone, change password without
         * login, register and phone login), all tied to Presenter.sendCode.
         */
        void sendCodeResult(SendCodeModel sendCodeModel);
        void bindPhoneResult(BindPhoneModel bindPhoneModel);
    }
    /**
     * 更换手机号 契约类
     */
    public interface changePhoneView {
        void sendCodeResult(SendCodeModel sendCodeModel);
        /**
         * Shared with RegisterView and paired with Presenter.verifyUser, which takes only a phone
         * number.
         */
        void verifyUserResult(VerifyUserModel verifyUserModel);
        /**
         * Pairs with Presenter.changePhone, which takes both the old and the new phone together
         * with the code and a password.
         */
        void changePhoneResult(ChangePhoneModel changePhoneModel);
    }
    /**
     * 未登录修改密码 契约类
     */
    public interface changePasswordNoView {
        void sendCodeResult(SendCodeModel sendCodeModel);
        void changePasswordNoResult(ChangePasswordModel changePasswordModel);
    }
    /**
     * 已登录修改密码 契约类
     */
    public interface changePasswordView {
        /**
         * This is the only callback in this view, and it has no sendCodeResult, unlike
         * changePasswordNoView. The matching Presenter.changePassWord takes the old and new
         * password rather than a code.
         */
        void changePasswordResult(ChangePasswordModel changePasswordModel);
    }

    /**
     * 注册 契约类
     */
    public interface RegisterView {
        void sendCodeResult(SendCodeModel sendCodeModel);
        void verifyUserResult(VerifyUserModel verifyUserModel);
        /**
         * Pairs with Presenter.register, which also takes an inviteCode besides the phone,
         * password and code.
         */
        void registerResult(RegisterModel registerModel);
    }

    /**
     * 登录 契约类
     */
    public interface LoginView {
        /**
         * Password login reports through a UserModel, while phone login has its own
         * PhoneLoginModel.
         */
        void loginResult(UserModel userModel);
    }

    /**
     * 手机登录 契约类
     */
    public interface phoneLoginView {
        void sendCodeResult(SendCodeModel sendCodeModel);
        /**
         * Comes after a sendCodeResult in the same view, because phoneLogin needs the verification
         * code that sendCode requests.
         */
        void phoneLoginResult(PhoneLoginModel phoneLoginModel);
    }

    /**
     * 意见反馈 契约类
     */
    public interface SuggestionView {
        /**
         * Pairs with Presenter.suggestion.
         */
        void SuggestionResult(SuggestionModel suggestionModel);
    }

    /**
     * 版本检测 契约类
     */
    public interface appVersionSearchView {
        /**
         * Pairs with Presenter.appVersionSearch, which takes only an appType string.
         */
        void appVersionSearchResult(VersionSearchModel versionSearchModel);
    }

    /**
     * P层 契约类
     */
    public interface Presenter {
        /**
         * Each setter's return type is Presenter, so several set calls can be chained before an
         * action is invoked. Each setter takes the view interface for one flow.
         */
        Presenter setRegister(UserContract.RegisterView basView);
        Presenter setPhoneLogin(UserContract.phoneLoginView basView);
        Presenter setLogin(UserContract.LoginView basView);
        Presenter setSuggestion(UserContract.SuggestionView basView);
        Presenter setappVersionSearch(UserContract.appVersionSearchView basView);
        Presenter setChangePasswordNo(UserContract.changePasswordNoView basView);
        Presenter setChangePassword(UserContract.changePasswordView basView);
        Presenter setChangePhone(UserContract.changePhoneView basView);
        Presenter setBindPhone(UserContract.bindPhoneView basView);
        /**
         * busType is an opaque string passed through as given. It is the single code request
         * shared by every view that has sendCodeResult.
         */
        void sendCode(String phone, String busType);
        void verifyUser(String phone);
        void register(String phone, String password, String verificationCode, String inviteCode);
        void login(String phone, String password);
        /**
         * The last three arguments, deviceSign, appType and appVersion, are also taken by
         * suggestion in the same order.
         */
        void phoneLogin(String phone, String verificationCode,String deviceSign,String appType,String appVersion);
        void suggestion(String phone, String content,String deviceSign,String appType,String appVersion);
        void appVersionSearch(String appType);
        /**
         * Used without a login, so it identifies the user by phone and code instead of the old
         * password. It carries both password and confirmPassword.
         */
        void changePassWordNo(String phone, String verificationCode, String password, String confirmPassword);
        void changePassWord(String oldPass, String newPass);
        /**
         * phone, oldPhone and newPhone are separate strings, and all three go to changePhoneParas
         * unchanged in order.
         */
        void changePhone(String phone, String oldPhone, String newPhone, String verificationCode,String pwd);
        /**
         * Identifies the account by userId rather than by phone.
         */
        void bindPhone(String userId, String newPhone, String verificationCode,String pwd);
    }

    /**
     * Turns each action's arguments into an okhttp3 RequestBody. The parameter lists match the
     * Presenter actions one to one, so adding an action means adding a Paras method here with the
     * same arguments.
     */
    public interface Service {
        RequestBody sendCodeParas(String phone, String busType);
        RequestBody registerParas(String phone, String password, String verificationCode, String inviteCode);
        RequestBody loginParas(String phone, String password);
        RequestBody phoneLoginParas(String phone, String verificationCode,String deviceSign,String appType,String appVersion);
        RequestBody suggestionParas(String phone, String content,String deviceSign,String appType,String appVersion);
        RequestBody appVersionSearchParas(String appType);
        RequestBody changePassWordNoParas(String phone, String verificationCode, String password, String confirmPassword);
        RequestBody changePassWordParas(String oldPass, String newPass);
        RequestBody verifyUserParas(String phone);
        RequestBody changePhoneParas(String phone, String oldPhone, String newPhone, String verificationCode,String pwd);
        RequestBody bindPhoneParas(String userId, String newPhone, String verificationCode,String pwd);
    }

}
