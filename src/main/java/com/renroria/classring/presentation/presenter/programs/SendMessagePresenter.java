/*
 * Sends one message to each target in turn and reports which names succeeded and which failed.
 * send stores the request with fresh result lists, and sendMessage issues the request for one
 * index. Each SendMessageSubscriber either starts the next index or, at the last index, shows both
 * lists. targets and names are read with the same index, so names needs at least as many entries
 * as targets.
 */
package com.renroria.classring.presentation.presenter.programs;

import android.util.Log;

import com.renroria.classring.domain.beans.Common;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetSendMessage;
import com.renroria.classring.presentation.interfaces.news.SendMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends one message per target, one request at a time. Each response starts the request for the
 * next index, reusing the stored userId, content and messageType.
 */
public class SendMessagePresenter {
    private UseCase useCase;
    private SendMessageView view;
    private String userId;
    private String content;
    private int messageType;
    /**
     * Parallel to targets: names.get(i) is recorded as the result for targets.get(i).
     */
    private List<String> names;
    /**
     * Both result lists are recreated by every send, so results never carry over from one send to
     * the next.
     */
    private List<String> failedList;
    private List<String> successList;

    public SendMessagePresenter(UseCase useCase) {
        this.useCase = useCase;
    }

    private void sendMessage(ArrayList<String> targets, String userId, String content, final int messageType, int position) {
        useCase.unsubscribe();
        Log.e("SendMessagePresenter", "=====sendMessage index==" + position + "=position=" + messageType);
        ((GetSendMessage) useCase).setArguments(targets.get(position), userId, content, messageType);
        useCase.execute(new SendMessageSubscriber(targets, position));
    }

    public void stop() {
        this.useCase.unsubscribe();
    }

    public void setView(SendMessageView view) {
        this.view = view;
    }

    /**
     * position is the index to start from; entries before it are neither sent nor listed. With an
     * empty targets list, the first get throws IndexOutOfBoundsException.
     */
    public void send(ArrayList<String> targets, List<String> names, String userId, String content, int messageType, int position) {
        if (view != null) {
            view.showProgress();
        }
        this.userId = userId;
        this.content = content;
        this.messageType = messageType;
        this.names = names;
        this.failedList = new ArrayList<>();
        this.successList = new ArrayList<>();
        sendMessage(targets, userId, content, messageType, position);

    }

    class SendMessageSubscriber extends DefaultSubscriber<Common> {
        private int index;
        private ArrayList<String> targets;

        public SendMessageSubscriber(ArrayList<String> targets, int index) {
            this.targets = targets;
            this.index = index;

        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(Common common) {
            super.onNext(common);
            Log.e("SendMessagePresenter", "=======onNext==" + common.errorCode);
            // Success and failure differ only in which list receives the name, and both move on,
            // so a failed target does not stop the rest. For three targets where the second fails,
            // successList holds names 0 and 2 and failedList holds name 1.
            if (common.errorCode == 0) {
                successList.add(names.get(index));
                if (index == targets.size() - 1) {
                    if (view != null) {
                        view.hideProgress();
                        view.showSendResult(failedList, successList);
                    }
                } else {
                    sendMessage(targets, userId, content, messageType, index + 1);
                }
            } else {
                failedList.add(names.get(index));
                if (index == targets.size() - 1) {
                    if (view != null) {
                        view.hideProgress();
                        view.showSendResult(failedList, successList);
                    }
                } else {
                    sendMessage(targets, userId, content, messageType, index + 1);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A thrown error, unlike an error code, ends the run: later targets are not sent, and
            // only the error view is shown, without the partial lists.
            super.onError(e);
            Log.e("SendMessagePresenter", "=======onError==" + e.getMessage());

            if (view != null) {
                view.hideProgress();
                view.showErrors();
            }
        }
    }
}
