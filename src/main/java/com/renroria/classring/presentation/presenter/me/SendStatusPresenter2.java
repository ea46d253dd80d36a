/*
 * Drives the sent-status screen. It loads the user's publish records one page of 20 at a time,
 * refreshes the live progress of terminals still publishing, resends a record to a terminal, and
 * deletes records in batches, reporting each outcome to the attached view. Four injected use cases
 * do the work, and each is cast to its concrete type so arguments can be set just before execute.
 * Page-load and resend use cases are tracked in runningUseCases, and per-request subscribers are
 * tracked in subscribers. Each callback first drops its own entry from these lists.
 * clearSubscribes cancels status and delete requests, and release cancels everything and nulls
 * every field. Call setView and setUserId before any request: every request sends userId, and
 * results reach only a non-null view.
 */
package com.renroria.classring.presentation.presenter.me;

import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.classcircle.DataAllClassCircleProgress;
import com.renroria.classring.domain.beans.classcircle.DataOneClassCircleProgress;
import com.renroria.classring.domain.beans.classcircle.DataSendClassCircleProgressList;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetAllPublishClassCircleProgressMobile;
import com.renroria.classring.domain.interactor.classcircle.GetPublishClassCircleProgressMobile;
import com.renroria.classring.domain.interactor.classcircle.GetdelPublishClassCircleMobile;
import com.renroria.classring.domain.interactor.classcircle.GetrePublishPublishClassCircleMobile;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.SendStatusInterface;
import com.renroria.classring.presentation.mapper.UserDataMapper;
import com.renroria.classring.presentation.model.circleclass.AllClassCircleProgressListModle;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressBean;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressListModle;
import com.renroria.classring.presentation.model.me.DeleteProcessModel2;
import com.renroria.classring.presentation.model.me.ReSendModel;
import com.renroria.classring.presentation.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻页加载版
 */
