/*
 * Provides the application subclass. Each get() reads the Application from its provider and passes
 * it to AppModule.provideApplication, which casts it.
 */
package app.di.component;

import android.app.Application;

import com.elvevan.telribex.ui.app.TelriBexApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelriBexApplicationFactory implements Factory {
    public final Provider<Application> application;

    public TelriBexApplicationFactory(Provider<Application> application) {
        this.application = application;
    }

    @Override
    public Object get() {
        // A ClassCastException from the cast surfaces here if the bound Application is another
        // subclass.
        TelriBexApplication telriBexApplication = AppModule.provideApplication(this.application.get());
        // A null result throws NullPointerException with this message instead of being returned.
        Preconditions.checkNotNull(telriBexApplication, "Cannot return null from a non-@Nullable @Provides method");
        return telriBexApplication;
    }
}
