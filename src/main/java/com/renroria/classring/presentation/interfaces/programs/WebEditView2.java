/*
 * Declares the view for the web-based program editor. The view shows and hides its buttons,
 * WebView and loading states, loads URLs, and navigates to text or picture editing, naming, screen
 * selection, payment and scanning. Publishing goes through new-program and modify-program release
 * methods, whose outcome is reported back through showReleaseResult or showReleaseFaild.
 */
package com.renroria.classring.presentation.interfaces.programs;

import android.content.Intent;
import android.graphics.Bitmap;

import com.renroria.classring.presentation.interfaces.LoadDataView;
import com.renroria.classring.presentation.model.StoreTemplateModel;
import com.renroria.classring.presentation.model.programs.JsImageFromJsModel2;
import com.renroria.classring.presentation.model.programs.JsTextModel;

public interface WebEditView2 extends LoadDataView {
    void back();
    void back2();

    /**
     * Receives the final hidden state together with an animation duration in milliseconds.
     */
    void hideOrShowToolbar(boolean finalHide, long animateTime);

    void showPayBtn();

    void hidePayBtn();

    void showPreviewBtn();

    void hidePreviewBtn();

    void showPublicBtn();

    void hidePublicBtn();

    void refresh();

    void finishEdit();

    void clearWebView();

    void loadUrl(String url);

    void setOrientation(int orientation);

    void showLoadingImg();

    void hideLoadingImg();

    void setEditText(String str);

    void setEditPicture(String str);

    void setLocalImg(String str);

    void toEditPicture(JsImageFromJsModel2 model2);

    void toEditText(JsTextModel model, boolean preview);

    void addScreenNow();

    void navToName(String defaultName, String groupId);

    void navToScreenName(Intent intent);

    void navToSelectScreen(String groupId, String scrName, String proName);

    void preview();

    void hideWebView();

    void showWebView();

    void hideWebClickRL();

    void showWebClickRL();

    void setWebFrameLayoutState(boolean mIsTouching);

    void toPayModel(StoreTemplateModel storeTemplateModel);

    void showEditBtn();

    void hideEditBtn();

    void showGetScreenListLoading();

    void hideGetScreenListLoading();

    void hideLoadingRelease();

    void showLoadingRelease();

    /**
     * The only accessor here that returns a value: a Bitmap snapshot of the web content.
     */
    Bitmap getWebShot();

    void releaseNewProgram();

    void showMsg(String str);

    void showSaveProgramLoading(String loading_msg_save);

    /**
     * Takes the group and screen ids, unlike releaseNewProgram, which takes no arguments.
     */
    void releaseModifyProgram(String groupId, String ScreenId);

    void showReleaseResult(String msg, String groupId);

    void showReleaseFaild();

    void setEPREnable();

    void hideEditStyle();

    void showButtonText(String showText);

    void stopPreview();

    /**
     * Passes a newly obtained group id back to the view.
     */
    void getNewGroupId(String groupId);

    void navToNameFromAddProgramList(String defaultName, String groupId);

    void hideSendLoading();

    void navToScan();
}
