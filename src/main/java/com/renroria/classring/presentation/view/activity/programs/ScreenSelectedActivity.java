/*
 * Lets the user pick one or more screens from their screen list and passes the choice on through
 * the presenter. onCreate reads the launch extras, builds the RecyclerView and adapter, injects
 * SelectedScreenPresenter and asks it for the user's screens. getScreenListEnd then orders the
 * list by mode: modes 11 and 12 fill the list directly, and mode 13 defers to
 * presenter.loadPrograms, after which the list is built by renderScreenListBean. mScreenModelList
 * is the state these steps share. Its bean objects are handed to the adapter, flipped by onClike
 * and scanned by done, which sends the checked ones to backSelected. backProgramName puts the
 * chosen list and the new name into the result and closes the activity.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.domain.beans.screens.DataCurrentProgram;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.programs.ProgramListView;
import com.renroria.classring.presentation.interfaces.screens.ScreenListView;
import com.renroria.classring.presentation.interfaces.screens.ScreenSelectedView;
import com.renroria.classring.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.renroria.classring.presentation.model.programs.JsAdareaFromJsModel;
import com.renroria.classring.presentation.model.programs.JsUploadImgFromJsModel;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;
import com.renroria.classring.presentation.model.screens.CurrentProgramModel;
import com.renroria.classring.presentation.model.screens.ScreenListBeanModel;
import com.renroria.classring.presentation.model.screens.ScreenListModel;
import com.renroria.classring.presentation.model.screens.ScreenListSelectModel;
import com.renroria.classring.presentation.model.screens.ScreenModel;
import com.renroria.classring.presentation.model.screens.ScreenMsgModel;
import com.renroria.classring.presentation.model.screens.ScreenStateModel;
import com.renroria.classring.presentation.presenter.programs.SelectedScreenPresenter;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.StatusUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.adapter.ScreenSelectedAdapter;
import com.renroria.classring.presentation.view.widget.views.DividerLine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import javax.inject.Inject;

/**
 * 屏幕选择列表
 */
public class ScreenSelectedActivity extends BaseActivity implements ProgramListView, ScreenListView, ScreenSelectedView, ScreenSelectedAdapter.OnClikeLisner {

    /**
     * Intent extra keys that the getCallingIntent overloads write and onCreate reads back.
     */
    private final static String EXTRA_PROGRAM_NAME = "programName";
    private static final String EXTRA_JS_ADAREA = "EXTRA_JS_ADAREA";
    private static final String EXTRA_JS_UPLOAD_IMG = "EXTRA_JS_UPLOAD_IMG";
    private static final String EXTRA_OLD_NAME ="old_name";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_TEID = "teid";
    private static final String EXTRA_MID = "EXTRA_MID";
    private static final String TAG = "ScreenSelectedActivity";

    /**
     * Public keys for the result Intent that backProgramName sets with the chosen screens and the
     * new program name.
     */
    public final static String EXTRA_SCREEN_LIST = "extra_screen_list";
    public final static String EXTRA_NEW_PROGRAM_NAME ="extra_new_program_name";

    /**
     * oldName is null when the activity is started through an overload without it; mode 13 then
     * falls back to newName.
     */
    private String oldName;
    private String newName;
    private String userId;
    private String teid;
    /**
     * Decides how addScreenlist orders and fills the list; onCreate defaults it to 11 when the
     * extra is absent.
     */
    private int mode;

    @Inject
    SelectedScreenPresenter selectedScreenPresenter;

    @Bind(R.id.rl_progress)
    RelativeLayout rl_progress;
    @Bind(R.id.rl_retry)
    RelativeLayout rl_retry;
    @Bind(R.id.toolbar_done)
    TextView toolbar_done;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    @Bind(R.id.activity_screen_selected_recycler_view)
    RecyclerView mRecyclerView;


    @Bind(R.id.screen_isline)
    TextView screen_isline;

    @Bind(R.id.no_line_screen_layout)
    LinearLayout on_line_screen_layout;


    ScreenSelectedAdapter screenSelectedAdapter ;

