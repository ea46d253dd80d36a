/*
 * Loads a paged list of class-circle posts and deletes single posts, handing results to a
 * CircleClassInterfaces view. Callers build it with two use cases and a mapper, then set the user
 * id, view and context before requesting data: the user id goes into every request, and a null
 * view or context turns the UI calls into no-ops. Refresh and next-page loads share loadUseCase
 * and the pageNo counter. Each request records its use case in runningUseCases, and the shared
 * handleNext, handleCompleted and handleError helpers unlist it and log. A reply counts as success
 * only when result equals "succeed"; other replies show their error code, and null replies or
 * errors show a toast.
 */
package com.renroria.classring.presentation.presenter.circleclass;

import android.content.Context;
import android.view.View;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.classcircle.DataClassCircleProgramList;
import com.renroria.classring.domain.beans.classcircle.DataDelClassCircleProgram;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetClassCircleProgramList;
import com.renroria.classring.domain.interactor.classcircle.GetDelClassCircleProgram;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.circleclass.CircleClassInterfaces;
import com.renroria.classring.presentation.mapper.mapper.ClassCircleDataMapper;
import com.renroria.classring.presentation.model.circleclass.CircleClassItemModle;
import com.renroria.classring.presentation.model.circleclass.CircleClassModle;
import com.renroria.classring.presentation.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleClassPresenter {

    private CircleClassInterfaces view;
    private Context context;
    /**
     * Must be a GetClassCircleProgramList, because both load methods cast it to that type before
     * setting arguments, so any other type throws ClassCastException.
     */
    private UseCase loadUseCase;
    /**
     * Must be a GetDelClassCircleProgram, because deleteItemClassCircle casts it the same way.
     */
    private UseCase deleteUseCase;
    private ClassCircleDataMapper dataMapper;

    /**
     * Holds one entry per started request, so the same use case can appear here more than once
     * when requests overlap.
     */
    private List<UseCase> runningUseCases = new ArrayList<>();
    /**
     * Page number sent with the next list request; a refresh resets it to 1 and only a successful
     * reply increments it. Example: a refresh asks for page 1 and leaves 2 on success; a next-page
     * load then asks for 2 and leaves 3, while a failed one keeps 2 so a retry asks for page 2
     * again.
     */
    private int pageNo = 1;
    private String userId;

    public CircleClassPresenter(UseCase useCase, UseCase deleteUseCase, ClassCircleDataMapper dataMapper) {
        this.loadUseCase = useCase;
        this.deleteUseCase = deleteUseCase;
        this.dataMapper = dataMapper;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setView(CircleClassInterfaces view) {
        this.view = view;
    }


    /**
     * 加载班级圈最新数据
     */
    public void loadCircleClassNewData() {
        LogUtils.log("CircleClassPresenter", "loadCircleClassNewData: pageNo:" + pageNo);
        showRefreshLoading();
        // The log above still shows the old page; resetting here makes the request below always
        // ask for page 1.
        pageNo = 1;
        runningUseCases.add(loadUseCase);
        ((GetClassCircleProgramList) loadUseCase).setArguments(userId, "20", "" + pageNo);
        // Both loads run on this one loadUseCase object, so it is unsubscribed before each execute
        // and the new arguments replace any earlier ones.
        loadUseCase.unsubscribe();
        loadUseCase.execute(new DefaultSubscriber<DataClassCircleProgramList>() {

            private String tag = "LoadCircleClassNewData";

            @Override
            public void onCompleted() {
                super.onCompleted();
                handleCompleted(tag, loadUseCase);
            }

            @Override
            public void onNext(DataClassCircleProgramList dataClassCircleProgramList) {
                super.onNext(dataClassCircleProgramList);
                // With no view the reply is dropped here and handleNext is skipped. The use case
                // is still removed later by onCompleted or onError.
                if (view == null) return;
                handleNext(tag, dataClassCircleProgramList, loadUseCase);
                hideRefreshLoading();
                if (dataClassCircleProgramList != null) {
                    if ("succeed".equals(dataClassCircleProgramList.result)) {
                        CircleClassModle circleClassModle = dataMapper.mapCircleClassList(dataClassCircleProgramList);
                        view.loadCircleClassNewDataSuccess(circleClassModle);
                        // Counting up only on success makes the next-page load request the page
                        // after this one.
                        pageNo++;
                    } else {
                        showErrorCodeText(dataClassCircleProgramList.errorCode);
                        view.loadCircleClassNewDataFailure();
                    }
                } else {
                    showToast(R.string.refresh_faile_str);
                    view.loadCircleClassNewDataFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleError(tag, e, loadUseCase);
                hideRefreshLoading();
                showToast(R.string.refresh_faile_str);
                if (view != null) view.loadCircleClassNewDataFailure();
            }
        });
    }

    /**
     * 删除班级圈数据
     */
    public void deleteItemClassCircle(CircleClassItemModle circleClassItemModle) {
        LogUtils.log("CircleClassPresenter", "deleteItemClassCircle: 删除一条班级圈: " + circleClassItemModle);
        // A null item returns before any loading indicator is shown or any use case is recorded.
        if (circleClassItemModle == null) return;
        // Nothing is shown unless both view and context are set, since the text is read from a
        // string resource through the context.
        showProgressLoading(R.string.deleteing_str);
        runningUseCases.add(deleteUseCase);
        ((GetDelClassCircleProgram) deleteUseCase).setArguments(userId, circleClassItemModle.getClassCircleProgramId());
        deleteUseCase.unsubscribe();
        // Each delete gets its own subscriber, which keeps the requested id for the success
        // callback.
        deleteUseCase.execute(new DelSubscriber(circleClassItemModle.getClassCircleProgramId()) {
        });
    }

    /**
     * 加载下一页班级圈数据
     */
    public void loadNextPageCircleClassData() {
        LogUtils.log("CircleClassPresenter", "loadNextPagCircleClassData: pageNo:" + pageNo);
        // Unlike a refresh, this neither resets pageNo nor shows the refresh indicator; it
        // requests whatever page the last success left.
        runningUseCases.add(loadUseCase);
        ((GetClassCircleProgramList) loadUseCase).setArguments(userId, "20", "" + pageNo);
        loadUseCase.unsubscribe();
        loadUseCase.execute(new DefaultSubscriber<DataClassCircleProgramList>() {

            private String tag = "LoadNextPagCircleClassData";

            @Override
            public void onCompleted() {
                super.onCompleted();
                handleCompleted(tag, loadUseCase);
            }

            @Override
            public void onNext(DataClassCircleProgramList dataClassCircleProgramList) {
                super.onNext(dataClassCircleProgramList);
                if (view == null) return;
                handleNext(tag, dataClassCircleProgramList, loadUseCase);
                if (dataClassCircleProgramList != null) {
                    if ("succeed".equals(dataClassCircleProgramList.result)) {
                        CircleClassModle circleClassModle = dataMapper.mapCircleClassList(dataClassCircleProgramList);
                        view.loadNextPageCircleClassDataSuccess(circleClassModle);
                        pageNo++;
                    } else {
                        showErrorCodeText(dataClassCircleProgramList.errorCode);
                        view.loadNextPageCircleClassDataFailure();
                    }
                } else {
                    showToast(R.string.load_nextpage_faile_str);
                    view.loadNextPageCircleClassDataFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleError(tag, e, loadUseCase);
                showToast(R.string.load_nextpage_faile_str);
                if (view != null) view.loadNextPageCircleClassDataFailure();
            }
        });
    }

    /**
     * 打开编辑班级圈图片界面
     */
    public void openEditorCircleClass() {
        if (view != null) view.toEditorCircleClass();
    }

    /**
     * 请求删除班级圈图片
     */
    public void requestDeleteItem(CircleClassItemModle itemModle) {
        // Only asks the view to handle the request; the actual removal goes through
        // deleteItemClassCircle.
        if (view != null) view.onDeleteClick(itemModle);
    }

    /**
     * 预览班级圈大图
     */
    public void previewClassCircleImage(String photoList, int position) {
        if (view != null) view.clickImageToFullPreview(photoList, position);
    }

    /**
     * 校验点击事件是否双击
     */
    public boolean isDoubleClick(View clkView) {
        // The time of the last click is stored in the clicked view's own tag under
        // tag_doubleclick_key and is overwritten on every call. A click less than 400 ms after the
        // previous one counts as a double click, so clicks at 0, 300 and 600 ms give false, true,
        // true, because each is compared with the one just before it. A null view gives false.
        boolean clk = false;
        if (clkView != null) {
            long current = System.currentTimeMillis();// 当前时间
            Object tag = clkView.getTag(R.id.tag_doubleclick_key);
            if (tag != null) {
                // The tag always holds a Long here, because setTag below boxes the long timestamp.
                long lastTime = (Long) tag;
                if (current - lastTime < 400L) {
                    clkView.setTag(R.id.tag_doubleclick_key, current);
                    clk = true;
                } else {
                    clkView.setTag(R.id.tag_doubleclick_key, current);
                    clk = false;
                }
            } else {
                clkView.setTag(R.id.tag_doubleclick_key, current);
                clk = false;
            }
        }
        return clk;
    }


    // Private and Common Methods
    private void showProgressLoading(int resId) {
        LogUtils.log("CircleClassPresenter", "========== showProgressLoading ==========");
        if (view != null && context != null) {
            view.showProgressLoading(context.getString(resId));
        }
    }

    /**
     * This runs from both onNext and onCompleted for one request, so it must be safe to call
     * twice. It unsubscribes whether or not the use case is still listed.
     */
    private void removeRunningUseCase(UseCase useCase) {
        // List.remove(Object) drops only the first matching entry, so each duplicate left by
        // overlapping requests needs its own call.
        if (runningUseCases != null && useCase != null) {
            useCase.unsubscribe();
            if (runningUseCases.contains(useCase)) {
                runningUseCases.remove(useCase);
            }
        }
    }

    /**
     * The use case is unsubscribed and unlisted at the first reply, before the view is updated;
     * the payload is logged only when it is non-null.
     */
    private void handleNext(String tag, Common common, UseCase useCase) {
        removeRunningUseCase(useCase);
        if (common != null) {
            LogUtils.log("CircleClassPresenter", tag + " onNext common:" + common.toString());
        }
    }

    private void handleCompleted(String tag, UseCase useCase) {
        removeRunningUseCase(useCase);
        LogUtils.log("CircleClassPresenter", tag + " ======= onCompleted =======");
    }

    private void handleError(String tag, Throwable e, UseCase useCase) {
        removeRunningUseCase(useCase);
        if (e != null) {
            LogUtils.log("CircleClassPresenter", tag + " onError e:" + e.getMessage());
        }
    }

    private void showToast(int resId) {
        if (view != null) view.showToast(resId);
    }

    private void showErrorCodeText(int errorCode) {
        if (view != null) view.showErrorCodeText(errorCode);
    }

    private void showRefreshLoading() {
        LogUtils.log("CircleClassPresenter", "========== showRefreshLoading ==========");
        if (view != null) view.showRefreshLoading();
    }

    private void hideRefreshLoading() {
        LogUtils.log("CircleClassPresenter", "========== hideRefreshLoading ==========");
        if (view != null) view.hideRefreshLoading();
    }

    private void hideProgressLoading() {
        LogUtils.log("CircleClassPresenter", "========== hideProgressLoading ==========");
        if (view != null) view.hideProgressLoading();
    }

    // DelSubscriber
    class DelSubscriber extends DefaultSubscriber<DataDelClassCircleProgram> {

        /**
         * An inner class, so it reads the presenter's view and deleteUseCase directly; every
         * delete creates a new instance holding the id it requested.
         */
        private String tag = "DeleteItemClassCircle";
        private String classCircleProgramId;

        public DelSubscriber(String classCircleProgramId) {
            this.classCircleProgramId = classCircleProgramId;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            handleCompleted(tag, deleteUseCase);
        }

        @Override
        public void onNext(DataDelClassCircleProgram dataDelClassCircleProgram) {
            super.onNext(dataDelClassCircleProgram);
            // With no view the reply is dropped and the progress indicator is not hidden; cleanup
            // still comes from onCompleted or onError.
            if (view == null) return;
            handleNext(tag, dataDelClassCircleProgram, deleteUseCase);
            hideProgressLoading();
            if (dataDelClassCircleProgram != null) {
                if ("succeed".equals(dataDelClassCircleProgram.result)) {
                    LogUtils.log("CircleClassPresenter", "onNext: ClassCircleProgramId:" + dataDelClassCircleProgram.classCircleProgramId);
                    // The id in the reply is only logged; the view receives the id captured when
                    // the request was made.
                    view.deleteItemCircleClassDataSuccess(classCircleProgramId);
                } else {
                    showErrorCodeText(dataDelClassCircleProgram.errorCode);
                    view.deleteItemCircleClassDataFailure();
                }
            } else {
                showToast(R.string.delete_faile_str);
                view.deleteItemCircleClassDataFailure();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            handleError(tag, e, deleteUseCase);
            // The progress indicator is hidden before the toast, as in onNext, so it does not stay
            // up after a failed delete.
            hideProgressLoading();
            showToast(R.string.delete_faile_str);
            if (view != null) view.deleteItemCircleClassDataFailure();
        }
    }
}
