package com.renroria.classring.presentation.internal.di.components;

/**
 * A component for the template list pages (dependency: ApplicationComponent; module:
 * ActivityModule). Nothing is injected through it yet.
 */
public interface TemplateComponent {
}
