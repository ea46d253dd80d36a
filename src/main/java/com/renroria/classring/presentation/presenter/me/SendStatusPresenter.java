/*
 * Drives the send-status screen from use-case results: it loads every send process for a user or
 * the status of one program, deletes a list of entries one after another, and resends a program.
 * Each action sets arguments on its use case through a cast to the concrete type, unsubscribes the
 * earlier run, then executes with an inner subscriber that updates the view. The view comes from
 * setView and may be null, so every UI call checks it first. The batch delete shares two counters
 * across the subscribers of one chain, and unsubscribe should be called when the screen goes away.
 */
package com.renroria.classring.presentation.presenter.me;

import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.beans.programs.DataProcessAll;
import com.renroria.classring.domain.beans.programs.DataProgramProcessList;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetDeleteProcess;
import com.renroria.classring.domain.interactor.me.GetProcessAll;
import com.renroria.classring.domain.interactor.me.GetProcessByProgramName;
import com.renroria.classring.domain.interactor.programs.GetResendProgram;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.SendStatusView;
import com.renroria.classring.presentation.mapper.mapper.ProgramModelDataMapper;
import com.renroria.classring.presentation.model.me.DeleteProcessModel;
import com.renroria.classring.presentation.model.me.ProgramProcessListModel;

import java.util.Collection;
import java.util.List;

/**
 * SendStatusPresenter.java ：发送进度、状态，对用例数据驱动ui显示
 */
public class SendStatusPresenter {
  /**
   * Each action method casts one of these to a concrete use-case type, so the constructor must
   * receive matching types or that action throws ClassCastException.
   */
  private UseCase programProcessUseCase;
  private UseCase processAllUseCase;
  private UseCase deleteProcessUseCase;
  private UseCase resendProgramUseCase;

  private ProgramModelDataMapper programModelMapper;
  private SendStatusView view;
  private String selectedUserId;
  /**
   * Both counters are reset by deleteProcesses and raised by DeleteProcessSubscriber.onNext, so
   * they total the results of the current delete chain only.
   */
  private int successCount;
  private int failureCount;

  /**
   * The arguments do not follow field order: the first is stored as the load-all use case and the
   * second as the per-program use case.
   */
  public SendStatusPresenter(UseCase getProcessAll, UseCase getProcessByProgramName,
      UseCase getDeleteProcess, UseCase getResendProgram,
      ProgramModelDataMapper programModelDataMapper) {
    processAllUseCase = getProcessAll;
    programProcessUseCase = getProcessByProgramName;
    programModelMapper = programModelDataMapper;
    deleteProcessUseCase = getDeleteProcess;
    resendProgramUseCase = getResendProgram;
  }

  /**
   * Stops all four use cases at once, so no subscriber is left to report to a view that is being
   * torn down.
   */
  public void unsubscribe() {
    programProcessUseCase.unsubscribe();
    processAllUseCase.unsubscribe();
    deleteProcessUseCase.unsubscribe();
    resendProgramUseCase.unsubscribe();
  }

  public void setView(SendStatusView presentationView) {
    this.view = presentationView;
  }

  /**
   * 重新发送节目
   */
  public void resendProgram(final DeleteProcessModel deleteProcessModel) {
    // With a null model or no view attached, neither the dialog nor the request happens.
    if (deleteProcessModel != null && this.view != null) {
      this.view.showProgressDialog();
      ((GetResendProgram) resendProgramUseCase).setArguments(deleteProcessModel.getProgramName(),
          deleteProcessModel.getTeid(), deleteProcessModel.getUserId());
      // Ends any earlier resend run before starting this one, so only the newest subscriber
      // answers the dialog.
      resendProgramUseCase.unsubscribe();
      resendProgramUseCase.execute(new ReSendProgramSubscriber());
    }
  }

  public void loadAllProcesses(String userId) {
    selectedUserId = userId;
    // The UI reset needs a view, but the request below is sent either way.
    if (this.view != null) {
      this.view.setTextEnable(false);
      this.view.showLoading();
      this.view.hideRetry();
      this.view.hideEmpty();
    }
    processAllUseCase.unsubscribe();
    ((GetProcessAll) processAllUseCase).setUserId(userId);
    processAllUseCase.execute(new GetProcessAllSubscriber());
  }

