package app.startup;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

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
    public static RequestOptions createOptions(int dp) {
        // dp goes through ConvertUtils.dp2px before reaching RoundedCorners, and a new RequestOptions is built on every call.
        RequestOptions options = new RequestOptions();
        return options.transform(new RoundedCorners(ConvertUtils.dp2px(dp)));
    }
}
