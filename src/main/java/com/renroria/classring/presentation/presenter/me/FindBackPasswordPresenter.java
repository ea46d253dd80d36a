/*
 * Drives a forgotten-password screen in two steps: requesting a verification code for a phone
 * number, then resetting the password with that code. Each step has its own use case and
 * subscriber. requestVCode first checks the network and, if it is available, asks the view to
 * proceed, while requestVerificationCode and resetPassword set arguments and start the requests.
 * Replies go back to the view as an error code, a mapped result or an error message, and detach
 * cancels both requests and drops the view and mapper.
 */
package com.renroria.classring.presentation.presenter.me;

import android.content.Context;
import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetResetPassWord;
import com.renroria.classring.domain.interactor.me.GetVcodeForReset;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.ResetPasswordView;
import com.renroria.classring.presentation.mapper.mapper.BasicDataMapper;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.ToastUtils;

public class FindBackPasswordPresenter {
    private ResetPasswordView view;

    private final UseCase vCodeUseCase;
    private final UseCase resetUseCase;
    private BasicDataMapper mapper;

    public FindBackPasswordPresenter(
            UseCase vCodeUseCase, UseCase resetUseCase, BasicDataMapper mapper) {
        this.vCodeUseCase = vCodeUseCase;
        this.resetUseCase = resetUseCase;
        this.mapper=mapper;
    }

    public void initView() {
        view.initData();
    }

    public void requestVCode(Context context) {
        if (!InternetUtils.isNetworkAvailable(context.getApplicationContext())) {
            // With no network the user only sees a toast and the view is not asked for a code.
            ToastUtils.setToastToShow(context, R.string.get_data_error);
        } else {
            view.getVCode();
        }
    }



    public void attachView(ResetPasswordView view) {
        this.view = view;
    }

    public void requestVerificationCode(String mobile) {
        ((GetVcodeForReset)vCodeUseCase).setPhone(mobile);
        // Marks the request as running in the view; the subscriber's callbacks end that state.
        view.setGetVerifcationIng();
        // Unsubscribing before execute drops any earlier code request, so only the latest reply
        // reaches the view.
        vCodeUseCase.unsubscribe();
        vCodeUseCase.execute(new ResetVcodeSubscriber());
    }

    public void resetPassword(String phone, String vCode, String password) {

        ((GetResetPassWord)resetUseCase).setArguments(phone, vCode, password);
        // Same cancellation as for the code request, so a repeated reset reports only its latest
        // reply.
        resetUseCase.unsubscribe();
        resetUseCase.execute(new ResetPasswordSubscriber());

    }

    public void detach() {
        vCodeUseCase.unsubscribe();
        resetUseCase.unsubscribe();
        view = null;
        mapper=null;
    }

    // 修改密码
    class ResetPasswordSubscriber extends DefaultSubscriber<Common> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common dataCommon) {// 修改密码返回成功
            super.onNext(dataCommon);
            if (null != dataCommon) {
                Log.e("FindBackPassword","======resetPassword==errorCode=="+dataCommon.errorCode);
                // The mapper converts the raw reply before the view sees it.
                view.resetResult(mapper.mapCommon(dataCommon));
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.resultError(e.getMessage());
            Log.e("FindBackPassword","==onError="+e.getMessage());
        }
    }

    class ResetVcodeSubscriber extends DefaultSubscriber<Common> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common dataCommon){
            super.onNext(dataCommon);
            // Checked because the reply can arrive after detach has cleared the view.
            if (view != null) {
                if (null != dataCommon) {
                    Log.e("FindBackPassword", "===errorCode===" + dataCommon.errorCode);
                    view.vCodeForReset(dataCommon.errorCode);
                }
                // Runs even when the reply is null, so the running state ends whenever a reply
                // arrives while a view is attached.
                view.setGetVerifcationEnd();
            }
        }

        @Override
        public void onError(Throwable e){
            super.onError(e);
            view.setGetVerifcationEnd();
            view.resultError(e.getMessage());
            Log.e("FindBackPassword", "=v=onError=" + e.getMessage());
        }
    }
}
