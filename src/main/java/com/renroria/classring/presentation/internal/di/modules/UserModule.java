package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.GetLogOut;
import com.renroria.classring.domain.interactor.GetLogin;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetRegister;
import com.renroria.classring.domain.interactor.me.GetRegisterCodes;
import com.renroria.classring.domain.interactor.me.GetResetPassWord;
import com.renroria.classring.domain.interactor.me.GetSetAddress;
import com.renroria.classring.domain.interactor.me.GetSetCommon;
import com.renroria.classring.domain.interactor.me.GetSetOffice;
import com.renroria.classring.domain.interactor.me.GetSetPhone;
import com.renroria.classring.domain.interactor.me.GetTestRegisterCodes;
import com.renroria.classring.domain.interactor.me.GetUploadHeadPortrait;
import com.renroria.classring.domain.interactor.me.GetUserIcon;
import com.renroria.classring.domain.interactor.me.GetUserMsg;
import com.renroria.classring.domain.interactor.me.GetVcodeForReset;
import com.renroria.classring.domain.interactor.me.GetVersion;
import com.renroria.classring.domain.repository.repository.UserRepository;

/**
 * Provides user related use cases. Every method builds a new use case on each call from the user
 * repository and both executors; the repository is the first parameter here, while GetUserMsg and
 * GetVersion take it last in their constructors.
 */
public class UserModule {
    /**
     * Creates a {@link GetLogin} use case.
     */
    UseCase createGetLogin(UserRepository userRepository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        return new GetLogin(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetLogOut} use case.
     */
    UseCase createGetLogOut(UserRepository userRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        return new GetLogOut(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetUserMsg} use case.
     */
    UseCase createGetUserMsg(UserRepository userRepository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        return new GetUserMsg(threadExecutor, postExecutionThread, userRepository);
    }

    /**
     * Creates a {@link GetVersion} use case.
     */
    UseCase createGetVersion(UserRepository userRepository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        return new GetVersion(threadExecutor, postExecutionThread, userRepository);
    }

    /**
     * Creates a {@link GetSetOffice} use case.
     */
    UseCase createGetSetOffice(UserRepository userRepository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        return new GetSetOffice(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetSetPhone} use case.
     */
    UseCase createGetSetPhone(UserRepository userRepository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        return new GetSetPhone(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetSetAddress} use case.
     */
    UseCase createGetSetAddress(UserRepository userRepository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        return new GetSetAddress(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetSetCommon} use case.
     */
    UseCase createGetSetCommon(UserRepository userRepository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        return new GetSetCommon(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetRegisterCodes} use case.
     */
    UseCase createGetRegisterCodes(UserRepository userRepository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        return new GetRegisterCodes(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetTestRegisterCodes} use case.
     */
    UseCase createGetTestRegisterCodes(UserRepository userRepository, ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        return new GetTestRegisterCodes(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetRegister} use case.
     */
    UseCase createGetRegister(UserRepository userRepository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        return new GetRegister(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetVcodeForReset} use case.
     */
    UseCase createGetVcodeForReset(UserRepository userRepository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        return new GetVcodeForReset(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetResetPassWord} use case.
     */
    UseCase createGetResetPassWord(UserRepository userRepository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        return new GetResetPassWord(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetUserIcon} use case.
     */
    UseCase createGetUserIcon(UserRepository userRepository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        return new GetUserIcon(userRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Creates a {@link GetUploadHeadPortrait} use case.
     */
    UseCase createGetUploadHeadPortrait(UserRepository userRepository, ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread) {
        return new GetUploadHeadPortrait(userRepository, threadExecutor, postExecutionThread);
    }
}
