/*
 * Turns user-account actions (password and phone login, registration, SMS codes, user checks,
 * password reset and change, phone change and binding, feedback, version lookup) into asynchronous
 * Retrofit calls and hands each parsed reply to a registered view. Each setter stores one view and
 * returns this, so a screen can chain the setters after getPresenter(). Each request method
 * follows the same path: it shows the shared progress dialog, has UserService build the request
 * parameters, and enqueues the call on ApiService. The callback then dismisses the dialog and
 * either gives the body to the matching view or shows an error from the HTTP code or the
 * throwable. The view that a reply goes to must be set before that reply arrives, and verifyUser
 * also depends on the static type field.
 */
package com.priroto.ldpt.presenter;

import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.UserContract;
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
import com.priroto.ldpt.http.api.ApiService;
import com.priroto.ldpt.http.net.RetrofitManager;
import com.priroto.ldpt.http.service.UserService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one slot per screen contract; a slot stays null until its setter runs, and a response
 * whose view slot is null fails when the callback calls into it.
 */
public class UserPresenter implements UserContract.Presenter {
    private UserContract.LoginView loginView;
    private UserContract.RegisterView registerView;
    private UserContract.changePasswordNoView changePasswordNoView;
    private UserContract.phoneLoginView phoneLoginView;
    private UserContract.changePhoneView changePhoneView;
    private UserContract.changePasswordView changePasswordView;
    private UserContract.SuggestionView suggestionView;
    private UserContract.bindPhoneView bindPhoneView;
    private UserContract.appVersionSearchView appVersionSearchView;
    /**
     * Builds the parameter objects passed to each ApiService call; it is one instance per
     * presenter and is never reassigned.
     */
    private final UserService userService = new UserService();
    /**
     * The Retrofit proxy is created once, when the presenter is constructed, from the Retrofit
     * instance that RetrofitManager.get() returns.
     */
    private final ApiService apiService = RetrofitManager.get().create(ApiService.class);
    /**
     * This field is static, so every presenter instance shares it; verifyUser reads it only when
     * the response arrives, so the value at that moment picks the view, and a null value makes the
     * equals call throw inside the callback.
     */
    public static String type;

    /**
     * Returns a fresh instance on each call, so views set on one presenter are not seen by
     * another, although the static type is still shared.
     */
    public static UserContract.Presenter getPresenter() {
        return new UserPresenter();
    }

    /**
     * Each setter replaces the stored view, so a later call with another view redirects every
     * future reply of that kind, including replies to requests already in flight.
     */
    @Override
    public UserContract.Presenter setappVersionSearch(UserContract.appVersionSearchView view) {
        this.appVersionSearchView = view;
        return this;
    }

    @Override
    public UserContract.Presenter setSuggestion(UserContract.SuggestionView view) {
        this.suggestionView = view;
        return this;
    }

    @Override
    public UserContract.Presenter setLogin(UserContract.LoginView view) {
        this.loginView = view;
        return this;
    }

    @Override
    public UserContract.Presenter setRegister(UserContract.RegisterView view) {
        this.registerView = view;
        return this;
    }

    @Override
    public UserContract.Presenter setPhoneLogin(UserContract.phoneLoginView view) {
        this.phoneLoginView = view;
        return this;
    }

    @Override
    public UserContract.Presenter setChangePasswordNo(UserContract.changePasswordNoView view) {
        this.changePasswordNoView = view;
        return this;
    }

    @Override
    public UserContract.Presenter setChangePassword(UserContract.changePasswordView view) {
        this.changePasswordView = view;
        return this;
    }

    @Override
    public UserContract.Presenter setChangePhone(UserContract.changePhoneView view) {
        this.changePhoneView = view;
        return this;
    }

    @Override
    public UserContract.Presenter setBindPhone(UserContract.bindPhoneView view) {
        this.bindPhoneView = view;
        return this;
    }

