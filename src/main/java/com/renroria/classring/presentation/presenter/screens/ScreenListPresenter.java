/*
 * Loads the user's screens and fills in each active screen's current program before rendering the
 * list. loadScreens runs the list use case, and handleScreenList keeps the screens with status 1.
 * Their current programs are then fetched strictly one after another through the shared
 * current-program use case; each response updates the matching model, and the last one renders the
 * whole list. screenListLoad counts list loads, so responses belonging to an older list are
 * dropped. loadScreenStates and loadCurrentProgramOfScreen update single screens outside this
 * chain but reuse the same use case objects.
 */
package com.renroria.classring.presentation.presenter.screens;

import android.util.Log;

import com.renroria.classring.domain.beans.screens.DataCurrentProgram;
import com.renroria.classring.domain.beans.screens.DataGetScreenState;
import com.renroria.classring.domain.beans.screens.DataScreenList;
import com.renroria.classring.domain.beans.screens.ScreenListBean;
import com.renroria.classring.domain.exception.DefaultErrorBundle;
import com.renroria.classring.domain.exception.ErrorBundle;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetCurrentProgram;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.domain.interactor.screens.GetScreenState;
import com.renroria.classring.presentation.exception.ErrorMessageFactory;
import com.renroria.classring.presentation.interfaces.screens.ScreenListView;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper;
import com.renroria.classring.presentation.model.screens.CurrentProgramModel;
import com.renroria.classring.presentation.model.screens.ScreenListModel;
import com.renroria.classring.presentation.model.screens.ScreenStateModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Presenter for the screen list and the current program and state of each screen.
 */
public class ScreenListPresenter {

    /**
     * Null until setView and after destroy; the show/hide helpers and handleError check it.
     */
    private ScreenListView view;
    private final UseCase screenListUseCase;
    private final UseCase currentProgramUseCase;
    private final UseCase screenStateUseCase;
    /**
     * Saved by loadScreens and used for every request in the current-program chain.
     */
    private String userId;

    private final ScreenModelDataMapper dataMapper;

    /**
     * Latest mapped list. The chain mutates its entries in place, and it is then passed whole to
     * renderScreenList.
     */
    public  Collection<ScreenListModel> screenListModels=null;
    /**
     * Screens with status 1, in list order; the chain walks this list by index.
     */
    public  List<ScreenListModel> activeScreens=null;
    /**
     * Incremented on each successful list load. If a refresh bumps it from 1 to 2 while a chain
     * started under 1 is pending, that chain's responses are ignored.
     */
    private int screenListLoad;

    public ScreenListPresenter(UseCase newsListUseCase,
                               UseCase currentProgramUseCase,
                               UseCase screenStateUseCase,
                               ScreenModelDataMapper dataMapper) {
        // The use cases are later cast to GetScreenList, GetCurrentProgram and GetScreenState, so
        // they must be of those types.
        this.screenListUseCase = newsListUseCase;
        this.currentProgramUseCase=currentProgramUseCase;
        this.screenStateUseCase=screenStateUseCase;
        this.dataMapper=dataMapper;
    }

    public void start() {

    }

    public void stop() {
    }

    /**
     * Frees any used resources by this presenter.
     * <p>
     * All resources are freed here.
     */
    public void destroy() {
        this.screenListUseCase.unsubscribe();
        this.screenStateUseCase.unsubscribe();
        this.currentProgramUseCase.unsubscribe();
        this.view=null;
    }

    public void setView(ScreenListView view) {
        this.view = view;
    }

    /**
     * Loads the screen list.
     */
    public void loadScreens(String userId) {
        this.userId=userId;
        this.refreshScreenList(userId);
    }

    //获取当前节目单
    public void loadCurrentProgramOfScreen(String userId ,String teid){
        ((GetCurrentProgram)this.currentProgramUseCase).setArguments(teid,userId);
        // Does not unsubscribe first. The null screen state routes the result to
        // loadCurrnetProgramEnd, not loadScreenStateEnd.
        this.currentProgramUseCase.execute(new GetCurrentProgramSubscriber(teid,null));
    }

    //获取当前节目单播放状态
    public void loadScreenStates(List<String> tieds, String userId){
        // Sets parameters and executes once per teid on the same use case; each subscriber carries
        // its own teid and userId for reporting.
        for (String teid : tieds) {
            ((GetScreenState)this.screenStateUseCase).setParameters(userId,teid);
            this.screenStateUseCase.execute(new GetScreenStateSubscriber(teid,userId));
        }
    }
    /**
     * Does view notification in case of error loading data.
     */
    private void handleError(ErrorBundle errorBundle) {
        // Errors arriving after destroy are dropped silently.
        if (this.view!=null){
            String errorMessage = ErrorMessageFactory.getErrorMessage(this.view.context(),errorBundle.getError());
            this.view.showError(errorMessage);
        }

    }

