/*
 * Drives the screen-settings view by turning its requests into background use-case runs and
 * routing each result back to a view callback. Each public action casts one of eleven injected
 * UseCase instances to its concrete type, stores the request's arguments on it, then executes it
 * with a fresh inner subscriber. That subscriber forwards a non-null payload's errorCode, plus any
 * extra fields, to a matching view method, and sends failures to one of several error callbacks.
 * setView must run before any result arrives, and release unsubscribes every use case and drops
 * the view.
 */
package com.renroria.classring.presentation.presenter.screens;

import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataCleanScreen;
import com.renroria.classring.domain.beans.screens.DataScreenMsg;
import com.renroria.classring.domain.beans.screens.DataScreenState;
import com.renroria.classring.domain.beans.screens.DataScreenVersion;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.GetUpDataScreenVersion;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.screens.GetScreenClean;
import com.renroria.classring.domain.interactor.screens.GetScreenDelete;
import com.renroria.classring.domain.interactor.screens.GetScreenMsg;
import com.renroria.classring.domain.interactor.screens.GetScreenRestart;
import com.renroria.classring.domain.interactor.screens.GetScreenShoutDown;
import com.renroria.classring.domain.interactor.screens.GetScreenVersion;
import com.renroria.classring.domain.interactor.screens.GetSetScreenName;
import com.renroria.classring.domain.interactor.screens.GetSetScreenRet;
import com.renroria.classring.domain.interactor.screens.GetSetScreenState;
import com.renroria.classring.domain.interactor.screens.GetSetScreenWorkTime;
import com.renroria.classring.presentation.interfaces.screens.ScreenSettingView;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper;
import com.renroria.classring.presentation.util.LogUtils;

public class ScreenSettingPresenter {

    /**
     * The only link to the UI: null until setView and again after release. Subscribers other than
     * the message-error path call it without a null check, so it has to be set while requests are
     * in flight.
     */
    private ScreenSettingView view;
    /**
     * Each use case field is declared as the base UseCase but is cast to one concrete class in its
     * action method, so the injected object must be that class or the call throws
     * ClassCastException.
     */
    private final UseCase setScreenNameUseCase;
    private final UseCase setScreenRetUseCase;
    private final UseCase setScreenWorkTimeUseCase;
    private final UseCase setScreenStateUseCase;
    private final UseCase screenVersionUseCase;
    private final UseCase updateScreenVersionUseCase;
    private final UseCase cleanScreenUseCase;
    private final UseCase shutDownScreenUseCase;
    private final UseCase restartScreenUseCase;
    private final UseCase deleteScreenUseCase;
    private final UseCase screenMsgUseCase;
    /**
     * Converts a DataScreenMsg result into the model that the message request hands to the view.
     */
    private final ScreenModelDataMapper screenModelDataMapper;

    /**
     * Argument order must match the factory's get(); since eleven parameters share the type
     * UseCase, a swap still compiles and only fails at the first cast.
     */
    public ScreenSettingPresenter(UseCase setScreenNameUseCase, UseCase setScreenRetUseCase,
                                  UseCase setScreenWorkTimeUseCase, UseCase setScreenStateUseCase,
                                  UseCase screenVersionUseCase, UseCase updateScreenVersionUseCase,
                                  UseCase cleanScreenUseCase, UseCase shutDownScreenUseCase,UseCase restartScreenUseCase, UseCase deleteScreenUseCase,UseCase screenMsgUseCase,
                                  ScreenModelDataMapper screenModelDataMapper) {
        this.setScreenNameUseCase = setScreenNameUseCase;
        this.setScreenRetUseCase = setScreenRetUseCase;
        this.setScreenWorkTimeUseCase = setScreenWorkTimeUseCase;
        this.setScreenStateUseCase = setScreenStateUseCase;
        this.screenVersionUseCase = screenVersionUseCase;
        this.updateScreenVersionUseCase = updateScreenVersionUseCase;
        this.cleanScreenUseCase = cleanScreenUseCase;
        this.shutDownScreenUseCase=shutDownScreenUseCase;
        this.restartScreenUseCase = restartScreenUseCase;
        this.deleteScreenUseCase = deleteScreenUseCase;
        this.screenMsgUseCase = screenMsgUseCase;
        this.screenModelDataMapper = screenModelDataMapper;
    }

