/*
 * Callback contract for a template store screen: it receives either the templates to show or the
 * server's refusal code.
 */
package com.renroria.classring.presentation.interfaces.programs;

import com.renroria.classring.presentation.interfaces.LoadDataView;
import com.renroria.classring.presentation.model.StoreTemplateModel;

import java.util.Collection;

public interface TemplateStoreView extends LoadDataView {
    void renderTemplates(Collection<StoreTemplateModel> templates);

    /**
     * The server refused the list with this code.
     */
    void loadTemplatesEnd(int code);
}
