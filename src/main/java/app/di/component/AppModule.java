/*
 * Supplies the app-wide singletons: the cast application object, a Room database, an OkHttp
 * client, a Retrofit instance and the API service built from it. Data flows from Context to
 * OkHttpClient, then from OkHttpClient plus the builder-bound Gson to Retrofit, then from Retrofit
 * to the service. Dagger derives this order from the method parameters. Context is aliased to the
 * application subclass, which provideApplication casts from the Application handed to the root
 * component's builder.
 */
package app.di.component;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.room.Room;

import app.di.base.DeviceUtils;
import app.cloud.client.util.LogUtils;
import app.di.base.StringUtils;

import com.elvevan.telribex.api.TelriBexApiService;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.google.gson.Gson;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.logging.HttpLoggingInterceptor;

import com.elvevan.telribex.api.config.CommonConfig;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public abstract class AppModule {

    /**
     * Aliases Context to the application subclass, so provideOkHttpClient reads ApplicationInfo
     * from the application object.
     */
    @Binds
    public abstract Context bindContext(TelriBexApplication application);

    @Provides
    @Singleton
    public static TelriBexApplication provideApplication(Application application) {
        // A ClassCastException is thrown if the bound Application is any other subclass.
        return (TelriBexApplication)application;
    }

    @Singleton
    @Provides
    public static AppDataBase provideDatabase(Application application){
        // The database file is named after the package plus ".db"; for example, package a.b yields
        // a.b.db.
        return Room.databaseBuilder(application, AppDataBase.class, DeviceUtils.getPackageName(application) + ".db")
                .allowMainThreadQueries()//允许在主线程查询数据
                .build();
    }

    @Singleton
    @Provides
    public static Retrofit provideRetrofit(Gson configuration, OkHttpClient client) {

        // Retrofit asks converters in registration order. The scalars converter comes first and
        // takes String and primitive bodies, and Gson handles every other type.
        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create());
        // A null Gson fails fast here with a NullPointerException before GsonConverterFactory
        // wraps it.
        if (configuration == null) {
            throw new NullPointerException("gson == null");
        }
        Retrofit retrofit = builder
                .addConverterFactory(GsonConverterFactory.create(configuration))
                .baseUrl(CommonConfig.serverUrl("http://203.0.113.10:8080/armnative/api/v1.0/"))
                .client(client)
                .build();
        return retrofit;
    }

    @Singleton
    @Provides
    public static OkHttpClient provideOkHttpClient(Context context) {

        // Raises OkHttp's dispatcher limits from its defaults of 64 and 5 to 128 concurrent
        // requests overall and 16 per host.
        Dispatcher connectionPool = new Dispatcher();
        connectionPool.setMaxRequests(128);
        connectionPool.setMaxRequestsPerHost(16);

        // Long messages are logged in chunks of at most 3072 characters
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (StringUtils.isEmpty("OkHttp")) return;
                // Messages that StringUtils reports as empty produce no log output.
                if (StringUtils.isEmpty(message)) return;
                // The message is split into 3072-character pieces. For 7000 characters, i takes
                // the values 0, 3072 and 6144, which log 3072, 3072 and then the remaining 856
                // characters.
                for (int i = 0; i < message.length(); i = i + 3 * 1024) {
                    // The final piece, or a message of at most 3072 characters, is taken to the
                    // end so no index runs past the length.
                    if (message.length() <= (i + 3 * 1024))
                        LogUtils.log(1, "OkHttp",
                                message.substring(i));
                    else {
                        LogUtils.log(1, "OkHttp",
                                message.substring(i, i + 3 * 1024 ));
                    }
                }
            }
        });

        // Starts as false, so logging stays off if reading ApplicationInfo throws or returns null.
        boolean isDebug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // The debuggable bit in the application flags decides between BODY and NONE logging
            // below.
            isDebug = (info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception e) {
            e.getMessage();
        }

        // BODY logs headers and full bodies on debuggable builds; NONE makes the interceptor log
        // nothing.
        loggingInterceptor.setLevel(isDebug? HttpLoggingInterceptor.Level.BODY: HttpLoggingInterceptor.Level.NONE);
        // Connect, read and write timeouts are each 45000 ms (45 s). Failed connections are
        // retried, and the dispatcher configured above caps concurrency.
        OkHttpClient client =  new OkHttpClient()
                .newBuilder()
                .dispatcher(connectionPool)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(45000L, TimeUnit.MILLISECONDS)
                .readTimeout(45000L, TimeUnit.MILLISECONDS)
                .writeTimeout(45000L, TimeUnit.MILLISECONDS)
                .build();
        return client;
    }

    @Provides
    @Singleton
    public static TelriBexApiService provideApiService(Retrofit retrofit) {
        // Retrofit generates the service implementation. Singleton scope means one instance per
        // root component.
        TelriBexApiService apiService = retrofit.create(TelriBexApiService.class);
        return apiService;
    }
}
