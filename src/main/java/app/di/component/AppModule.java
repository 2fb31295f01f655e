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

import t.d0.a.a;

@Module
public abstract class AppModule {

    @Binds
    public abstract Context bindContext(TelriBexApplication application);

    @Provides
    @Singleton
    public static TelriBexApplication provideApplication(Application application) {
        return (TelriBexApplication)application;
    }

    @Singleton
    @Provides
    public static AppDataBase provideDatabase(Application application){
        return Room.databaseBuilder(application, AppDataBase.class, DeviceUtils.getPackageName(application) + ".db")
                .allowMainThreadQueries()//允许在主线程查询数据
                .build();
    }

    @Singleton
    @Provides
    public static t.x provideRetrofit(Gson configuration, q.z client) {

        t.x.b builder = new t.x.b()
                .a(new t.c0.a.g_2(null, false))
                .a(new t.d0.b.k_2());
        if (configuration == null) {
            throw new NullPointerException("gson == null");
        }
        t.x retrofit = builder
                .a(new a(configuration))
                .a("http://203.0.113.10:8080/armnative/api/v1.0/")
                .a(client)
                .a();
        return retrofit;
    }

    @Singleton
    @Provides
    public static q.z provideOkHttpClient(Context context) {

        q.p_2 connectionPool = new q.p_2();
        connectionPool.a(128);
        connectionPool.b(16);

        // Long messages are logged in chunks of at most 3072 characters
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void a(String message) {
                if (StringUtils.isEmpty("OkHttp")) return;
                if (StringUtils.isEmpty(message)) return;
                for (int i = 0; i < message.length(); i = i + 3 * 1024) {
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

        boolean isDebug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            isDebug = (info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception e) {
            e.getMessage();
        }

        loggingInterceptor.a(isDebug? HttpLoggingInterceptor.Level.BODY: HttpLoggingInterceptor.Level.NONE);
        q.z client =  new q.z()
                .r()
                .a(connectionPool)
                .a(true)
                .a(loggingInterceptor)
                .a(45000L, TimeUnit.MILLISECONDS)
                .b(45000L, TimeUnit.MILLISECONDS)
                .c(45000L, TimeUnit.MILLISECONDS)
                .a();
        return client;
    }

    @Provides
    @Singleton
    public static TelriBexApiService provideApiService(t.x retrofit) {
        TelriBexApiService apiService = retrofit.a(TelriBexApiService.class);
        return apiService;
    }
}