    /**
     * Asks the view to set up its own data; does nothing before setView or after release.
     */
    public void initData() {
        if (view != null) {
            view.initBeanData();
        }
    }

    public void setView(ScreenSettingView view) {
        this.view = view;
    }

    /**
     * Position and user id are stored with the screen id on the use case; success reaches
     * backSetScreenRet with the response's errorCode, and failures reach backError.
     */
    public void setScreenRet(String teid,int position,String userId){
         ((GetSetScreenRet)setScreenRetUseCase).setParameters(teid,position,userId);
         // The cast line above stores the arguments on this presenter's single use case instance,
         // so they have to be set before this execute for the run to use them.
         setScreenRetUseCase.execute(new SetScreenRetSubscriber());
          
     }
    /**
     * Unsubscribes the use case between setting arguments and executing, as setScreenState and
     * setScreenWorkTime also do but the other actions don't. Success and failure both end in
     * backGetScreenMsgEnd.
     */
    public void getScreenMsg(String teid,String userId){
        ((GetScreenMsg) screenMsgUseCase).setArguments(teid,userId);
        screenMsgUseCase.unsubscribe();
        screenMsgUseCase.execute(new GetScreenMsgSubscriber());
    }

     /**
      * Success reports the state returned by the response, not the requested one, together with
      * its errorCode to backSetScreenState; failures go to backPlayError.
      */
     public void setScreenState(String teid,String userId,int state){
         ((GetSetScreenState)setScreenStateUseCase).setParameters(teid,userId,state);
         setScreenStateUseCase.unsubscribe();
         setScreenStateUseCase.execute(new SetScreenStateSubscriber());

     }
     /**
      * setParameters takes the name before the user id, the reverse of this method's order. Keep
      * the swap if either signature changes.
      */
     public void setScreenName(String teid, String userId, String name) {
         ((GetSetScreenName) setScreenNameUseCase).setParameters(teid, name, userId);
         setScreenNameUseCase.execute(new SetScreenNameSubscriber());

     }
     /**
      * The subscriber keeps start, end and mode so the view gets back what was sent:
      * setScreenWorkTime("t", "08:00", "18:00", 1, "u") ends in backSetScreenWorkTime(errorCode,
      * "08:00", "18:00", 1), and a failure in backTimeError.
      */
     public void setScreenWorkTime(String teid, String start, String end, int mode, String userId) {
         Log.e("ScreenSettingPresenter","====setScreenWorkTime=="+mode);
         ((GetSetScreenWorkTime) setScreenWorkTimeUseCase).setParameters(teid, start, end, mode, userId);
         setScreenWorkTimeUseCase.unsubscribe();
         setScreenWorkTimeUseCase.execute(new SetScreenWorkTimeSubscriber(start,end,mode));

     }

    /**
     * Unsubscribes each of the eleven use cases, then clears the view; afterwards initData does
     * nothing, and the presenter needs setView again before it is reused.
     */
    public void release(){
        screenVersionUseCase.unsubscribe();
        shutDownScreenUseCase.unsubscribe();
        setScreenNameUseCase.unsubscribe();
        setScreenStateUseCase.unsubscribe();
        setScreenWorkTimeUseCase.unsubscribe();
        setScreenRetUseCase.unsubscribe();
        updateScreenVersionUseCase.unsubscribe();
        cleanScreenUseCase.unsubscribe();
        deleteScreenUseCase.unsubscribe();
        restartScreenUseCase.unsubscribe();
        screenMsgUseCase.unsubscribe();

        view = null;
    }

