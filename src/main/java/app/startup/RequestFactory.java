package app.startup;

import j.c.a.a.j_2;
import j.d.a.k.m.c.v;
import j.d.a.o.e_2;

/**
 * 请求配置工厂类
 */
public class RequestFactory {

    /**
     * 创建请求选项，并应用由给定尺寸构造的变换
     *
     * @param dp 传给变换的尺寸值
     * @return 配置好的请求选项实例
     */
    public static e_2 createOptions(int dp) {
        // dp goes through j_2.a before reaching v, and a new e_2 is built on every call.
        e_2 options = new e_2();
        return options.a(new v(j_2.a(dp)));
    }
}