    //当前节目单对象转换
    private CurrentProgramModel toCurrentProgramModel(DataCurrentProgram dataCurrentProgram) {
        // Copies six fields with no null check, so callers pass only non-null results.
        CurrentProgramModel currentProgramModel = new CurrentProgramModel();
        currentProgramModel.setRet(dataCurrentProgram.getRet());
        currentProgramModel.setName(dataCurrentProgram.getName());
        currentProgramModel.setCanEidt(dataCurrentProgram.getCanEidt());
        currentProgramModel.setImgurl(dataCurrentProgram.getImgurl());
        currentProgramModel.setLength(dataCurrentProgram.getLength());
        currentProgramModel.setProgramName(dataCurrentProgram.getProgramName());
        return currentProgramModel;
    }

    //当前播放状态对象转换
    private ScreenStateModel toScreenStateModel(DataGetScreenState dataGetScreenState) {
        ScreenStateModel screenStateModel=null;
        if (dataGetScreenState!=null) {
            screenStateModel=new ScreenStateModel();
            screenStateModel.errorCode=dataGetScreenState.errorCode;
            screenStateModel.msg=dataGetScreenState.msg;
            screenStateModel.result=dataGetScreenState.result;
            // The state text is parsed as an integer: "2" becomes 2, and null or empty becomes 0.
            // Non-numeric text throws NumberFormatException.
            if (dataGetScreenState.state!=null && !dataGetScreenState.state.equals("")){
                screenStateModel.state=Integer.parseInt(dataGetScreenState.state);
            }else{
                screenStateModel.state=0;
            }
            if (dataGetScreenState.ret!=null && !dataGetScreenState.ret.equals("")){
                screenStateModel.ret=Integer.parseInt(dataGetScreenState.ret);
            }else{
                screenStateModel.ret=0;
            }
        }
        return screenStateModel;
    }

    //获取当前节目单播放状态
    private class GetScreenStateSubscriber extends DefaultSubscriber<DataGetScreenState>{

        private String teid;
        private String userId;

