package app.online.di;

import dagger.internal.Factory;

public final class OnlineServicePresenterFactory implements Factory<OnlineServicePresenterImpl> {
    @Override
    public OnlineServicePresenterImpl get() {
        return new OnlineServicePresenterImpl();
    }

    /**
     * Holder class gives one shared factory, created on first access, since it keeps no state.
     */
    public static final class InstanceHolder {
        public static final OnlineServicePresenterFactory INSTANCE = new OnlineServicePresenterFactory();
    }
}
