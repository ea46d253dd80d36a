/*
 * Drives a WebView-based program editor: it downloads the page HTML to a local file, loads it, and
 * moves JSON between the page and native text and picture editors. It also coordinates a
 * multi-step release. startRelease resets the ready flags. releaseProgram asks the page for data,
 * and parseAdarea and parseUploadImages parse the page's JSON off the main thread and each call
 * submitProgram. Once its flags allow, submitProgram starts the area-data upload, the screenshot
 * upload and one upload per local image. Each upload subscriber updates shared counters and calls
 * sendProgramsIfReady, which sends the program to every selected screen; recordSendResult tallies
 * the replies. Most coordination rests on boolean fields, and any upload failure goes through
 * cancelUploads, which unsubscribes the current round and shows the release failure.
 */
package com.renroria.classring.presentation.presenter.programs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.renroria.classring.data.net.AdverClient;
import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.DataUploadAdarea;
import com.renroria.classring.domain.beans.screens.DataScreenList;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetCheckProgram;
import com.renroria.classring.domain.interactor.programs.GetSendProgram;
import com.renroria.classring.domain.interactor.programs.GetUploadAdarea;
import com.renroria.classring.domain.interactor.programs.GetUploadImg;
import com.renroria.classring.domain.interactor.programs.GetUploadProgramImg;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.programs.WebEditView2;
import com.renroria.classring.presentation.model.StoreTemplateModel;
import com.renroria.classring.presentation.model.programs.GroupIdModel;
import com.renroria.classring.presentation.model.programs.JsAdareaFromJsModel;
import com.renroria.classring.presentation.model.programs.JsImageFromJsModel2;
import com.renroria.classring.presentation.model.programs.JsImgToJsModel;
import com.renroria.classring.presentation.model.programs.JsImgToJsModelBean;
import com.renroria.classring.presentation.model.programs.JsLocalImagesModel;
import com.renroria.classring.presentation.model.programs.JsSetLocalImagesModel;
import com.renroria.classring.presentation.model.programs.JsTextModel;
import com.renroria.classring.presentation.model.programs.JsUploadImgDataBean;
import com.renroria.classring.presentation.model.programs.JsUploadImgFromJsModel;
import com.renroria.classring.presentation.model.programs.ProgramDirDataModel;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;
import com.renroria.classring.presentation.model.screens.ScreenListBeanModel;
import com.renroria.classring.presentation.model.screens.ScreenListSelectModel;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.view.activity.me.SendStatusActivity;
import com.renroria.classring.presentation.view.helper.EditTemplateHelper;
import com.renroria.classring.presentation.view.helper.ProgramImgDownHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import javax.inject.Inject;

/**
 * Presenter to interact with the WebView and perform application logic
 */
public class WebPresenter2 implements ProgramImgDownHelper.ImgDownloadListener {

    /**
     * Several slots are cast to a concrete interactor before their arguments are set, for example
     * (GetUploadImg) uploadImgUseCase. Each slot must therefore hold the matching type, or the
     * cast fails at runtime. destroy unsubscribes all eight together.
     */
    private final UseCase downloadUseCase;
    private final UseCase localImageUseCase;
    private final UseCase uploadImgUseCase;
    private final UseCase uploadProgramImgUseCase;
    private final UseCase uploadAdareaUseCase;
    private final UseCase sendProgramUseCase;
    private final UseCase screenListUseCase;
    private final UseCase checkProgramUseCase;
    /**
     * Assigned both by injection and by the constructor. downloadAndLoadPage uses it to fetch the
     * page into a local file, and the image helper also gets it through getEditTemplateHelper.
     */
    @Inject
    EditTemplateHelper templateHelper;
    /**
     * Reports progress back through this presenter's ImgDownloadListener methods once
     * initImgDownloader has registered it as listener.
     */
    @Inject
    ProgramImgDownHelper imgDownHelper;
    /**
     * loadModifyProgram appends the program id to the edit prefix, and loadNewTemplate appends the
     * template model id to the view prefix. recoverPage rebuilds the same choice from isModify.
     */
    private String editUrlPrefix = "http://" + AdverClient.host + "/apm-web/m/mobile/editProgramAndroid?program_id=";
    private String viewUrlPrefix = "http://" + AdverClient.host + "/apm-web/m/mobile/viewModelAndroid?model_id=";
    private WebEditView2 view;
    /**
     * False when the bean's getRet() is 1 and true for any other value. It is forwarded to the
     * text editor in openTextEditor.
     */
    private boolean landscape;
    private final int modeOne = 1;
    private final int modeTwo = 2;
    /**
     * enterEditMode sets modeOne and enterPreviewMode sets modeTwo. openTextEditor,
     * onEditImageRequest and onNavCancel compare it with the literal 1, and onToolbarTapInPreview
     * compares it with 2. It stays 0 until onPageEnabled first enters preview, so all of these
     * checks fail before then.
     */
    private int viewMode;
    private boolean isModify = false;
    private StoreTemplateModel template;
    private ProgramListBeanModel programBean;
    private ScreenListSelectModel screenSelectModel;
    /**
     * Compared with "AddProgramActivity" to choose the naming screen. Only loadNewTemplate sets
     * it, so a modified program keeps the empty default.
     */
    private String sourceActivity = "";
    /**
     * Passed to the area-data upload in every case. New templates therefore submit an empty
     * program id, while modified programs submit an empty model id.
     */
    private String modifyProgramId = "";
    private String programName;
    private String groupId;
    /**
     * Created lazily in sendProgramsIfReady and cleared before each send round. recordSendResult
     * fills them, one entry per selected screen.
     */
    private List<ScreenListBeanModel> releasedScreens;
    private List<ScreenListBeanModel> failedScreens;
    private String programRemark;
    private String userId;
    private String programId;
    /**
     * Written on an io thread by parseAdarea and parseUploadImages. submitProgram reads them on
     * the main thread, only after the matching ready flag has been set in the subscriber.
     */
    private JsAdareaFromJsModel adareaData;
    private JsUploadImgFromJsModel uploadImgData;
    /**
     * Filled by captureWebShot. saveScreenshot recycles it and sets it to null after writing, so
     * each capture is written at most once.
     */
    private Bitmap webShot;
    /**
     * True from startRelease until every selected screen has reported or cancelUploads runs. While
     * it is set, onSaveClick does nothing.
     */
    private boolean sending = false;
    /**
     * These three flags gate submitProgram. startRelease clears them, and submitProgram clears
     * them again right after starting a round.
     */
    private boolean adareaReady = false;
    private boolean shotReady = false;
    private boolean uploadImgReady = false;
    /**
     * Blocks a second image-edit request while one is loading. Opening the editor, an image
     * failure or resetImgDownload clears it.
     */
    private boolean imageBusy = false;
    private boolean releaseStarted;
    /**
     * Set once by onPageEnabled and reset by every page download. Nearly every user action checks
     * it before doing anything.
     */
    private boolean pageReady = false;
    /**
     * Lets downloadLocalImages run only once per page load. downloadAndLoadPage re-arms it.
     */
    private boolean canDownloadImg = true;
    private JsLocalImagesModel localImages;
    private JsImageFromJsModel2 imageData;
    /**
     * Becomes true once a downloaded HTML file is handed to the view. recoverPage uses it to
     * choose between a full re-download and a lighter retry.
     */
    private boolean pageLoaded;
    /**
     * Set whenever text or image JSON is pushed into the page. handleBack calls back() when it is
     * set and back2() otherwise.
     */
    private boolean edited;
    /**
     * Passed to hideOrShowToolbar as the current state, then flipped after each toggle.
     */
    private boolean toolbarShown = false;
    private boolean firstScroll = true;
    /**
     * Created on the first startRelease, bound to the calling thread. captureAfterEdit and
     * saveScreenshot do nothing while it is null.
     */
    private Handler handler;
    /**
     * The upload subscribers set this and programImgUploaded, and submitProgram resets both each
     * round. Together with pendingUploads they decide in sendProgramsIfReady whether the screens
     * may be sent to.
     */
    private boolean adareaUploaded = false;
    private boolean programImgUploaded = false;
    /**
     * -1 until a round starts. submitProgram sets it to the number of image entries, and each
     * missing file or successful image upload subtracts one; sending waits for 0. For example,
     * with 3 entries and one missing file it is 2 after the loop, and two successful uploads bring
     * it to 0.
     */
    private int pendingUploads = -1;
    /**
     * Hold only the subscribers started in the current submission, so cancelUploads can
     * unsubscribe them. resetSubscriberLists creates or clears all three lists.
     */
    private ArrayList<UploadAdareaSubscriber> adareaSubscribers;
    private ArrayList<UploadProgramImgSubscriber> programImgSubscribers;
    private ArrayList<UploadImgSubscriber> imgSubscribers;
    /**
     * Set by waitForScreenshot and consumed once by captureAfterEdit, so a single request yields a
     * single capture.
     */
    private boolean screenshotPending;
    /**
     * This flag and downloadRetry record which failure showed the retry view, so recoverPage
     * undoes the right one.
     */
    private boolean webRetry = false;
    private boolean downloadRetry = false;
    /**
     * The last URL built by loadNewTemplate or loadModifyProgram, which reloadPage loads again.
     */
    private String pageUrl ="";

