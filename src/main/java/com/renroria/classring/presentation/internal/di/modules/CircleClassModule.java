/*
 * Exposes each circle-class interactor, and the screen list interactor, as the shared UseCase base
 * type. Every method returns its argument unchanged, and each factory class in this package gets
 * one concrete interactor from a Provider and calls exactly one of these methods. Because every
 * result is plain UseCase, which interactor a caller receives is decided only by the factory it is
 * wired to.
 */
package com.renroria.classring.presentation.internal.di.modules;

import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.classcircle.GetAllPublishClassCircleProgressMobile;
import com.renroria.classring.domain.interactor.classcircle.GetClassCircleProgramList;
import com.renroria.classring.domain.interactor.classcircle.GetDelClassCircleProgram;
import com.renroria.classring.domain.interactor.classcircle.GetPublishClassCircleProgressMobile;
import com.renroria.classring.domain.interactor.classcircle.GetSendPublishClassCircleMobile;
import com.renroria.classring.domain.interactor.classcircle.GetUploadClassCircleMaterial;
import com.renroria.classring.domain.interactor.classcircle.GetUploadClassCircleText;
import com.renroria.classring.domain.interactor.classcircle.GetdelPublishClassCircleMobile;
import com.renroria.classring.domain.interactor.classcircle.GetrePublishPublishClassCircleMobile;
import com.renroria.classring.domain.interactor.screens.GetScreenList;

public class CircleClassModule {
    /**
     * With identical return types, passing the wrong interactor to one of these methods still
     * compiles and is only noticed at runtime, when the UseCase behaves differently.
     */
    UseCase bindClassCircleProgramList(GetClassCircleProgramList getClassCircleProgramList) {
        return getClassCircleProgramList;
    }

    UseCase bindDelClassCircleProgram(GetDelClassCircleProgram getDelClassCircleProgram) {
        return getDelClassCircleProgram;
    }

    UseCase bindSendPublishClassCircleMobile(GetSendPublishClassCircleMobile getSendPublishClassCircleMobile) {
        return getSendPublishClassCircleMobile;
    }

    /**
     * This method and bindPublishClassCircleProgressMobile differ only by "All" and take different
     * interactor classes; keep their factories pointing at the right one.
     */
    UseCase bindAllPublishClassCircleProgressMobile(GetAllPublishClassCircleProgressMobile getAllPublishClassCircleProgressMobile) {
        return getAllPublishClassCircleProgressMobile;
    }


    UseCase bindPublishClassCircleProgressMobile(GetPublishClassCircleProgressMobile getPublishClassCircleProgressMobile) {
        return getPublishClassCircleProgressMobile;
    }


    UseCase bindUploadClassCircleText(GetUploadClassCircleText getUploadClassCircleText) {
        return getUploadClassCircleText;
    }


    UseCase bindUploadClassCircleMaterial(GetUploadClassCircleMaterial getUploadClassCircleMaterial) {
        return getUploadClassCircleMaterial;
    }


    /**
     * Note the lowercase "del" and "re" in these parameter classes; the method names use capitals,
     * but the types must be spelled as declared.
     */
    UseCase bindDelPublishClassCircleMobile(GetdelPublishClassCircleMobile getdelPublishClassCircleMobile) {
        return getdelPublishClassCircleMobile;
    }


    UseCase bindRePublishPublishClassCircleMobile(GetrePublishPublishClassCircleMobile getrePublishPublishClassCircleMobile) {
        return getrePublishPublishClassCircleMobile;
    }

    /**
     * Lives in this module even though GetScreenList comes from the screens package, so the screen
     * list use case is reached through CircleClassModule.
     */
    UseCase bindScreenList(GetScreenList getScreenList) {
        return getScreenList;
    }
}
