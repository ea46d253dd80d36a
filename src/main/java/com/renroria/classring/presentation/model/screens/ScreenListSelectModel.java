/*
 * Carries the list of screen beans for a selection; the list starts empty rather than null, so
 * callers can add to it at once.
 */
package com.renroria.classring.presentation.model.screens;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScreenListSelectModel implements Serializable{

    public List<ScreenListBeanModel> screenListBeanModels = new ArrayList<>();

}
