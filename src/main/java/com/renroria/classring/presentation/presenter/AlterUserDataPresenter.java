/*
 * Presenter that sends user profile changes (office name, address, phone) through three injected
 * use cases and reports each result to a UserDataSettingView. Each save method casts its UseCase
 * to the matching concrete type, sets its arguments, and executes it with a new
 * SetUserDataSubsciber. That subscriber forwards the reply's errorCode, or the exception message
 * on error, to the view, so setView must be called before any save. saveAddress passes its values
 * on as userId, address, longitude, latitude, an order that differs from its own parameter order.
 * cancelRequests unsubscribes all three use cases.
 */
package com.renroria.classring.presentation.presenter;

import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetSetAddress;
import com.renroria.classring.domain.interactor.me.GetSetOffice;
import com.renroria.classring.domain.interactor.me.GetSetPhone;
import com.renroria.classring.presentation.interfaces.me.UserDataSettingView;

/**
 * Package: com.renroria.classring.presentation.presenter
 * ClassName: AlterUserDataPresenter
 *  修改用户资料（单位名称、地址、手机号）的Presenter
 */

public class AlterUserDataPresenter {

    /**
     * The constructor takes these in the order office, phone, address; the save methods cast them
     * to GetSetOffice, GetSetPhone and GetSetAddress, so a use case in the wrong slot throws
     * ClassCastException.
     */
    private final UseCase officeUseCase;
    private final UseCase phoneUseCase;
    private final UseCase addressUseCase;

    private UserDataSettingView view;


    public AlterUserDataPresenter(UseCase officeUseCase,
                                  UseCase phoneUseCase,
                                  UseCase addressUseCase) {
        this.officeUseCase = officeUseCase;
        this.phoneUseCase = phoneUseCase;
        this.addressUseCase = addressUseCase;
    }


    /**
     * Reports through the same view callback as a server reply, with errorCode 0, and runs no use
     * case.
     */
    public void reportSetUserDataError(){
        int errorCode = 0;
        view.resultSetUserData(errorCode);
    }

    public void setView(UserDataSettingView view) {
        this.view = view;
    }


    /**
     * 保存单位名称
     * @param userId
     * @param officeName
     */
    public void saveOffice(String userId,String officeName){
        ((GetSetOffice)officeUseCase).setArguments(userId, officeName);
        // Unsubscribes before executing so that any earlier office request's subscription ends
        // before the new one starts.
        officeUseCase.unsubscribe();
        //请求修改
        officeUseCase.execute(new SetUserDataSubsciber());
    }

    /**
     * 保存地址信息
     * @param userId 用户id
     * @param longitude 经度
     * @param latitude 纬度
     * @param address 修改的地址
     */
    public void saveAddress(String userId,String longitude,String latitude,String address){
        ((GetSetAddress)addressUseCase).setArguments(userId, address, longitude, latitude);
        //请求修改
        addressUseCase.execute(new SetUserDataSubsciber());
    }



    /**
     * 取消网络请求
     */
    public void cancelRequests(){
        // Ends all three subscriptions whether or not each one has a request in flight.
        addressUseCase.unsubscribe();
        officeUseCase.unsubscribe();
        phoneUseCase.unsubscribe();
    }

    /**
     * 保存手机号修改
     * @param userId 用户id
     * @param phone 修改后新的手机号码
     */
    public void savePhone(String userId, String phone){
        ((GetSetPhone)phoneUseCase).setArguments(userId, phone);
        phoneUseCase.execute(new SetUserDataSubsciber());
    }

    /**
     * 重写Subsciber
     */
    private final class SetUserDataSubsciber extends DefaultSubscriber<Common>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            // A null reply is ignored, so the view gets no callback at all for that request.
            if(common != null){
                view.resultSetUserData(common.errorCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("AlterUserDataPresenter","==error "+e.getMessage());
            // The view receives only the message text, which is null for exceptions created
            // without a message.
            view.errerResult(e.getMessage());

        }
    }


}
