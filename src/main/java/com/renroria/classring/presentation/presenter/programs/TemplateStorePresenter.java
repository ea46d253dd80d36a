/*
 * Drives the template store list. The view is set first, loadTemplates shows loading and runs the
 * GetModels use case for a user id, and the inner subscriber hides loading and then either renders
 * the mapped templates or reports the server's code. destroy ends the use case's subscription and
 * drops the view.
 */
package com.renroria.classring.presentation.presenter.programs;

import com.renroria.classring.domain.beans.programs.DataModelList;
import com.renroria.classring.domain.interactor.DefaultSubscriber;
import com.renroria.classring.domain.interactor.UseCase;
import com.renroria.classring.domain.interactor.programs.GetModels;
import com.renroria.classring.presentation.exception.ErrorMessageFactory;
import com.renroria.classring.presentation.interfaces.programs.TemplateStoreView;
import com.renroria.classring.presentation.mapper.mapper.ProgramModelDataMapper;

/**
 * 模板商店：取服务器上的模板列表
 */
public class TemplateStorePresenter {
    private TemplateStoreView view;
    private final UseCase useCase;
    private final ProgramModelDataMapper mapper;

    public TemplateStorePresenter(UseCase useCase, ProgramModelDataMapper mapper) {
        this.useCase = useCase;
        this.mapper = mapper;
    }

    public void setView(TemplateStoreView view) {
        this.view = view;
    }

    /**
     * setView must be called first because the view is used at once, and the injected use case
     * must be a GetModels because the user id is set through a cast to that type.
     */
    public void loadTemplates(String userId) {
        view.hideRetry();
        view.showLoading();
        ((GetModels) useCase).setArguments(userId);
        // Unsubscribing before execute ends any earlier load still held by the use case, so only
        // the new subscriber reports to the view.
        useCase.unsubscribe();
        useCase.execute(new TemplateListSubscriber());
    }

    public void destroy() {
        this.useCase.unsubscribe();
        this.view = null;
    }

    private final class TemplateListSubscriber extends DefaultSubscriber<DataModelList> {

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.showRetry();
            view.showError(ErrorMessageFactory.getErrorMessage(view.context(), (Exception) e));
        }

        @Override
        public void onNext(DataModelList dataModelList) {
            view.hideLoading();
            // errorCode 0 means success, and the models are mapped and rendered. Any other code,
            // for example 3, goes to loadTemplatesEnd(3), and nothing is rendered.
            if (dataModelList.errorCode == 0) {
                view.renderTemplates(mapper.mapTemplates(dataModelList.models));
            } else {
                view.loadTemplatesEnd(dataModelList.errorCode);
            }
        }
    }
}
