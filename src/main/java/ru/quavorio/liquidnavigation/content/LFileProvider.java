/*
 * Adds nothing to FileProvider; all behavior is inherited unchanged.
 */
package ru.quavorio.liquidnavigation.content;

import androidx.core.content.FileProvider;

public class LFileProvider extends FileProvider {}
