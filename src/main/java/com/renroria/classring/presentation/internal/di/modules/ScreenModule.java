package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.executor.PostExecutionThread;
import com.renroria.classring.domain.executor.ThreadExecutor;
import com.renroria.classring.domain.interactor.GetUpDataScreenVersion;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.me.GetUserMsg;
import com.renroria.classring.domain.interactor.me.GetVersion;
import com.renroria.classring.domain.interactor.programs.GetCurrentProgram;
import com.renroria.classring.domain.interactor.programs.GetSendMessage;
import com.renroria.classring.domain.interactor.screens.GetAddScreen;
import com.renroria.classring.domain.interactor.screens.GetScreenClean;
import com.renroria.classring.domain.interactor.screens.GetScreenDelete;
import com.renroria.classring.domain.interactor.screens.GetScreenList;
import com.renroria.classring.domain.interactor.screens.GetScreenMsg;
import com.renroria.classring.domain.interactor.screens.GetScreenRestart;
import com.renroria.classring.domain.interactor.screens.GetScreenShoutDown;
import com.renroria.classring.domain.interactor.screens.GetScreenState;
import com.renroria.classring.domain.interactor.screens.GetScreenVersion;
import com.renroria.classring.domain.interactor.screens.GetSetScreenName;
import com.renroria.classring.domain.interactor.screens.GetSetScreenRet;
import com.renroria.classring.domain.interactor.screens.GetSetScreenState;
import com.renroria.classring.domain.interactor.screens.GetSetScreenWorkTime;
import com.renroria.classring.domain.repository.repository.ScreenRepository;
import com.renroria.classring.domain.repository.repository.UserRepository;

/**
 * Provides screen related use cases.
 */
public class ScreenModule {

    /**
     * Each wrap method returns its argument unchanged and only widens its type to UseCase, so a
     * null argument comes back as null. The factories that call them throw a NullPointerException
     * on null, so the instance handed in must never be null.
     */
    UseCase wrapUpDataScreenVersion(GetUpDataScreenVersion getUserList) {
        return getUserList;
    }
    /**
     * Provide current program use case
     */
    UseCase wrapCurrentProgram(GetCurrentProgram getCurrentProgram) {
        return getCurrentProgram;
    }
    /**
     * Provide send message use case
     */
    UseCase wrapSendMessage(GetSendMessage getSendMessage) {
        return getSendMessage;
    }
    /**
     * Provide add screen use case
     */
    UseCase wrapAddScreen(GetAddScreen getAddScreen) {
        return getAddScreen;
    }
    /**
     * Provide  screen clean use case
     */
    UseCase wrapScreenClean(GetScreenClean getScreenClean) {
        return getScreenClean;
    }
    /**
     * Provide delete screen use case
     */
    UseCase wrapScreenDelete(GetScreenDelete getScreenDelete) {
        return getScreenDelete;
    }
    /**
     * Provide screen list use case
     */
    UseCase wrapScreenList(GetScreenList getScreenList) {
        return getScreenList;
    }
    /**
     * Provide screen message use case
     */
    UseCase wrapScreenMsg(GetScreenMsg getScreenMsg) {
        return getScreenMsg;
    }
    /**
     * Provide restart use case
     */
    UseCase  wrapScreenRestart(GetScreenRestart getScreenRestart) {
        return getScreenRestart;
    }
    /**
     * Provide shout down use case
     */
    UseCase wrapScreenShoutDown(GetScreenShoutDown getScreenShoutDown) {
        return getScreenShoutDown;
    }
    /**
     * Provide get screen ver use case
     */
    UseCase wrapScreenVersion(GetScreenVersion getScreenVersion) {
        return getScreenVersion;
    }
    /**
     * Provide screen name use case
     */
    UseCase wrapSetScreenName(GetSetScreenName getSetScreenName) {
        return getSetScreenName;
    }
    /**
     * Provide screen return use case
     */
    UseCase wrapSetScreenRet(GetSetScreenRet getSetScreenRet) {
        return getSetScreenRet;
    }
    /**
     * Provide screen State use case
     */
    UseCase wrapSetScreenState(GetSetScreenState getSetScreenState) {
        return getSetScreenState;
    }
    /**
     * Provide screen Work Time use case
     */
    UseCase wrapSetScreenWorkTime(GetSetScreenWorkTime getSetScreenWorkTime) {
        return getSetScreenWorkTime;
    }

    /**
     * Creates a {@link GetScreenState} use case.
     */
    UseCase createGetScreenState(ScreenRepository screenRepository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        // Unlike the wrap methods, this builds a new GetScreenState on every call. Parameter order
        // differs from the constructor's: this method takes the repository first, while the
        // constructor takes the executor and post-execution thread first and the repository last.
        return new GetScreenState(threadExecutor, postExecutionThread, screenRepository);
    }

    /**
     * Creates a {@link GetUserMsg} use case.
     */
    UseCase createGetUserMsg(UserRepository userRepository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        // Same mapping as above: the repository moves from the first parameter to the last
        // constructor argument, and every call creates a fresh GetUserMsg.
        return new GetUserMsg(threadExecutor, postExecutionThread, userRepository);
    }
    /**
     * Creates a {@link GetVersion} use case.
     */
    UseCase createGetVersion(UserRepository userRepository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        // Every call creates a fresh GetVersion; as above, the repository is the first parameter
        // here but the last constructor argument.
        return new GetVersion(threadExecutor, postExecutionThread, userRepository);
    }
}
