package app.cloud.client.ui.upload;

import app.main.core.mvp.upload.AppUploadPresenter;
import app.upload.di.UploadPresenterImpl;

import dagger.Binds;
import dagger.Module;

/**
 * Serves AppUploadPresenter with the injected UploadPresenterImpl.
 */
@Module
public abstract class AppUploadModule {
    @Binds
    public abstract AppUploadPresenter bindPresenter(UploadPresenterImpl presenter);
}
