/*
 * Drives a screen-selection list in two steps. loadScreenList fetches the user's screens and
 * passes the mapped models to selectedView. loadPrograms then sends one program-list request per
 * screen. In mode 13, each reply that succeeds or carries a tolerated error code adds a
 * ScreenListBeanModel, and the list is rendered once every request has been answered that way.
 * Clearing active stops further requests and makes later replies be ignored. backSelected returns
 * the chosen beans to selectedView along with the program name.
 */
package com.renroria.classring.presentation.presenter.programs;

import android.util.Log;

import com.renroria.classring.domain.beans.programs.DataProgramList;
import com.renroria.classring.domain.beans.programs.DataProgramListBean;
import com.renroria.classring.domain.beans.screens.DataScreenList;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetProgramList;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.presentation.interfaces.screens.ScreenListView;
import com.renroria.classring.presentation.interfaces.screens.ScreenSelectedView;
import com.renroria.classring.presentation.mapper.mapper.ScreenModelDataMapper;
import com.renroria.classring.presentation.model.screens.ScreenListBeanModel;
import com.renroria.classring.presentation.model.screens.ScreenListModel;
import com.renroria.classring.presentation.model.screens.ScreenListSelectModel;

import java.util.ArrayList;
import java.util.List;

public class SelectedScreenPresenter {
    private final String tag = "SelectedScreenPresenter";
    private final UseCase programUseCase;
    private final UseCase screenUseCase;
    private final ScreenModelDataMapper mapper;
    private ScreenSelectedView selectedView;
    private ScreenListView listView;
    /**
     * Cleared by an unknown error code, a null reply or onError. Once it is false, loadProgramList
     * stops sending requests and every pending ProgramListSubscriber ignores its reply.
     */
    private boolean active;
    /**
     * Only 13 makes program replies build beans; with any other value the flags stay false and
     * replies never render the list.
     */
    private int mode;
    private String id;
    private String schoolId;
    private String programName;
    private int position = 0;
    private List<ScreenListModel> screenModels;
    /**
     * Indexed like screenModels: entry i turns true once the reply for screen i has been turned
     * into a bean.
     */
    private List<Boolean> loadedFlags;
    /**
     * Beans are appended in the order replies arrive, which need not match screen order.
     */
    private List<ScreenListBeanModel> beanModels;
    /**
     * Compared with each program's time to decide whether a screen's bean starts checked.
     */
    private String time;
    private boolean hasError = false;
    private boolean retrying = false;
    private int selectedIndex = -1;

    public SelectedScreenPresenter(UseCase programUseCase, UseCase screenUseCase,
                                   ScreenModelDataMapper mapper) {
        this.programUseCase = programUseCase;
        this.screenUseCase = screenUseCase;
        this.mapper = mapper;
    }

    /**
     * Does nothing once release has cleared listView.
     */
    private void showError(int errorCode) {
        if (listView != null) {
            listView.hideLoading();
            listView.showRetry();
            this.listView.loadScreenListEnd(false, errorCode);
        }
    }

    public void start() {


    }

    /**
     * Also creates beanModels, so it must run before either load method; both call listView
     * without a null check.
     */
    public void setView(ScreenListView listView, ScreenSelectedView selectedView, int mode) {
        this.selectedView = selectedView;
        this.listView = listView;
        this.mode = mode;
        this.beanModels = new ArrayList<>();
    }

    public void loadScreenList(String userId) {
        listView.showLoading();
        listView.hideRetry();
        ((GetScreenList) screenUseCase).setUserId(userId);
        screenUseCase.unsubscribe();
        screenUseCase.execute(new ScreenListSubscriber());
    }

    public void setProgramInfo(String programName, String selectProgramScope) {
        this.programName = programName;
        this.schoolId = selectProgramScope;
    }

    /**
     * One request is started per screen, and loadedFlags holds one entry per request. The list is
     * rendered only when every entry is true. beanModels is replaced here with a new list for each
     * batch.
     */
    public void loadPrograms(String userId, String time, String schoolId, List<ScreenListModel> beanModels, boolean active) {
        listView.showLoading();
        listView.hideRetry();
        this.id = userId;
        // Called before the batch state is rebuilt below.
        programUseCase.unsubscribe();
        this.beanModels = new ArrayList<>();
        this.active = active;
        this.time = time;
        this.screenModels = beanModels;
        this.loadedFlags = new ArrayList<>();
        loadProgramList(userId, schoolId);
    }

    /**
     * Adds the bean for screenModels[index], checked when any program in list has a time equal to
     * the stored time. A null list, as passed for tolerated error codes, gives an unchecked bean.
     */
    private void checkProgram(DataProgramList list, int index, boolean isOn) {
        if (list != null) {
            for (DataProgramListBean bean : list.getList()) {
                if (bean.getTime().equals(time)) {
                    addBean(screenModels.get(index), true, isOn);
                    return;
                }
            }
            addBean(screenModels.get(index), false, isOn);
        } else {
            addBean(screenModels.get(index), false, isOn);
        }
    }

