package app.refresh.listener;

import androidx.annotation.NonNull;

import app.refresh.api.RefreshHost;

/**
 * 刷新回调
 */
public interface HeaderListener {

    /**
     * 进入刷新
     */
    void onHeaderStart(@NonNull RefreshHost refreshLayout);
}