  public void loadProgramStatus(String programId, String userId) {
    // Logged at error level even though it only traces the arguments.
    Log.e("SendStatusPresenter","========loadCurrentSendStatus=="+programId +" "+userId);
    if (this.view != null) {
      this.view.setTextEnable(false);
      this.view.showLoading();
      this.view.hideEmpty();
      this.view.hideRetry();
    }
    programProcessUseCase.unsubscribe();
    ((GetProcessByProgramName) programProcessUseCase).setArguments(programId, userId);
    programProcessUseCase.execute(new GetProcessByProgramIdSubscriber());
  }


  /**
   * 批量删除节目
   */
  public void deleteProcesses(final List<DeleteProcessModel> deleteProcessModels, int currentIndex,String reason) {
    // A null list skips the counter reset and sends nothing; otherwise both counters start at zero
    // before the first entry is sent.
    if (deleteProcessModels != null) {
      successCount = 0;
      failureCount = 0;
      deleteProcess(deleteProcessModels, currentIndex,reason);
    }
  }


  /**
   * Sends one delete; the next one starts only from the subscriber, which keeps the requests
   * strictly sequential.
   */
  private void deleteProcess(final List<DeleteProcessModel> deleteProcesModels, int currentIndex,String reason) {
    if (deleteProcesModels != null) {
      // currentIndex must be inside the list; an empty list with index 0 throws
      // IndexOutOfBoundsException here.
      DeleteProcessModel deleteProcessModel = deleteProcesModels.get(currentIndex);
      this.deleteProcessUseCase.unsubscribe();
      ((GetDeleteProcess) this.deleteProcessUseCase).setArguments(deleteProcessModel.getProgramName(),deleteProcessModel.getTeid(), deleteProcessModel.getUserId(),reason);
      // The subscriber carries the list, index and reason, so it can send the next entry without
      // any other shared state.
      this.deleteProcessUseCase.execute(new DeleteProcessSubscriber(deleteProcesModels, currentIndex,reason));
    }
  }



  /**
   *  返回批量删除节目的结果
   */
  private class DeleteProcessSubscriber extends DefaultSubscriber<Common> {
    private List<DeleteProcessModel> deleteProcessModels;
    private int index;
    private String reason;
    public DeleteProcessSubscriber(List<DeleteProcessModel> deleteProcessModels,int currentIndex,String reason){
      this.deleteProcessModels=deleteProcessModels;
      this.index=currentIndex;
      this.reason=reason;
    }

    @Override
    public void onCompleted() {
      super.onCompleted();

    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      Log.e("SendStatusPresenter","=====onError=="+e.getMessage());
      // An error ends the chain: later entries are not sent, deleteAllEnd is not called, and the
      // counters keep their partial totals.
      if(SendStatusPresenter.this.view!=null){
        SendStatusPresenter.this.view.deleteError(
            SendStatusPresenter.this.view.context().getString(R.string.program_del_unsucceed));
      }
    }

    @Override
    public void onNext(Common common) {
      super.onNext(common);
      // If the response or the view is null, nothing is counted and the chain stops without any
      // callback.
      if(common!=null&&SendStatusPresenter.this.view!=null){
        // An errorCode of 0 means success. For three entries answering 0, 5, 0, deleteOneEnd
        // receives counts (1,0), (1,1) and (2,1), and deleteAllEnd follows the third because size
        // 3 equals index 2 plus 1.
        if(common.errorCode==0){
          successCount=successCount+1;
        }else{
          failureCount=failureCount+1;
        }
        SendStatusPresenter.this.view.deleteOneEnd(deleteProcessModels.get(index),common.errorCode,successCount,failureCount);
        if(deleteProcessModels.size()==index+1){
          SendStatusPresenter.this.view.deleteAllEnd();
        }else {
          // deleteProcess中会先取消订阅，这里可以连续使用新订阅
          deleteProcess(deleteProcessModels,index+1,reason);
        }

      }

    }
  }

  /**
   * Reports the result of a single resend and closes the progress dialog opened by resendProgram.
   */
  private class ReSendProgramSubscriber extends DefaultSubscriber<Common> {

    @Override
    public void onCompleted() {
      super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      Log.e("SendStatusPresenter","=====onError=="+e.getMessage());
      if (SendStatusPresenter.this.view != null) {
        SendStatusPresenter.this.view.hideProgressDialog();
        SendStatusPresenter.this.view.reSendProgramError(e.getMessage());
      }
    }