    /**
     * Callers must pass the use cases in this order, because several slots are later cast to a
     * specific interactor. setView must be called before most other methods, since they
     * dereference the view without a null check.
     */
    public WebPresenter2(UseCase downloadUseCase,
                         UseCase localImageUseCase,
                         UseCase uploadImgUseCase,
                         UseCase uploadProgramImgUseCase,
                         UseCase uploadAdareaUseCase,
                         UseCase sendProgramUseCase,
                         UseCase screenListUseCase,
                         UseCase checkProgramUseCase,
                         EditTemplateHelper templateHelper,
                         ProgramImgDownHelper imgDownHelper
    ) {
        this.downloadUseCase = downloadUseCase;
        this.localImageUseCase = localImageUseCase;
        this.uploadImgUseCase = uploadImgUseCase;
        this.uploadProgramImgUseCase = uploadProgramImgUseCase;
        this.uploadAdareaUseCase = uploadAdareaUseCase;
        this.sendProgramUseCase = sendProgramUseCase;
        this.screenListUseCase = screenListUseCase;
        this.checkProgramUseCase = checkProgramUseCase;
        this.templateHelper = templateHelper;
        this.imgDownHelper = imgDownHelper;
    }

    /**
     * Modified programs go to screen selection, new ones opened from AddProgramActivity go to that
     * flow's naming screen, and all others go to the generic naming screen. The release loader is
     * hidden on every route.
     */
    private void navigateToNext() {
        if (isModify) {
            goToSelectScreen();
        } else if (sourceActivity.equals("AddProgramActivity")) {
            goToAddProgramName();
        } else {
            goToName();
        }
        hideReleaseLoading();
    }

    private void goToSelectScreen() {
        hideEditMenu();
        view.navToSelectScreen("", modifyProgramId, programName);
    }

    /**
     * Reached only when isModify is false, which means loadNewTemplate has set template, so
     * getModelId has an object to read from.
     */
    private void goToAddProgramName() {
        hideEditMenu();
        view.navToNameFromAddProgramList(template.getModelId(), programName);
    }

    private void goToName() {
        hideEditMenu();
        view.navToName(template.getModelId(), programName);
    }
    /**
     * Shows the saving loader and then asks the view to release the new or modified program. The
     * upload itself starts only once parseAdarea and parseUploadImages have both run and
     * submitProgram's flags allow it.
     */
    private void releaseProgram() {
        showSaveLoading(view.context().getString(R.string.save_program_text_and_imag));
        if (isModify) {
            view.releaseModifyProgram(modifyProgramId, programName);
        } else {
            view.releaseNewProgram();
        }
    }

    /**
     * Hides the edit styling and marks a capture as wanted. The actual capture and save happen
     * later, when captureAfterEdit is called.
     */
    private void waitForScreenshot() {
        screenshotPending = true;
        hideEditMenu();
    }

    private void hideEditMenu() {
        view.hideEditStyle();
    }

    private void showWebClickBar() {
        view.showWebClickRL();
    }

    private void hideWebClickBar() {
        view.hideWebClickRL();
    }

    /**
     * Passes the current state first and flips it afterwards, so two consecutive calls return the
     * toolbar to where it started.
     */
    private void toggleToolbar() {
        view.hideOrShowToolbar(toolbarShown, 0);
        toolbarShown = !toolbarShown;
    }


    /**
     * Joins screen names with ";" and ends the list with ".". For example, names A and B give
     * "A;B.", and a null or empty list gives "".
     */
    private String joinScreenNames(List<ScreenListBeanModel> items) {
        String result = "";
        if (items != null && !items.isEmpty()) {
            int len = items.size();
            for(int i = 0; i < len; i++) {
                String j = items.get(i).getName();
                result += j;
                if (i == len-1) {
                    result += ".";
                } else {
                    result += ";";
                }
            }
        }

        return result;
    }

    /**
     * Zero screens, with no save pressed since the last resetReleaseFlag, asks the user to add a
     * screen. Any other count, or a started release, follows the same routing as navigateToNext.
     */
    private void handleScreenCount(int screenCount) {
        if (screenCount == 0 && !releaseStarted) {
            view.addScreenNow();
        } else if (this.isModify) {
            goToSelectScreen();
        } else if (sourceActivity.equals("AddProgramActivity")) {
            goToAddProgramName();
        } else {
            goToName();
        }
        hideReleaseLoading();
    }

