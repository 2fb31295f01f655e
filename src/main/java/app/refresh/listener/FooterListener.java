package app.refresh.listener;

import androidx.annotation.NonNull;

import app.refresh.api.RefreshHost;

/**
 * 加载回调
 */
public interface FooterListener {

    /**
     * 进入加载
     */
    void onFooterStart(@NonNull RefreshHost refreshLayout);

}
