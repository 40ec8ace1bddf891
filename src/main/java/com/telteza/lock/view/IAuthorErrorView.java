/*
 * Mixin with one no-argument callback for authorization errors, combined into several other view
 * interfaces.
 */
package com.telteza.lock.view;

public interface IAuthorErrorView {

    void onAuthorError();
}