    /**
     * Each selected screen is counted once, either from its send reply or from the follow-up check
     * after a send error. The round finishes only when the two lists together reach the size of
     * the selection.
     */
    private void recordSendResult(ScreenListBeanModel screen, boolean success) {
        if (success) {
            releasedScreens.add(screen);
        } else {
            failedScreens.add(screen);
        }
        // For example, with 3 screens selected, 2 successes and 1 failure reach 3. sending is then
        // cleared and the view gets "A;B." and "C.", or the plain failure view when nothing
        // succeeded.
        if (releasedScreens.size() + failedScreens.size() == screenSelectModel.screenListBeanModels.size()) {
            sending = false;
            hideSendLoading();
            if (view != null) {
                if (releasedScreens.size() != 0) {
                    view.showReleaseResult(joinScreenNames(releasedScreens), joinScreenNames(failedScreens));
                } else {
                    view.showReleaseFaild();
                }
            }
        }
    }

    /**
     * Stops the preview, swaps the buttons and sets modeOne, the mode that openTextEditor and
     * onEditImageRequest require.
     */
    private void enterEditMode() {
        view.stopPreview();
        view.showPreviewBtn();
        view.hideEditBtn();
        viewMode = modeOne;
        view.setWebFrameLayoutState(false);
    }

    /**
     * The reverse of enterEditMode. It sets modeTwo, the only mode in which onToolbarTapInPreview
     * toggles the toolbar.
     */
    private void enterPreviewMode() {
        view.preview();
        view.showEditBtn();
        view.hidePreviewBtn();
        viewMode = modeTwo;
        view.setWebFrameLayoutState(true);
    }