    private void addBean(ScreenListModel model, boolean isChecked, boolean isOn) {
        ScreenListBeanModel bean = new ScreenListBeanModel();
        bean.setChecked(isChecked);
        bean.setTeid(model.getTeid());
        // A screen whose reply was a tolerated error is shown with status 0 instead of its own
        // status.
        bean.setStatus(isOn ? model.getStatus() : 0);
        bean.setName(model.getName());
        bean.setRet(model.getRet());
        beanModels.add(bean);
    }

    private void loadProgramList(String id, String classId) {
        // The loop ends early if active is false or turns false while requests are being issued.
        for (int i = 0; i < screenModels.size() && active; i++) {
            String key = screenModels.get(i).getTeid();
            Log.e(tag, "==========loadProgramList====" + i);
            // The flag is added before execute, so that the slot for index i already exists when
            // its reply sets it.
            loadedFlags.add(false);
            ((GetProgramList) programUseCase).setArguments(key, classId);
            programUseCase.execute(new ProgramListSubscriber(i));
        }
        // No requests were made, either because there are no screens or because active was false.
        // With no replies to wait for, loading ends here, and an active load renders the empty
        // bean list.
        if (loadedFlags.isEmpty()) {
            listView.hideLoading();
            if (active) {
                listView.renderScreenListBean(beanModels);
            }
        }
    }


    /**
     * Nothing is sent back for a null or empty selection.
     */
    public void backSelected(List<ScreenListBeanModel> beanModels) {
        if (beanModels != null && !beanModels.isEmpty()) {
            ScreenListSelectModel screenModels = new ScreenListSelectModel();
            screenModels.screenListBeanModels.addAll(beanModels);
            selectedView.backProgramName(screenModels, programName);
        }
    }

    public void stop() {

    }

    /**
     * setView must run again before any further load, since the load methods use listView
     * directly.
     */
    public void release() {
        this.listView = null;
        screenModels = null;
        this.programUseCase.unsubscribe();
        this.screenUseCase.unsubscribe();
    }

    class ProgramListSubscriber extends DefaultSubscriber<DataProgramList> {
        private int index;

        public ProgramListSubscriber(int index) {
            this.index = index;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataProgramList dataProgramList) {
            super.onNext(dataProgramList);

            // Replies are dropped once the batch has stopped or the presenter has been released.
            if (active && listView != null) {
                if (dataProgramList != null) {
                    if (dataProgramList.errorCode == 0) {
                        switch (mode) {
                            // Success: the screen counts as loaded and is checked against its
                            // program list. Whichever reply completes the batch renders all beans.
                            case 13:
                                loadedFlags.set(index, true);
                                checkProgram(dataProgramList, index, true);
                                if (!loadedFlags.contains(false)) {
                                    listView.hideLoading();
                                    listView.renderScreenListBean(beanModels);
                                }
                                break;
                            default:
                                break;
                        }
                    } else if (dataProgramList.errorCode == 3003 ||
                            dataProgramList.errorCode == 3005 ||
                            dataProgramList.errorCode == 3006 ||
                            dataProgramList.errorCode == 3007 ||
                            dataProgramList.errorCode == 3008) {
                        // These codes still count the screen as loaded, with an unchecked bean and
                        // status 0, so one such screen does not block rendering.
                        switch (mode) {
                            case 13:
                                loadedFlags.set(index, true);
                                checkProgram(null, index, false);
                                if (!loadedFlags.contains(false)) {
                                    listView.hideLoading();
                                    listView.renderScreenListBean(beanModels);
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Any other code ends the whole batch: active is cleared and the retry
                        // state is shown with that code.
                        active = false;
                        showError(dataProgramList.errorCode);
                    }
                } else {
                    active = false;
                    showError(1);
                }
            }


        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Like an unknown code, a failed request stops the batch, but it reports the exception
            // message instead of a code.
            if (active && listView != null) {
                listView.hideLoading();
                listView.showRetry();
                listView.errerScreenData(e.getMessage());
                active = false;
            }
        }
    }

    class ScreenListSubscriber extends DefaultSubscriber<DataScreenList> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataScreenList dataScreenList) {
            super.onNext(dataScreenList);
            listView.hideLoading();
            if (dataScreenList != null) {
                // Only errorCode 0 maps the list. Any other code shows retry and passes null
                // models with the code. A null reply only hides loading.
                if (dataScreenList.errorCode == 0) {
                    List<ScreenListModel> beanModels = (List<ScreenListModel>) mapper.mapScreenList(dataScreenList.getList());
                    selectedView.getScreenListEnd(beanModels, dataScreenList.errorCode);
                } else {
                    listView.showRetry();
                    selectedView.getScreenListEnd(null, dataScreenList.errorCode);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            listView.showRetry();
            listView.hideLoading();
            listView.errerScreenData(e.getMessage());
        }
    }
}
