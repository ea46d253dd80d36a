/*
 * Serves a program list view: it opens related screens through intents and fetches a screen's
 * message data through one use case. getScreenMsg sets the screen and user ids on the use case,
 * unsubscribes, and executes it with a ScreenMsgSubscriber, which maps and forwards the result
 * only when the view is set and the errorCode is 0. release unsubscribes and nulls both the view
 * and the mapper, so results arriving later are dropped.
 */
package com.renroria.classring.presentation.presenter.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renroria.classring.domain.beans.screens.DataScreenMsg;
import com.renroria.classring.domain.exception.DefaultErrorBundle;
import com.renroria.classring.domain.exception.ErrorBundle;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenMsg;
import com.renroria.classring.presentation.exception.ErrorMessageFactory;
import com.renroria.classring.presentation.interfaces.programs.ProgramListView;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper;
import com.renroria.classring.presentation.view.activity.circleofclass.EditorCircleClassActivity;
import com.renroria.classring.presentation.view.activity.screens.AddNewsActivity;
import com.renroria.classring.presentation.view.activity.screens.ScreenSettingActivity;

public class TestProgramListPresenter {

    private final UseCase screenMsgUseCase;



    private ProgramListView view;
    private ScreenModelDataMapper screenModelDataMapper;

    public TestProgramListPresenter(UseCase getScreenMsg,
                                    ScreenModelDataMapper screenModelDataMapper) {

        this.screenMsgUseCase = getScreenMsg;
        this.screenModelDataMapper = screenModelDataMapper;
    }

    /**
     * Resolves the error text through the view's context, so it needs a set view; the subscriber
     * calls it only after its own null check.
     */
    private void showErrorMessage(ErrorBundle errorBundle) {
        String errorMessage = ErrorMessageFactory.getErrorMessage(this.view.context(), errorBundle.getError());
        this.view.showError(errorMessage);
    }

    public void start() {



    }

    /**
     * Passes the name and device id under the extra keys "mScreenName" and "teid"; the result of
     * this launch returns to the activity's onActivityResult with request code 8, which that
     * handler has to match.
     */
    public void openScreenSettings(Activity context,String mScreenName,String mDeviceId) {
        Intent intent=ScreenSettingActivity.getCallingIntent(context);
        intent.putExtra("mScreenName",mScreenName);
        intent.putExtra("teid",mDeviceId);
        context.startActivityForResult(intent, 8);
    }

    public void openCircleClassEditor(Context context){
        context.startActivity(EditorCircleClassActivity.getCallingIntent(context));
    }

    public void openAddNews(Context context, String screenId){
        context.startActivity(AddNewsActivity.getCallingIntent(context,screenId));
    }

    public void setView(ProgramListView view) {
        this.view = view;
    }



    /**
     * The cast requires the injected use case to be a GetScreenMsg, and the arguments are stored
     * before execute so this run uses them.
     */
    public void getScreenMsg(String teid,String userId){
        ((GetScreenMsg) screenMsgUseCase).setArguments(teid,userId);
        screenMsgUseCase.unsubscribe();
        screenMsgUseCase.execute(new ScreenMsgSubscriber());
    }

    public void stop() {
    }

    /**
     * Nulling the mapper is safe for late results only because the subscriber checks the view
     * first and the view is nulled here too.
     */
    public void release() {

        screenMsgUseCase.unsubscribe();

        screenModelDataMapper = null;
        this.view = null;
    }
    private final class ScreenMsgSubscriber extends DefaultSubscriber<DataScreenMsg> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataScreenMsg dataScreenMsg) {
            super.onNext(dataScreenMsg);
            if (view != null) {
                if (dataScreenMsg != null) {
                    Log.e("TestProgramList","===onNext=ProgramMsg=="+dataScreenMsg.errorCode);
                    // A non-zero errorCode is only logged; the view gets no callback at all,
                    // unlike the onError path, which shows an error message.
                    if (dataScreenMsg.errorCode==0){
                        view.loadMsgEnd(screenModelDataMapper.mapScreenMsg(dataScreenMsg));
                    }

                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view != null) {
                Log.e("TestProgramList","===onError=ProgramMsg=="+e.getMessage());
                showErrorMessage(new DefaultErrorBundle((Exception) e));
            }
        }
    }

}