    private void openPictureEditor() {
        if (imageData != null) {
            List<JsImageFromJsModel2.UrlsBean> list = new ArrayList<JsImageFromJsModel2.UrlsBean>();
            for (JsImageFromJsModel2.UrlsBean bean : imageData.getUrls()) {
                if (bean == null || bean.getUrl().isEmpty()) {
                    continue;
                }

                JsImageFromJsModel2.UrlsBean bean1 = new JsImageFromJsModel2.UrlsBean();
                String path = bean.getUrl().replace("file://", "");
                if (!new File(path).exists()) {
                    continue;
                }

                // The first surviving entry always goes in unchanged. Later ones are placed by
                // their parsed index.
                if (list.isEmpty()) {
                    bean1.setUrl(path);
                    bean1.setIndex(bean.getIndex());
                    list.add(bean1);
                } else {
                    try {
                        bean1.setUrl(path);
                        bean1.setIndex(bean.getIndex());
                        // An index from 0 to size-1 is inserted there, and any other value is
                        // appended. For example, indexes "2","0","1" give [2], then [0,2], then
                        // [0,1,2].
                        int index = Integer.valueOf(bean.getIndex());
                        if (index < 0 || index >= list.size()) {
                            list.add(bean1);
                        } else {
                            list.add(index, bean1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The filtered list replaces the original before the editor opens, so the editor only
            // receives files that exist.
            imageData.setUrls(list);
            view.toEditPicture(imageData);
            hideImgLoading();
        }
    }

    /**
     * Starts a submission round only when the parse callbacks have set the required flags.
     * Whichever of parseAdarea or parseUploadImages finishes second is the call that actually runs
     * it.
     */
    private void submitProgram() {
        if (view != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // From Android M on, this branch requires that the screenshot is not yet ready,
                // because the screenshot is uploaded later by saveScreenshot. Before M, the else
                // branch requires all three flags.
                if (uploadImgReady && !shotReady && adareaReady) {
                    // Resets the round's progress so that results from an earlier round cannot
                    // satisfy sendProgramsIfReady.
                    adareaUploaded = false;
                    programImgUploaded = false;
                    pendingUploads = -1;
                    programId = "";
                    // userId comes from preferences with a default of "", so an empty value or
                    // missing parsed data cancels the round and shows the release failure.
                    if (!userId.isEmpty() && uploadImgData != null && adareaData != null) {
                        String modelId = "";
                        // Only a new template sends its model id. A modified program sends an
                        // empty model id and relies on modifyProgramId instead.
                        if (!isModify) {
                            modelId = template.getModelId();
                        }

                        showSaveLoading(view.context().getString(R.string.up_program_text_and_imag));
                        // A group id that setGroupId has already provided takes precedence.
                        // Otherwise the one parsed from the page is used.
                        if (groupId == null || groupId.isEmpty()) {
                            groupId = adareaData.groupId;
                        }

                        // Clearing the lists before new subscribers are added means cancelUploads
                        // only reaches this round's uploads.
                        resetSubscriberLists();
                        Log.i("WebPresenter2", "文本信息提交:" + modelId + ":" + modifyProgramId);
                        ((GetUploadAdarea) uploadAdareaUseCase).setArguments(userId, adareaData.adArea, programRemark, groupId, modelId, modifyProgramId);
                        UploadAdareaSubscriber adareaSubscriber = new UploadAdareaSubscriber();
                        adareaSubscribers.add(adareaSubscriber);
                        uploadAdareaUseCase.execute(adareaSubscriber);
                        Log.i("WebPresenter2", "节目图片提交");
                        // pendingUploads starts at the entry count. With zero entries it is 0 at
                        // once, so the images alone never hold the round back.
                        int count = pendingUploads = uploadImgData.getData().size();
                        for (int i = 0; i < count; i++) {
                            JsUploadImgDataBean bean = uploadImgData.getData().get(i);
                            File file = new File(bean.getUrl());
                            // parseUploadImages has already blanked the URL of any missing file,
                            // so such entries fail this exists check and are counted down here
                            // without an upload.
                            if (file.exists()) {
                                GetUploadImg uploadImg = (GetUploadImg) uploadImgUseCase;
                                uploadImg.setArguments(file.getPath(),
                                        userId, bean.getEd_id(), bean.getIndex(), groupId, bean.getClickCount());
                                UploadImgSubscriber imgSubscriber = new UploadImgSubscriber();
                                imgSubscribers.add(imgSubscriber);
                                uploadImgUseCase.execute(imgSubscriber);
                            } else {
                                pendingUploads--;
                            }
                        }
                        // Clearing the flags means another ready callback cannot start a second
                        // round until all inputs have been parsed again.
                        shotReady = false;
                        adareaReady = false;
                        uploadImgReady = false;
                    } else {
                        Log.i("WebPresenter2", "数据提交失败");
                        cancelUploads();
                    }
                }

            } else if (uploadImgReady && shotReady && adareaReady) {
                    adareaUploaded = false;
                    programImgUploaded = false;
                    pendingUploads = -1;
                    programId = "";
                    if (!userId.isEmpty() && uploadImgData != null && adareaData != null) {
                        String modelId = "";
                        if (!isModify) {
                            modelId = template.getModelId();
                        }

                        showSaveLoading(view.context().getString(R.string.up_program_text_and_imag));
                        if (groupId == null || groupId.isEmpty()) {
                            groupId = adareaData.groupId;
                        }

                        resetSubscriberLists();
                        Log.i("WebPresenter2", "文本信息提交:" + modelId + ":" + modifyProgramId);
                        ((GetUploadAdarea) uploadAdareaUseCase).setArguments(userId, adareaData.adArea, programRemark, groupId, modelId, modifyProgramId);
                        UploadAdareaSubscriber adareaSubscriber = new UploadAdareaSubscriber();
                        adareaSubscribers.add(adareaSubscriber);
                        uploadAdareaUseCase.execute(adareaSubscriber);
                        Log.i("WebPresenter2", "节目截图提交");
                        // The screenshot upload only starts when the shot file exists.
                        // programImgUploaded, which sendProgramsIfReady needs, is set only by that
                        // upload's success.
                        File shotFile = new File(ProgramDirDataModel.getShotImagePath(getContext()));
                        if (shotFile.exists()) {
                            GetUploadProgramImg shotImg = (GetUploadProgramImg) uploadProgramImgUseCase;
                            shotImg.setArguments(shotFile.getPath(), userId, groupId);
                            UploadProgramImgSubscriber progrmImgSubscriber = new UploadProgramImgSubscriber();
                            programImgSubscribers.add(progrmImgSubscriber);
                            uploadProgramImgUseCase.execute(progrmImgSubscriber);
                        }
                        Log.i("WebPresenter2", "节目图片提交");
                        int count = pendingUploads = uploadImgData.getData().size();
                        for (int i = 0; i < count; i++){
                            JsUploadImgDataBean bean = uploadImgData.getData().get(i);
                            File file = new File(bean.getUrl());
                            if (file.exists()) {
                                GetUploadImg uploadImg = (GetUploadImg) uploadImgUseCase;
                                uploadImg.setArguments(file.getPath(),
                                        userId, bean.getEd_id(), bean.getIndex(), groupId, bean.getClickCount());
                                UploadImgSubscriber imgSubscriber = new UploadImgSubscriber();
                                imgSubscribers.add(imgSubscriber);
                                uploadImgUseCase.execute(imgSubscriber);
                            } else {
                                pendingUploads--;
                            }
                        }
                        shotReady = false;
                        adareaReady = false;
                        uploadImgReady = false;
                    } else {
                        Log.i("WebPresenter2", "数据提交失败");
                        cancelUploads();
                    }
            }
        }
    }

    /**
     * Creates each list on first use and empties it afterwards, so the same list objects are
     * reused across rounds.
     */
    private void resetSubscriberLists() {
        if (adareaSubscribers == null) {
            adareaSubscribers = new ArrayList<UploadAdareaSubscriber>();
        } else {
            adareaSubscribers.clear();
        }

        if (programImgSubscribers == null) {
            programImgSubscribers = new ArrayList<UploadProgramImgSubscriber>();
        } else {
            programImgSubscribers.clear();
        }

        if (imgSubscribers == null) {
            imgSubscribers = new ArrayList<UploadImgSubscriber>();
        } else {
            imgSubscribers.clear();
        }
    }

    private void hideWebView() {
        if (view != null) {
            view.hideWebView();
        }
    }

    private void hideSendLoading() {
        if (view != null) {
            view.hideSendLoading();
        }
    }

    private void showWebView() {
        if (view != null) {
            view.showWebView();
        }
    }

    private void hideImgLoading() {
        if (view != null) {
            view.hideLoadingImg();
        }
    }

    private void showImgLoading() {
        if (view != null) {
            view.showLoadingImg();
        }
    }

    private void showReleaseLoading() {
        if (view != null) {
            view.showLoadingRelease();
        }
    }

    private void hideReleaseLoading() {
        if (view != null) {
            view.hideLoadingRelease();
        }
    }

    private void showScreenListLoading() {
        if (view != null) {
            view.showGetScreenListLoading();
        }
    }

    private void hideScreenListLoading() {
        if (view != null) {
            view.hideGetScreenListLoading();
        }
    }

    private void showNetworkError() {
        if (view != null) {
            view.showMsg(view.context().getString(R.string.internet_error));
        }
    }

    private void showImgLoadFail() {
        if (view != null) {
            view.showMsg(getContext().getString(R.string.edit_loading_img_fail));
        }
    }

    private void showReleaseFail() {
        if (view != null) {
            view.showReleaseFaild();
        }
    }

    private void showReleaseFailMsg() {
        if (view != null) {
           view.showMsg(getContext().getString(R.string.fail_msg_release)) ;
        }
    }

    /**
     * Unsubscribes every upload started this round. It runs for every upload error or non-zero
     * error code, and for missing submission data.
     */
    private void cancelUploads() {
        if (adareaSubscribers != null) {
            for(UploadAdareaSubscriber subscriber : adareaSubscribers) {
                subscriber.unsubscribe();
            }
        }

        if (imgSubscribers != null) {
            for(UploadImgSubscriber subscriber : imgSubscribers) {
                subscriber.unsubscribe();
            }
        }

        if (programImgSubscribers != null) {
            for(UploadProgramImgSubscriber subscriber : programImgSubscribers) {
                subscriber.unsubscribe();
            }
        }

        // Each failure path ends the same way: sending is cleared so save works again, the send
        // loader is hidden, and the failure view is shown.
        sending = false;
        hideSendLoading();
        showReleaseFail();
    }

    /**
     * Called after each upload success. It sends only once the area data, the screenshot and every
     * image are done and at least one screen is selected.
     */
    private void sendProgramsIfReady() {
        if (adareaUploaded && programImgUploaded && pendingUploads == 0 && screenSelectModel != null && screenSelectModel.screenListBeanModels != null && !screenSelectModel.screenListBeanModels.isEmpty()) {
            if (releasedScreens == null) {
                releasedScreens = new ArrayList<>();
            }

            if (failedScreens == null) {
                failedScreens = new ArrayList<>();
            }

            // The results are emptied before sending, so the count in recordSendResult starts from
            // zero for this selection.
            clearSendResults();
            showSaveLoading(view.context().getString(R.string.sending_program));
            Log.i("WebPresenter2", "数据上传成功");
            for(ScreenListBeanModel screenBean : screenSelectModel.screenListBeanModels) {
                Log.e("sendprogreamfaile","===userId=="+userId+"===programId=="+programId+"=====teid=="+screenBean.teid);
                ((GetSendProgram)sendProgramUseCase).setArguments(userId,programId,screenBean.teid);
                sendProgramUseCase.execute(new SendProgramSubscriber(screenBean));
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                && adareaUploaded
                && !programImgUploaded
                && pendingUploads == 0 && screenSelectModel != null && screenSelectModel.screenListBeanModels != null && !screenSelectModel.screenListBeanModels.isEmpty()) {
            waitForScreenshot();
        }
    }

    /**
     * Resets the view to its loading state and clears the per-page flags. The result arrives in
     * DownHtmlSubscriber, which loads the file or shows the retry view.
     */
    private void downloadAndLoadPage(String url) {
        hideRetryView();
        showWebLoading();
        showWebClickBar();
        view.hidePreviewBtn();
        view.hideEditBtn();
        view.hidePublicBtn();
        view.hidePayBtn();
        // Re-arms the one-time local image download and marks the page as neither loaded nor
        // ready, so user actions wait for onPageEnabled.
        canDownloadImg = true;
        pageReady = false;
        pageLoaded = false;
        edited = false;
        templateHelper.downloadHtml(getContext(), downloadUseCase, new DownHtmlSubscriber(), url);
    }


    private void showSaveLoading(String message) {
        if (view != null) {
            view.showSaveProgramLoading(message);
        }
    }

    /**
     * Marks the failure as a web failure, so that recoverPage refreshes the page instead of
     * downloading it again.
     */
    public void showRetryForWeb(){
        Log.e("retry","=========="+"showRetry=2==");
        webRetry = true;
        view.hideWebView();
        view.showRetry();

    }

    /**
     * Clears the busy flag so a new image-edit request is accepted, and stops the helper's editing
     * state.
     */
    public void resetImgDownload() {
        imageBusy = false;
        imgDownHelper.stopEditing();
    }

    public void cancelImgDownload() {
        imgDownHelper.setCompletionPending(false);
    }

    /**
     * Writes webShot to the screenshot path on an io thread. It then continues the release on the
     * handler: from Android M on it uploads the shot, and before M it calls releaseProgram.
     */
    public void saveScreenshot() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("sendprogreamfaile", "======endCutPic==1=");

                    Observable.just("")
                            .map(new Func1<String, Void>() {
                                @Override
                                public Void call(String s) {
                                    FileOutputStream fos = null;
                                    try {
                                        // JPEG quality 10 keeps the uploaded screenshot small.
                                        // Nothing is written when webShot is null, but the stream
                                        // still opens the file.
                                        fos = new FileOutputStream(ProgramDirDataModel.getShotImagePath(getContext()));
                                        if (fos != null && webShot != null) {
                                            webShot.compress(Bitmap.CompressFormat.JPEG, 10, fos);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        // The bitmap is recycled and cleared in finally, so it is
                                        // released even when compression throws.
                                        if (webShot != null) {
                                            webShot.recycle();
                                            webShot = null;
                                        }
                                        if (fos != null) {
                                            try {
                                                fos.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    return null;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void v) {
                                    if (handler != null) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The flag is set even on Android M and later, where
                                                // it no longer gates submitProgram because that
                                                // round has already run.
                                                shotReady = true;
                                                // 23 is Android M, matching the VERSION_CODES.M
                                                // checks elsewhere. At this point the adarea and
                                                // image uploads are finished, and this screenshot
                                                // upload completes the round.
                                                if (Build.VERSION.SDK_INT >= 23) {
                                                    Log.i("WebPresenter2", "节目截图提交");
                                                    File shotFile = new File(ProgramDirDataModel.getShotImagePath(getContext()));
                                                    if (shotFile.exists()) {
                                                        GetUploadProgramImg shotImg = (GetUploadProgramImg) uploadProgramImgUseCase;
                                                        shotImg.setArguments(shotFile.getPath(), userId, groupId);
                                                        uploadProgramImgUseCase.execute(new UploadProgramImgSubscriber());
                                                    }
                                                } else {
                                                    releaseProgram();
                                                }
                                            }
                                        });
                                    }

                                }
                            });
                }
            });
        }

    }

