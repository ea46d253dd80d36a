/*
 * Drives the program list of one screen, identified by a teid and a user id, and deletes selected
 * programs from it. loadProgramList runs the list use case, and a successful, non-empty result is
 * mapped and rendered. The same ids then chain into loadCurrentProgram, so the view learns which
 * program is current. deletePrograms removes programs strictly one at a time: each
 * DeleteSubscriber starts the next request only after its own success, and the last one calls
 * deleteProgramResult. setView must come before loading, and destroy nulls the view, so every
 * callback checks view before touching it.
 */
package com.renroria.classring.presentation.presenter.screens;

import android.content.Context;
import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.programs.DataProgramList;
import com.renroria.classring.domain.beans.screens.DataCurrentProgram;
import com.renroria.classring.domain.exception.DefaultErrorBundle;
import com.renroria.classring.domain.exception.ErrorBundle;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetCurrentProgram;
import com.renroria.classring.domain.interactor.programs.GetDeleteProgram;
import com.renroria.classring.domain.interactor.programs.GetProgramList;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.exception.ErrorMessageFactory;
import com.renroria.classring.presentation.interfaces.programs.ProgramItemView;
import com.renroria.classring.presentation.mapper.mapper.ProgramModelDataMapper;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;
import com.renroria.classring.presentation.util.ToastUtils;

import java.util.Collection;
import java.util.List;

public class ProgramItemPresenter {

    /**
     * Null until setView and again after destroy; all callbacks except handleError guard against
     * null themselves.
     */
    private ProgramItemView view;
    private UseCase programListUseCase;
    private UseCase currentProgramUseCase;
    private UseCase deleteProgramUseCase;

    private final ProgramModelDataMapper dataMapper;

    /**
     * Holds the very list passed to deletePrograms, not a copy; DeleteSubscriber reads names from
     * it by position.
     */
    private List<ProgramListBeanModel> programList;

    /**
     * teid and userId are remembered so that list success can chain loadCurrentProgram and
     * deleteNextProgram can reuse them between requests.
     */
    private String teid;
    private String userId;
    /**
     * Position of the next program to delete; deleteNextProgram reads it and then advances it.
     */
    private int index;

    public ProgramItemPresenter(UseCase programListUseCase,
                                UseCase currentProgramUseCase,
                                UseCase deleteProgramUseCase,
                                ProgramModelDataMapper dataMapper) {
        // Each use case is later cast to GetProgramList, GetCurrentProgram or GetDeleteProgram, so
        // the injected objects must be of those types.
        this.programListUseCase = programListUseCase;
        this.currentProgramUseCase=currentProgramUseCase;
        this.deleteProgramUseCase=deleteProgramUseCase;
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
        // The list and current-program use cases are unsubscribed without a null check, so both
        // must be non-null here.
        this.programListUseCase.unsubscribe();
        this.currentProgramUseCase.unsubscribe();
        if (deleteProgramUseCase!=null){
            this.deleteProgramUseCase.unsubscribe();
        }
        // Clearing empties the caller's list as well, because deletePrograms stored the caller's
        // reference.
        if (this.programList!=null){
            this.programList.clear();
            this.programList=null;
        }

        this.view=null;
    }

    /**
     * Prepares the refresh view and the listeners of the view.
     */
    public void initView() {
        if (view!=null){
            view.initRefreshView();
            view.initListener();
        }
    }

    /**
     * Lets the view initialize its data.
     */
    public void loadData() {
        if (view!=null){
            view.initData();
        }
    }


    //=======================================================


    public void setView(ProgramItemView programListView) {
        this.view = programListView;
    }


    /**
     * Loads the program list of a screen.
     */
    public void loadProgramList(String userId, String teid) {
        // Stored before the request so the success callback can chain loadCurrentProgram with the
        // same ids.
        this.userId=userId;
        this.teid=teid;
        Log.e("loadItemProgram","=====teid=="+teid+" userId="+userId);
        if (view!=null) {
            Log.e("loadItemProgram","=====loadProgramList==");
            this.view.hideRetry();
            this.view.hideEmpty();
            this.view.showLoading();
        }
        ((GetProgramList) this.programListUseCase).setArguments(teid, userId);
        // Arguments are set first; unsubscribing then drops any earlier list request so only the
        // newest subscriber reports to the view.
        this.programListUseCase.unsubscribe();
        this.programListUseCase.execute(new ProgramListDataSubscriber());
    }

    public void loadCurrentProgram(String teid, String userId){
        ((GetCurrentProgram)this.currentProgramUseCase).setArguments(teid,userId);
        this.currentProgramUseCase.unsubscribe();
        this.currentProgramUseCase.execute(new GetCurrentProgramSubscriber());
    }

    /**
     * Only shows the fixed "cannot edit" string; the ids and the model are not used.
     */
    public void showCannotEditToast(Context context,String teid, String userId , ProgramListBeanModel programListBeanModel) {
        String errerMsg = context.getString(R.string.program_can_not_edit);
        ToastUtils.setToastToShow(context,errerMsg);
    }