    /**
     * Success passes the version and errorCode from DataScreenVersion to backGetScreenVersion;
     * failures go to backError.
     */
    public void getScreenVersion(String teid, String userId) {
        ((GetScreenVersion) screenVersionUseCase).setParameters(teid, userId);
        screenVersionUseCase.execute(new GetScreenVersionSubscriber());
    }

    /**
     * This use case takes its arguments through setParams rather than setParameters or
     * setArguments, and its failures go to backUpdataError rather than backError.
     */
    public void updateScreenVersion(String teid,  String userId) {
        ((GetUpDataScreenVersion) updateScreenVersionUseCase).setParams(teid,userId);
        updateScreenVersionUseCase.execute(new UpdataScreenVersionSubscriber(teid));
    }
    /**
     * The result carries the free storage, which is passed with the errorCode to backCleanScreen.
     */
    public void cleanScreen(String teid,String userId) {
        ((GetScreenClean)cleanScreenUseCase).setArguments(teid,userId);
        cleanScreenUseCase.execute(new CleanScreenSubscriber());
    }
    /**
     * Success reports only the errorCode, to backShoutDownScreen; failures share backError with
     * most other actions.
     */
    public void shutDownScreen(String teid,String userId){
        ((GetScreenShoutDown)shutDownScreenUseCase).setParameters(teid,userId);
        shutDownScreenUseCase.execute(new ShoutDownScreenSubscriber());
    }
    
    /**
     * Restart failures have their own callback, backRestartError, instead of backError.
     */
    public void restartScreen(String teid,String userId){
         ((GetScreenRestart)restartScreenUseCase).setArguments(teid,userId);
         restartScreenUseCase.execute(new RestartScreenSubscriber(teid));
     }

    /**
     * Like shutdown, a delete reports only its errorCode, here to backDeleteScreen, and failures
     * to backError.
     */
    public void deleteScreen(String teid,String userId){
        ((GetScreenDelete)deleteScreenUseCase).setArguments(teid,userId);
        deleteScreenUseCase.execute(new DeleteScreenSubscriber());
    }

