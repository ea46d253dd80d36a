/*
 * Widens each program, process and screen interactor to the UseCase type by returning the given
 * argument unchanged. The class holds no state, so one instance can serve every factory that calls
 * it. The ProgramCommitModule factories in this package call these methods with whatever their
 * provider supplies. Because no method builds or checks anything, a null argument comes straight
 * back as null, which those factories then reject with a NullPointerException.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetDeleteProcess;
import com.renroria.classring.domain.interactor.me.GetProcessAll;
import com.renroria.classring.domain.interactor.me.GetProcessByProgramName;
import com.renroria.classring.domain.interactor.programs.DownLoadHtml;
import com.renroria.classring.domain.interactor.programs.DownLoadImg;
import com.renroria.classring.domain.interactor.programs.GetCheckProgram;
import com.renroria.classring.domain.interactor.programs.GetCurrentProgram;
import com.renroria.classring.domain.interactor.programs.GetDeleteMessage;
import com.renroria.classring.domain.interactor.programs.GetDeleteProgram;
import com.renroria.classring.domain.interactor.programs.GetMessageList;
import com.renroria.classring.domain.interactor.programs.GetProgramList;
import com.renroria.classring.domain.interactor.programs.GetResendProgram;
import com.renroria.classring.domain.interactor.programs.GetSendProgram;
import com.renroria.classring.domain.interactor.programs.GetUploadAdarea;
import com.renroria.classring.domain.interactor.programs.GetUploadImg;
import com.renroria.classring.domain.interactor.programs.GetUploadProgramImg;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.domain.interactor.screens.GetScreenMsg;

/**
 * Exposes the program, process and screen interactors as {@link UseCase}s.
 */
public class ProgramCommitModule {

    /**
     * Package-private, like every method here, so only classes in this package can call it. It
     * compiles only because GetProcessAll is a subtype of UseCase, and the returned reference is
     * the same object that was passed in.
     */
    UseCase asProcessAllUseCase(GetProcessAll getProcessAll) {
        return getProcessAll;
    }

    UseCase asProcessByProgramNameUseCase(GetProcessByProgramName getProcessByProgramName) {
        return getProcessByProgramName;
    }

    UseCase asDeleteProcessUseCase(GetDeleteProcess getDeleteProcess) {
        return getDeleteProcess;
    }


    UseCase asDownLoadHtmlUseCase(DownLoadHtml downLoadHtml) {
        return downLoadHtml;
    }

    UseCase asDownLoadImgUseCase(DownLoadImg downLoadImg) {
        return downLoadImg;
    }


    UseCase asCheckProgramUseCase(GetCheckProgram checkProgram) {
        return checkProgram;
    }

    UseCase asCurrentProgramUseCase(GetCurrentProgram currentProgram) {
        return currentProgram;
    }

    UseCase asDeleteMessageUseCase(GetDeleteMessage deleteMessage) {
        return deleteMessage;
    }

    UseCase asDeleteProgramUseCase(GetDeleteProgram deleteProgram) {
        return deleteProgram;
    }


    UseCase asMessageListUseCase(GetMessageList getMessageList) {
        return getMessageList;
    }

    UseCase asProgramListUseCase(GetProgramList programList) {
        return programList;
    }


    UseCase asResendProgramUseCase(GetResendProgram resendProgram) {
        return resendProgram;
    }

    UseCase asSendProgramUseCase(GetSendProgram sendProgram) {
        return sendProgram;
    }


    /**
     * The upload methods, like the rest, do no work of their own; any upload behaviour lives in
     * the interactor passed in.
     */
    UseCase asUploadAdareaUseCase(GetUploadAdarea uploadAdarea) {
        return uploadAdarea;
    }

    UseCase asUploadImgUseCase(GetUploadImg uploadImg) {
        return uploadImg;
    }


    UseCase asUploadProgramImgUseCase(GetUploadProgramImg uploadProgramImg) {
        return uploadProgramImg;
    }


    /**
     * Screen interactors come from the screens package but follow the same pass-through rule.
     * ProgramCommitModule_ProvideScreenSettingUseCaseFactory calls asScreenMsgUseCase below.
     */
    UseCase asScreenListUseCase(GetScreenList screenList) {
        return screenList;
    }


    UseCase asScreenMsgUseCase(GetScreenMsg screenMsg) {
        return screenMsg;
    }
}
