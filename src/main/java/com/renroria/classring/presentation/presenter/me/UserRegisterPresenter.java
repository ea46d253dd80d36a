/*
 * Drives the registration screen through three use cases: requesting a verification code, checking
 * a code, and submitting the registration. Each public request method loads arguments into its use
 * case by casting it to the concrete type, then executes it with a private subscriber that turns
 * the outcome into calls on the view. All subscribers share the one view set by setView. setView
 * must run before initView or requestRegisterCode, because those dereference the view without a
 * null check.
 */
package com.renroria.classring.presentation.presenter.me;

import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataRegister;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetRegister;
import com.renroria.classring.domain.interactor.me.GetRegisterCodes;
import com.renroria.classring.domain.interactor.me.GetTestRegisterCodes;
import com.renroria.classring.presentation.interfaces.me.UserRegisterView;
import com.renroria.classring.presentation.mapper.UserDataMapper;

public class UserRegisterPresenter {
    private final UseCase getRegisterCodes;//获取注册验证码
    private final UseCase getRegister;//用户注册
    private final UseCase getTestRegisterCodes;//验证验证码
    private final UserDataMapper userDataMapper;

    private UserRegisterView view;

    public UserRegisterPresenter(UseCase getRegisterCodesUseCase, UseCase getTestRegisterCodesUseCase, UseCase getRegisterUseCase, UserDataMapper userModelDataMapper) {
        this.getRegisterCodes = getRegisterCodesUseCase;
        this.getTestRegisterCodes = getTestRegisterCodesUseCase;
        this.getRegister = getRegisterUseCase;
        this.userDataMapper = userModelDataMapper;
    }

    public void initView() {
        view.intiActivityLayout();
    }

    public void setView(UserRegisterView view) {
        this.view = view;
    }

    /**
     * When type is 1, text goes in the first argument and the second is empty. Any other type
     * swaps them, so exactly one of the two slots is filled. setVerifcationf runs before the
     * request, and the subscriber calls setVerifcationt after a result or an error.
     */
    public void requestRegisterCode(String text, int type) {
        view.setVerifcationf();
        if (type == 1) {
            ((GetRegisterCodes) getRegisterCodes).setArguments(text, "");
        } else {
            ((GetRegisterCodes) getRegisterCodes).setArguments("", text);
        }

        // The previous subscription is dropped before the new execute, the same order
        // testRegisterCodes uses, so an earlier code request's subscriber is cut off before a new
        // one starts.
        getRegisterCodes.unsubscribe();
        getRegisterCodes.execute(new RegisterCodesSubscriber());
    }

    public void testRegisterCodes(String username, String vcode) {
        ((GetTestRegisterCodes) getTestRegisterCodes).setArguments(username, vcode);
        getTestRegisterCodes.unsubscribe();
        getTestRegisterCodes.execute(new TestRegisterCodesSubscriber());
    }

    /**
     * setArguments takes phone before office, unlike this method's parameter order, so keep the
     * two lists mapped by position when editing either.
     */
    public void register(String username, String password, String office, String hangyeId, String phone, String address) {
        ((GetRegister) getRegister).setArguments(username, password, phone, office, hangyeId, address);
        getRegister.execute(new RegisterSubscriber());
    }
    /**
     * Releases all three use cases.
     */
    public void unsubscribe() {
        getRegisterCodes.unsubscribe();
        getTestRegisterCodes.unsubscribe();
        getRegister.unsubscribe();
    }

    private final class RegisterCodesSubscriber extends DefaultSubscriber<Common> {
        @Override
        public void onCompleted() {
            Log.i("kwt", "onCompleted");

        }

        @Override
        public void onError(Throwable e) {
            Log.e("UserRegisterPresenter","onError"+e.getMessage());
            view.setVerifcationt();
            view.getCodeError(e.getMessage());
        }

        @Override
        public void onNext(Common responses) {
            // Logs only whether the response is null, never its contents.
            Log.e("UserRegisterPresenter", "onNext===" + (responses == null));
            if (UserRegisterPresenter.this.view != null) {
                // setCode receives the response's errorCode, and only when the response is
                // non-null with a non-empty result. setVerifcationt still runs for a null or empty
                // response, as long as a view is attached.
                if (responses != null) {
                    if (!responses.result.isEmpty()) {
                        UserRegisterPresenter.this.view.setCode(responses.errorCode);
                    }

                }
                UserRegisterPresenter.this.view.setVerifcationt();
            }


        }
    }

    private final class TestRegisterCodesSubscriber extends DefaultSubscriber<Common> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Unlike the code-request subscriber, this path dereferences the view without a null
            // check.
            UserRegisterPresenter.this.view.testCodeError(e.getMessage());
        }

        @Override
        public void onNext(Common common) {

            // A check passes only with a non-null response, a non-empty result and errorCode 0.
            // For example, errorCode 3 gives testCodeEnd(false, 3), a null response gives (false,
            // 1), and an empty result with errorCode 0 gives (false, 0).
            if ((common == null || common.result.isEmpty()) || common.errorCode != 0) {
                UserRegisterPresenter.this.view.testCodeEnd(false, common == null ? 1 : common.errorCode);
                return;
            }
            UserRegisterPresenter.this.view.testCodeEnd(true, common.errorCode);
        }
    }

    private final class RegisterSubscriber extends DefaultSubscriber<DataRegister> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Log.e("UserRegisterPresenter", "===error=e=" + e.getMessage());
            UserRegisterPresenter.this.view.errerRegisterResult(e.getMessage());
        }

        @Override
        public void onNext(DataRegister dataRegister) {
            // A null response or an empty result returns without any view call, so the screen
            // receives neither success nor error in that case. Otherwise the errorCode and the
            // whole bean go to setRegister.
            if ((dataRegister == null || dataRegister.result.isEmpty())) {
                return;
            }
            UserRegisterPresenter.this.view.setRegister(dataRegister.errorCode, dataRegister);
        }
    }
}