    /**
     * Only the first call acts. It passes false with 1000 and then marks the toolbar as shown, so
     * the next toggle passes true.
     */
    public void autoHideToolbarOnce() {
        if (firstScroll) {
            firstScroll = false;
            view.hideOrShowToolbar(false, 1000);
            toolbarShown = true;
        }
    }

    /**
     * Listener callback that opens the picture editor for the pending request once all its images
     * are available.
     */
    @Override
    public void onAllImagesReady() {
        openPictureEditor();
        imageBusy = false;
    }

    /**
     * Dereferences the view, so it requires setView first. After destroy, view is null.
     */
    @Override
    public Context getContext() {
        return view.context();
    }

    /**
     * Gives the image helper the local-image use case, which is unsubscribed in destroy along with
     * the others.
     */
    @Override
    public UseCase getUseCase() {
        return localImageUseCase;
    }

    @Override
    public EditTemplateHelper getEditTemplateHelper() {
        return templateHelper;
    }

    /**
     * Clears the busy flag so the user can try the image edit again, then hides the loader and
     * shows the load error.
     */
    @Override
    public void onImageFailed() {
        imageBusy = false;
        hideImgLoading();
        showImgLoadFail();
    }

    @Override
    public void onFailureHandled() {
        hideImgLoading();
        hideReleaseLoading();
        showReleaseFailMsg();
    }

    /**
     * Marks the failure as a download failure, so recoverPage retries the failed cover images
     * instead of refreshing the page.
     */
    @Override
    public void onCoverFailed() {
        downloadRetry = true;
        hideWebView();
        hideImgLoading();
        hideWebLoading();
        Log.e("retry","=========="+"showRetry=11==");
        showRetryView();
    }

    /**
     * Continues a release click that was deferred while images were still downloading, by fetching
     * the screen list.
     */
    @Override
    public void onAllDownloaded() {
        hideImgLoading();
        requestScreenList(userId);
    }