public class SendStatusPresenter2 {
    private UseCase allProgressUseCase;//第一产遍历所有的发布进度
    private UseCase currentProgressUseCase;//第二次循环获取每一条记录的详细信息
    private UseCase deleteUseCase;//删除发布进度
    private UseCase reSendUseCase;//重新发送
    private UserDataMapper userDataMapper;
    /**
     * Page number sent with the next list request. It starts at 1 and moves forward only after a
     * successful page that is not the last; for example, pageNo 2 of 3 pages sets it to 3.
     */
    private int currentPage = 1;
    /**
     * Sent with every request and stays null until setUserId is called.
     */
    private String userId;
    /**
     * Every callback checks this for null, so results that arrive before setView or after release
     * skip all view updates.
     */
    private SendStatusInterface view;
    /**
     * Holds the page mapped by the most recent successful list load and is replaced on each
     * success.
     */
    private AllClassCircleProgressListModle allProgressModel;
    /**
     * The batch from the latest deletePublishProgress call. isAllDeleteFinished scans it, so the
     * finish flag set by each subscriber counts toward this batch.
     */
    private List<DeleteProcessModel2> deleteProcessList;
    /**
     * Use cases started by page loads and resends, kept so release can cancel them. The same use
     * case is added again on every call, and cancelUseCase removes only the first matching entry.
     */
    private List<UseCase> runningUseCases = new ArrayList<UseCase>();
    /**
     * Subscribers for live-status and delete requests, one entry per request sent.
     */
    private List<DefaultSubscriber> subscribers = new ArrayList<DefaultSubscriber>();
    /**
     * Reads the message text through the view's context, which is why it needs a non-null view.
     */
    private void showProgressDialog(int resId){
        if (view != null){
            view.showProgressDialog(view.context().getString(resId));
        }
    }
    /**
     * Unsubscribes one request and stops tracking it. The contains check makes a repeated call for
     * the same subscriber leave the list unchanged.
     */
    private void unsubscribeAndRemove(DefaultSubscriber subscriber){
        if (subscribers != null && subscriber != null){
            subscriber.unsubscribe();
            if (subscribers.contains(subscriber)){
                subscribers.remove(subscriber);
            }
        }
    }
    /**
     * Same as unsubscribeAndRemove, but for a use case held in runningUseCases.
     */
    private void cancelUseCase(UseCase useCase){
        if (runningUseCases != null && useCase != null){
            useCase.unsubscribe();
            if (runningUseCases.contains(useCase)){
                runningUseCases.remove(useCase);
            }
        }
    }
    /**
     * Each callback calls one of these log helpers first, so a finished request leaves tracking
     * before the view is updated. After that, clearSubscribes and release no longer touch it.
     */
    private void logNextWithSubscriber(String tag,Common common,DefaultSubscriber subscriber){
        unsubscribeAndRemove(subscriber);
        if (common != null){
            LogUtils.log("SendStatusPresenter", tag + " onNext common:" + common.toString());
        }
    }
    private void logNextWithUseCase(String tag,Common common,UseCase useCase){
        cancelUseCase(useCase);
        if (common != null){
            LogUtils.log("SendStatusPresenter", tag + " onNext common:" + common.toString());
        }
    }
    private void logCompletedWithSubscriber(String tag,DefaultSubscriber subscriber){
        unsubscribeAndRemove(subscriber);
        LogUtils.log("SendStatusPresenter", tag + " ======= onCompleted =======");
    }
    private void logCompletedWithUseCase(String tag,UseCase useCase){
        cancelUseCase(useCase);
        LogUtils.log("SendStatusPresenter", tag + " ======= onCompleted =======");
    }
    private void logErrorWithSubscriber(String tag,Throwable e,DefaultSubscriber subscriber){
        unsubscribeAndRemove(subscriber);
        if (e != null){
            LogUtils.log("SendStatusPresenter", tag + " onError e:" + e.getMessage());
        }
    }
    private void logErrorWithUseCase(String tag,Throwable e,UseCase useCase){
        cancelUseCase(useCase);
        if (e != null){
            LogUtils.log("SendStatusPresenter", tag + " onError e:" + e.getMessage());
        }
    }
    private void setEditButtonEnabled(boolean enabled){
        LogUtils.log("SendStatusPresenter", "=========== setEditeButtonEnable ===========" + enabled);
        if (view != null){
            view.setEditeButtonEnable(enabled);
        }
    }
    private void showErrorCode(int errorCode) {
        if (view != null){
            view.showErrorCodeText(errorCode);
        }
    }
    private void showError(int resId){
        if (view != null){
            view.showError(view.context().getString(resId));
        }
    }
    /**
     * Returns true when no batch is set, when the batch is empty, or when every model is finished;
     * a single unfinished model makes it false. The delete flow checks it after each response to
     * decide when to hide the dialog and report the batch as done.
     */
    private boolean isAllDeleteFinished(){
        if (deleteProcessList != null){
            for (DeleteProcessModel2 model : deleteProcessList){
                if (!model.isDeleteFinish()){
                    return false;
                }
            }
        }
        return true;
    }
    private void hideProgressDialog(){
        if (view != null){
            view.hideProgressDialog();
        }
    }
    private void showRetry(){
        LogUtils.log("SendStatusPresenter", "=========== showRetry ===========");

        if (view != null){
            view.showRetry();
        }
    }
    private void hideRetry(){
        LogUtils.log("SendStatusPresenter", "=========== hideRetry ===========");
        if (view != null){
            view.hideRetry();
        }
    }
    private void hideEmpty(){
        LogUtils.log("SendStatusPresenter", "=========== hideEmpty ===========");
        if (view != null){
            view.hideEmpty();
        }
    }
    private void showLoading(){
        LogUtils.log("SendStatusPresenter", "=========== showLoading ===========");

        if (view != null){
            view.showLoading();
        }
    }
    private void hideLoading(){
        LogUtils.log("SendStatusPresenter", "=========== hideLoading ===========");

        if (view != null){
            view.hideLoading();
        }
    }
    /**
     * The use cases arrive in the order page list, live status, delete, resend. All four share the
     * UseCase type, so swapped arguments would compile and then fail at the casts where arguments
     * are set.
     */
    public SendStatusPresenter2(UseCase allProgressUseCase,
                                UseCase currentProgressUseCase,
                                UseCase deleteUseCase,
                                UseCase reSendUseCase,
                                UserDataMapper userDataMapper){

        this.allProgressUseCase = allProgressUseCase;
        this.currentProgressUseCase = currentProgressUseCase;
        this.deleteUseCase = deleteUseCase;
        this.reSendUseCase = reSendUseCase;
        this.userDataMapper = userDataMapper;

    }