        public GetScreenStateSubscriber(String teid,String userId) {
            this.teid=teid;
            this.userId=userId;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataGetScreenState dataGetScreenState) {
            super.onNext(dataGetScreenState);
            if (dataGetScreenState!=null){
                if (view!=null) {
                    ScreenStateModel model = toScreenStateModel(dataGetScreenState);
                    Log.e("ScreenListPresenter", "====state===" + model.state+"=="+model.toString());
                    // State 0 is reported at once without a program. Code 3010 asks the view to
                    // reload the list. Any other case fetches the current program and reports it
                    // together with this state.
                    if (model.state == 0) {
                        view.loadScreenStateEnd(teid , dataGetScreenState.errorCode,model,null);
                    }else{
                        if (model.errorCode==3010){
                            view.reFreshScreenList();
                        }else{
                            ((GetCurrentProgram)currentProgramUseCase).setArguments(teid,this.userId);
                            currentProgramUseCase.execute(new GetCurrentProgramSubscriber(teid,model));
                        }
                    }
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    //获取当前节目单
    private class GetCurrentProgramSubscriber extends DefaultSubscriber<DataCurrentProgram>{

        private String teid;
        private ScreenStateModel screenState;


        public GetCurrentProgramSubscriber(String teid, ScreenStateModel screenState) {
            this.teid=teid;
            this.screenState=screenState;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataCurrentProgram dataCurrentProgram) {
            super.onNext(dataCurrentProgram);
            if (dataCurrentProgram!=null){
                if (view!=null) {
                    CurrentProgramModel currentProgreamModel = toCurrentProgramModel(dataCurrentProgram);
                    Log.e("ScreenListPresenter","======currentProgreamModel=="+currentProgreamModel.toString());
                    // A non-null state means the request came from a state check, so both are
                    // reported together.
                    if (screenState != null) {
                        view.loadScreenStateEnd(teid , dataCurrentProgram.errorCode ,screenState, currentProgreamModel);
                    }else{
                        view.loadCurrnetProgramEnd(teid,dataCurrentProgram.errorCode , currentProgreamModel);
                    }
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("ScreenListPresenter","========onError===="+e.getMessage());
            // handleError itself checks view, so no guard is needed here.
            handleError(new DefaultErrorBundle((Exception) e));
        }
    }

    //获取屏列表
    private final class ScreenListSubscriber extends DefaultSubscriber<DataScreenList> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(DataScreenList dataScreenList) {
            // Unlike the other subscribers these overrides do not call super.
            if (dataScreenList!=null) {
                if (dataScreenList.errorCode == 0) {
                    handleScreenList(dataScreenList.getList());
                } else {
                    hideLoading();
                    showRetry();
                    view.loadScreenListEnd(false,dataScreenList!=null?dataScreenList.errorCode:1);
                }
            }else{ //==null
                hideLoading();
                showRetry();
                // A null result is reported to the view as code 1.
                view.loadScreenListEnd(false,1);
            }

        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            Log.e("ScreenListPresenter","=====onError==="+e.getMessage());
            showRetry();
            handleError(new DefaultErrorBundle((Exception) e));
        }
    }

    private void refreshScreenList(String userId) {
        // Retry is hidden and loading shown before the request, so a quick callback cannot be
        // overridden by them.
        this.hideRetry();
        this.showLoading();
        this.loadScreenList(userId);
    }

    private void showLoading() {
        if (this.view!=null) {
            this.view.showLoading();
        }
    }

    private void hideLoading() {
        if (this.view!=null) {
            this.view.hideLoading();
        }
    }

    private void showRetry() {
        if (this.view!=null) {
            this.view.showRetry();
        }
    }

    private void hideRetry() {
        if (this.view!=null) {
            this.view.hideRetry();
        }
    }
    private void loadScreenList(String userId) {
        ((GetScreenList) this.screenListUseCase).setUserId(userId);
        // Drops any earlier list request so only the newest ScreenListSubscriber handles results.
        this.screenListUseCase.unsubscribe();
        this.screenListUseCase.execute(new ScreenListSubscriber());
    }

    private void handleScreenList( Collection<ScreenListBean>  dataScreenList){
        // Bumped before mapping so any chain still running for the previous list becomes stale.
        screenListLoad++;
        screenListModels=dataMapper.mapScreenList(dataScreenList);
        // With no screens, or with no screen of status 1, the list renders at once without program
        // lookups.
        if ( screenListModels.size()==0){
            hideLoading();
            view.renderScreenList(this.screenListModels);
        }else{
            if (activeScreens==null) {
                activeScreens=new ArrayList<>();
            }
            activeScreens.clear();
            for (ScreenListModel screen : screenListModels){
                if (screen.getStatus()==1) {
                    activeScreens.add(screen);
                }
            }
            if (activeScreens.size()==0) {
                hideLoading();
                view.renderScreenList(this.screenListModels);
            }else{
                // Starts the chain at index 0; each subscriber schedules the next one.
                loadCurrentProgramForScreen(activeScreens.get(0),0,activeScreens.size());
            }
        }
    }

    private void loadCurrentProgramForScreen(ScreenListModel screenListModel , final int i,int total){
        Log.e("ScreenListPresenter","===loadCurrentProgram==="+i);
        ((GetCurrentProgram)this.currentProgramUseCase).setArguments(screenListModel.getTeid(),this.userId);
        // Cancels any pending current-program request on the shared use case before the next
        // screen's request.
        this.currentProgramUseCase.unsubscribe();
        this.currentProgramUseCase.execute(new CurrentProgramSubscriber(screenListModel.getTeid(),i,total));
    }


    class CurrentProgramSubscriber extends DefaultSubscriber<DataCurrentProgram>{

        private String teid;

        private int index;

        private int total;

        /**
         * Captured when the subscriber is created and compared in onNext to detect a newer list
         * load.
         */
        private final int load = screenListLoad;

        public CurrentProgramSubscriber(String teid, int index,int total) {
            this.teid=teid;
            this.index=index;
            this.total=total;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataCurrentProgram dataCurrentProgram) {
            super.onNext(dataCurrentProgram);
            if (load!=screenListLoad){
                return;
            }
            if (dataCurrentProgram!=null){
                // Codes other than these leave the models unchanged, but the chain still moves on.
                if (dataCurrentProgram.errorCode==0
                        || dataCurrentProgram.errorCode==3005  //一下为非正常现实状态
                        ||dataCurrentProgram.errorCode==3006
                        ||dataCurrentProgram.errorCode==3007
                        ||dataCurrentProgram.errorCode==3008){
                    for ( ScreenListModel screenListModel : screenListModels){
                        // Only the first screen with a matching teid is updated.
                        if (screenListModel.getTeid().equals(teid)){
                            if (dataCurrentProgram.errorCode==0) {
                                if (screenListModel.getStatus()==1) {
                                    screenListModel.setCurrentProgramModel(toCurrentProgramModel(dataCurrentProgram));
                                }
                            }else if (dataCurrentProgram.errorCode==3005){
                                screenListModel.setChangReting(true);
                            }else if (dataCurrentProgram.errorCode==3006){
                                screenListModel.setReStarting(true);
                            }else if (dataCurrentProgram.errorCode==3007){
                                screenListModel.setClose(true);
                            } else if (dataCurrentProgram.errorCode==3008){
                                screenListModel.setUpDataing(true);
                            }
                            break;
                        }
                    }
                }
                // With total 3 the indices run 0, 1, 2, and the list renders only after index 2
                // answers.
                if ( total-1==index ){
                    hideLoading();
                    hideRetry();
                    view.renderScreenList(screenListModels);
                }else {
                    loadCurrentProgramForScreen(activeScreens.get(index+1),index+1,total);
                }

            }else{
                // A null response stops the chain without rendering the list.
                hideLoading();
                showRetry();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An error also ends the chain; remaining screens are not queried and the list is not
            // rendered.
            hideLoading();
            Log.e("ScreenListPresenter","======onError==cps==="+e.getMessage());
            showRetry();
            handleError(new DefaultErrorBundle((Exception) e));
        }
    }

}