    /**
     * Runs only when waitForScreenshot requested it, and only once per request. Capture and save
     * are posted to the handler, so they run after the current work on its thread.
     */
    public void captureAfterEdit() {
        if (handler != null && screenshotPending) {
            screenshotPending = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    captureWebShot();
                    saveScreenshot();
                }
            });
        }
    }

    /**
     * Assumes both lists exist. They are created in sendProgramsIfReady just before its own call
     * to this method.
     */
    public void clearSendResults() {
        releasedScreens.clear();
        failedScreens.clear();
    }

    public void openPayPage() {
        if (template != null && view != null) {
            view.toPayModel(template);
        }
     }

    /**
     * Unsubscribes every use case, releases the image helper and drops the view. Later callbacks
     * that check view for null then do nothing.
     */
    public void destroy() {
        downloadUseCase.unsubscribe();
        localImageUseCase.unsubscribe();
        uploadImgUseCase.unsubscribe();
        uploadProgramImgUseCase.unsubscribe();
        uploadAdareaUseCase.unsubscribe();
        sendProgramUseCase.unsubscribe();
        screenListUseCase.unsubscribe();
        checkProgramUseCase.unsubscribe();
        imgDownHelper.release();
        view = null;
        edited = false;
    }

    /**
     * Uses the program id from the most recent area-data upload reply. It is empty if no upload
     * has succeeded in the current round.
     */
    public void openSendStatus(Context context, String selectFrom) {
        Intent intent = SendStatusActivity.getCallingIntent(context, selectFrom, programId);
        context.startActivity(intent);
    }

    public void navToScreenName(Intent intent) {
        view.navToScreenName(intent);
    }

    public void setView(WebEditView2 addProgramView) {
        view = addProgramView;
    }

    /**
     * A getRet() of 1 sets portrait (orientation 1, landscape false), and any other value sets
     * orientation 0. The page URL is the view prefix plus the model id.
     */
    public void loadNewTemplate(StoreTemplateModel templateBean, String selectedFrom, String title) {
        sourceActivity = selectedFrom;
        programName = title;
        isModify = false;
        if (templateBean.getRet() == 1) {
            landscape = false;
            view.setOrientation(1);
        } else {
            landscape = true;
            view.setOrientation(0);
        }

        view.showButtonText(getContext().getString(R.string.release));
        template = templateBean;
        pageUrl = viewUrlPrefix + template.getModelId();
        downloadAndLoadPage(pageUrl);
    }

    /**
     * Same orientation rule as loadNewTemplate. sourceActivity and template are left untouched, so
     * navigation goes to screen selection through isModify.
     */
    public void loadModifyProgram(String programId, String programName, ProgramListBeanModel programBean) {
        isModify = true;
        if (programBean.getRet() == 1) {
            landscape = false;
            view.setOrientation(1);
        } else {
            landscape = true;
            view.setOrientation(0);
        }

        view.showButtonText(getContext().getString(R.string.program_update_for_screen));
        modifyProgramId = programId;
        this.programName = programName;
        this.programBean = programBean;
        pageUrl = editUrlPrefix + modifyProgramId;
        downloadAndLoadPage(pageUrl);
    }

    /**
     * Clears the web view once, then pushes each non-null image bean to the page as JSON. edited
     * is set only if at least one bean was pushed.
     */
    public void setImage(JsImgToJsModel imageBeanList) {
        if (imageBeanList != null) {
            view.clearWebView();
            for(JsImgToJsModelBean imageBean : imageBeanList.jsImgToJsModelBeanList) {
                if (imageBean != null) {
                    String jsonData = new Gson().toJson(imageBean);
                    view.setEditPicture(jsonData);
                    edited = true;
                }
            }
        }
    }

    /**
     * Serialization or view errors are only printed, and in that case edited stays unchanged.
     */
    public void sendTextToEditor(JsTextModel textBean) {
        try {
            String textJson = new Gson().toJson(textBean);
            view.setEditText(textJson);
            edited = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used after a send error, to ask the server for the program's state on that screen. The reply
     * is tallied through recordSendResult like a normal send.
     */
    public void checkProgram(ScreenListBeanModel screenBean, String userId, String teid, String programId) {
        GetCheckProgram getCheckProgram = (GetCheckProgram) checkProgramUseCase;
        getCheckProgram.setArguments(userId, teid, programId);
        checkProgramUseCase.execute(new GetCheckProgramSubscriber(screenBean));
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * Only the first call per page load is acted on. Later calls are ignored until
     * downloadAndLoadPage re-arms canDownloadImg.
     */
    public void downloadLocalImages(String imagesJson) {
        Log.e("WebPresenter2","downloadImg==================:" + imagesJson);
        if (canDownloadImg) {
            canDownloadImg = false;
            localImages = new Gson().fromJson(imagesJson, JsLocalImagesModel.class);
            imgDownHelper.load(localImages, templateHelper, localImageUseCase, getContext());
        }
    }

    /**
     * Reloads userId from preferences, stores the selection and remark, and clears the three ready
     * flags, all before either release path starts.
     */
    public void startRelease(ScreenListSelectModel screenListSelectBean, String remark) {
        if (view != null) {
            userId = PreferencesUtils.getString2(getContext(), "userId", "");
            screenSelectModel = screenListSelectBean;
            sending = true;
            shotReady = false;
            adareaReady = false;
            uploadImgReady = false;
            programRemark = remark;
            if (handler == null) {
                handler = new Handler();
            }

            // From Android M on, the page data is released first and the screenshot comes last.
            // Before M, the screenshot is captured first and saveScreenshot calls releaseProgram.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                releaseProgram();
            } else {
                waitForScreenshot();
            }
        }
    }

    /**
     * Takes the file name without ".png", split on "_". The last part becomes the index and the
     * one before it the id. For example, "/x/a_12_3.png" gives id "12" and index "3". The name
     * needs at least two such parts.
     */
    @Override
    public void onImagePathReset(String path) {
        if (!path.isEmpty()) {
            Log.i("String:", "file://" + path);
            String[] names = path.split("/");
            String[] nameArray = names[names.length - 1].replace(".png", "").split("_");
            JsSetLocalImagesModel bean = new JsSetLocalImagesModel();
            bean.id = nameArray[nameArray.length - 2];
            bean.index = nameArray[nameArray.length - 1];
            bean.url = "file://" + path;
            String json = new Gson().toJson(bean);
            if (view != null) {
                Log.e("retry","==========setLocalImg==="+json);
                view.setLocalImg(json);
            }
        }
    }

    /**
     * Unsubscribes any earlier request before executing, then reports the count through
     * GetScreenListSubscriber to handleScreenCount.
     */
    public void requestScreenList(String userId) {
        showScreenListLoading();
        GetScreenList getScreenList = (GetScreenList) screenListUseCase;
        getScreenList.setUserId(userId);
        screenListUseCase.unsubscribe();
        screenListUseCase.execute(new GetScreenListSubscriber());
    }

    /**
     * Inserts at the numeric index. index must parse as an integer no larger than the current list
     * size, or the add throws.
     */
    @Override
    public void onImageReady(String url, String index) {
        if (imageData != null) {
            JsImageFromJsModel2.UrlsBean bean = new JsImageFromJsModel2.UrlsBean();
            bean.setUrl(url);
            bean.setIndex(index);
            imageData.getUrls().add(Integer.parseInt(index), bean);
        }
    }

    /**
     * Needs the view set first, since getContext reads it. Registering this presenter is what
     * routes the helper's callbacks here.
     */
    public void initImgDownloader() {
        imgDownHelper.setContext(getContext());
        imgDownHelper.setListener(this);
    }

    /**
     * Ignored until the page is ready and the screen is in edit mode (modeOne).
     */
    public void openTextEditor(String textJson) {
        if (pageReady && viewMode == 1) {
            JsTextModel jsTextModel = new Gson().fromJson(textJson, JsTextModel.class);
            Log.i("text:", jsTextModel.toString());
            view.toEditText(jsTextModel, landscape);
        }
    }

    public void resetReleaseFlag() {
        releaseStarted = false;
    }

    /**
     * Accepted only when the page is ready, the screen is in edit mode and no other image request
     * is running. The flag is set before the status check, so repeated taps are dropped.
     */
    public void onEditImageRequest(String imageJson) {
        if (pageReady &&
                viewMode == 1 &&
                !imageBusy) {
            Log.i("WebPresenter2", imageJson);
            imageBusy = true;
            showImgLoading();
            imageData = new Gson().fromJson(imageJson, JsImageFromJsModel2.class);
            // State 0 opens the editor at once. States 1 and 2 mark the element as being edited,
            // and state 1 also retries its failed downloads, so the editor opens later through
            // onAllImagesReady or onImageFailed.
            int state = imgDownHelper.getDownloadStatus(imageData.getEd_id());
            Log.i("WebPresenter2", "state:" + state);
            if (state == 0) {
                openPictureEditor();
                imageBusy = false;
            } else if (state == 2) {
                imgDownHelper.setEditing(imageData.getEd_id(), true);
            } else if (state == 1) {
                imgDownHelper.setEditing(imageData.getEd_id(), true);
                imgDownHelper.retryFailed(imageData.getEd_id());
            }
        }
    }

    /**
     * pageUrl starts as "" and is only replaced, never set to null, so this branch reloads
     * whatever URL was last built.
     */
    public void reloadPage() {
        if (pageUrl != null) {
            view.clearWebView();
            downloadAndLoadPage(pageUrl);
        } else {
            Log.i("WebPresenter2", "url 是 null");
        }
    }

    /**
     * Parses the page's area JSON on an io thread, then sets adareaReady on the main thread and
     * tries submitProgram.
     */
    public void parseAdarea(String adareaJson) {
        Observable.just(adareaJson)
                .map(new Func1<String, Void>() {
                    @Override
                    public Void call(String json) {
                        Gson gson = new Gson();
                        adareaData = gson.fromJson(json, JsAdareaFromJsModel.class);
                        Log.e("retry",adareaData.toString());
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        adareaReady = true;
                        submitProgram();
                    }
                });

    }

    /**
     * Sends the page a JSON object holding the model id, which is empty for modified programs or
     * when no template is set.
     */
    public void requestGroupId() {
        if (view != null) {
            String modelId = "";
            if (!isModify && template != null) {
                modelId = template.getModelId();
            }

            GroupIdModel groupIdModel = new GroupIdModel();
            groupIdModel.setModelId(modelId);
            String groupId = new Gson().toJson(groupIdModel);
            view.getNewGroupId(groupId);
        }
    }

    public void parseUploadImages(String uploadImgJson) {
        Observable.just(uploadImgJson)
                .map(new Func1<String, Void>() {
                    @Override
                    public Void call(String json) {
                        Gson gson = new Gson();
                        uploadImgData = gson.fromJson(json, JsUploadImgFromJsModel.class);
                        Log.e("retry", "====="+json);
                        if (uploadImgData.getData() != null) {
                            int size = uploadImgData.getData().size();
                            for(int i = 0; i < size; i++) {
                                String path = uploadImgData.getData().get(i).getUrl().replace("file://", "");
                                if (new File(path).exists()) {
                                    uploadImgData.getData().get(i).setUrl(path);
                                } else {
                                    uploadImgData.getData().get(i).setUrl("");
                                }
                            }
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        uploadImgReady = true;
                        submitProgram();
                    }
                });
    }

    /**
     * If no HTML was ever loaded, the page is downloaded again from the matching prefix, which
     * needs template when not modifying. Otherwise whichever retry flag is set decides between
     * refreshing the view and retrying the failed cover images.
     */
    public void recoverPage() {
        if (!pageLoaded) {
            String url = (isModify) ? editUrlPrefix : viewUrlPrefix;
            downloadAndLoadPage(url + (isModify ? modifyProgramId : template.getModelId()));
        } else {
            if (webRetry) {
                webRetry = false;
                view.refresh();

                showWebView();
                hideRetryView();
            } else if (downloadRetry) {
                downloadRetry = false;
                imgDownHelper.retryFailedCoverImages();
                showWebView();
                showWebLoading();
                hideRetryView();
            }
        }
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void onUrlFinished() {
        Log.i("WebPresenter2", "loadUrlFinish");
        hideWebLoading();
    }

    /**
     * Runs only once per page load. It enables the controls, enters preview mode, and shows the
     * pay button when the template's getPay() is 1, or the publish button otherwise, including
     * when there is no template.
     */
    public void onPageEnabled() {
        if (!pageReady && view != null) {
            hideWebClickBar();
            view.setEPREnable();
            enterPreviewMode();
            if (template != null) {
                if (template.getPay() == 1) {
                    view.showPayBtn();
                    view.hidePublicBtn();
                } else {
                    view.hidePayBtn();
                    view.showPublicBtn();
                }
            } else {
                view.hidePayBtn();
                view.showPublicBtn();
            }

            pageReady = true;
        }
    }

    /**
     * Download state 0 goes straight to the screen list. States 1, 2 and 3 mark completion as
     * pending, and 1 and 2 also retry the failures, so onAllDownloaded fetches the screen list
     * later.
     */
    public void onReleaseClick() {
        userId = PreferencesUtils.getString2(getContext(), "userId", "");
        if (pageReady) {
            int state = imgDownHelper.getDownloadState();
            if (state == 0) {
                requestScreenList(userId);
            } else if (state == 3) {
                imgDownHelper.setCompletionPending(true);
                showReleaseLoading();
            } else if (state == 1) {
                imgDownHelper.setCompletionPending(true);
                imgDownHelper.retryAllFailed();
                showReleaseLoading();
            } else if (state == 2) {
                imgDownHelper.setCompletionPending(true);
                imgDownHelper.retryAllFailed();
                showReleaseLoading();
            }
        }
    }

    /**
     * Marks the release as started, so handleScreenCount no longer asks the user to add a screen,
     * and then routes to the next screen.
     */
    public void onSaveClick() {
        if (pageReady && !sending) {
            releaseStarted = true;
            navigateToNext();
        }
    }



    public void onScanClick() {
        view.navToScan();
    }

    /**
     * Repeats the release with the last selection and remark. Both are null before the first
     * startRelease.
     */
    public void onStartRelease() {
        startRelease(screenSelectModel, programRemark);
    }

    public void onNavCancel() {
        if (viewMode == 1) {
            enterEditMode();
        }
    }

    public void captureWebShot() {
        webShot = view.getWebShot();
    }

    /**
     * With no view attached, nothing happens.
     */
    public void handleBack() {
        if (view != null) {
            if (edited) {
                view.back();
            } else {
                view.back2();
            }
        }
    }

    public void exitEdit() {
        view.finishEdit();
    }

    /**
     * Toggles only before the page is ready. After that, onToolbarTapInPreview handles taps, and
     * only in preview mode.
     */
    public void onToolbarTap() {
        if (!pageReady) {
            toggleToolbar();
        }
    }

    public void onToolbarTapInPreview() {
        if (viewMode == 2 && pageReady) {
            toggleToolbar();
        }
    }

    public void onEditButtonClick() {
        if (pageReady) {
            enterEditMode();
        }
    }

    public void preview() {
        if (pageReady) {
            enterPreviewMode();
        }
    }

    public void hideWebLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Unlike hideWebLoading, this method and the two retry methods below dereference the view
     * without a null check.
     */
    public void showWebLoading() {
        view.showLoading();
    }

    public void hideRetryView() {
        view.hideRetry();
    }

    public void showRetryView() {
        Log.e("retry","=========="+"showRetry==1=");
        view.showRetry();
    }

    /**
     * 检测节目
     */
    private class GetCheckProgramSubscriber extends DefaultSubscriber<Common> {

        /**
         * The screen whose send failed. Whatever the check returns, it is recorded once for this
         * screen.
         */
        private final ScreenListBeanModel model;

        public GetCheckProgramSubscriber(ScreenListBeanModel screenBean) {
            model = screenBean;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            // A null reply or a non-zero error code counts the screen as failed. Only error code 0
            // counts it as released.
            if (common != null) {
                Log.e("WebPresenter2","======GetCheckProgramSubscriber==onNext="+common.errorCode);
                if (common.errorCode == 0)
                {
                    recordSendResult(model,true);
                }else{
                    recordSendResult(model,false);
                }
            } else {
                recordSendResult(model,false);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("WebPresenter2","======GetCheckProgramSubscriber==onError="+e.getMessage());
            recordSendResult(model,false);
        }
    }

    /**
     * 发布节目
     */
    private final class SendProgramSubscriber extends DefaultSubscriber<Common> {

        /**
         * Each subscriber carries its own screen, so replies that arrive in any order are still
         * recorded for the right screen.
         */
        private ScreenListBeanModel model;

        public SendProgramSubscriber(ScreenListBeanModel _model) {
            model = _model;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(Common common) {
            Log.e("sendprogreamfaile","==SendProgram====onNext==="+common.errorCode);
            // Reads errorCode directly, so the reply must not be null. Code 0 records a success,
            // and anything else records a failure.
            if (common.errorCode == 0) {
                recordSendResult(model,true);
            } else {
                recordSendResult(model,false);
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("sendprogreamfaile", "==SendProgram====onError===" + e.getMessage());
            // A transport error is not recorded as a failure yet. checkProgram asks about this
            // screen again, and its subscriber records the outcome.
            checkProgram(model, userId, model.getTeid(), programId);
        }
    }

    /**
     * 上传图片
     */
    private final class UploadImgSubscriber extends DefaultSubscriber<Common> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(Common common) {
            Log.e("sendprogreamfaile","==UploadImg====onNext==="+common.errorCode);
            // Each successful image counts pendingUploads down by one and re-checks whether
            // sending can begin. A single bad code cancels the whole round.
            if (common.errorCode == 0) {
                pendingUploads--;
                sendProgramsIfReady();
            } else {
                cancelUploads();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("sendprogreamfaile", "==UploadImg====onError===" + e.getMessage());
        cancelUploads();
    }
    }

    /**
     * 上传截图
     */
    private final class UploadProgramImgSubscriber extends DefaultSubscriber<Common> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(Common common) {
            Log.e("sendprogreamfaile","==UploadProgramImg====onNext==="+common.errorCode);
            // A successful screenshot upload is what lets sendProgramsIfReady move on to sending.
            if (common.errorCode == 0) {
                programImgUploaded = true;
                sendProgramsIfReady();
            } else {
                cancelUploads();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("sendprogreamfaile", "==UploadProgramImg====onError===" + e.getMessage());
        cancelUploads();
    }
    }

    /**
     * 上传配置信息
     */
    private final class UploadAdareaSubscriber extends DefaultSubscriber<DataUploadAdarea> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onNext(DataUploadAdarea dataUploadAdarea) {
            Log.i("WebPresenter2", dataUploadAdarea.errorCode + "");
            Log.e("sendprogreamfaile","==UploadAdarea====onNext==="+dataUploadAdarea.errorCode);
            // A successful reply provides the program id that the sends and openSendStatus use. It
            // must therefore arrive before any screen is sent to, which the adareaUploaded check
            // ensures.
            if (dataUploadAdarea.errorCode == 0) {
                adareaUploaded = true;
                programId = dataUploadAdarea.programId;
                sendProgramsIfReady();
            } else {
                cancelUploads();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("WebPresenter2", "" + e.getMessage());
            Log.e("sendprogreamfaile", "==UploadAdarea====onError===" + e.getMessage());
            cancelUploads();
        }
    }

    /**
     * 下载html
     */
    private final class DownHtmlSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            super.onCompleted();
            Log.i("DownHtmlSubscriber", "onCompleted()");

        }

        @Override
        public void onNext(String path) {
            super.onNext(path);
            Log.i("DownHtmlSubscriber", "onNext: " + path);
            // An empty path, a missing file or an absent view all end in the retry view instead of
            // loading.
            if (path == null || path.isEmpty()) {
                hideWebLoading();
                showRetryView();
            } else if (new File(path).exists() && view != null) {
                // The page counts as loaded only once a real file is handed to the view, so
                // recoverPage re-downloads after any earlier failure.
                pageLoaded = true;
                view.loadUrl("file://" + path);
            } else {
                hideWebLoading();
                showRetryView();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Download errors show the same retry view as a bad path, but pageLoaded stays false,
            // so recoverPage downloads again.
            super.onError(e);
            hideWebLoading();
            showRetryView();
            Log.i("DownHtmlSubscriber", "" + e.getMessage());
            // 设置联网失败页面
        }
    }

    /**
     * 点击 发布节目按钮时，具体数据获取
     */
    private class GetScreenListSubscriber extends DefaultSubscriber<DataScreenList> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(DataScreenList data) {
            super.onNext(data);
            hideScreenListLoading();
            // A reply carries the screen count to handleScreenCount. A null reply or an error
            // shows the network error instead.
            if (data != null) {
                handleScreenCount(data.getCount());
            } else {
                showNetworkError();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideScreenListLoading();
            showNetworkError();
        }
    }
}