    /**
     * Beans currently on screen. screenModelToBean replaces this list and renderScreenListBean
     * rebuilds it; done reads it to find the checked screens.
     */
    private List<ScreenListBeanModel> mScreenModelList;

    private Handler handler = new Handler();
    /**
     * Created lazily by showSendLoading and then reused; hideSendLoading and onDestroy dismiss it.
     */
    private ProgressDialog dialog;


    /**
     * Builds the launch Intent. The overloads differ only in which extras they set; any string
     * extra left out reads back as null in onCreate.
     */
    public static Intent getCallingIntent(Context context, int mode, String programName, JsAdareaFromJsModel jsAdareaFromJsModel
            , JsUploadImgFromJsModel jsUploadImgFromJsModel, String teid,String msid) {
        Intent intent = new Intent(context, ScreenSelectedActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_PROGRAM_NAME, programName);
        intent.putExtra(EXTRA_JS_ADAREA, jsAdareaFromJsModel);
        intent.putExtra(EXTRA_JS_UPLOAD_IMG, jsUploadImgFromJsModel);

        intent.putExtra(EXTRA_TEID,teid);
        intent.putExtra(EXTRA_MID,msid);
        return intent;
    }
    public static Intent getCallingIntent(Context context, int mode, String programName, String  oldName, JsAdareaFromJsModel jsAdareaFromJsModel
            , JsUploadImgFromJsModel jsUploadImgFromJsModel, String teid,String msid) {
        Intent intent = new Intent(context, ScreenSelectedActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_PROGRAM_NAME, programName);
        intent.putExtra(EXTRA_OLD_NAME, oldName);
        intent.putExtra(EXTRA_JS_ADAREA, jsAdareaFromJsModel);
        intent.putExtra(EXTRA_JS_UPLOAD_IMG, jsUploadImgFromJsModel);

        intent.putExtra(EXTRA_TEID,teid);
        intent.putExtra(EXTRA_MID,msid);
        return intent;
    }

    public static Intent getCallingIntent(Context context, int mode, String programName, String teid,String msid) {
        Intent intent = new Intent(context, ScreenSelectedActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_PROGRAM_NAME, programName);

        intent.putExtra(EXTRA_TEID, teid);
        intent.putExtra(EXTRA_MID,msid);
        return intent;
    }
    public static Intent getCallingIntent(Context context, int mode, String programName,String  oldName, String teid,String msid) {
        Intent intent = new Intent(context, ScreenSelectedActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_PROGRAM_NAME, programName);

        intent.putExtra(EXTRA_OLD_NAME, oldName);
        intent.putExtra(EXTRA_TEID, teid);
        intent.putExtra(EXTRA_MID,msid);
        return intent;
    }

    /**
     * With only a mode, newName, oldName and teid are all null, so in mode 12 no screen matches
     * teid and none starts checked.
     */
    public static Intent getCallingIntent(Context context, int mode) {
        Intent intent = new Intent(context, ScreenSelectedActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    @SuppressWarnings({"ResourceAsColor", "unchecked"})
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_screen_selected);
        // Views must be bound before anything below touches them, such as mRecyclerView and
        // toolbar_done.
        ButterKnife.bind(this);

        setupAppBar(this.getResources().getString(R.string.screen_selected));

        // Injection fills selectedScreenPresenter, so it has to run before setView and
        // loadProgramList further down.
        initializeInjector();

        // The status bar colour depends on the SDK level: level 23 and up get the parsed colour
        // string, older levels get a colour resource.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusUtils.setStatusBarColor((Context) this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);
        }

