package app.online.di;

import app.mvp.base.View2;

/**
 * Declares nothing beyond View2 bound to OnlineServicePresenter.
 */
public interface OnlineServiceView extends View2<OnlineServicePresenter> {
}
