package app.online.di;

import app.mvp.base.Presenter;

/**
 * Declares nothing beyond Presenter bound to OnlineServiceView.
 */
public interface OnlineServicePresenter extends Presenter<OnlineServiceView> {
}