        // An empty string is used when no userId is stored, and that value is still passed on to
        // loadScreenList.
        this.userId = PreferencesUtils.getString2(this, "userId", "");
        Intent mIntent = getIntent();
        mode = mIntent.getIntExtra(EXTRA_MODE, 11);
        Log.e("screenSelectedActivity","===mode=="+mode);
        newName = mIntent.getStringExtra(EXTRA_PROGRAM_NAME);
        oldName = mIntent.getStringExtra(EXTRA_OLD_NAME);
        teid = mIntent.getStringExtra(EXTRA_TEID);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter also receives the mode, and it reports taps back to onClike through
        // setListener.
        screenSelectedAdapter = new ScreenSelectedAdapter(this,mode);
        screenSelectedAdapter.setListener(this);
        DividerLine dividerLine = new DividerLine();
        dividerLine.setSize(4);
        dividerLine.setColor(getResources().getColor(R.color.window_color));
        mRecyclerView.addItemDecoration(dividerLine);
        mRecyclerView.setAdapter(screenSelectedAdapter);

        // Done stays disabled until a list arrives in getScreenListEnd or renderScreenListBean.
        toolbar_done.setEnabled(false);


        // Starts out empty so that done and renderScreenListBean can iterate it before any list
        // has been loaded.
        mScreenModelList = new ArrayList<ScreenListBeanModel>();
        // Gives the presenter both view roles and the mode before the screen list is requested.
        selectedScreenPresenter.setView(this, this, mode);
        loadProgramList();