    @Override
    public void appVersionSearch(String versionNo) {
        // The dialog is shown before the call is enqueued, and both callback paths dismiss it, so
        // it stays up exactly as long as the request is pending.
        BaseMvpActivity.showProgressDialog();
        apiService.appVersionSearch(userService.appVersionSearchParas(versionNo)).enqueue(new Callback<VersionSearchModel>() {
            @Override
            public void onResponse(Call<VersionSearchModel> call, Response<VersionSearchModel> response) {
                // Dismissing first means the dialog closes on both the success branch and the
                // HTTP-error branch.
                BaseMvpActivity.dismissDialog();
                // isSuccessful is true only for 2xx codes; on a success with an empty body, such
                // as a 204, body() is null and that null is passed to the view as is.
                if (response.isSuccessful()) {
                    VersionSearchModel model = response.body();
                    appVersionSearchView.appVersionSearchResult(model);
                } else {
                    // For a non-2xx reply only the status code reaches the user; the view gets no
                    // callback, so it cannot tell that the request ended.
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<VersionSearchModel> call, Throwable t) {
                // Reached when no HTTP response was obtained or the body could not be converted,
                // for example on a network error; only the generic error display runs.
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void suggestion(String name, String phone, String email, String content, String source) {
        BaseMvpActivity.showProgressDialog();
        // The five form fields are forwarded unchanged to UserService, and the reply goes to
        // suggestionView.SuggestionResult.
        apiService.submitComplaintSuggest(userService.suggestionParas(name, phone, email, content, source)).enqueue(new Callback<SuggestionModel>() {
            @Override
            public void onResponse(Call<SuggestionModel> call, Response<SuggestionModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    SuggestionModel model = response.body();
                    suggestionView.SuggestionResult(model);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<SuggestionModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void login(String loginName, String password) {
        BaseMvpActivity.showProgressDialog();
        // loginName and password go through UserService.loginParas, and the reply goes to
        // loginView.
        apiService.login(userService.loginParas(loginName, password)).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    UserModel model = response.body();
                    loginView.loginResult(model);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void register(String password, String phoneNo, String taskId, String verifycode) {
        BaseMvpActivity.showProgressDialog();
        // All four values are forwarded unchanged to UserService.registerParas, and the reply goes
        // to registerView.registerResult.
        apiService.regist(userService.registerParas(password, phoneNo, taskId, verifycode)).enqueue(new Callback<RegisterModel>() {
            @Override
            public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    RegisterModel model = response.body();
                    registerView.registerResult(model);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<RegisterModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void sendCode(String phone, final String verifyCodeType) {
        BaseMvpActivity.showProgressDialog();
        apiService.sendCode(userService.sendCodeParas(phone, verifyCodeType)).enqueue(new Callback<SendCodeModel>() {
            @Override
            public void onResponse(Call<SendCodeModel> call, Response<SendCodeModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    SendCodeModel model = response.body();
                    // The code type chooses which view receives the reply: for example, "0007"
                    // goes to phoneLoginView and "0004" to bindPhoneView. Any value outside the
                    // five listed gets no view callback, though the dialog is still dismissed, and
                    // the chosen view's slot must already be set.
                    if (verifyCodeType.equals("0001")) {
                        registerView.sendCodeResult(model);
                    } else if (verifyCodeType.equals("0007")) {
                        phoneLoginView.sendCodeResult(model);
                    } else if (verifyCodeType.equals("0002")) {
                        changePasswordNoView.sendCodeResult(model);
                    } else if (verifyCodeType.equals("0005")) {
                        changePhoneView.sendCodeResult(model);
                    } else if (verifyCodeType.equals("0004")) {
                        bindPhoneView.sendCodeResult(model);
                    }
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<SendCodeModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void verifyUser(String phoneNo) {
        BaseMvpActivity.showProgressDialog();
        // verifyUser sends only the phone number; the receiving view is not chosen here but when
        // the reply arrives, from the static type.
        apiService.verifyUser(userService.verifyUserParas(phoneNo)).enqueue(new Callback<VerifyUserModel>() {
            @Override
            public void onResponse(Call<VerifyUserModel> call, Response<VerifyUserModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    VerifyUserModel model = response.body();
                    // "register" sends the reply to registerView and "changephone" to
                    // changePhoneView; any other value drops a successful reply silently after the
                    // dialog closes.
                    if (type.equals("register")) {
                        registerView.verifyUserResult(model);
                    }else if(type.equals("changephone")){
                        changePhoneView.verifyUserResult(model);
                    }

                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }
            @Override
            public void onFailure(Call<VerifyUserModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void phoneLogin(String phoneNo, String verifycode, String taskId, String userSource, String username) {
        BaseMvpActivity.showProgressDialog();
        // All five values are forwarded unchanged to UserService.phoneLoginParas, and the reply
        // goes to phoneLoginView.phoneLoginResult.
        apiService.phoneLogin(userService.phoneLoginParas(phoneNo, verifycode, taskId, userSource, username)).enqueue(new Callback<PhoneLoginModel>() {
            @Override
            public void onResponse(Call<PhoneLoginModel> call, Response<PhoneLoginModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    PhoneLoginModel model = response.body();
                    phoneLoginView.phoneLoginResult(model);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<PhoneLoginModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void changePassWordNo(String password, String phoneNo, String taskId, String verifycode) {
        BaseMvpActivity.showProgressDialog();
        // Unlike changePassWord, this request carries no token, and it reports to
        // changePasswordNoView, the same view that sendCode serves for type "0002".
        apiService.changePasswordNo(userService.changePassWordNoParas(password, phoneNo, taskId, verifycode)).enqueue(new Callback<ChangePasswordModel>() {
            @Override
            public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    ChangePasswordModel model = response.body();
                    changePasswordNoView.changePasswordNoResult(model);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void changePassWord(String oldPassword, String newPassword) {
        BaseMvpActivity.showProgressDialog();
        // The token is read from BaseMvpActivity when the call is built and passed as a separate
        // argument ahead of the body parameters; a token that changes while the call is in flight
        // does not affect it.
        apiService.changePassword(BaseMvpActivity.getToken(), userService.changePassWordParas(oldPassword, newPassword)).enqueue(new Callback<ChangePasswordModel>() {
            @Override
            public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    ChangePasswordModel model = response.body();
                    changePasswordView.changePasswordResult(model);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void changePhone(String newPhone, String oldPhone, String taskId, String verifycode, String password) {
        BaseMvpActivity.showProgressDialog();
        // Like changePassWord, this call sends the current token; the new phone, old phone, task
        // id, code and password are packed by UserService in that order.
        apiService.changePhone(BaseMvpActivity.getToken(), userService.changePhoneParas(newPhone, oldPhone, taskId, verifycode, password)).enqueue(new Callback<ChangePhoneModel>() {
            @Override
            public void onResponse(Call<ChangePhoneModel> call, Response<ChangePhoneModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    ChangePhoneModel model = response.body();
                    // changePhoneView also receives sendCode type "0005" and verifyUser results
                    // when type is "changephone", so this one slot serves three requests.
                    changePhoneView.changePhoneResult(model);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<ChangePhoneModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }

    @Override
    public void bindPhone(String password, String phoneNo, String taskId, String verifycode) {
        BaseMvpActivity.showProgressDialog();
        // The current token is sent with the bind parameters, and the reply goes to bindPhoneView,
        // which also receives sendCode replies for type "0004".
        apiService.blindPhone(BaseMvpActivity.getToken(), userService.bindPhoneParas(password, phoneNo, taskId, verifycode)).enqueue(new Callback<BindPhoneModel>() {
            @Override
            public void onResponse(Call<BindPhoneModel> call, Response<BindPhoneModel> response) {
                BaseMvpActivity.dismissDialog();
                if (response.isSuccessful()) {
                    BindPhoneModel model = response.body();
                    // The body goes straight to bindPhoneView; a null body from an empty 2xx reply
                    // is passed on unchanged.
                    bindPhoneView.bindPhoneResult(model);
                } else {
                    BaseMvpActivity.showErrorMessage(response.code());
                }
            }

            @Override
            public void onFailure(Call<BindPhoneModel> call, Throwable t) {
                BaseMvpActivity.dismissDialog();
                BaseMvpActivity.showErrorMessage(t);
            }
        });
    }
}
