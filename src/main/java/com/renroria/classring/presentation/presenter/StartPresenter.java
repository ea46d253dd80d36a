/*
 * Drives the startup login: it resolves the server address, signs in with the saved user name and
 * password, then fetches the user profile and the newest version info, and tells the view of
 * success only when all three calls have succeeded. init chooses the address, either once from the
 * bundled config.xml asset or from preferences, sets AdverClient.host and calls login; a
 * successful login triggers fetchUserAndVersion. Each running use case is kept in pendingUseCases
 * so that a failure or destroy can unsubscribe them together. The view supplies the Context for
 * all preference access, so setView must come before init.
 */
package com.renroria.classring.presentation.presenter;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.renroria.classring.data.net.AdverClient;
import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataLogin;
import com.renroria.classring.domain.beans.DataNewVersion;
import com.renroria.classring.domain.beans.me.DataUser;
import com.renroria.classring.domain.beans.me.DataUserBean;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.GetLogin;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetUserMsg;
import com.renroria.classring.domain.interactor.me.GetVersion;
import com.renroria.classring.presentation.interfaces.StartView;
import com.renroria.classring.presentation.util.LogUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.VersionUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartPresenter {

    /**
     * Use cases currently executing; each is removed as it reports back, and the list is cleared
     * and set to null on failure or destroy.
     */
    private List<UseCase> pendingUseCases = new ArrayList<>();

    private StartView view;

    private Subscription initSubscription;

    private UseCase loginUseCase;
    private UseCase userInfoUseCase;
    private UseCase versionUseCase;

    /**
     * Filled from the login response and passed to both follow-up use cases.
     */
    private String userId = "";
    /**
     * Each flag is set only by its own successful callback, and checkLoginComplete needs all
     * three.
     */
    private boolean loginDone = false;
    private boolean userInfoDone = false;
    private boolean versionDone = false;

    public StartPresenter(UseCase loginUseCase,
                          UseCase userInfoUseCase,
                          UseCase versionUseCase) {
        this.loginUseCase = loginUseCase;
        this.userInfoUseCase = userInfoUseCase;
        this.versionUseCase = versionUseCase;
    }

    /**
     * Saves the update info only when the server version is newer than the installed version name;
     * in every other case, including a null argument, a missing view or an unknown installed name,
     * it resets the three keys to empty strings and false so an old update notice is cleared.
     */
    private void recordVersion(DataNewVersion newVersion) {
        if (newVersion != null && view != null) {
            String currentVersion = VersionUtils.getVersionName(getContext());
            LogUtils.log("StartPresenter", "recordVersionMsg: versionName:" + currentVersion);
            if (currentVersion != null && VersionUtils.isNewerVersion(currentVersion, newVersion.getVersion())) {
                PreferencesUtils.putString(getContext(), "new_version_code", newVersion.getVersion());
                PreferencesUtils.putBoolean(getContext(), "has_new_version", true);
                PreferencesUtils.putString(getContext(), "new_version_download_path", newVersion.getUrl());
                return;
            }
        }
        PreferencesUtils.putString(getContext(), "new_version_code", "");
        PreferencesUtils.putBoolean(getContext(), "has_new_version", false);
        PreferencesUtils.putString(getContext(), "new_version_download_path", "");
    }

    /**
     * Copies six profile fields of the nested user into preferences; a null DataUser leaves the
     * stored values untouched.
     */
    private void recordUser(DataUser dataUser) {
        if (dataUser != null) {
            DataUserBean user = dataUser.getUser();
            LogUtils.log("StartPresenter", "recordUseMsg: 存储用户信息:" + user);
            PreferencesUtils.putString(getContext(), "phone", user.getPhone());
            PreferencesUtils.putString(getContext(), "address", user.getAddress());
            PreferencesUtils.putString(getContext(), "office_name", user.getOfficeName());
            PreferencesUtils.putString(getContext(), "vocation", user.getVocation());
            PreferencesUtils.putString(getContext(), "vocation_id", user.getVocationId());
            PreferencesUtils.putString(getContext(), "icon_url", user.getIconUrl());
        }
    }

    /**
     * Called from every callback of a use case, so the first callback unsubscribes it and drops it
     * from the list, and later calls find it gone; it does nothing once cancelUseCases has set the
     * list to null.
     */
    private void removeUseCase(UseCase useCase) {
        if (pendingUseCases != null && useCase != null) {
            useCase.unsubscribe();
            if (pendingUseCases.contains(useCase))
                pendingUseCases.remove(useCase);
        }
    }

    private void onNextResult(String tag, Common common, UseCase useCase) {
        removeUseCase(useCase);
        if (common != null)
            LogUtils.log("StartPresenter", tag + " onNext common:" + common.toString());
    }

    private void onCompletedUseCase(String tag, UseCase useCase) {
        removeUseCase(useCase);
        LogUtils.log("StartPresenter", tag + " ======= onCompleted =======");
    }

    private void onErrorUseCase(String tag, Throwable e, UseCase useCase) {
        removeUseCase(useCase);
        if (e != null)
            LogUtils.log("StartPresenter", tag + " onError e:" + e.getMessage());
    }

    /**
     * Setting the list to null after clearing it makes removeUseCase a no-op for callbacks that
     * still arrive.
     */
    private void cancelUseCases() {
        if (pendingUseCases != null) {
            for (UseCase useCase : pendingUseCases) {
                if (useCase != null)
                    useCase.unsubscribe();
            }
            pendingUseCases.clear();
            pendingUseCases = null;
        }
    }

    /**
     * Signs in only when both a saved user name and password exist; success stores the userId and
     * starts the follow-up fetches.
     */
    private void login() {
        String name = PreferencesUtils.getString2(getContext(), "userName", "");
        String pswd = PreferencesUtils.getString2(getContext(), "password", "");
        if (!pswd.isEmpty() && !name.isEmpty()) {
            // Unsubscribing first cancels any earlier run of the same use case before it is
            // reused.
            loginUseCase.unsubscribe();
            pendingUseCases.add(loginUseCase);
            ((GetLogin) loginUseCase).setCredentials(name, pswd);
            loginUseCase.execute(new DefaultSubscriber<DataLogin>() {

                private String tag = "UserLogin";

                @Override
                public void onCompleted() {
                    onCompletedUseCase(tag, loginUseCase);
                }

                @Override
                public void onError(Throwable e) {
                    onErrorUseCase(tag, e, loginUseCase);
                    onLoginFailed();
                }

                @Override
                public void onNext(DataLogin dataLogin) {
                    onNextResult(tag, dataLogin, loginUseCase);
                    if (dataLogin != null) {
                        // errorCode 0 is the only success value; any other code, a null response
                        // or an error all end in onLoginFailed.
                        if (dataLogin.errorCode == 0) {
                            userId = dataLogin.userId;
                            PreferencesUtils.putString(getContext(), "userId", userId);
                            // The follow-up fetches start before loginDone is set, but each
                            // success path calls checkLoginComplete right after setting its flag,
                            // so whichever of the three finishes last triggers loginSuccess.
                            fetchUserAndVersion();
                            loginDone = true;
                            checkLoginComplete();
                        } else
                            onLoginFailed();
                    } else
                        onLoginFailed();
                }
            });

        } else {
            Log.i("login", "endInt");
            // With no saved credentials the view is told of failure at once, without a network
            // call.
            onLoginFailed();
        }
    }

    /**
     * Needs a view; all preference reads and writes go through the view's context.
     */
    private Context getContext() {
        return view.context();
    }

    /**
     * Starts the profile request and the version request one after the other without waiting for
     * either, both keyed by the userId from login; each success records its data and sets its
     * flag, and any error or nonzero errorCode reports failure.
     */
    private void fetchUserAndVersion() {
        LogUtils.log("StartPresenter", "getUserData: 获取用户信息...");
        userInfoUseCase.unsubscribe();
        pendingUseCases.add(userInfoUseCase);
        ((GetUserMsg) userInfoUseCase).setUserId(userId);
        userInfoUseCase.execute(new DefaultSubscriber<DataUser>() {

            private String tag = "GetUserData";

            @Override
            public void onCompleted() {
                onCompletedUseCase(tag, userInfoUseCase);
            }

            @Override
            public void onError(Throwable e) {
                onErrorUseCase(tag, e, userInfoUseCase);
                onLoginFailed();
            }

            @Override
            public void onNext(DataUser dataUser) {
                onNextResult(tag, dataUser, userInfoUseCase);
                if (dataUser != null) {
                    if (dataUser.errorCode == 0) {
                        recordUser(dataUser);
                        userInfoDone = true;
                        checkLoginComplete();
                    } else
                        onLoginFailed();
                } else
                    onLoginFailed();
            }
        });
        LogUtils.log("StartPresenter", "getUserData: 获取新版本信息...");
        versionUseCase.unsubscribe();
        pendingUseCases.add(versionUseCase);
        ((GetVersion) versionUseCase).setArgument(userId);
        versionUseCase.execute(new DefaultSubscriber<DataNewVersion>() {

            private String tag = "GetVersion";

            @Override
            public void onCompleted() {
                onCompletedUseCase(tag, versionUseCase);
            }

            @Override
            public void onError(Throwable e) {
                onErrorUseCase(tag, e, versionUseCase);
                onLoginFailed();
            }

            @Override
            public void onNext(DataNewVersion dataNewVersion) {
                onNextResult(tag, dataNewVersion, versionUseCase);
                if (dataNewVersion != null) {
                    if (dataNewVersion.errorCode == 0) {
                        // recordVersion runs only for a successful response, so errors leave the
                        // stored update info as it was.
                        recordVersion(dataNewVersion);
                        versionDone = true;
                        checkLoginComplete();
                    } else
                        onLoginFailed();
                } else
                    onLoginFailed();
            }
        });
    }

    /**
     * Example: once login and the profile fetch have succeeded, the version callback sets
     * versionDone and this call reports success.
     */
    private void checkLoginComplete() {
        if (loginDone && userInfoDone && versionDone) {
            if (view != null)
                view.loginSuccess();
        }
    }

    /**
     * Does nothing without a view, so after destroy late failures neither cancel nor notify;
     * otherwise all pending use cases are cancelled before the view is told.
     */
    private void onLoginFailed() {
        if (view != null) {
            cancelUseCases();
            view.loginFaile();
        }
    }

    public void onStart() {

    }

    public void init(final Context context) {
        // FirstStartAPP defaults to true and is cleared only once a ServiceAddress line has been
        // found, so a missing or unreadable config.xml is read again on the next launch.
        boolean first = PreferencesUtils.getBoolean2(context, "FirstStartAPP", true);
        if (first) {
            // The asset is read on a new thread and the result is delivered on the main thread,
            // where login and the view callbacks run.
            initSubscription = rx.Observable.create(new Observable.OnSubscribe<String>() {

                @Override
                public void call(rx.Subscriber<? super String> subscriber) {
                    // Fallback when the asset cannot be read or has no matching line.
                    String server = AdverClient.host;
                    BufferedReader bufr = null;
                    try {
                        InputStream inputStream = context.getAssets().open("config.xml", AssetManager.ACCESS_BUFFER);

                        bufr = new BufferedReader(new InputStreamReader(inputStream));
                        String line;
                        while ((line = bufr.readLine()) != null) {
                            // Stops at the first line containing ServiceAddress; line is null
                            // afterwards only if no line matched.
                            if (line.contains("ServiceAddress")) {
                                break;
                            }
                        }
                        if (line != null) {
                            // Only the tags are stripped: "<ServiceAddress>abc</ServiceAddress>"
                            // becomes "abc", and any indentation on that line is kept.
                            line = line.replace("<ServiceAddress>", "");
                            line = line.replace("</ServiceAddress>", "");
                            server = line;
                            Log.i("StartPresenter", "initIP: ServiceAddress:" + line);
                            PreferencesUtils.putBoolean(context, "FirstStartAPP", false);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                        Log.i("StartPresenter", "initIP: e:" + e.getMessage());
                    } finally {
                        if (bufr != null) {
                            try {
                                bufr.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.i("StartPresenter", "initIP: e:" + e.getMessage());
                            }
                        }
                        // Emitting from finally delivers exactly one value, the fallback included,
                        // even after an IOException; onCompleted is never sent.
                        subscriber.onNext(server);
                    }
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<String>() {
                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(String s) {
                            // Storing the chosen address lets later launches take the else branch
                            // with the same server.
                            PreferencesUtils.putString(context, "ServiceAddress", s);
                            AdverClient.host = s;
                            login();
                        }
                    });

        } else {
            // Uses the saved address, keeping the current host if none was stored.
            AdverClient.host = PreferencesUtils.getString2(context, "ServiceAddress", AdverClient.host);
            login();
        }
    }

    public void setView(StartView view) {
        this.view = view;
    }

    public void onStop() {

    }

    /**
     * Unsubscribing the config read keeps login from running after teardown; then all use cases
     * are cancelled and every reference is dropped.
     */
    public void destroy() {
        if (initSubscription != null) {
            initSubscription.unsubscribe();
            initSubscription = null;
        }
        cancelUseCases();
        userInfoUseCase = null;
        loginUseCase = null;
        versionUseCase = null;
        view = null;
    }
}