        String msid = mIntent.getStringExtra(EXTRA_MID);
        selectedScreenPresenter.setProgramInfo(newName,msid);

    }

    private void initializeInjector() {
        DaggerProgramCommitComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    private void loadProgramList() {
        selectedScreenPresenter.loadScreenList(userId);
    }

	/**
	 * Needs a network connection. Collects every checked bean from mScreenModelList and passes
	 * them to backSelected, or shows a prompt when none is checked. The adapter holds these same
	 * bean objects, so the taps flipped in onClike are seen here.
	 */
	@OnClick(R.id.toolbar_done) void done() {
        if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
            boolean hasChecked = false;
            List<ScreenListBeanModel> list = new ArrayList<ScreenListBeanModel>();
            for (ScreenListBeanModel listModel:mScreenModelList ) {
                if (listModel.isChecked()) {
                    hasChecked = true;
                    list.add(listModel);
                }
            }
            if (hasChecked) {
                selectedScreenPresenter.backSelected(list);
            }else{
                ToastUtils.setToastToShow(this,R.string.fabu_choose_screen);
            }

        }else{
            ToastUtils.setToastToShow(this, R.string.get_data_error);
        }
    }

	/**
	 * Requests the whole screen list again. The retry area is shown by showRetry, or by
	 * renderScreenListBean when it receives a null list.
	 */
	@OnClick(R.id.rl_retry) void retry() {
        loadProgramList();
    }

    /**
     * This callback and the following ones through loadScreenStateEnd come from the implemented
     * view interfaces and do nothing on this screen.
     */
    public void loadProgramListEnd(boolean success, int errcode) {

    }

    public void getCurrentProgramEnd(DataCurrentProgram model) {

    }

    public void viewProgram(ProgramListBeanModel model) {

    }

    public void viewScreen(ScreenModel screen) {

    }

    public void delProgramEnd(boolean success, String id, int errcode, int respcode) {

    }

    public void deleteProgramResult() {

    }

    public void errerProgramResult(String message) {

    }

    public void renderProgramList(int code, Collection<ProgramListBeanModel> modelList, ScreenMsgModel lastMessage) {

    }

    @Override public void loadMsgEnd(ScreenMsgModel model) {

    }

    @Override public void loadCurrnetProgramEnd(String did, int code, CurrentProgramModel model) {

    }

    @Override public void loadScreenStateEnd(String did, int ret, ScreenStateModel screenState, CurrentProgramModel program) {
    }


    @SuppressWarnings("ResourceType") @Override
    public void showLoading() {
        // showLoading and hideLoading switch both the progress overlay and the window's
        // indeterminate progress indicator.
        rl_progress.setVisibility(View.VISIBLE);
        setProgressBarIndeterminateVisibility(true);

    }

    @SuppressWarnings("ResourceType") @Override
    public void hideLoading() {
        rl_progress.setVisibility(View.GONE);
        setProgressBarIndeterminateVisibility(false);
    }

    @Override public void showRetry() {
        rl_retry.setVisibility(View.VISIBLE);
    }

    @Override  public void hideRetry() {
        rl_retry.setVisibility(View.GONE);
    }

    @Override public void showError(String s) {
        Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Only failures are reported, by passing the returned code to ToastUtils.reusltCode; success
     * needs no action here.
     */
    @Override public void loadScreenListEnd(boolean success, int ret) {
        Log.e("loadscreenListend","======code==="+ret);
        if (!success){
            ToastUtils.reusltCode(this,ret);
        }
    }

    /**
     * Code 0 with entries enables done and orders the entries by mode. Code 0 with an empty list
     * shows the no-screen message. Any other code is shown as a toast.
     */
    @Override public void getScreenListEnd(List<ScreenListModel> list, int code) {

        if (code ==0){
            if (list.size()!=0){
                toolbar_done.setEnabled(true);
                addScreenlist(list);
            }else{
                setNoScreenView();
            }

        }else{
            ToastUtils.reusltCode(this,code);
        }

    }

    /**
     * Fills the list according to the mode the activity was started with.
     */
    private void addScreenlist(List<ScreenListModel> list) {
        switch (mode) {
            case 11: {
                // screenSortOne moves ret 0 screens to the front. For example, A(ret 0), B(ret 1),
                // C(ret 0) becomes C, A, B. screenModelToBean then turns them into unchecked beans
                // and stores them in mScreenModelList.
                List<ScreenListModel> list1 = screenSortOne(list);
                screenSelectedAdapter.setScreenList(screenModelToBean(list1));
                break;
            }
            case 12: {
                // the screen matching teid is put first and checked
                ScreenListModel currentScreen = null;
                List<ScreenListModel> otherScreens = new ArrayList<ScreenListModel>();
                // If several screens share teid, only the last one found is kept as currentScreen;
                // the earlier matches are left out of list1.
                for (ScreenListModel model : list) {
                    if (!model.getTeid().equals(teid)) {
                        otherScreens.add(model);
                    } else {
                        currentScreen = model;
                    }
                }
                ArrayList<ScreenListModel> list1 = new ArrayList<ScreenListModel>();
                if (currentScreen != null) {
                    list1.add(currentScreen);
                }
                list1.addAll(otherScreens);
                // screenSortTwo keeps the teid match first and orders the rest the way
                // screenSortOne does.
                List<ScreenListBeanModel> beanList = screenModelToBean(screenSortTwo(list1));
                // get(0) cannot run on an empty list, because getScreenListEnd only calls this
                // method with a non-empty list and at least one entry survives the split above.
                ScreenListBeanModel firstModel = beanList.get(0);
                if (firstModel.getTeid().equals(teid)) {
                    firstModel.setChecked(true);
                }
                // The adapter is told about teid only when teid is non-empty.
                if (teid != null && !"".equals(teid)) {
                    screenSelectedAdapter.setSelectedTeid(teid);
                }
                screenSelectedAdapter.setScreenList(beanList);
                break;
            }
            // Nothing is shown yet. The raw list goes to loadPrograms together with oldName, or
            // newName when oldName is null. Done is disabled again because getScreenListEnd
            // enabled it just before.
            case 13:
                toolbar_done.setEnabled(false);
                selectedScreenPresenter.loadPrograms(teid, oldName == null ? newName : oldName, userId, list, true);
                break;
            // Any other mode leaves the list empty while done remains enabled.
            default:
                break;
        }
    }

    /**
     * Disables done and shows the no-screen text inside the view stored in on_line_screen_layout.
     */
    private void setNoScreenView() {
        toolbar_done.setEnabled(false);
        screen_isline.setText(R.string.no_add_screen);
        on_line_screen_layout.setVisibility(View.VISIBLE);
    }


    /**
     * Only when code is 0 does this disable done, show on_line_screen_layout and return true; for
     * any other code it changes nothing and returns false.
     */
    private boolean visibilityONLineScreen(int code) {
        boolean flag = false;
        if (code==0){
            toolbar_done.setEnabled(false);
            on_line_screen_layout.setVisibility(View.VISIBLE);
            flag =true;
        }
        return flag;
    }

    @Override public void renderScreenList(Collection<ScreenListModel> screenListModels) {

    }

    /**
     * The message argument is not shown; a fixed error string is used instead.
     */
    @Override public void errerScreenData(String message) {
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    @Override public void reFreshScreenList() {

    }

    /**
     * Builds the display order: the screen matching teid comes first, then the checked screens,
     * then the unchecked ones, with each group ordered by screenSortThree. Example with teid T and
     * the input T, A(checked, ret 1), B(ret 0), C(checked, ret 0): T is taken out, the checked
     * group becomes C, A, the unchecked group is B, and the result is T, C, A, B. The teid screen
     * keeps its checked state. A null collection shows the retry area instead.
     */
    @Override
    public void renderScreenListBean(Collection<ScreenListBeanModel> screenListModel) {
        if (screenListModel !=null){
            ScreenListBeanModel abnormalScreen = null;
            for (ScreenListBeanModel listBeanModel :screenListModel) {
                if (listBeanModel.getTeid().equals(teid)){
                    abnormalScreen =listBeanModel;
                    break;
                }
            }

            if (abnormalScreen !=null){
                // Removing the match from the passed collection keeps it out of both loops below,
                // so it appears only once, at the front. This changes the caller's collection.
                screenListModel.remove(abnormalScreen);
            }

            for (ScreenListBeanModel listBeanModel :screenListModel ) {
                if (listBeanModel.isChecked()){

                    // mScreenModelList is used here as scratch space for the checked group before
                    // it is cleared.
                    mScreenModelList.add(listBeanModel);

                }
            }


            LinkedList<ScreenListBeanModel> linkedlist1 = screenSortThree(mScreenModelList);

            if (abnormalScreen !=null){
                linkedlist1.addFirst(abnormalScreen);
            }

            // Cleared so it can hold the unchecked group; linkedlist1 already holds the teid
            // screen and the checked ones.
            mScreenModelList.clear();


            for (ScreenListBeanModel listBeanModel :screenListModel ) {
                if (!listBeanModel.isChecked()) {
                    mScreenModelList.add(listBeanModel);
                }
            }

            linkedlist1.addAll(screenSortThree(mScreenModelList));
            mScreenModelList.clear();
            // mScreenModelList ends up with the final order. The adapter receives this same list
            // object, so taps flipped in onClike are visible to done.
            mScreenModelList.addAll(linkedlist1);

            toolbar_done.setEnabled(true);
            if (teid != null && !"".equals(teid)) {
                screenSelectedAdapter.setSelectedTeid(teid);
            }
            screenSelectedAdapter.setScreenList(mScreenModelList);
        }else{
            rl_retry.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the chosen screens and the new program name to the launching activity with
     * RESULT_OK, then closes this activity.
     */
    @Override
    public void backProgramName(ScreenListSelectModel list,String newProgramName) {
        Intent mIntent = new Intent();
        mIntent.putExtra(EXTRA_SCREEN_LIST, list);
        mIntent.putExtra(EXTRA_NEW_PROGRAM_NAME, newProgramName);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    /**
     * Keeps the screens whose status is nonzero, in input order.
     */
    private List<ScreenListModel> screenListToLine(List<ScreenListModel> list) {
        List<ScreenListModel> onLine = new ArrayList<ScreenListModel>();

        for (ScreenListModel model: list) {
            if (model.getStatus() != 0){
                onLine.add(model);
            }
        }

        return onLine;
    }

    /**
     * Every bean starts unchecked and copies teid, status, name and ret. Assigning the new list to
     * mScreenModelList here is what makes done read the same beans the adapter displays.
     */
    private List<ScreenListBeanModel> screenModelToBean(List<ScreenListModel> list) {
        List<ScreenListBeanModel> beanList = new ArrayList<ScreenListBeanModel>();
        for (ScreenListModel model:list) {
            ScreenListBeanModel screenListBeanModel = new ScreenListBeanModel();
            screenListBeanModel.setChecked(false);
            screenListBeanModel.setTeid(model.getTeid());
            screenListBeanModel.setStatus(model.getStatus());
            screenListBeanModel.setName(model.getName());
            screenListBeanModel.setRet(model.getRet());
            beanList.add(screenListBeanModel);
        }

        this.mScreenModelList = beanList;
        return  beanList;

    }

    /**
     * ret 0 entries are added at the front and all others at the back. As a result, ret 0 entries
     * come first in reverse arrival order, and the rest keep their order.
     */
    private List<ScreenListModel> screenSortOne(List<ScreenListModel> list) {

        LinkedList<ScreenListModel> linkedlist = new LinkedList<ScreenListModel>();

        for (ScreenListModel screenListModel:list) {
            if (screenListModel.getRet() ==0){
                linkedlist.addFirst(screenListModel);
            }else{
                linkedlist.addLast(screenListModel);
            }
        }

        return linkedlist;
    }

    /**
     * Orders entries like screenSortOne but holds back the entry matching teid (the last one, if
     * several match). After the loop that entry goes to the very front, ahead of every ret 0
     * entry.
     */
    private List<ScreenListModel> screenSortTwo(ArrayList<ScreenListModel> list) {

        LinkedList<ScreenListModel> linkedlist = new LinkedList<ScreenListModel>();
        ScreenListModel model1 = null;
        for (int i=0;i<list.size();i++) {
            ScreenListModel screenListModel = list.get(i);
            if (!screenListModel.getTeid().equals(teid)){
                if (screenListModel.getRet() ==0) {
                    linkedlist.addFirst(screenListModel);
                    continue;
                }else{
                    linkedlist.addLast(screenListModel);
                    continue;
                }
            }else{
                model1 = screenListModel;
            }

        }
        if (model1 !=null) {
            linkedlist.addFirst(model1);
        }

        return linkedlist;
    }

    /**
     * Applies the same ordering as screenSortOne to beans. It returns a LinkedList so that
     * renderScreenListBean can addFirst the teid screen.
     */
    private LinkedList<ScreenListBeanModel> screenSortThree(List<ScreenListBeanModel> list) {

        LinkedList<ScreenListBeanModel> linkedlist = new LinkedList<ScreenListBeanModel>();

        for (ScreenListBeanModel screenListModel:list) {
            if (screenListModel.getRet() ==0){
                linkedlist.addFirst(screenListModel);
            }else{
                linkedlist.addLast(screenListModel);
            }
        }

        return linkedlist;
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, which lets onDestroy
     * call it unconditionally.
     */
    public void hideSendLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards. Showing is skipped while it is
     * already visible, and a tap outside the dialog does not close it.
     */
    public void showSendLoading() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.setMessage(getString(R.string.updata_program));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    public void navToMainActivity() {
        startActivity(MainActivity.getCallingIntent(this));
    }

    /**
     * The tapped view's tag must be a ScreenListBeanModel. Its checked flag is flipped in place
     * and the whole list is redrawn; because the bean is shared with mScreenModelList, done sees
     * the change.
     */
    @Override
    public void onClike(View view) {
        ScreenListBeanModel listBeanModel = (ScreenListBeanModel) view.getTag();
        listBeanModel.setChecked(!listBeanModel.isChecked());
        screenSelectedAdapter.notifyDataSetChanged();
    }

    /**
     * stop here pairs with start in onResume, so the presenter runs only while the activity is in
     * the foreground.
     */
    @Override protected void onPause() {
        super.onPause();
        selectedScreenPresenter.stop();
    }

    @Override protected void onResume() {
        super.onResume();
        selectedScreenPresenter.start();
    }

    /**
     * Unbinding nulls the view fields. Dismissing the dialog keeps an open ProgressDialog from
     * outliving the activity's window.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        selectedScreenPresenter.release();
        hideSendLoading();
        ToastUtils.cleanToast();
    }

    /**
     * For the toolbar home button, onBackPressed is followed by finish, and the result of the
     * super call is still returned.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