    /**
     * Pattern shared by the subscribers below: onCompleted only defers to DefaultSubscriber,
     * onNext ignores a null payload, and onError passes e.getMessage(), which can be null for a
     * Throwable, to a view callback.
     */
    private class DeleteScreenSubscriber extends DefaultSubscriber<Common>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            if(common != null){
                view.backDeleteScreen(common.errorCode);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.backError(e.getMessage());
        }
    }

    private class RestartScreenSubscriber extends DefaultSubscriber<Common>{
         private String screenId;
          public RestartScreenSubscriber(String teid){
             this.screenId=teid;
          }
         @Override
         public void onCompleted() {
             super.onCompleted();
         }

         @Override
         public void onNext(Common common) {
             super.onNext(common);
             if(common != null)
             view.backRestartScreen(common.errorCode);
         }

         @Override
         public void onError(Throwable e) {
             super.onError(e);
             view.backRestartError(e.getMessage());

         }
     }



    private class ShoutDownScreenSubscriber extends DefaultSubscriber<Common>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            if(common != null)
                view.backShoutDownScreen(common.errorCode);

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.backError(e.getMessage());
        }
    }

    private class CleanScreenSubscriber extends DefaultSubscriber<DataCleanScreen>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataCleanScreen common) {
            super.onNext(common);
            if(common != null){
                // Logs the errorCode before forwarding it with the free storage value.
                LogUtils.log("ScreenSettingPresenter","onNext: ======eerorCode:"+common.errorCode);
                view.backCleanScreen(common.getFreeStorage(),common.errorCode);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LogUtils.log("ScreenSettingPresenter","onError: ========e="+e.getMessage());
            view.backError(e.getMessage());
        }
    }

    private class UpdataScreenVersionSubscriber extends DefaultSubscriber<Common>{
        private String screenId;

        public UpdataScreenVersionSubscriber(String teid){this.screenId=teid;}
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common dataScreen) {
            super.onNext(dataScreen);
            if (dataScreen != null){
                view.backUpdataScreenVersion(dataScreen.errorCode);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.backUpdataError(e.getMessage());

        }
    }

    private class GetScreenVersionSubscriber extends DefaultSubscriber<DataScreenVersion> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataScreenVersion dataScreen) {
            super.onNext(dataScreen);
            if (dataScreen != null) {
                view.backGetScreenVersion(dataScreen.getVersion(), dataScreen.errorCode);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.backError(e.getMessage());
        }
    }

    /**
     * Routes to backSetScreenState on success and, unlike most subscribers here, to backPlayError
     * on failure after logging the message.
     */
    private class SetScreenStateSubscriber extends DefaultSubscriber<DataScreenState> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataScreenState dataScreen) {
            super.onNext(dataScreen);
            if (dataScreen != null) {
                view.backSetScreenState(dataScreen.getState(), dataScreen.errorCode);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("ScreenSettingPresenter","====onError=="+e.getMessage());
            view.backPlayError(e.getMessage());
        }
    }

    /**
     * Captures the request's times and mode when the request starts, so the callback reports this
     * request's values even if another work-time call follows before it finishes.
     */
    private class SetScreenWorkTimeSubscriber extends DefaultSubscriber<Common> {
        
        private final String startTime;
        private final String endTime;
        private  int workTime;
    	
    	public SetScreenWorkTimeSubscriber(String start, String end , int mWorkTime) {
    		this.startTime=start;
    		this.endTime=end;
    		this.workTime=mWorkTime;
    	}
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common dataScreen) {
            super.onNext(dataScreen);
            Log.e("ScreenSettingPresenter","====worktime=onNext===");
            if (dataScreen != null){
                view.backSetScreenWorkTime(dataScreen.errorCode,this.startTime,this.endTime,this.workTime);
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("ScreenSettingPresenter","====worktime=onError==="+e.getMessage());
            view.backTimeError(e.getMessage());

        }
    }

    private class SetScreenRetSubscriber extends DefaultSubscriber<Common>{
         @Override
         public void onCompleted() {
            super.onCompleted();
         }

         @Override
         public void onNext(Common dataScreen) {
            super.onNext(dataScreen);
            if (dataScreen != null){
                view.backSetScreenRet(dataScreen.errorCode);
            }
         }

         @Override
         public void onError(Throwable e) {
            super.onError(e);
             view.backError(e.getMessage());
         }
     }

     private class SetScreenNameSubscriber extends DefaultSubscriber<Common>{
         @Override
         public void onCompleted() {
             super.onCompleted();
         }

         @Override
         public void onNext(Common dataScreen) {
             super.onNext(dataScreen);
             if (dataScreen != null){
                 view.backSetScreenName(dataScreen.errorCode);
             }
         }

         @Override
         public void onError(Throwable e) {
             super.onError(e);
             view.backError(e.getMessage());
         }
     }

    /**
     * Unlike the other subscribers, onError checks the view for null before reporting.
     */
    private class GetScreenMsgSubscriber extends DefaultSubscriber<DataScreenMsg> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataScreenMsg dataScreenMsg) {
            super.onNext(dataScreenMsg);
            if (dataScreenMsg != null) {
                // The mapped model is forwarded with the errorCode whatever that code is;
                // TestProgramListPresenter, by contrast, forwards only when the code is 0.
                view.backGetScreenMsgEnd(screenModelDataMapper.mapScreenMsg(dataScreenMsg),dataScreenMsg.errorCode);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("ScreenSettingPresenter","===onerror=="+e.getMessage());
            if (view != null) {
                // A failure ends in the same callback as success, with a null model and the fixed
                // code 3003, so the view tells the two apart by the code.
                view.backGetScreenMsgEnd(null,3003);
            }
        }

    }

}
