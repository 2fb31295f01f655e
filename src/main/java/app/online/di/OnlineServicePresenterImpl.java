package app.online.di;

import javax.inject.Inject;

/**
 * 在线客服界面Presenter实现类
 */
public class OnlineServicePresenterImpl implements OnlineServicePresenter {

    /**
     * Holds no state and ignores attach and detach, so it needs no dependencies.
     */
    @Inject
    public OnlineServicePresenterImpl() {

    }

    @Override
    public void attachView(OnlineServiceView view) {

    }

    @Override
    public void detachView() {

    }
}