    @Override
    public void onNext(Common common) {
      super.onNext(common);
      if (common != null && SendStatusPresenter.this.view != null) {
        SendStatusPresenter.this.view.hideProgressDialog();
        // An errorCode of 0 counts as a successful resend; any other code goes to the failure
        // callback.
        if (common.errorCode == 0) {
          SendStatusPresenter.this.view.reSendSucceed();
        } else {
          SendStatusPresenter.this.view.reSendFaild();
        }
      }
    }
  }


  /**
   * Turns the load-all response into list models and switches the screen between content, empty
   * and retry states.
   */
  private class GetProcessAllSubscriber extends DefaultSubscriber<DataProcessAll> {

    @Override
    public void onCompleted() {
      super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      Log.e("SendStatusPresenter", "=====onError==" + e.getMessage());
      if (SendStatusPresenter.this.view != null) {
        SendStatusPresenter.this.view.hideLoading();
        SendStatusPresenter.this.view.showRetry();
        SendStatusPresenter.this.view.showError(
            SendStatusPresenter.this.view.context().getString(R.string.exception_message_generic));
      }
    }

    @Override
    public void onNext(DataProcessAll common) {
      super.onNext(common);
      if (SendStatusPresenter.this.view != null) {
        SendStatusPresenter.this.view.hideLoading();
        SendStatusPresenter.this.view.hideRetry();
        // A null response just clears loading; a nonzero errorCode shows retry and never calls
        // loadProgramStatusEnd.
        if (common != null) {
          if (common.errorCode == 0) {
            Collection<ProgramProcessListModel> dataSourceList = SendStatusPresenter.this.programModelMapper.mapProcessAll(common);
            // An empty or null list still reaches loadProgramStatusEnd, but only a non-empty one
            // re-enables the text set disabled when loading began.
            if (dataSourceList == null || dataSourceList.size() == 0) {
              SendStatusPresenter.this.view.showEmpty();
            } else {
              SendStatusPresenter.this.view.setTextEnable(true);
            }
            // The cast relies on the mapper returning a List; another Collection type would throw
            // ClassCastException.
            SendStatusPresenter.this.view
                .loadProgramStatusEnd(common.errorCode, (List<ProgramProcessListModel>) dataSourceList);
          } else {
            SendStatusPresenter.this.view.showRetry();
          }
        }
      }
    }
  }


  /**
   * Subscriber that will be used in this use case.
   */
  private class GetProcessByProgramIdSubscriber extends DefaultSubscriber<DataProgramProcessList> {

    @Override
    public void onCompleted() {
    super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      Log.e("SendStatusPresenter","==onError=="+e.getMessage());
      if (SendStatusPresenter.this.view != null) {
        SendStatusPresenter.this.view.hideLoading();
        SendStatusPresenter.this.view.showRetry();
        SendStatusPresenter.this.view.showError(
            SendStatusPresenter.this.view.context().getString(R.string.exception_message_generic));
      }
    }

    @Override
    public void onNext(DataProgramProcessList commonProcessList) {
      super.onNext(commonProcessList);
      if (SendStatusPresenter.this.view != null) {
        SendStatusPresenter.this.view.hideLoading();
        SendStatusPresenter.this.view.hideRetry();
        if (commonProcessList != null) {
          Log.e("SendStatusPresenter","==onNext=size1="+commonProcessList.processList.size());
          if (commonProcessList.errorCode ==0) {
            Collection<ProgramProcessListModel> dataSourceList = SendStatusPresenter.this.programModelMapper.mapProgramProcessList(commonProcessList);
            // The screen also counts as empty when the first mapped entry has a null process list,
            // so a single program with no process data shows the empty state.
            if (dataSourceList == null || dataSourceList.size() == 0||((List<ProgramProcessListModel>) dataSourceList).get(0).getProcessList()==null) {
              SendStatusPresenter.this.view.showEmpty();
            } else {
              SendStatusPresenter.this.view.setTextEnable(true);
            }
            SendStatusPresenter.this.view
                .loadProgramStatusEnd(commonProcessList.errorCode, (List<ProgramProcessListModel>) dataSourceList);
          } else {
            // A nonzero errorCode offers retry without passing any data to the view.
            SendStatusPresenter.this.view.showRetry();
          }
        }
      }
    }
  }
}
