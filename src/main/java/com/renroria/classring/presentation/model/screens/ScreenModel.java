package com.renroria.classring.presentation.model.screens;

/**
 * A screen opened from a list: the same data as the list's row for it.
 */
public class ScreenModel extends ScreenListModel {
}