    /**
     * The list must be non-empty, since deleteNextProgram immediately reads entry 0; an empty list
     * throws IndexOutOfBoundsException.
     */
    public void deletePrograms(String teid,List<ProgramListBeanModel> programList, String userId){
        this.programList=programList;
        this.teid=teid;
        this.userId=userId;
        int listSize=programList.size();
        // Restarts the chain at the first entry even if an earlier batch stopped midway.
        index=0;
        this.deleteNextProgram();
    }

    /**
     * The current index goes to DeleteSubscriber before it is incremented. For a list of 3,
     * request 0 leaves index at 1; success at position 0 sends request 1, and success at position
     * 2 ends the batch.
     */
    private void deleteNextProgram() {
        ((GetDeleteProgram)this.deleteProgramUseCase).setArguments(teid,this.programList.get(index).getProgramName(),this.userId);
        deleteProgramUseCase.unsubscribe();
        this.deleteProgramUseCase.execute(new DeleteSubscriber(index));
        index++;
    }

    /**
     * Does view notification in case of error loading data.
     */
    private void handleError(ErrorBundle errorBundle) {
        // Reads view.context() without a guard, so callers check view before calling.
        String errorMessage = ErrorMessageFactory.getErrorMessage(this.view.context(),errorBundle.getError());
        this.view.showError(errorMessage);
    }

    public void cancelDelete(){
       // Unsubscribing stops the pending callback, which is the only thing that would request the
       // next deletion, so the batch halts.
       if (deleteProgramUseCase!=null ){
            this.deleteProgramUseCase.unsubscribe();
        }
    }


    //=========================内部类========================


    /**
     * Subscriber that will be notified after generation of program list.
     */
    class ProgramListDataSubscriber extends DefaultSubscriber<DataProgramList> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataProgramList dataProgramList) {
            super.onNext(dataProgramList);
            if(view!=null) {
                if (dataProgramList!=null) {
                    Log.e("ProgramItemPresenter", "==ProgramListDataSubscriber===onNext==" + dataProgramList.errorCode);
                    // Only errorCode 0 renders data; every other code ends loading with
                    // loadProgramListEnd(false, code).
                    if (dataProgramList.errorCode == 0) {
                        view.hideLoading();
                        view.hideRetry();
                        Collection<ProgramListBeanModel> beens= dataMapper.mapProgramListBeans(dataProgramList.getList());
                        Log.e("loadItemProgram","=====onNext=="+dataProgramList.errorCode);
                        view.renderProgramList(dataProgramList.errorCode, beens);
                        // The current program is requested only after the list has rendered, and
                        // only when both ids are known.
                        if (teid!=null && userId!=null) {
                            loadCurrentProgram(teid,userId);
                        }
                    }else {
                        // For these codes retry stays hidden; any other non-zero code shows retry.
                        // Both paths report the code to the view.
                        if (dataProgramList.errorCode == 3003
                                || dataProgramList.errorCode == 3005
                                || dataProgramList.errorCode == 3006
                                || dataProgramList.errorCode == 3007
                                || dataProgramList.errorCode == 3008) {
                            view.hideLoading();
                            view.hideRetry();
                            view.loadProgramListEnd(false,dataProgramList.errorCode);
                        }else{
                            view.hideLoading();
                            view.showRetry();
                            view.loadProgramListEnd(false,dataProgramList.errorCode);
                        }
                    }
                }else{
                    // A null result shows retry without calling loadProgramListEnd.
                    view.hideLoading();
                    view.showRetry();
                }

            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view!=null) {
                view.showRetry();
                view.hideLoading();
                handleError(new DefaultErrorBundle((Exception) e));
                Log.e("ProgramItemPresenter", "==ProgramListDataSubscriber===onError==" + e.getMessage());
            }
        }
    }

    class GetCurrentProgramSubscriber extends DefaultSubscriber<DataCurrentProgram>{

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataCurrentProgram dataCurrentProgram) {
            super.onNext(dataCurrentProgram);
            // Null results and non-zero codes are ignored without telling the view.
            if (dataCurrentProgram!=null){
                if (dataCurrentProgram.errorCode==0){
                    if (view!=null){
                        view.getCurrentProgramEnd(dataCurrentProgram);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view!=null){
                handleError(new DefaultErrorBundle((Exception) e));
            }
        }
    }



    class DeleteSubscriber extends DefaultSubscriber<Common> {

        /**
         * Index into programList of the program this request deletes.
         */
        private final int position;

        public DeleteSubscriber(int index) {
            this.position=index;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            if (view!=null){
                if (common!=null && common.errorCode==0){
                    // Reports success with the program's name and the count done so far; position
                    // 0 reports 1.
                    view.delProgramEnd(true,programList.get(position).getProgramName(),common.errorCode,position + 1);
                    // Only the final position signals the whole batch; any other position
                    // continues the chain.
                    if (position==programList.size()-1){
                        view.deleteProgramResult();
                    }else{
                        deleteNextProgram();
                    }
                }else{
                    if (common!=null){
                        // A failure reports an empty name and count 0 and does not continue, so
                        // later programs are not deleted; a null result reports nothing.
                        view.delProgramEnd(false,"",common.errorCode,0);
                    }
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (view!=null){
                // A transport error only passes its message to the view, and the chain stops here.
                view.errerDelProgramResult(e.getMessage());
            }
        }
    }

}
