/*
 * Provides the Room database. Each get() reads the Application from its provider and delegates to
 * AppModule.provideDatabase. This class keeps no cached copy, so every call builds a new database
 * object.
 */
package app.di.component;

import android.app.Application;

import com.elvevan.telribex.room.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDataBaseFactory implements Factory {
    public final Provider<Application> application;

    public AppDataBaseFactory(Provider<Application> application) {
        this.application = application;
    }

    @Override
    public Object get() {
        AppDataBase database = AppModule.provideDatabase(this.application.get());
        // A null result stops here with a NullPointerException carrying this message rather than
        // reaching the caller.
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