    /**
     * Requests page currentPage with a page size of 20, after switching the view to its loading
     * state. The list use case is recorded in runningUseCases before it runs so release can cancel
     * it.
     */
    public void loadOnePageSendStatus(){
        LogUtils.log("SendStatusPresenter", "loadOnePagSendStatus: 获取第"+currentPage+"页发布进度");
        setEditButtonEnabled(false);
        showLoading();
        hideRetry();
        hideEmpty();
        runningUseCases.add(allProgressUseCase);
        ((GetAllPublishClassCircleProgressMobile)allProgressUseCase).setArguments(userId, "20", ""+currentPage);
        allProgressUseCase.unsubscribe();
        // An anonymous subscriber, so its callbacks can read and update allProgressUseCase,
        // currentPage and the view directly.
        allProgressUseCase.execute(new DefaultSubscriber<DataAllClassCircleProgress>(){
            private String tag = "LoadAllSendStatus";

            @Override
            public void onCompleted() {
                super.onCompleted();
                logCompletedWithUseCase(tag, allProgressUseCase);
            }

            @Override
            public void onNext(DataAllClassCircleProgress all) {
                super.onNext(all);
                logNextWithUseCase(tag, all, allProgressUseCase);
                hideLoading();
                // With no view attached, every update in this branch is skipped, including the
                // currentPage change, so the next load asks for the same page.
                if (view != null){
                    if (all != null){
                        // Only a result of exactly "succeed" counts as success. Any other value,
                        // including null, goes to the failure branch along with the server's error
                        // code.
                        if ("succeed".equals(all.result)){
                            allProgressModel = userDataMapper.mapAllClassCircleProgress(all);
                            int count = allProgressModel.getCount();
                            int pageNo = allProgressModel.getPageNo();
                            // Rounded up: count 45 gives 3 pages, count 40 gives 2. The
                            // divisor must match the page size "20" that is sent with the request.
                            int pageCount = ((count+19)/20);
                            LogUtils.log("SendStatusPresenter","onNext: pageCount:"+pageCount+" pageNo:"+pageNo);
                            //判断当前是否是最后一页
                            if (pageNo < pageCount){
                                //没到最后一页，currentPage++，让View层监听可以触发下一页的加载
                                currentPage = pageNo+1;
                            }else{
                                //到了最后一页，让view层处于到达最后一页的状态
                                view.arriveLastPage();
                            }
                            // The last-page check runs before the page is delivered, so on the
                            // final page the view gets arriveLastPage before
                            // loadOnePageSendStatusSuccess.
                            hideRetry();
                            view.loadOnePageSendStatusSuccess(allProgressModel);
                        }else{
                            showRetry();
                            view.loadOnePageSendStatusFaild();
                            view.showErrorCodeText(all.errorCode);
                        }
                    }else{
                        // A null response is treated as a failure but shows no error code.
                        showRetry();
                        view.loadOnePageSendStatusFaild();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error leaves currentPage unchanged, so a retry reloads the same page.
                logErrorWithUseCase(tag, e, allProgressUseCase);
                hideLoading();
                showRetry();
                showError(R.string.exception_message_generic);
                if (view != null){
                    view.loadOnePageSendStatusFaild();
                }
            }
        });
    }

    /**
     * Passing null makes later callbacks skip their view calls.
     */
    public void setView(SendStatusInterface view){
        this.view = view;
    }

    /**
     * 获取当前发布的班级圈进度
     * @param classCircleProgressListModle
     */
    public void loadCurrentSendStatus(ClassCircleProgressListModle classCircleProgressListModle){
        if (classCircleProgressListModle != null){
            String publishClassCircleId = classCircleProgressListModle.getPublishClassCircleId();
            List<ClassCircleProgressBean> publishClassCircleProgress = classCircleProgressListModle.getPublishClassCircleProgress();
            if (publishClassCircleProgress != null){
                // Sends one live-progress request for each terminal whose orderResultType is 3,
                // each with its own subscriber bound to this record. A record with no such
                // terminal sends nothing.
                for (ClassCircleProgressBean progressBean : publishClassCircleProgress){
                    //判断发布状态
                    if (progressBean.getOrderResultType() == 3){
                        //正在发布
                        LogUtils.log("SendStatusPresenter", "loadCurrentSendStatus: 正在发布实例："+progressBean);
                        ((GetPublishClassCircleProgressMobile)currentProgressUseCase).setArguments(userId, progressBean.getTerminalId(), publishClassCircleId);
                        // The shared use case gets this terminal's id just before each execute,
                        // which is why its arguments are set inside the loop.
                        CurrentSendStatusSubscriber subscriber = new CurrentSendStatusSubscriber(classCircleProgressListModle);
                        // Tracked so clearSubscribes and release can stop it; the subscriber
                        // removes itself when its first callback arrives.
                        subscribers.add(subscriber);
                        currentProgressUseCase.execute(subscriber);
                    }
                }
            }
        }

    }

    /**
     * Receives one terminal's live progress and writes it into the record the subscriber was
     * created for.
     */
    private class CurrentSendStatusSubscriber extends DefaultSubscriber<DataOneClassCircleProgress>{
        /**
         * Shares its log tag with the page load, so both kinds of request log under the same name.
         */
        private String tag = "LoadAllSendStatus";
        private ClassCircleProgressListModle progressModel;
        public CurrentSendStatusSubscriber(ClassCircleProgressListModle classCircleProgressListModle) {
            this.progressModel = classCircleProgressListModle;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            logCompletedWithSubscriber(tag, this);
        }

        @Override
        public void onNext(DataOneClassCircleProgress one) {
            super.onNext(one);
            logNextWithSubscriber(tag, one, this);
            // Every live-status reply hides the loading and retry views, even when the result is a
            // failure.
            hideLoading();
            hideRetry();
            if (view != null) {
                if (one != null) {
                    if ("succeed".equals(one.result)) {
                        ClassCircleProgressBean classCircleProgressBean = userDataMapper.mapOneClassCircleProgress(one);
                        //更新该终端的对应的准备进度（同步）
                        if (progressModel != null){
                            List<ClassCircleProgressBean> publishClassCircleProgress = progressModel.getPublishClassCircleProgress();
                            if (publishClassCircleProgress != null){
                                // Copies the mapped bean's fields onto every bean in the record
                                // with the same terminal id. The record is the caller's own
                                // object, so the change shows in any list that holds it.
                                for (ClassCircleProgressBean bean : publishClassCircleProgress){
                                    String terminalId = bean.getTerminalId();
                                    // Each bean in the record needs a non-null terminal id,
                                    // because equals is called on it.
                                    if (terminalId.equals(classCircleProgressBean.getTerminalId())){
                                        Log.i("SendStatusPresenter", "onNext: 更新终端："+classCircleProgressBean.getTerminalName()+" 的状态和进度 "+classCircleProgressBean.getOrderResult());
                                        bean.setOrderResult(classCircleProgressBean.getOrderResult());
                                        bean.setOrderResultType(classCircleProgressBean.getOrderResultType());
                                        bean.setStatus(classCircleProgressBean.getStatus());
                                        bean.setTerminalId(classCircleProgressBean.getTerminalId());
                                        bean.setTerminalName(classCircleProgressBean.getTerminalName());
                                    }
                                }
                            }
                            // Sets back the same list that was read, after its beans were updated
                            // in place.
                            progressModel.setPublishClassCircleProgress(publishClassCircleProgress);
                        }
                        // The view receives the whole record, not only the terminal that changed.
                        view.loadCurrentSendStatusSuccess(progressModel);
                    } else {
                        showErrorCode(one.errorCode);
                        view.loadCurrentSendStatusFaild();
                    }
                }else{
                    view.loadCurrentSendStatusFaild();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An error hides loading and shows a generic message, but unlike a failed result it
            // does not call loadCurrentSendStatusFaild.
            logErrorWithSubscriber(tag, e, this);
            hideLoading();
            showError(R.string.exception_message_generic);
        }
    }
    /**
     * Read when each request is built, so a change affects only requests started afterwards.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 重新发送班级圈
     * @param reSendModel
     */
    public void reSend(ReSendModel reSendModel) {
        // Does nothing without a view or without terminal ids. Only the first terminal id is sent,
        // so each call resends to one terminal.
        if (reSendModel != null && view != null){
            List<String> terminalIds = reSendModel.getTerminalIds();
            if (terminalIds != null && !terminalIds.isEmpty()){
                //展示转圈
                showProgressDialog(R.string.resnding_progress_str);
                // Recorded so release can cancel it; the subscriber removes it again in its first
                // callback.
                runningUseCases.add(reSendUseCase);
                ((GetrePublishPublishClassCircleMobile)reSendUseCase).setArguments(userId, reSendModel.getPublishClassCircleId(),terminalIds.get(0));
                reSendUseCase.unsubscribe();
                reSendUseCase.execute(new ReSendSubscriber(reSendModel));
            }
        }
    }
    /**
     * Handles the resend reply and gives the view the refreshed record whose publish id matches
     * the one resent.
     */
    private class ReSendSubscriber extends DefaultSubscriber<DataSendClassCircleProgressList>{
        private String tag = "ReSendSubscriber";
        private ReSendModel model;
        public ReSendSubscriber(ReSendModel reSendModel) {
            this.model= reSendModel;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            logCompletedWithUseCase(tag, reSendUseCase);
        }

        @Override
        public void onNext(DataSendClassCircleProgressList list) {
            super.onNext(list);
            logNextWithUseCase(tag, list, reSendUseCase);
            hideProgressDialog();
            if (view != null) {
                if (list != null) {
                    if ("succeed".equals(list.result)) {
                        List<ClassCircleProgressListModle> dealResult = userDataMapper.mapSendClassCircleProgressList(list).getDealResult();
                        if (dealResult != null){
                            //获取对应id实例当前进度，更新当前item
                            ClassCircleProgressListModle targetModel = null;
                            // Scans the mapped list for the resent record. If nothing matches,
                            // targetModel stays null and the view receives null.
                            for (ClassCircleProgressListModle pModel : dealResult){
                                String publishClassCircleId = pModel.getPublishClassCircleId();
                                // Calls equals on the requested id, so the model's publish id must
                                // not be null.
                                if (model.getPublishClassCircleId().equals(publishClassCircleId)){
                                    targetModel = pModel;
                                    break;
                                }
                            }
                            view.reSendSucceed(targetModel);
                        }
                    } else {
                        view.reSendFaild();
                    }
                }else{
                    view.reSendFaild();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An error shows the resend-failed message instead of calling reSendFaild.
            logErrorWithUseCase(tag, e, reSendUseCase);
            hideProgressDialog();
            showError(R.string.resnd_faild_str);
        }
    }

    /**
     * Unsubscribes and forgets every tracked status and delete subscriber, then starts one round
     * of live-status requests per record.
     */
    public void loadCurrentSendStatuses (List<ClassCircleProgressListModle> currentSends){
        if (currentSends != null){
            this.clearSubscribes();
            for (ClassCircleProgressListModle classCircleProgressListModle : currentSends){
                loadCurrentSendStatus(classCircleProgressListModle);
            }
        }
    }
    /**
     * Deletes a batch of records with one request per record that has terminals, sending
     * isTransmit as the string "true" or "false". The batch first clears all tracked status and
     * delete subscribers, then replaces deleteProcessList.
     */
    public void deletePublishProgress (List<DeleteProcessModel2> deleteProcessModel2s,boolean isTransmit){
        if (deleteProcessModel2s != null){
            this.clearSubscribes();

            //显示转圈
            showProgressDialog(R.string.deleteing_str);
            this.deleteProcessList = deleteProcessModel2s;
            for (DeleteProcessModel2 deleteProcessModel2 : deleteProcessModel2s){
                List<String> terminalIds = deleteProcessModel2.getTerminalIds();
                LogUtils.log("SendStatusPresenter", "deleteProcessList1: 删除发布进度 deleteProcessModel2:" + deleteProcessModel2);
                // A record with no terminals counts as deleted at once, so it never holds up the
                // finish check.
                if (terminalIds == null || terminalIds.isEmpty()){
                    deleteProcessModel2.setDeleteFinish(true);
                }
                if (terminalIds != null){
                    int size = terminalIds.size();
                    // Joins the ids with commas and no trailing comma: a, b, c becomes "a,b,c",
                    // and a single id stays as it is.
                    String terminals = "";
                    for (int i = 0;i < size;i ++){
                        terminals += terminalIds.get(i);
                        if (i < (size - 1)){
                            terminals += ",";
                        }
                    }
                    if (!terminals.isEmpty()){
                        DelPublishSubscriber subscriber = new DelPublishSubscriber(deleteProcessModel2);
                        /**
                         * 加到总的订阅列表里面统一管理，方便全部退订
                         */
                        subscribers.add(subscriber);
                        ((GetdelPublishClassCircleMobile) deleteUseCase).setArguments(userId,""+isTransmit,terminals,deleteProcessModel2.getPublishClassCircleId());
                        // The shared delete use case gets this record's arguments just before each
                        // execute.
                        deleteUseCase.execute(subscriber);
                    }
                }
            }
            // Covers a batch that sent no request, for example one where every record had no
            // terminals. Otherwise the subscriber that finishes last reports the batch done.
            if (isAllDeleteFinished()){
                hideProgressDialog();
                if (view != null){
                    view.deletePublishFinish();
                }
            }
        }
    }
    /**
     * Tracks one record's delete request and marks the record finished on every outcome, so the
     * batch can complete.
     */
    private class DelPublishSubscriber extends DefaultSubscriber<Common>{
        private String tag = "DelPublishSubscriber";

        private DeleteProcessModel2 deleteProcessModel;

        public DelPublishSubscriber(DeleteProcessModel2 deleteProcessModel) {
            this.deleteProcessModel = deleteProcessModel;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            logCompletedWithSubscriber(tag, this);
            // Marks the record finished after onNext as well, which covers an onNext that found no
            // view and skipped its own marking.
            deleteProcessModel.setDeleteFinish(true);
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            logNextWithSubscriber(tag, common, this);
            if (view != null) {
                if (common != null) {
                    // On success the view is told about this record first, and then about the
                    // whole batch if this record was the last.
                    if ("succeed".equals(common.result)) {
                        Log.i("SendStatusPresenter", "onNext: 一条记录删除成功！");
                        view.deletePublishSuccess(deleteProcessModel);
                        deleteProcessModel.setDeleteFinish(true);
                        if (isAllDeleteFinished()){
                            hideProgressDialog();
                            //提示删除成功
                            view.deletePublishFinish();
                        }
                    } else {
                        // A failed result hides the dialog right away, even if other records are
                        // still pending.
                        hideProgressDialog();
                        showErrorCode(common.errorCode);
                        view.deletePublishFaild();
                        deleteProcessModel.setDeleteFinish(true);
                        if (isAllDeleteFinished()){
                            view.deletePublishFinish();
                        }
                    }
                }else{
                    hideProgressDialog();
                    view.deletePublishFaild();
                    deleteProcessModel.setDeleteFinish(true);
                    if (isAllDeleteFinished()){
                        view.deletePublishFinish();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            logErrorWithSubscriber(tag, e, this);
            hideProgressDialog();
            showError(R.string.exception_message_generic);
            // An error still counts as finished, so one failed record does not stop the batch from
            // completing.
            deleteProcessModel.setDeleteFinish(true);
            if (view != null && isAllDeleteFinished()){
                view.deletePublishFinish();
            }
        }
    }

    /**
     * Unsubscribes and forgets every tracked subscriber, then calls unsubscribe on the live-status
     * and delete use cases. Page-load and resend use cases are left running.
     */
    public void clearSubscribes() {
        Log.i("SendStatusPresenter", "clearSubscribes: 清空请求...");
        if (subscribers != null){
            for (DefaultSubscriber subscriber : subscribers){
                if (subscriber != null){
                    subscriber.unsubscribe();
                }
            }
            subscribers.clear();
        }
        currentProgressUseCase.unsubscribe();
        deleteUseCase.unsubscribe();
    }
    /**
     * Cancels every tracked use case and subscriber, then nulls the lists, the use cases, the
     * mapper and the view. Do not use the presenter afterwards, because later calls would reach
     * these null fields.
     */
    public void release(){
        if (runningUseCases != null){
            for (UseCase useCase : runningUseCases){
                if (useCase != null){
                    useCase.unsubscribe();
                }
            }
            runningUseCases.clear();
            runningUseCases = null;
        }
        if (subscribers != null){
            for (DefaultSubscriber subscriber : subscribers){
                if (subscriber != null){
                    subscriber.unsubscribe();
                }
            }
            subscribers.clear();
            subscribers = null;
        }
        currentProgressUseCase = null;
        allProgressUseCase = null;
        deleteUseCase = null;
        reSendUseCase = null;
        userDataMapper = null;
        // With the view gone, late callbacks skip their view updates.
        view = null;
    }
}
